// Stand-in for Minecraft's HumanoidRenderState: a humanoid's head equipment for one frame.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.item.ItemStack;

public class HumanoidRenderState extends LivingEntityRenderState {

    public ItemStack headEquipment = ItemStack.EMPTY;
}
