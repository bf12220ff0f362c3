// Stand-in for Minecraft's EntityRenderer: draws one kind of entity from its render state.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.EntityRenderState;

public abstract class EntityRenderer<T, S extends EntityRenderState> {

    public abstract S createRenderState();
}
