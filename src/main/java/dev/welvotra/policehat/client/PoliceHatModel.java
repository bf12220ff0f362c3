package dev.welvotra.policehat.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

/**
 * The hat as a humanoid model.
 *
 * <p>It extends {@link HumanoidModel} so that its head is posed like any other worn thing. Its mesh is an emptied humanoid
 * mesh with the hat's cubes added to the head.
 *
 * <p>The cap and the lens are baked as separate layers and drawn in separate passes, as {@link PoliceHatLayer} does.
 */
public final class PoliceHatModel extends HumanoidModel<HumanoidRenderState> {

    private final ModelPart beacon;

    public PoliceHatModel(final ModelPart root) {
        super(root);
        // Throws if "head" or "beacon" is missing. That is why addCap adds an empty beacon pivot
        // to the cap mesh.
        this.beacon = root.getChild("head").getChild("beacon");
    }

    public static LayerDefinition createCapLayer() {
        final MeshDefinition mesh = emptyHumanoidMesh();
        PoliceHatGeometry.addCap(mesh.getRoot().getChild("head"));
        return LayerDefinition.create(mesh, PoliceHatGeometry.TEXTURE_WIDTH, PoliceHatGeometry.TEXTURE_HEIGHT);
    }

    public static LayerDefinition createLensLayer() {
        final MeshDefinition mesh = emptyHumanoidMesh();
        PoliceHatGeometry.addLens(mesh.getRoot().getChild("head"));
        return LayerDefinition.create(mesh, PoliceHatGeometry.TEXTURE_WIDTH, PoliceHatGeometry.TEXTURE_HEIGHT);
    }

    @Override
    public void setupAnim(final HumanoidRenderState state) {
        // Poses the head, so that the hat follows it.
        super.setupAnim(state);

        // Set after super.setupAnim, so the head is posed first. The beacon is the head's child,
        // so it turns with the head and adds its own yaw.
        this.beacon.yRot = PoliceHatGeometry.getBeaconRotation(state.ageInTicks);
    }

    /**
     * A humanoid mesh with its parts cleared, so that only the hat's own cubes are drawn.
     */
    private static MeshDefinition emptyHumanoidMesh() {
        // Clearing drops every cube but keeps the named parts. HumanoidModel's constructor looks
        // up head, body, arms and legs by name.
        final MeshDefinition mesh = HumanoidModel.createMesh(CubeDeformation.NONE, 0f);
        mesh.getRoot().clearRecursively();
        return mesh;
    }
}
