// Stand-in for Forge's EntityRenderersEvent: declaring model layers, and adding layers to the built renderers.
package net.minecraftforge.client.event;

import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.player.PlayerModelType;
import net.minecraftforge.eventbus.api.bus.EventBus;

import org.jetbrains.annotations.Nullable;

public final class EntityRenderersEvent {

    private EntityRenderersEvent() {
    }

    /** Declares model layers to bake, into the map the loader gives. */
    public record RegisterLayerDefinitions(Map<ModelLayerLocation, Supplier<LayerDefinition>> definitions) {

        public static final EventBus<RegisterLayerDefinitions> BUS = EventBus.create(RegisterLayerDefinitions.class);

        public void registerLayerDefinition(ModelLayerLocation location, Supplier<LayerDefinition> definition) {
            definitions.put(location, definition);
        }
    }

    /** The renderers built for the players' skins and the mannequins'; the others stand in the entity render dispatcher. */
    public record AddLayers(Map<PlayerModelType, EntityRenderer<?, ?>> players, Map<PlayerModelType, EntityRenderer<?, ?>> mannequins,
            EntityModelSet getEntityModels) {

        public static final EventBus<AddLayers> BUS = EventBus.create(AddLayers.class);

        public Set<PlayerModelType> getModelTypes() {
            return players.keySet();
        }

        public @Nullable EntityRenderer<?, ?> getPlayerRenderer(PlayerModelType modelType) {
            return players.get(modelType);
        }

        public @Nullable EntityRenderer<?, ?> getMannequinRenderer(PlayerModelType modelType) {
            return mannequins.get(modelType);
        }
    }
}
