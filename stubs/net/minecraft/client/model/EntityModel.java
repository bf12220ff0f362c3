// Stand-in for Minecraft's EntityModel: a baked model posed from a render state.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

/**
 * setupAnim here leaves every part as it is, whereas the game's first resets each part to its
 * baked pose.
 */
public abstract class EntityModel<S> {

    protected final ModelPart root;

    protected EntityModel(ModelPart root) {
        this.root = root;
    }

    public ModelPart root() {
        return root;
    }

    /** Poses the parts for {@code state}; a model without moving parts has nothing to do. */
    public void setupAnim(S state) {
    }
}
