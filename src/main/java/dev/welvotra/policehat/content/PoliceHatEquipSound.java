package dev.welvotra.policehat.content;

import lombok.experimental.UtilityClass;

import net.minecraft.class_3414;
import net.minecraft.class_3417;

/**
 * The hat-on sound: the generic armor equip sound.
 */
@UtilityClass
public final class PoliceHatEquipSound {

    public static class_3414 getEquipSound() {
        // The constant is a registry holder; this returns the sound event it refers to.
        return class_3417.field_14581.comp_349();
    }
}
