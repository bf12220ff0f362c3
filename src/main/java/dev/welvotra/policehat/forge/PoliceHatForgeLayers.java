/*
 * Adds a PoliceHatLayer to each living renderer whose model is humanoid. Player and mannequin
 * renderers come from the event for each model type, and the dispatcher's renderer map supplies
 * the rest. Renderers that fail the check are left unchanged.
 */
package dev.welvotra.policehat.forge;

import dev.welvotra.policehat.client.render.PoliceHatLayer;

import lombok.experimental.UtilityClass;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraftforge.client.event.EntityRenderersEvent;

import org.jetbrains.annotations.Nullable;

@UtilityClass
public class PoliceHatForgeLayers {

  public static void addHatLayers(EntityRenderersEvent.AddLayers event) {
    var models = event.getEntityModels();

    // Player and mannequin renderers are looked up for each model type the event lists; a lookup
    // that returns null is skipped in addHatLayer.
    for (var modelType : event.getModelTypes()) {
      addHatLayer(event.getPlayerRenderer(modelType), models);
      addHatLayer(event.getMannequinRenderer(modelType), models);
    }

    // Non-living and non-humanoid renderers here fall through the check in addHatLayer.
    for (EntityRenderer<?, ?> renderer : Minecraft.getInstance().getEntityRenderDispatcher().renderers.values()) {
      addHatLayer(renderer, models);
    }
  }

  /**
   * A null renderer fails the instanceof test, so null needs no separate check.
   */
  private static void addHatLayer(@Nullable EntityRenderer<?, ?> renderer, EntityModelSet models) {
    if (renderer instanceof LivingEntityRenderer<?, ?, ?> livingRenderer
        && livingRenderer.getModel() instanceof HumanoidModel<?>) {
      addHatLayerUnchecked(livingRenderer, models);
    }
  }

  /**
   * The cast only rebinds the wildcard type arguments so addLayer accepts the new layer; erasure
   * leaves it unchecked at runtime, so it relies on the HumanoidModel check in addHatLayer.
   */
  @SuppressWarnings("unchecked")
  private static <S extends HumanoidRenderState, M extends EntityModel<? super S>> void addHatLayerUnchecked(
      LivingEntityRenderer<?, ?, ?> renderer, EntityModelSet models) {
    LivingEntityRenderer<?, S, M> humanoidRenderer = (LivingEntityRenderer<?, S, M>) renderer;
    humanoidRenderer.addLayer(new PoliceHatLayer<>(humanoidRenderer, models));
  }
}
