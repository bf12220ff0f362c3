package dev.welvotra.policehat.forge;

import lombok.experimental.UtilityClass;

@UtilityClass
public class PoliceHatForgeEquip {

  /**
   * Called from the mod constructor; it registers nothing here.
   */
  public static void registerEquipOnInteract() {
    // Intentionally a no-op on Forge.
  }
}
