/*
 * NeoForge entry point for the "policehat" mod. The constructor runs when the mod loads and does
 * the setup in order: it points the sound config at the platform config folder, registers the
 * shared content, subscribes the creative-tab listener on the mod bus, and calls the equip hook.
 */
package dev.welvotra.policehat.neoforge;

import com.mojang.logging.LogUtils;

import dev.architectury.platform.Platform;
import dev.welvotra.policehat.architectury.ArchitecturyPoliceHatRegistration;
import dev.welvotra.policehat.config.PoliceHatSoundConfig;
import dev.welvotra.policehat.content.PoliceHatContent;

import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

import org.slf4j.Logger;

@Mod("policehat")
public final class PoliceHatNeoForge {

    static Logger LOGGER = LogUtils.getLogger();

    public PoliceHatNeoForge(IEventBus modBus) {
        PoliceHatSoundConfig.setConfigDirectory(Platform.getConfigFolder());
        ArchitecturyPoliceHatRegistration.registerContent();
        modBus.addListener(PoliceHatNeoForge::appendHatToCombatTab);
        // Registers nothing on this platform, because the method body is empty.
        PoliceHatNeoForgeEquip.registerEquipOnInteract();
        LOGGER.info("{} initialized", "PoliceHat");
    }

    private static void appendHatToCombatTab(BuildCreativeModeTabContentsEvent event) {
        // The event fires once per tab, so this key check adds the hat only to the combat tab.
        if (event.getTabKey() == CreativeModeTabs.COMBAT) {
            event.accept(PoliceHatContent.getHat());
        }
    }

}
