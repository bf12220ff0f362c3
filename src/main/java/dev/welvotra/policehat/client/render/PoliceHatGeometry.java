/*
 * Adds the police hat's cubes to a head part definition and turns an entity's age into the
 * beacon's spin angle. addCap builds the crown, visor and beacon base, plus an empty "beacon"
 * pivot. addLens builds only a "beacon" pivot holding the lens cube. Each layer definition
 * therefore owns a part of the same name, posed at the same point, that one angle can turn.
 */
package dev.welvotra.policehat.client.render;

import lombok.experimental.UtilityClass;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.PartDefinition;

@UtilityClass
public class PoliceHatGeometry {
    public static final int TEXTURE_WIDTH = 64;
    public static final int TEXTURE_HEIGHT = 64;
    /**
     * 0.0625 turns per tick is one full turn every 16 ticks.
     */
    static final float BEACON_TURNS_PER_TICK = 0.0625F;
    static final float FULL_TURN_RADIANS = (float)Math.PI * 2F;

    static final float CROWN_TOP_Y = -11.5F;
    static final float BEACON_BASE_HEIGHT = 1.0F;

    public static void addCap(PartDefinition head) {
        head.addOrReplaceChild(
            "crown",
            CubeListBuilder.create()
                .texOffs(0, 0)
                .addBox(-4.5F, CROWN_TOP_Y, -4.5F, 9F, 4F, 9F),
            PartPose.ZERO
        );
        head.addOrReplaceChild(
            "visor",
            CubeListBuilder.create()
                .texOffs(0, 14)
                .addBox(-4.5F, -8F, -8.5F, 9F, 1F, 4F),
            PartPose.ZERO
        );
        head.addOrReplaceChild(
            "beacon_base",
            CubeListBuilder.create()
                .texOffs(0, 20)
                .addBox(-2F, CROWN_TOP_Y - BEACON_BASE_HEIGHT, -2F, 4F, 1F, 4F),
            PartPose.ZERO
        );
        // The spinning shell carries no geometry of its own; the lens on the next
        // layer supplies the whole beacon. The empty pivot only anchors the spin.
        addBeaconPivot(head, CubeListBuilder.create());
    }

    public static void addLens(PartDefinition head) {
        addBeaconPivot(
            head,
            CubeListBuilder.create()
                .texOffs(0, 26)
                .addBox(-1.5F, -2F, -1.5F, 3F, 2F, 3F)
        );
    }

    /**
     * Only the fractional turn is kept, so the angle stays in [0, 2π). For ageInTicks 20, turns is
     * 1.25 and the fraction 0.25, giving π/2. For -4, floor turns -0.25 into 0.75.
     */
    public static float getBeaconRotation(float ageInTicks) {
        float turns = ageInTicks * BEACON_TURNS_PER_TICK;
        return (turns - (float)Math.floor(turns)) * FULL_TURN_RADIANS;
    }

    /**
     * addOrReplaceChild means a second call on the same head replaces the earlier "beacon" child
     * rather than adding another.
     */
    private static void addBeaconPivot(PartDefinition head, CubeListBuilder cubes) {
        head.addOrReplaceChild(
            "beacon",
            cubes,
            PartPose.offset(0F, CROWN_TOP_Y - BEACON_BASE_HEIGHT, 0F)
        );
    }
}
