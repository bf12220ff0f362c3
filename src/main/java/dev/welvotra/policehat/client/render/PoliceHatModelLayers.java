/*
 * Names the hat's four model layers under one "police_hat" id and hands their definitions to a
 * sink as suppliers. The suppliers build nothing until the sink calls them. The baby layers reuse
 * the adult cap and lens definitions with HumanoidModel.BABY_TRANSFORMER applied, so a geometry
 * change reaches both sizes.
 */
package dev.welvotra.policehat.client.render;

import dev.welvotra.policehat.client.PoliceHatModel;
import dev.welvotra.policehat.content.PoliceHatIds;

import lombok.experimental.UtilityClass;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.Identifier;

@UtilityClass
public class PoliceHatModelLayers {
    static final Identifier MODEL = PoliceHatIds.createAndGetId("police_hat");

    /**
     * These locations are the ones PoliceHatLayer bakes, so a renamed or removed entry also needs
     * changing there.
     */
    public static final ModelLayerLocation CAP         = new ModelLayerLocation(MODEL, "cap");
    public static final ModelLayerLocation CAP_BABY    = new ModelLayerLocation(MODEL, "cap_baby");
    public static final ModelLayerLocation LENS        = new ModelLayerLocation(MODEL, "lens");
    public static final ModelLayerLocation LENS_BABY   = new ModelLayerLocation(MODEL, "lens_baby");

    public static void registerAllLayers(PoliceHatModelLayerSink sink) {
        sink.registerLayer(CAP,         PoliceHatModel::createCapLayer);
        sink.registerLayer(LENS,        PoliceHatModel::createLensLayer);
        // Each call builds a new adult definition and then applies the baby transform to it.
        sink.registerLayer(CAP_BABY,    () -> PoliceHatModel.createCapLayer().apply(HumanoidModel.BABY_TRANSFORMER));
        sink.registerLayer(LENS_BABY,   () -> PoliceHatModel.createLensLayer().apply(HumanoidModel.BABY_TRANSFORMER));
    }
}
