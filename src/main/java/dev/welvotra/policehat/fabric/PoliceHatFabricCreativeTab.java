/*
 * Adds the hat to the Combat creative tab's contents whenever that tab is built.
 */
package dev.welvotra.policehat.fabric;

import dev.welvotra.policehat.content.PoliceHatContent;

import lombok.experimental.UtilityClass;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.world.item.CreativeModeTabs;

@UtilityClass
public class PoliceHatFabricCreativeTab {
    public static void appendHatToCombatTab() {
        // getHat is called inside the callback rather than now, so the hat only has to be bound by
        // the time the tab fills.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.COMBAT)
                .register(output -> output.accept(PoliceHatContent.getHat()));
    }
}
