// Stand-in for NeoForge's DeferredRegister: entries created and registered when the registration step is posted.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {

    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    private final Map<DeferredHolder<T, ? extends T>, Function<Identifier, ? extends T>> entries = new LinkedHashMap<>();

    protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace);
    }

    public static Items createItems(String namespace) {
        return new Items(namespace);
    }

    public <I extends T> DeferredHolder<T, I> register(String name, Function<Identifier, ? extends I> factory) {
        return add(new DeferredHolder<>(createId(name)), factory);
    }

    Identifier createId(String name) {
        return Identifier.fromNamespaceAndPath(namespace, name);
    }

    <I extends T, H extends DeferredHolder<T, I>> H add(H holder, Function<Identifier, ? extends I> factory) {
        // This stub neither rejects a duplicate name nor an entry added after registration has
        // run, unlike NeoForge, which throws at once in both cases.
        entries.put(holder, factory);
        return holder;
    }

    /** Registers every entry when {@code modBus} posts this register's registry's registration step. */
    public void register(IEventBus modBus) {
        // Calling this twice adds a second listener in this stub, unlike NeoForge, which throws
        // when one register is hooked to an event bus a second time.
        modBus.addListener(RegisterEvent.class, this::addEntries);
    }

    @SuppressWarnings("unchecked")
    private void addEntries(RegisterEvent event) {
        if (!event.getRegistryKey().equals(registryKey)) {
            return;
        }
        Registry<T> registry = (Registry<T>) event.getRegistry();
        entries.forEach((holder, factory) -> {
            ((DeferredHolder<T, T>) holder).bind(Registry.register(registry, holder.getId(), factory.apply(holder.getId())));
        });
    }

    /** A deferred register of items, handing out {@link DeferredItem}s. */
    public static class Items extends DeferredRegister<Item> {

        protected Items(String namespace) {
            super(Registries.ITEM, namespace);
        }

        @Override
        public <I extends Item> DeferredItem<I> register(String name, Function<Identifier, ? extends I> factory) {
            return add(new DeferredItem<>(createId(name)), factory);
        }
    }
}
