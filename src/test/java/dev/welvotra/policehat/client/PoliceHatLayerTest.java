/*
 * Runs the same checks on both hat render layers. Each Layer constant builds its layer from its
 * own model-layer registration and pairs it with its own hat item. bindTheHats binds each hat to a
 * music sound before any test runs. The tests submit a humanoid render state and check the render
 * types, the head parts with cubes, the scale for baby wearers, the empty result for invisible or
 * bare-headed wearers, and that the lens turns with age.
 */
package dev.welvotra.policehat.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.welvotra.policehat.PoliceHatContent;
import dev.welvotra.policehat.content.PoliceHatArmor;
import dev.welvotra.policehat.content.PoliceHatSounds;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.EnumSource;
import org.junit.jupiter.params.provider.MethodSource;

/** What both hat layers, {@code client.PoliceHatLayer} and {@code client.render.PoliceHatLayer}, submit for a humanoid. */
class PoliceHatLayerTest {

    /**
     * Both hat items are created when the class loads, before bindTheHats binds them.
     */
    private static final Item ROOT_HAT = PoliceHatContent.createHat();
    private static final Item COMMON_HAT = PoliceHatArmor.createAndGetHat();
    private static final String TEXTURE = "policehat:textures/entity/police_hat.png";
    /**
     * The lambda bakes a new humanoid model on each call to the parent's model getter.
     */
    private static final RenderLayerParent<HumanoidRenderState, HumanoidModel<HumanoidRenderState>> PARENT = () -> new HumanoidModel<>(
            LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64).bakeRoot());

    enum Layer {
        CLIENT {
            @Override
            RenderLayer<HumanoidRenderState, HumanoidModel<HumanoidRenderState>> create() {
                // Each supplier is called as soon as it is registered, and the results go into the
                // model set the layer bakes from.
                final Map<ModelLayerLocation, LayerDefinition> layers = new LinkedHashMap<>();
                PoliceHatModelLayers.registerAll((location, definition) -> layers.put(location, definition.get()));
                return new PoliceHatLayer<>(PARENT, new EntityModelSet(layers));
            }

            @Override
            Item hat() {
                return ROOT_HAT;
            }
        },
        RENDER {
            @Override
            RenderLayer<HumanoidRenderState, HumanoidModel<HumanoidRenderState>> create() {
                final Map<ModelLayerLocation, LayerDefinition> layers = new LinkedHashMap<>();
                dev.welvotra.policehat.client.render.PoliceHatModelLayers.registerAllLayers(
                        (location, definition) -> layers.put(location, definition.get()));
                return new dev.welvotra.policehat.client.render.PoliceHatLayer<>(PARENT, new EntityModelSet(layers));
            }

            @Override
            Item hat() {
                return COMMON_HAT;
            }
        };

        abstract RenderLayer<HumanoidRenderState, HumanoidModel<HumanoidRenderState>> create();

        abstract Item hat();
    }

    @BeforeAll
    static void bindTheHats() {
        PoliceHatContent.bind(ROOT_HAT, SoundEvent.createVariableRangeEvent(PoliceHatContent.createId("police_hat_music")));
        final SoundEvent music = PoliceHatSounds.createAndGetMusic();
        dev.welvotra.policehat.content.PoliceHatContent.bindRegisteredContent(() -> COMMON_HAT, () -> music);
    }

    /**
     * Four cases: each layer with an adult wearer and with a baby wearer.
     */
    static Stream<Arguments> layersAndAges() {
        return Stream.of(Layer.values()).flatMap(layer -> Stream.of(Arguments.of(layer, false), Arguments.of(layer, true)));
    }

    @ParameterizedTest
    @MethodSource("layersAndAges")
    void submitsTheCapThenTheLensSizedForTheWearer(final Layer layer, final boolean baby) {
        final HumanoidRenderState state = wearer(layer);
        state.isBaby = baby;
        final List<SubmitNodeCollector.SubmittedModel> submitted = submit(layer, state);
        // The cap is submitted first with a cutout type and the lens second with a translucent
        // emissive type, both with the same texture.
        assertEquals(List.of("entity_cutout " + TEXTURE, "entity_translucent_emissive " + TEXTURE),
                submitted.stream().map(model -> model.renderType().name() + " " + model.renderType().texture()).toList());
        // Only the named head parts carry cubes in each model: crown, visor and beacon base on the
        // cap, and the beacon alone on the lens.
        assertEquals(List.of(List.of("crown", "visor", "beacon_base"), List.of("beacon")),
                submitted.stream().map(model -> partsWithCubes(model.model().root().getChild("head"))).toList());
        // Baby wearers get half-scale roots on both models; adults get scale 1.
        final float scale = baby ? 0.5F : 1.0F;
        assertEquals(List.of(scale, scale), submitted.stream().map(model -> model.model().root().xScale).toList());
    }

    @ParameterizedTest
    @EnumSource(Layer.class)
    void submitsNothingForAnInvisibleWearer(final Layer layer) {
        final HumanoidRenderState state = wearer(layer);
        state.isInvisible = true;
        assertEquals(List.of(), submit(layer, state));
    }

    @ParameterizedTest
    @EnumSource(Layer.class)
    void submitsNothingForABareHead(final Layer layer) {
        // A fresh render state has no hat set, so nothing is submitted.
        assertEquals(List.of(), submit(layer, new HumanoidRenderState()));
    }

    @ParameterizedTest
    @EnumSource(Layer.class)
    void turnsTheLensWithAge(final Layer layer) {
        // The same layer instance renders both ages, so any difference comes from ageInTicks
        // alone: 10 against 11.
        final RenderLayer<HumanoidRenderState, HumanoidModel<HumanoidRenderState>> hatLayer = layer.create();
        assertNotEquals(beaconRotation(hatLayer, layer, 10.0F), beaconRotation(hatLayer, layer, 11.0F));
    }

    private static float beaconRotation(final RenderLayer<HumanoidRenderState, HumanoidModel<HumanoidRenderState>> hatLayer,
            final Layer layer, final float ageInTicks) {
        final HumanoidRenderState state = wearer(layer);
        state.ageInTicks = ageInTicks;
        final SubmitNodeCollector collector = new SubmitNodeCollector();
        hatLayer.submit(new PoseStack(), collector, 0, state, 0.0F, 0.0F);
        // Index 1 is the lens, by the submission order checked above.
        return collector.getSubmitted().get(1).model().root().getChild("head").getChild("beacon").yRot;
    }

    private static HumanoidRenderState wearer(final Layer layer) {
        final HumanoidRenderState state = new HumanoidRenderState();
        state.headEquipment = new ItemStack(layer.hat());
        return state;
    }

    private static List<SubmitNodeCollector.SubmittedModel> submit(final Layer layer, final HumanoidRenderState state) {
        final SubmitNodeCollector collector = new SubmitNodeCollector();
        // A fresh layer is built for every call.
        layer.create().submit(new PoseStack(), collector, 0, state, 0.0F, 0.0F);
        return collector.getSubmitted();
    }

    /**
     * Returns the names of the head's children that have at least one cube, in the child map's
     * iteration order; the order assertions depend on it.
     */
    private static List<String> partsWithCubes(final ModelPart head) {
        return head.getChildren().entrySet().stream().filter(part -> !part.getValue().cubes.isEmpty()).map(Map.Entry::getKey).toList();
    }
}
