/*
 * Adds a PoliceHatLayer to living renderers whose model is humanoid when NeoForge's AddLayers
 * event fires. It covers the player and mannequin renderers for each skin model type, then the
 * renderer for each entity type. Renderers that fail the checks are left unchanged.
 */
package dev.welvotra.policehat.neoforge;

import dev.welvotra.policehat.client.render.PoliceHatLayer;

import lombok.experimental.UtilityClass;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.PlayerModelType;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import org.jetbrains.annotations.Nullable;

@UtilityClass
public class PoliceHatNeoForgeLayers {

    public static void addHatLayers(EntityRenderersEvent.AddLayers event) {
        EntityModelSet models = event.getEntityModels();
        for (PlayerModelType modelType : event.getSkins()) {
            addHatLayer(event.getPlayerRenderer(modelType), models);
            addHatLayer(event.getMannequinRenderer(modelType), models);
        }
        // Covers non-player entities. A renderer that is not a LivingEntityRenderer, or whose
        // model is not a HumanoidModel, gets no layer.
        for (EntityType<?> entityType : event.getEntityTypes()) {
            addHatLayer(event.getRenderer(entityType), models);
        }
    }

    /**
     * A null renderer fails the instanceof test, so missing renderers are skipped without a
     * separate null check.
     */
    private void addHatLayer(@Nullable EntityRenderer<?, ?> renderer, EntityModelSet models) {
        if (renderer instanceof LivingEntityRenderer<?, ?, ?> livingRenderer
                && livingRenderer.getModel() instanceof HumanoidModel) {
            addHatLayerUnchecked(livingRenderer, models);
        }
    }

    /**
     * The unchecked cast is reached only after addHatLayer has confirmed a humanoid model. The
     * type variables let PoliceHatLayer take the renderer's state and model types.
     */
    @SuppressWarnings("unchecked")
    private <S extends HumanoidRenderState, M extends EntityModel<? super S>> void addHatLayerUnchecked(
            LivingEntityRenderer<?, ?, ?> renderer,
            EntityModelSet models
    ) {
        LivingEntityRenderer<?, S, M> humanoidRenderer = (LivingEntityRenderer<?, S, M>) renderer;
        humanoidRenderer.addLayer(new PoliceHatLayer<>(humanoidRenderer, models));
    }

}
