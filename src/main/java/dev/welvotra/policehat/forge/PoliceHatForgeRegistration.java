/*
 * Attaches the item and sound deferred registers to the mod bus group. It also adds a listener
 * that puts the hat in the Combat creative tab.
 */
package dev.welvotra.policehat.forge;

import lombok.experimental.UtilityClass;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@UtilityClass
public class PoliceHatForgeRegistration {

  public static void registerModHooks() {
    var modBusGroup = FMLJavaModLoadingContext.get().getModBusGroup();
    PoliceHatForgeRegistry.ITEMS.register(modBusGroup);
    PoliceHatForgeRegistry.SOUNDS.register(modBusGroup);

    BuildCreativeModeTabContentsEvent.BUS.addListener(PoliceHatForgeRegistration::appendHatToCombatTab);
  }

  private static void appendHatToCombatTab(BuildCreativeModeTabContentsEvent event) {
    // The listener runs for every tab being built, and only the Combat tab gets the hat.
    if (event.getTabKey() == CreativeModeTabs.COMBAT) {
      event.accept(PoliceHatForgeRegistry.HAT.get());
    }
  }
}
