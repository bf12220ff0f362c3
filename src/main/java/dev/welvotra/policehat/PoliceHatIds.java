/*
 * Builds an identifier from an explicit namespace and path, with neither given a default.
 */
package dev.welvotra.policehat;

import net.minecraft.class_2960;

final class PoliceHatIds {
    private PoliceHatIds() {
    }

    static class_2960 of(String namespace, String path) {
        return class_2960.method_60655(namespace, path);
    }
}
