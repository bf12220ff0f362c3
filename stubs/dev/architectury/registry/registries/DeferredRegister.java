// Stand-in for Architectury's DeferredRegister: entries created and registered, all at once, by register().
package dev.architectury.registry.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class DeferredRegister<T> {

    private final String namespace;
    private final ResourceKey<Registry<T>> registryKey;
    private final Map<RegistrySupplier<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(String namespace, ResourceKey<Registry<T>> registryKey) {
        this.namespace = namespace;
        this.registryKey = registryKey;
    }

    public static <T> DeferredRegister<T> create(String namespace, ResourceKey<Registry<T>> registryKey) {
        return new DeferredRegister<>(namespace, registryKey);
    }

    public <R extends T> RegistrySupplier<R> register(String name, Supplier<? extends R> factory) {
        RegistrySupplier<R> supplier = new RegistrySupplier<>(Identifier.fromNamespaceAndPath(namespace, name));
        // Entries added after register() has run stay unregistered here; Architectury registers
        // them at once.
        entries.put(supplier, factory);
        return supplier;
    }

    /**
     * A second call registers every entry again here; Architectury throws IllegalStateException
     * instead.
     */
    @SuppressWarnings("unchecked")
    public void register() {
        Registry<T> registry = (Registry<T>) BuiltInRegistries.REGISTRY.getValue(registryKey.location());
        entries.forEach((supplier, factory) -> ((RegistrySupplier<T>) supplier).bind(Registry.register(registry, supplier.getId(), factory.get())));
    }
}
