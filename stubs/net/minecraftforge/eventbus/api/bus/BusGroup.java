// Stand-in for Forge's BusGroup: one event bus per event type, for one mod.
package net.minecraftforge.eventbus.api.bus;

import java.util.HashMap;
import java.util.Map;

public final class BusGroup {

    private final Map<Class<?>, EventBus<?>> buses = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> EventBus<T> getBus(Class<T> eventType) {
        return (EventBus<T>) buses.computeIfAbsent(eventType, EventBus::create);
    }
}
