// Stand-in for Minecraft's ModelLayerLocation: a model's id and the name of one of its layers.
package net.minecraft.client.model.geom;

import net.minecraft.resources.Identifier;

public record ModelLayerLocation(Identifier model, String layer) {

    @Override
    public String toString() {
        return model + "#" + layer;
    }
}
