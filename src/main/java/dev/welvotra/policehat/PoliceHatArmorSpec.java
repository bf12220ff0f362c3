/*
 * ARMOR_VALUE sets the hat's defense in PoliceHatArmor's material map.
 */
package dev.welvotra.policehat;

public final class PoliceHatArmorSpec {
    public static final int ARMOR_VALUE = 1;
    public static final int HELMET_DURABILITY = 0;
    public static final String VANILLA_TEXTURE_NAME = "policehat_cap";

    private PoliceHatArmorSpec() {
    }
}
