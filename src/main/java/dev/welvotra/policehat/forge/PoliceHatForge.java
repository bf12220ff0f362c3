/*
 * Forge entry point for the "policehat" mod: its constructor sets the sound config directory,
 * binds registered content, registers registries and the creative-tab listener, then adds client
 * hooks.
 */
package dev.welvotra.policehat.forge;

import com.mojang.logging.LogUtils;

import dev.welvotra.policehat.config.PoliceHatSoundConfig;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;

import org.slf4j.Logger;

@Mod("policehat")
public final class PoliceHatForge {

  static Logger LOGGER = LogUtils.getLogger();

  public PoliceHatForge() {
    PoliceHatSoundConfig.setConfigDirectory(FMLPaths.CONFIGDIR.get());
    PoliceHatForgeRegistry.bindRegisteredContent();
    PoliceHatForgeRegistration.registerModHooks();
    PoliceHatForgeEquip.registerEquipOnInteract();

    // Client hooks use client-only classes such as Minecraft, so they are registered only on the
    // client distribution.
    if (FMLEnvironment.dist.isClient()) {
      PoliceHatForgeClient.registerClientHooks();
    }

    LOGGER.info("{} initialized", "PoliceHat");
  }
}
