/*
 * Registers the client-side Forge listeners: hat model layer definitions, hat render layers on
 * entity renderers, a music update after every client tick, and a client command. Each listener
 * only forwards its event data to the shared client code.
 */
package dev.welvotra.policehat.forge;

import dev.welvotra.policehat.client.command.PoliceHatCommand;
import dev.welvotra.policehat.client.music.PoliceHatMusic;
import dev.welvotra.policehat.client.render.PoliceHatModelLayers;

import lombok.experimental.UtilityClass;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.event.TickEvent;

@UtilityClass
public class PoliceHatForgeClient {

  public static void registerClientHooks() {
    // The event's registerLayerDefinition method is handed to registerAllLayers as the callback
    // for registering layers.
    EntityRenderersEvent.RegisterLayerDefinitions.BUS.addListener(
        event -> PoliceHatModelLayers.registerAllLayers(event::registerLayerDefinition));
    EntityRenderersEvent.AddLayers.BUS.addListener(PoliceHatForgeLayers::addHatLayers);
    // Post runs after the game's own tick work and passes the single Minecraft client instance.
    TickEvent.ClientTickEvent.Post.BUS.addListener(event -> PoliceHatMusic.runClientTick(Minecraft.getInstance()));
    RegisterClientCommandsEvent.BUS.addListener(
        event -> event.getDispatcher().register(PoliceHatCommand.createAndGetCommand()));
  }
}
