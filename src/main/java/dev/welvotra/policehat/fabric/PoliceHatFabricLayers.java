package dev.welvotra.policehat.fabric;

import dev.welvotra.policehat.client.render.PoliceHatLayer;

import lombok.experimental.UtilityClass;

import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityRenderLayerRegistrationCallback;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

@UtilityClass
public class PoliceHatFabricLayers {

    public static void registerHatLayers() {
        // Runs for each living-entity renderer as it is created. Only renderers whose model is a
        // HumanoidModel get the layer.
        LivingEntityRenderLayerRegistrationCallback.EVENT.register((entityType, renderer, helper, context) -> {
            if (renderer.getModel() instanceof HumanoidModel) {
                // only humanoid renderers get the hat layer
                registerHatLayer(renderer, helper, context.getModelSet());
            }
        });
    }

    /**
     * The type parameters only satisfy the compiler. The cast is unchecked, and the instanceof
     * test on the model is the only check that the renderer is humanoid.
     */
    private static <S extends HumanoidRenderState, M extends EntityModel<S>> void registerHatLayer(
            LivingEntityRenderer<?, ?, ?> renderer,
            LivingEntityRenderLayerRegistrationCallback.RegistrationHelper helper,
            EntityModelSet models) {
        // The wildcard-typed renderer cannot be accepted directly by a PoliceHatLayer typed on (S, M),
        // so it is cast to the layer's type parameters.
        @SuppressWarnings("unchecked")
        LivingEntityRenderer<?, S, M> humanoidRenderer = (LivingEntityRenderer<?, S, M>) renderer;
        // Each qualifying renderer gets its own layer, and all of them share the one model set.
        helper.register(new PoliceHatLayer<>(humanoidRenderer, models));
    }
}
