package dev.welvotra.policehat.neoforge;

import lombok.experimental.UtilityClass;

/**
 * The common constructor calls this unconditionally, so it stays an empty no-op.
 */
@UtilityClass
public class PoliceHatNeoForgeEquip {

    /**
     * No equip-on-interact hook is registered on this platform.
     */
    public void registerEquipOnInteract() {
    }

}
