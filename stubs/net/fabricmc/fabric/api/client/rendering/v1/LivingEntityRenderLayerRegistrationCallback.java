// Stand-in for Fabric API's LivingEntityRenderLayerRegistrationCallback: called for each living entity renderer built.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.EntityType;

@FunctionalInterface
public interface LivingEntityRenderLayerRegistrationCallback {

    Event<LivingEntityRenderLayerRegistrationCallback> EVENT = new Event<>(listeners -> (entityType, renderer, helper, context) ->
            listeners.forEach(listener -> listener.registerRenderers(entityType, renderer, helper, context)));

    void registerRenderers(EntityType<?> entityType, LivingEntityRenderer<?, ?, ?> renderer, RegistrationHelper helper,
            EntityRendererProvider.Context context);

    /** Adds a layer to the renderer being registered. */
    interface RegistrationHelper {

        <S extends LivingEntityRenderState, M extends EntityModel<S>> void register(RenderLayer<S, M> layer);
    }
}
