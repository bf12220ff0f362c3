// Stand-in for Forge's RegistryObject: a registry entry that exists once its registration step has run.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.Nullable;

public final class RegistryObject<T> implements Supplier<T> {

    private final Identifier id;
    private @Nullable T value;

    RegistryObject(Identifier id) {
        this.id = id;
    }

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
