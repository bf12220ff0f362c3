// Stand-in for Forge's BuildCreativeModeTabContentsEvent: fills one creative tab.
package net.minecraftforge.event;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemLike;
import net.minecraftforge.eventbus.api.bus.EventBus;

public record BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> getTabKey, CreativeModeTab.Output output)
        implements CreativeModeTab.Output {

    public static final EventBus<BuildCreativeModeTabContentsEvent> BUS = EventBus.create(BuildCreativeModeTabContentsEvent.class);

    @Override
    public void accept(ItemLike item) {
        output.accept(item);
    }
}
