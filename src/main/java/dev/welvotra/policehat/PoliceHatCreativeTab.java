/*
 * Hooks Fabric's output event for the Combat creative tab, so that the given hat is appended to
 * that tab's contents whenever they are built.
 */
package dev.welvotra.policehat;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;

/**
 * Puts the hat into the Combat creative tab.
 */
final class PoliceHatCreativeTab {

    private PoliceHatCreativeTab() {
    }

    /**
     * Takes the item that has already been registered, which the common entry point passes in
     * right after Registry.register.
     */
    static void register(final Item hat) {
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.COMBAT)
                .register((final FabricCreativeModeTabOutput output) -> output.accept(hat));
    }
}
