/*
 * Turns a bare path into an identifier under the mod's fixed policehat namespace.
 */
package dev.welvotra.policehat.content;

import lombok.experimental.UtilityClass;

import net.minecraft.resources.Identifier;

@UtilityClass
public class PoliceHatIds {
    public static Identifier createAndGetId(String path) {
        return Identifier.fromNamespaceAndPath("policehat", path);
    }
}
