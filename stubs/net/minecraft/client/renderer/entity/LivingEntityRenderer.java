// Stand-in for Minecraft's LivingEntityRenderer: a living entity's model and the layers drawn over it.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>>
        extends EntityRenderer<T, S> implements RenderLayerParent<S, M> {

    /** The overlay row of an entity that is not hurt. */
    private static final int NOT_HURT_OVERLAY_V = 10;

    public final List<RenderLayer<S, M>> layers = new ArrayList<>();
    private final M model;

    protected LivingEntityRenderer(M model) {
        this.model = model;
    }

    @Override
    public M getModel() {
        return model;
    }

    public boolean addLayer(RenderLayer<S, M> layer) {
        return layers.add(layer);
    }

    /** The overlay texture coordinates: the white flash's progress in u, the hurt row in v. */
    public static int getOverlayCoords(LivingEntityRenderState state, float whiteOverlayProgress) {
        return (int) (whiteOverlayProgress * 15.0F) | NOT_HURT_OVERLAY_V << 16;
    }

    /** The state of {@code entity} for a frame: its age and, for a humanoid, what it wears on its head. */
    public S createRenderState(T entity, float partialTick) {
        S state = createRenderState();
        state.ageInTicks = entity.tickCount + partialTick;
        if (state instanceof HumanoidRenderState humanoid) {
            humanoid.headEquipment = entity.getItemBySlot(EquipmentSlot.HEAD);
        }
        return state;
    }

    /** Draws the entity's layers. */
    public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, int lightCoords) {
        for (RenderLayer<S, M> layer : layers) {
            layer.submit(poseStack, collector, lightCoords, state, state.yRot, state.xRot);
        }
    }
}
