/*
 * Mod entry point that the loader builds with the mod event bus. It hands the config directory to
 * the sound config, registers the mod's content, and listens for creative tab building so that the
 * hat shows up in a tab.
 */
package dev.welvotra.policehat;

import dev.welvotra.policehat.config.PoliceHatSoundConfig;

import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

@Mod("policehat")
public final class PoliceHat {

    public PoliceHat(final IEventBus modBus) {
        PoliceHatSoundConfig.setConfigDirectory(FMLPaths.CONFIGDIR.get());
        PoliceHatRegistries.register(modBus);
        modBus.addListener(PoliceHat::onBuildCreativeTab);
    }

    private static void onBuildCreativeTab(final BuildCreativeModeTabContentsEvent event) {
        // Only the Combat tab gets the hat, and every other tab is left alone.
        if (event.getTabKey() == CreativeModeTabs.COMBAT) {
            event.accept(PoliceHatRegistries.POLICE_HAT);
        }
    }
}
