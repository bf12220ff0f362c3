/*
 * Draws the hat for a visible entity whose head slot holds the mod's hat, submitting it twice with
 * the same pose, light and outline. The cap goes through a cutout render type and the lens through
 * a translucent emissive one, both using one texture. Four models are baked up front, an adult and
 * a baby version of each part, and the render state's baby flag picks between them.
 */
package dev.welvotra.policehat.client;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.welvotra.policehat.PoliceHatContent;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

/**
 * Draws the hat on the head of anything wearing one.
 *
 * <p>It is added to every living entity renderer with a humanoid model, and does nothing for entities that are invisible
 * or not wearing the hat.
 */
public final class PoliceHatLayer<S extends HumanoidRenderState, M extends EntityModel<? super S>> extends RenderLayer<S, M> {

    private static final Identifier TEXTURE = PoliceHatContent.createId("textures/entity/police_hat.png");

    private final PoliceHatModel cap;
    private final PoliceHatModel capBaby;
    private final PoliceHatModel lens;
    private final PoliceHatModel lensBaby;

    /**
     * bakeLayer runs for all four locations, adult and baby, once when the layer is built rather
     * than on every frame.
     */
    public PoliceHatLayer(final RenderLayerParent<S, M> renderer, final EntityModelSet modelSet) {
        super(renderer);
        this.cap = new PoliceHatModel(modelSet.bakeLayer(PoliceHatModelLayers.CAP));
        this.capBaby = new PoliceHatModel(modelSet.bakeLayer(PoliceHatModelLayers.CAP_BABY));
        this.lens = new PoliceHatModel(modelSet.bakeLayer(PoliceHatModelLayers.LENS));
        this.lensBaby = new PoliceHatModel(modelSet.bakeLayer(PoliceHatModelLayers.LENS_BABY));
    }

    @Override
    public void submit(
            final PoseStack poseStack,
            final SubmitNodeCollector collector,
            final int lightCoords,
            final S state,
            final float yRot,
            final float xRot) {
        // Tests the render state's copy of the head item, since submit receives no entity. getHat
        // throws IllegalStateException if bind never ran, so rendering depends on the common
        // initialiser having registered the hat.
        if (state.isInvisible || !state.headEquipment.is(PoliceHatContent.getHat())) {
            return;
        }

        // Computed once and shared by both passes.
        final int overlayCoords = LivingEntityRenderer.getOverlayCoords(state, 0f);

        // The cap in a cutout pass.
        collector.submitModel(
                state.isBaby ? this.capBaby : this.cap,
                state,
                poseStack,
                RenderTypes.entityCutout(TEXTURE),
                lightCoords,
                overlayCoords,
                state.outlineColor);

        // The lens in its own pass, emissive and translucent.
        collector.submitModel(
                state.isBaby ? this.lensBaby : this.lens,
                state,
                poseStack,
                RenderTypes.entityTranslucentEmissive(TEXTURE),
                lightCoords,
                overlayCoords,
                state.outlineColor);
    }
}
