// Stand-in for Minecraft's BuiltInRegistries: the game's item and sound event registries, and the registry of both.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {

    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>(Registries.SOUND_EVENT);
    /** Every registry above, by its key's location. */
    public static final Registry<Registry<?>> REGISTRY =
            new Registry<>(ResourceKey.<Registry<?>>createRegistryKey(Identifier.fromNamespaceAndPath(Identifier.DEFAULT_NAMESPACE, "root")));

    static {
        Registry.register(REGISTRY, Registries.ITEM.location(), ITEM);
        Registry.register(REGISTRY, Registries.SOUND_EVENT.location(), SOUND_EVENT);
    }

    private BuiltInRegistries() {
    }
}
