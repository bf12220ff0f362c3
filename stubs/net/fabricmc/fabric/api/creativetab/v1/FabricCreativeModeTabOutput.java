// Stand-in for Fabric API's FabricCreativeModeTabOutput: the items of a creative tab being filled.
package net.fabricmc.fabric.api.creativetab.v1;

import net.minecraft.world.item.CreativeModeTab;

public interface FabricCreativeModeTabOutput extends CreativeModeTab.Output {
}
