// Stand-in for Architectury's ClientTickEvent: the end of each client tick.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;

import net.minecraft.client.Minecraft;

public interface ClientTickEvent<T> {

    /**
     * Only CLIENT_POST here; Architectury also has CLIENT_PRE.
     */
    Event<Client> CLIENT_POST = new Event<>(listeners -> client -> listeners.forEach(listener -> listener.tick(client)));

    void tick(T instance);

    interface Client extends ClientTickEvent<Minecraft> {
    }
}
