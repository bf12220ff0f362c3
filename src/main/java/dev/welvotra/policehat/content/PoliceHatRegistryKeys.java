/*
 * Returns the game's built-in registry keys for items and for sound events, the two kinds of entry
 * the hat and its music are bound as.
 */
package dev.welvotra.policehat.content;

import lombok.experimental.UtilityClass;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;

@UtilityClass
public class PoliceHatRegistryKeys {
    public static ResourceKey<Registry<Item>> getItemRegistry() {
        return Registries.ITEM;
    }

    public static ResourceKey<Registry<SoundEvent>> getSoundEventRegistry() {
        return Registries.SOUND_EVENT;
    }
}
