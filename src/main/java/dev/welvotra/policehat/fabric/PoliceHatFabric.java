/*
 * Fabric's common entry point: it sets the config folder, registers the hat and its music, adds
 * the hat to the Combat creative tab, then logs a line.
 */
package dev.welvotra.policehat.fabric;

import com.mojang.logging.LogUtils;

import dev.architectury.platform.Platform;
import dev.welvotra.policehat.architectury.ArchitecturyPoliceHatRegistration;
import dev.welvotra.policehat.config.PoliceHatSoundConfig;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;

public final class PoliceHatFabric implements ModInitializer {

    static Logger LOGGER = LogUtils.getLogger();

    @Override
    public void onInitialize() {
        // The config directory has to be known before anything reads the config.
        PoliceHatSoundConfig.setConfigDirectory(Platform.getConfigFolder());
        ArchitecturyPoliceHatRegistration.registerContent();
        // The tab callback calls getHat, which throws IllegalStateException until the content is
        // bound.
        PoliceHatFabricCreativeTab.appendHatToCombatTab();
        PoliceHatFabricEquip.registerEquipOnUse();
        LOGGER.info("{} initialized", "PoliceHat");
    }
}
