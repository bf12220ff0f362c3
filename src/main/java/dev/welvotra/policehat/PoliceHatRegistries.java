/*
 * Deferred registers for the hat item and its music sound event under the policehat namespace. The
 * register method attaches both registers to the mod bus. At common setup it then binds the
 * resolved item and sound together through PoliceHatContent.
 */
package dev.welvotra.policehat;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class PoliceHatRegistries {
    private static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("policehat");
    private static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(Registries.SOUND_EVENT, "policehat");

    public static final DeferredItem<Item> POLICE_HAT =
            ITEMS.register("police_hat", key -> PoliceHatContent.createHat());
    /**
     * The registry id is passed in as the sound's location, and the sound gets a variable range
     * rather than a fixed one.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> POLICE_HAT_MUSIC =
            SOUNDS.register("police_hat_music", SoundEvent::createVariableRangeEvent);

    private PoliceHatRegistries() {
    }

    public static void register(final IEventBus modBus) {
        ITEMS.register(modBus);
        SOUNDS.register(modBus);
        // The binding waits for common setup because get() on a deferred holder throws before its
        // registry entry has been filled.
        modBus.addListener(
                FMLCommonSetupEvent.class,
                event -> PoliceHatContent.bind(POLICE_HAT.get(), POLICE_HAT_MUSIC.get()));
    }
}
