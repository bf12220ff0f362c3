/*
 * Wires up the client at startup. It declares the hat's model layers to Fabric's layer registry
 * and attaches a hat render layer to each living entity renderer whose model is humanoid. It also
 * runs the music logic at the end of every client tick and registers the client command.
 */
package dev.welvotra.policehat;

import dev.welvotra.policehat.client.PoliceHatLayer;
import dev.welvotra.policehat.client.PoliceHatModelLayers;
import dev.welvotra.policehat.client.PoliceHatMusic;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityRenderLayerRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

/**
 * The client-side entry point, loaded on a game client and nowhere else.
 */
public final class PoliceHatFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // definition::get adapts the mod's own Supplier to the provider type that Fabric's model
        // layer registry takes.
        PoliceHatModelLayers.registerAll((location, definition) -> ModelLayerRegistry.registerModelLayer(location, definition::get));

        // An anonymous class is needed here because RenderLayerSink's accept method is itself
        // generic, and a Java lambda cannot implement a generic method. It forwards each layer to
        // the helper.
        LivingEntityRenderLayerRegistrationCallback.EVENT.register((entityType, renderer, helper, context) ->
                PoliceHatFabricLayers.addHatLayer(renderer, context.getModelSet(), new PoliceHatFabricLayers.RenderLayerSink() {
                    @Override
                    public <S extends HumanoidRenderState, M extends EntityModel<S>> void accept(final PoliceHatLayer<S, M> layer) {
                        helper.register(layer);
                    }
                }));

        ClientTickEvents.END_CLIENT_TICK.register(PoliceHatMusic::tick);

        PoliceHatFabricCommands.register();
    }
}
