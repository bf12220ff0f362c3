/*
 * Gives the equip sound by unwrapping the same field_14581 holder the hat's material uses.
 */
package dev.welvotra.policehat;

import net.minecraft.class_3414;
import net.minecraft.class_3417;

final class PoliceHatEquipSound {
    private PoliceHatEquipSound() {
    }

    static class_3414 getEquipSound() {
        return class_3417.field_14581.comp_349();
    }
}
