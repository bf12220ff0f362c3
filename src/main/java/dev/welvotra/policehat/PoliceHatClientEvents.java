/*
 * Client-only wiring for the hat. Mod-bus events register the hat's model layer definitions and
 * add a hat render layer to every living renderer whose model is humanoid. At client setup,
 * listeners go onto the game bus: one ticks the music each client tick and one registers a client
 * command. addHatLayer filters renderers by renderer type and model type, then
 * addHatLayerUnchecked casts the renderer so the layer's generic types can bind.
 */
package dev.welvotra.policehat;

import dev.welvotra.policehat.client.PoliceHatCommand;
import dev.welvotra.policehat.client.PoliceHatLayer;
import dev.welvotra.policehat.client.PoliceHatModelLayers;
import dev.welvotra.policehat.client.PoliceHatMusic;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.PlayerModelType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.jetbrains.annotations.Nullable;

@EventBusSubscriber(modid = "policehat", value = Dist.CLIENT)
public final class PoliceHatClientEvents {

    private PoliceHatClientEvents() {
    }

    @SubscribeEvent
    public static void onClientSetup(final FMLClientSetupEvent event) {
        // Client setup fires once, so the tick and command listeners are added to the game bus
        // only once.
        registerGameBusListeners();
    }

    @SubscribeEvent
    public static void onRegisterLayerDefinitions(final EntityRenderersEvent.RegisterLayerDefinitions event) {
        PoliceHatModelLayers.registerAll(event::registerLayerDefinition);
    }

    private static void registerGameBusListeners() {
        // The Post phase ticks the music after each client tick has run, and the current Minecraft
        // instance is fetched on every call.
        NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, event -> PoliceHatMusic.tick(Minecraft.getInstance()));
        NeoForge.EVENT_BUS.addListener(
                RegisterClientCommandsEvent.class,
                commandEvent -> commandEvent.getDispatcher().register(PoliceHatCommand.buildCommand()));
    }

    @SubscribeEvent
    public static void onAddLayers(final EntityRenderersEvent.AddLayers event) {
        final EntityModelSet models = event.getEntityModels();
        // Players and mannequins have a separate renderer for each player model type, so each
        // variant gets its own hat layer.
        for (final PlayerModelType modelType : event.getSkins()) {
            addHatLayer(event.getPlayerRenderer(modelType), models);
            addHatLayer(event.getMannequinRenderer(modelType), models);
        }
        // This loop covers every other entity type, and addHatLayer skips those that are not
        // humanoid.
        for (final EntityType<?> entityType : event.getEntityTypes()) {
            addHatLayer(event.getRenderer(entityType), models);
        }
    }

    private static void addHatLayer(@Nullable final EntityRenderer<?, ?> renderer, final EntityModelSet models) {
        // A null renderer fails the instanceof test, so missing renderers are skipped along with
        // non-living renderers and models that are not HumanoidModel.
        if (!(renderer instanceof LivingEntityRenderer<?, ?, ?> livingRenderer)
                || !(livingRenderer.getModel() instanceof HumanoidModel)) {
            return;
        }
        addHatLayerUnchecked(livingRenderer, models);
    }

    // The caller has already checked that the renderer uses a humanoid model.
    @SuppressWarnings("unchecked")
    private static <S extends HumanoidRenderState, M extends EntityModel<? super S>> void addHatLayerUnchecked(
            final LivingEntityRenderer<?, ?, ?> renderer,
            final EntityModelSet models) {
        // The wildcard-typed renderer can't be handed to PoliceHatLayer's generic constructor, so
        // it is cast to bound type variables first.
        final LivingEntityRenderer<?, S, M> humanoidRenderer = (LivingEntityRenderer<?, S, M>) renderer;
        humanoidRenderer.addLayer(new PoliceHatLayer<>(humanoidRenderer, models));
    }
}
