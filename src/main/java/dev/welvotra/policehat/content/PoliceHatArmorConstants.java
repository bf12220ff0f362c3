package dev.welvotra.policehat.content;

import lombok.experimental.UtilityClass;

/**
 * Stable values for the hat's armor registrations.
 */
@UtilityClass
public final class PoliceHatArmorConstants {
    /** Name of the equipment texture definition. */
    public static final String VANILLA_TEXTURE_NAME = "policehat_cap";

    /** Armor points granted. */
    public static final int ARMOR_VALUE = 1;

    /** Durability granted. */
    public static final int HELMET_DURABILITY = 0;
}
