// Stand-in for Minecraft's PartDefinition: a part's boxes, pose and child parts, before baking.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {

    private final List<ModelPart.Cube> cubes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<ModelPart.Cube> cubes, PartPose pose) {
        this.cubes = new ArrayList<>(cubes);
        this.pose = pose;
    }

    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
        PartDefinition child = new PartDefinition(cubes.getCubes(), pose);
        children.put(name, child);
        return child;
    }

    public PartDefinition getChild(String name) {
        PartDefinition child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    /** Drops the boxes of this part and of every part below it; the parts themselves stay. */
    public void clearRecursively() {
        cubes.clear();
        children.values().forEach(PartDefinition::clearRecursively);
    }

    PartDefinition transformed(PartPose newPose) {
        PartDefinition copy = new PartDefinition(cubes, newPose);
        copy.children.putAll(children);
        return copy;
    }

    PartPose getPose() {
        return pose;
    }

    /**
     * This stub's bake takes no texture size, unlike the game's, which takes the texture width and
     * height and uses them to map each box's UVs.
     */
    public ModelPart bake() {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((name, child) -> baked.put(name, child.bake()));
        return new ModelPart(List.copyOf(cubes), baked, pose);
    }
}
