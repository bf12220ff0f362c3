/*
 * Narrows living entity renderers down to those with a humanoid model and builds a PoliceHatLayer
 * for each, handing it to a sink that the caller supplies. The cast in the private helper relies
 * on the instanceof check made first. The sink receives the layer through a generic method, so the
 * caller never has to spell out the renderer's state and model types.
 */
package dev.welvotra.policehat;

import dev.welvotra.policehat.client.PoliceHatLayer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

/**
 * Adds the hat layer to every living entity renderer whose model is a {@link HumanoidModel}.
 */
public final class PoliceHatFabricLayers {

    private PoliceHatFabricLayers() {
    }

    public static void addHatLayer(
            final LivingEntityRenderer<?, ?, ?> renderer,
            final EntityModelSet models,
            final RenderLayerSink sink) {
        // A renderer whose model is not humanoid gets no hat layer, and the sink is never called
        // for it.
        if (renderer.getModel() instanceof HumanoidModel) {
            addHatLayerUnchecked(renderer, models, sink);
        }
    }

    /**
     * S and M only name the renderer's unknown state and model types, so that a wildcard renderer
     * can be cast to a type PoliceHatLayer's constructor accepts.
     */
    private static <S extends HumanoidRenderState, M extends EntityModel<S>> void addHatLayerUnchecked(
            final LivingEntityRenderer<?, ?, ?> renderer,
            final EntityModelSet models,
            final RenderLayerSink sink) {
        @SuppressWarnings("unchecked")
        final LivingEntityRenderer<?, S, M> humanoidRenderer = (LivingEntityRenderer<?, S, M>) renderer;
        sink.accept(new PoliceHatLayer<>(humanoidRenderer, models));
    }

    /** Bridge to Fabric's generic callback without trying to bind PoliceHatLayer's wildcard class parameters directly. */
    public interface RenderLayerSink {
        <S extends HumanoidRenderState, M extends EntityModel<S>> void accept(PoliceHatLayer<S, M> layer);
    }
}
