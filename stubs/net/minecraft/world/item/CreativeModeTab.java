// Stand-in for Minecraft's CreativeModeTab: a tab of the creative inventory, filled through its output.
package net.minecraft.world.item;

public final class CreativeModeTab {

    private CreativeModeTab() {
    }

    public interface Output {

        void accept(ItemLike item);
    }
}
