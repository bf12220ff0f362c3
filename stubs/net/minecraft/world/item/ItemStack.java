// Stand-in for Minecraft's ItemStack: one stack of an item, or none.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;

import org.jetbrains.annotations.Nullable;

public final class ItemStack {

    public static final ItemStack EMPTY = new ItemStack((Item) null);

    private final @Nullable Item item;

    public ItemStack(@Nullable ItemLike item) {
        this.item = item == null ? null : item.asItem();
    }

    public boolean is(Item other) {
        return item == other;
    }

    @SuppressWarnings("unchecked")
    public <T> @Nullable T get(DataComponentType<T> type) {
        // Reads only the item's defaults; a Minecraft stack may override them per stack.
        return item == null ? null : (T) item.components().get(type);
    }
}
