package dev.welvotra.policehat.fabric;

import lombok.experimental.UtilityClass;

@UtilityClass
public class PoliceHatFabricEquip {

    /**
     * Left empty on Fabric. The hat's Equippable already has equip-on-interact set.
     */
    public static void registerEquipOnUse() {
        // Nothing to register on Fabric.
    }
}
