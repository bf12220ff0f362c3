// Stand-in for Architectury's EntityModelLayerRegistry: the model layers mods declare, for the game to bake.
package dev.architectury.registry.client.level.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public final class EntityModelLayerRegistry {

    private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new LinkedHashMap<>();

    private EntityModelLayerRegistry() {
    }

    public static void register(ModelLayerLocation location, Supplier<LayerDefinition> definition) {
        LAYERS.put(location, definition);
    }

    /**
     * getLayers exists only in this stub.
     */
    public static Map<ModelLayerLocation, Supplier<LayerDefinition>> getLayers() {
        return LAYERS;
    }
}
