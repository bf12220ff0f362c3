// Stand-in for Forge's DeferredRegister: entries created and registered when the registration step is posted.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.bus.BusGroup;

public final class DeferredRegister<T> {

    private final ResourceKey<Registry<T>> registryKey;
    private final String namespace;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<Registry<T>> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace);
    }

    /**
     * This stub does not check for a name already added, unlike Forge's register, which throws at
     * once on a duplicate name.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> factory) {
        RegistryObject<I> object = new RegistryObject<>(Identifier.fromNamespaceAndPath(namespace, name));
        entries.put(object, factory);
        return object;
    }

    /** Registers every entry when the group posts this register's registry's registration step. */
    @SuppressWarnings("unchecked")
    public void register(BusGroup modBusGroup) {
        RegisterEvent.getBus(modBusGroup).addListener(event -> {
            if (event.registry().key().equals(registryKey)) {
                Registry<T> registry = (Registry<T>) event.registry();
                entries.forEach((object, factory) -> ((RegistryObject<T>) object).bind(Registry.register(registry, object.getId(), factory.get())));
            }
        });
    }
}
