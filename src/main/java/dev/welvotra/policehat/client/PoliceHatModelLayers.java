package dev.welvotra.policehat.client;

import dev.welvotra.policehat.PoliceHatContent;

import java.util.function.Supplier;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.Identifier;

/**
 * The model layers this mod bakes.
 *
 * <p>{@link #registerAll} declares the layers to whichever loader is loading the mod, with the layer definitions built by
 * {@link PoliceHatModel}.
 */
public final class PoliceHatModelLayers {

    /**
     * All four layers share this model id and are told apart by layer name.
     */
    private static final Identifier MODEL = PoliceHatContent.createId("police_hat");

    public static final ModelLayerLocation CAP = new ModelLayerLocation(MODEL, "cap");
    public static final ModelLayerLocation CAP_BABY = new ModelLayerLocation(MODEL, "cap_baby");
    public static final ModelLayerLocation LENS = new ModelLayerLocation(MODEL, "lens");
    public static final ModelLayerLocation LENS_BABY = new ModelLayerLocation(MODEL, "lens_baby");

    private PoliceHatModelLayers() {
    }

    /**
     * Declares every layer to a loader that bakes models at startup.
     *
     * <p>A layer must be declared before {@link net.minecraft.client.model.geom.EntityModelSet} is built for it to bake it,
     * which is why this is a loader-side hook.
     */
    public static void registerAll(final Sink sink) {
        // Passed as suppliers, so each definition is built only when the loader asks for it.
        sink.register(CAP, PoliceHatModel::createCapLayer);
        sink.register(LENS, PoliceHatModel::createLensLayer);
        // The baby layers are the adult definitions put through BABY_TRANSFORMER. PoliceHatLayer
        // picks them when state.isBaby.
        sink.register(CAP_BABY, () -> PoliceHatModel.createCapLayer().apply(HumanoidModel.BABY_TRANSFORMER));
        sink.register(LENS_BABY, () -> PoliceHatModel.createLensLayer().apply(HumanoidModel.BABY_TRANSFORMER));
    }

    /** A loader's way of accepting a layer definition to bake. */
    public interface Sink {
        void register(ModelLayerLocation location, Supplier<LayerDefinition> definition);
    }
}
