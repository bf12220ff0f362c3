// Stand-in for NeoForge's EntityRenderersEvent: declaring model layers, and adding layers to the built renderers.
package net.neoforged.neoforge.client.event;

import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.PlayerModelType;
import net.neoforged.bus.api.Event;

import org.jetbrains.annotations.Nullable;

public abstract class EntityRenderersEvent extends Event {

    /** Declares model layers to bake, into the map the loader gives. */
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {

        private final Map<ModelLayerLocation, Supplier<LayerDefinition>> definitions;

        public RegisterLayerDefinitions(Map<ModelLayerLocation, Supplier<LayerDefinition>> definitions) {
            this.definitions = definitions;
        }

        public void registerLayerDefinition(ModelLayerLocation location, Supplier<LayerDefinition> definition) {
            definitions.put(location, definition);
        }
    }

    /** The renderers built for the players' skins, the mannequins' and each entity type. */
    public static class AddLayers extends EntityRenderersEvent {

        private final Map<PlayerModelType, EntityRenderer<?, ?>> players;
        private final Map<PlayerModelType, EntityRenderer<?, ?>> mannequins;
        private final Map<EntityType<?>, EntityRenderer<?, ?>> renderers;
        private final EntityModelSet models;

        public AddLayers(Map<PlayerModelType, EntityRenderer<?, ?>> players, Map<PlayerModelType, EntityRenderer<?, ?>> mannequins,
                Map<EntityType<?>, EntityRenderer<?, ?>> renderers, EntityModelSet models) {
            this.players = players;
            this.mannequins = mannequins;
            this.renderers = renderers;
            this.models = models;
        }

        public Set<PlayerModelType> getSkins() {
            return players.keySet();
        }

        public @Nullable EntityRenderer<?, ?> getPlayerRenderer(PlayerModelType skin) {
            return players.get(skin);
        }

        public @Nullable EntityRenderer<?, ?> getMannequinRenderer(PlayerModelType skin) {
            return mannequins.get(skin);
        }

        public Set<EntityType<?>> getEntityTypes() {
            return renderers.keySet();
        }

        public @Nullable EntityRenderer<?, ?> getRenderer(EntityType<?> type) {
            return renderers.get(type);
        }

        public EntityModelSet getEntityModels() {
            return models;
        }
    }
}
