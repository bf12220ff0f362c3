package dev.welvotra.policehat;

import dev.welvotra.policehat.config.PoliceHatSoundConfig;
import dev.welvotra.policehat.fabric.PoliceHatFabricEquip;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;

/**
 * The common entry point. Loaded on both sides, so this is where the item and sound are registered.
 *
 * <p>Anything under {@code dev.welvotra.policehat.client} may never be touched from here. The client-side entry point
 * ({@link PoliceHatFabricClient}) is only loaded on a game client, so it may reference that code freely.
 */
public final class PoliceHatFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        // Set first, so the config directory is known before anything reads the sound config.
        PoliceHatSoundConfig.setConfigDirectory(FabricLoader.getInstance().getConfigDir());

        // Uses the same id that getItemKey builds, which createHat has already written into the
        // item's properties.
        final var hat = Registry.register(BuiltInRegistries.ITEM, PoliceHatContent.createId("police_hat"), PoliceHatContent.createHat());
        final var musicId = PoliceHatContent.createId("police_hat_music");
        // The same id serves as the registry key and as the sound's location.
        final var music = Registry.register(BuiltInRegistries.SOUND_EVENT, musicId, SoundEvent.createVariableRangeEvent(musicId));
        // Bound straight after registration, so getHat and getMusic work for everything set up
        // below.
        PoliceHatContent.bind(hat, music);

        PoliceHatCreativeTab.register(hat);

        PoliceHatFabricEquip.registerEquipOnUse();
    }
}
