/*
 * Draws the police hat on a humanoid render state when its head slot holds the hat item and the
 * entity is not invisible. The constructor bakes four models once: adult and baby versions of the
 * cap and the lens. Each submit picks the adult or baby pair from state.isBaby. It queues the cap
 * with the cutout render type and then the lens with the translucent emissive type, both drawn
 * from one texture.
 */
package dev.welvotra.policehat.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.welvotra.policehat.content.PoliceHatContent;
import dev.welvotra.policehat.client.PoliceHatModel;
import dev.welvotra.policehat.content.PoliceHatIds;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public final class PoliceHatLayer<S extends HumanoidRenderState, M extends EntityModel<? super S>> extends RenderLayer<S, M> {
    /**
     * One texture sheet serves both passes. The geometry's texOffs choose the regions inside it.
     */
    static Identifier TEXTURE = PoliceHatIds.createAndGetId("textures/entity/police_hat.png");

    private final PoliceHatModel cap;
    private final PoliceHatModel capBaby;
    private final PoliceHatModel lens;
    private final PoliceHatModel lensBaby;

    /**
     * All four layer locations must already be registered with the model set, since each one is
     * baked here.
     */
    public PoliceHatLayer(RenderLayerParent<S, M> renderer, EntityModelSet modelSet) {
        super(renderer);
        this.cap = new PoliceHatModel(modelSet.bakeLayer(PoliceHatModelLayers.CAP));
        this.capBaby = new PoliceHatModel(modelSet.bakeLayer(PoliceHatModelLayers.CAP_BABY));
        this.lens = new PoliceHatModel(modelSet.bakeLayer(PoliceHatModelLayers.LENS));
        this.lensBaby = new PoliceHatModel(modelSet.bakeLayer(PoliceHatModelLayers.LENS_BABY));
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, S state, float yRot, float xRot) {
        if (!state.isInvisible && state.headEquipment.is(PoliceHatContent.getHat())) {
            // Overlay coordinates come from the render state with 0.0F as the second argument.
            int overlayCoords = LivingEntityRenderer.getOverlayCoords(state, 0.0F);
            // The cap and lens go through separate submissions so that each gets its own render
            // type.
            collector.submitModel(state.isBaby ? this.capBaby : this.cap, state, poseStack, RenderTypes.entityCutout(TEXTURE), lightCoords, overlayCoords, state.outlineColor,null);
            collector.submitModel(state.isBaby ? this.lensBaby : this.lens, state, poseStack, RenderTypes.entityTranslucentEmissive(TEXTURE), lightCoords, overlayCoords, state.outlineColor,null);
        }
    }
}
