// Stand-in for Architectury's RegistrySupplier: a registry entry that exists once its register has registered.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.Nullable;

public final class RegistrySupplier<T> implements Supplier<T> {

    private final Identifier id;
    private @Nullable T value;

    RegistrySupplier(Identifier id) {
        this.id = id;
    }

    /**
     * Package-private here; public in Architectury.
     */
    Identifier getId() {
        return id;
    }

    void bind(T registered) {
        value = registered;
    }

    @Override
    public T get() {
        if (value == null) {
            throw new NullPointerException("Registry Object not present: " + id);
        }
        return value;
    }
}
