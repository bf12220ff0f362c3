// Stand-in for Minecraft's ModelPart: a baked part with its cubes, children and pose.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ModelPart {

    public float x;
    public float y;
    public float z;
    public float xRot;
    public float yRot;
    public float zRot;
    public float xScale;
    public float yScale;
    public float zScale;
    public final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    /**
     * The pose is copied into the fields and not kept; Minecraft's ModelPart keeps it as the
     * initial pose resetPose returns to.
     */
    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children, PartPose pose) {
        this.cubes = cubes;
        this.children = children;
        this.x = pose.x();
        this.y = pose.y();
        this.z = pose.z();
        this.xRot = pose.xRot();
        this.yRot = pose.yRot();
        this.zRot = pose.zRot();
        this.xScale = pose.xScale();
        this.yScale = pose.yScale();
        this.zScale = pose.zScale();
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public Map<String, ModelPart> getChildren() {
        return children;
    }

    /** A box, from its corner and size in model pixels, with its texture offset. */
    public record Cube(int texU, int texV, float minX, float minY, float minZ, float width, float height, float depth) {
    }
}
