// Stand-in for Forge's EventBus: the listeners of one event type, each called when it is posted.
package net.minecraftforge.eventbus.api.bus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class EventBus<T> {

    private final List<Consumer<T>> listeners = new ArrayList<>();

    public static <T> EventBus<T> create(Class<T> eventType) {
        return new EventBus<>();
    }

    public void addListener(Consumer<T> listener) {
        listeners.add(listener);
    }

    public void post(T event) {
        listeners.forEach(listener -> listener.accept(event));
    }
}
