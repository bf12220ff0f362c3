// Stand-in for Minecraft's LivingEntityRenderState: a living entity's head rotation and age group for one frame.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState extends EntityRenderState {

    public float yRot;
    public float xRot;
    public boolean isBaby;
}
