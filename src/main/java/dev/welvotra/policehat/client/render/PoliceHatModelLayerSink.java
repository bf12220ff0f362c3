package dev.welvotra.policehat.client.render;

import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * Receives the model layer definitions this mod contributes.
 */
@FunctionalInterface
public interface PoliceHatModelLayerSink {
    /**
     * Called once per layer. The supplier builds the definition only when it is invoked.
     */
    void registerLayer(ModelLayerLocation location, Supplier<LayerDefinition> definition);
}
