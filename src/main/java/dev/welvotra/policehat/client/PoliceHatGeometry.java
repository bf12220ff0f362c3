package dev.welvotra.policehat.client;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * The hat's geometry, held here once so that every layer is built from the same shapes.
 *
 * <p>The hat is a crown with a visor and a beacon base on top. The spinning lens above it is built as a separate part on
 * the beacon pivot, so that only the lens rotates.
 */
public final class PoliceHatGeometry {

    /** The size of the texture in pixels. Every offset below assumes it. */
    public static final int TEXTURE_WIDTH = 64;
    /**
     * The texOffs rows 0, 14, 20 and 26 below all fit inside this 64×64 texture.
     */
    public static final int TEXTURE_HEIGHT = 64;

    /** How many turns the beacon makes per tick: 1/16 is a turn every 16 ticks. */
    private static final float BEACON_TURNS_PER_TICK = 1f / 16f;

    private static final float FULL_TURN_RADIANS = (float) (2 * Math.PI);

    /** Where the top of the crown sits, in model pixels. */
    private static final float CROWN_TOP_Y = -12f + 0.5f;

    /** The beacon base is a pixel tall. */
    private static final float BEACON_BASE_HEIGHT = 1f;

    private PoliceHatGeometry() {
    }

    /** Adds everything but the lens to the given head part. */
    public static void addCap(final PartDefinition head) {
        // The crown spans y -11.5 to -7.5 and x, z -4.5 to 4.5. That is half a pixel wider than an
        // 8-pixel head on each side.
        head.addOrReplaceChild(
                "crown",
                CubeListBuilder.create().texOffs(0, 0)
                        .addBox(-4.5f, CROWN_TOP_Y, -4.5f, 9f, 4f, 9f),
                PartPose.ZERO);
        // The visor covers y -8 to -7 and z -8.5 to -4.5. It starts at the crown's front face and
        // juts out four pixels.
        head.addOrReplaceChild(
                "visor",
                CubeListBuilder.create().texOffs(0, 14)
                        .addBox(-4.5f, -8f, -8.5f, 9f, 1f, 4f),
                PartPose.ZERO);

        // Static base on top of the crown; the lens sits on top of it.
        head.addOrReplaceChild(
                "beacon_base",
                CubeListBuilder.create().texOffs(0, 20)
                        .addBox(-2f, CROWN_TOP_Y - BEACON_BASE_HEIGHT, -2f, 4f, 1f, 4f),
                PartPose.ZERO);

        // An empty pivot, so that PoliceHatModel finds a "beacon" part in the cap layer too.
        addBeaconPivot(head, CubeListBuilder.create());
    }

    /** Adds the beacon's lens, with its pivot on top of the beacon base so that it spins where it sits. */
    public static void addLens(final PartDefinition head) {
        // The lens box runs y -2 to 0 from the pivot at -12.5, that is -14.5 to -12.5. It rests on
        // the beacon base, which spans -12.5 to -11.5.
        addBeaconPivot(
                head,
                CubeListBuilder.create().texOffs(0, 26)
                        .addBox(-1.5f, -2f, -1.5f, 3f, 2f, 3f));
    }

    /**
     * How far to turn the beacon at the given age.
     *
     * @param ageInTicks the age of the entity in ticks, including the partial tick.
     */
    public static float getBeaconRotation(final float ageInTicks) {
        // Wrapped into a single turn, so that a growing angle does not lose float precision.
        final float turns = ageInTicks * BEACON_TURNS_PER_TICK;
        // Example: at age 20, turns = 1.25. The whole turn is dropped, leaving 0.25, and 0.25 × 2π
        // ≈ 1.571 radians.
        return (turns - (float) Math.floor(turns)) * FULL_TURN_RADIANS;
    }

    private static void addBeaconPivot(final PartDefinition head, final CubeListBuilder beacon) {
        // Cap and lens use the same name and pose here, so each layer's model finds "beacon" in
        // the same place. Inside one head, a second call replaces the first.
        head.addOrReplaceChild(
                "beacon",
                beacon,
                PartPose.offset(0f, CROWN_TOP_Y - BEACON_BASE_HEIGHT, 0f));
    }
}
