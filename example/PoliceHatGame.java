// The host example: does the loader's and the game's part, so that the mod can be started and played here.

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.architectury.event.events.client.ClientCommandRegistrationEvent;
import dev.architectury.registry.client.level.entity.EntityModelLayerRegistry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityRenderLayerRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.PlayerModelType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemLike;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * {@code PoliceHatGame <fabric|neoforge|forge> <entry class>...}, run in the game directory: starts the entry classes as
 * that loader does, runs the game's start-up steps, then plays the lines of standard input ({@code wear}, {@code remove},
 * {@code tick [n]}, {@code render}, {@code /command}), printing what each step and line did.
 */
public final class PoliceHatGame {

    /** Full light, as the game packs it. */
    private static final int FULL_BRIGHT = 0xF000F0;

    /**
     * Every line the game prints goes to this stream; main passes System.out.
     */
    private final PrintStream out;
    /**
     * The one client instance, shared by all steps: startUp sets its player, tick drives its sound
     * manager, addRenderers fills its render dispatcher's map, and command reads its chat.
     */
    private final Minecraft minecraft = Minecraft.getInstance();
    /**
     * Mod bus given to NeoForge entry classes in load; startUp then posts registration, setup,
     * layer-definition, add-layer and creative-tab events on it. Game-wide events such as client
     * commands and ticks go through NeoForge.EVENT_BUS instead.
     */
    private final IEventBus neoForgeModBus = BusBuilder.builder().build();
    /**
     * Bus group opened through FMLJavaModLoadingContext.begin before each Forge entry class is
     * constructed; startUp looks up the Forge RegisterEvent bus on it.
     */
    private final BusGroup forgeModBusGroup = new BusGroup();
    /**
     * Items added to the combat tab by every loader's hook, in the order added. The wear input
     * puts entry 0 on the head, so wear needs at least one item here; on an empty list get(0)
     * throws IndexOutOfBoundsException.
     */
    private final List<ItemLike> combatTab = new ArrayList<>();
    /**
     * Renderers by display name, in insertion order. The Fabric layer callback derives each entity
     * type from the name's prefix, and render looks up the "player (WIDE)" entry, so the names
     * must keep their form.
     */
    private final Map<String, LivingEntityRenderer<?, ?, ?>> renderers = new LinkedHashMap<>();
    /**
     * One command dispatcher per loader API, keyed by loader name; command runs each input against
     * all of them.
     */
    private final Map<String, CommandDispatcher<?>> dispatchers = new LinkedHashMap<>();
    /**
     * An anonymous CommandBuildContext with no members of its own, passed to the Fabric and
     * Architectury command-registration callbacks.
     */
    private final CommandBuildContext commandBuildContext = new CommandBuildContext() {
    };

    /**
     * Builds a game that prints to the given stream; load, startUp and play must then be called in
     * that order.
     */
    private PoliceHatGame(PrintStream out) {
        this.out = out;
    }

    /**
     * Needs a loader name and at least one entry class, and the loader must be fabric, neoforge or
     * forge; otherwise it prints usage and exits with status 2. load, startUp and play run in
     * order because play relies on the player, combat tab and dispatchers that startUp sets up.
     */
    public static void main(String[] args) throws Exception {
        if (args.length < 2 || !List.of("fabric", "neoforge", "forge").contains(args[0])) {
            System.err.println("usage: PoliceHatGame <fabric|neoforge|forge> <entry class>...");
            System.exit(2);
        }
        PoliceHatGame game = new PoliceHatGame(System.out);
        // Drops the loader name: for "neoforge a.B c.D" the entry list is [a.B, c.D].
        game.load(args[0], List.of(args).subList(1, args.length));
        game.startUp();
        game.play(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    // --- The loader's part ---

    private void load(String loader, List<String> entryClassNames) throws ReflectiveOperationException {
        // Every class is resolved before any entry runs, so a misspelt name fails with
        // ClassNotFoundException before anything is constructed.
        List<Class<?>> entries = new ArrayList<>();
        for (String name : entryClassNames) {
            entries.add(Class.forName(name));
        }
        switch (loader) {
            // For each class in the order given, an EventBusSubscriber class is registered on the
            // mod bus first; then, if the class is a @Mod, it is constructed. A @Mod class needs a
            // public constructor that takes an IEventBus.
            case "neoforge" -> {
                for (Class<?> entry : entries) {
                    if (entry.isAnnotationPresent(EventBusSubscriber.class)) {
                        neoForgeModBus.register(entry);
                    }
                    if (entry.isAnnotationPresent(Mod.class)) {
                        entry.getConstructor(IEventBus.class).newInstance(neoForgeModBus);
                    }
                }
            }
            // Every common initializer runs before any client initializer, so client code can rely
            // on the common content. A class that implements both interfaces is constructed twice,
            // as two separate instances.
            case "fabric" -> {
                for (Class<?> entry : entries) {
                    if (ModInitializer.class.isAssignableFrom(entry)) {
                        ((ModInitializer) entry.getConstructor().newInstance()).onInitialize();
                    }
                }
                // Second pass: client initializers only, each on a new instance.
                for (Class<?> entry : entries) {
                    if (ClientModInitializer.class.isAssignableFrom(entry)) {
                        ((ClientModInitializer) entry.getConstructor().newInstance()).onInitializeClient();
                    }
                }
            }
            // Handles "forge", the only other value main lets through. The distribution is set to
            // CLIENT before any entry is built, and a load context is begun on the shared bus
            // group before each no-argument constructor runs.
            default -> {
                FMLEnvironment.dist = net.minecraftforge.api.distmarker.Dist.CLIENT;
                for (Class<?> entry : entries) {
                    FMLJavaModLoadingContext.begin(forgeModBusGroup);
                    entry.getConstructor().newInstance();
                }
            }
        }
        // Printed only after every entry has been started without an exception.
        out.println("loaded with " + loader + ": " + String.join(", ", entryClassNames));
    }

    // --- The game's start-up steps, each posted through every loader's hook ---

    private void startUp() {
        // Items are registered before sound events. Each registry is posted first to the NeoForge
        // mod bus, then to the Forge RegisterEvent bus taken from the shared group.
        for (Registry<?> registry : List.of(BuiltInRegistries.ITEM, BuiltInRegistries.SOUND_EVENT)) {
            neoForgeModBus.post(new RegisterEvent(registry));
            net.minecraftforge.registries.RegisterEvent.getBus(forgeModBusGroup).post(new net.minecraftforge.registries.RegisterEvent(registry));
        }
        // Lists every registered item with describeItem's summary of a fresh one-item stack, then
        // every sound event id.
        BuiltInRegistries.ITEM.keySet().forEach(id -> out.println("registered item " + id + ": " + describeItem(new ItemStack(BuiltInRegistries.ITEM.getValue(id)))));
        BuiltInRegistries.SOUND_EVENT.keySet().forEach(id -> out.println("registered sound event " + id));

        // Common setup is posted before client setup.
        neoForgeModBus.post(new FMLCommonSetupEvent());
        neoForgeModBus.post(new FMLClientSetupEvent());

        // Collects layer suppliers from all four APIs by location, in declaration order. A later
        // put for the same location replaces an earlier one, so Architectury's entries, added
        // last, win. Fabric providers are adapted through a method reference.
        Map<ModelLayerLocation, Supplier<LayerDefinition>> declared = new LinkedHashMap<>();
        neoForgeModBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(declared));
        net.minecraftforge.client.event.EntityRenderersEvent.RegisterLayerDefinitions.BUS.post(
                new net.minecraftforge.client.event.EntityRenderersEvent.RegisterLayerDefinitions(declared));
        ModelLayerRegistry.getLayers().forEach((location, provider) -> declared.put(location, provider::createModelData));
        declared.putAll(EntityModelLayerRegistry.getLayers());
        Map<ModelLayerLocation, LayerDefinition> definitions = new LinkedHashMap<>();
        // Each supplier is called exactly once, and only after every API has declared its layers.
        // The baked set then becomes the EntityModelSet that addRenderers hands to the layer
        // hooks.
        declared.forEach((location, definition) -> definitions.put(location, definition.get()));
        EntityModelSet models = new EntityModelSet(definitions);
        out.println("layers declared: " + definitions.keySet());

        addRenderers(models);

        // The combat tab is built through NeoForge, then Forge, then Fabric's output event. Each
        // one appends to the same combatTab list.
        neoForgeModBus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.COMBAT, combatTab::add));
        net.minecraftforge.event.BuildCreativeModeTabContentsEvent.BUS.post(
                new net.minecraftforge.event.BuildCreativeModeTabContentsEvent(CreativeModeTabs.COMBAT, combatTab::add));
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.COMBAT).invoker().modifyOutput(combatTab::add);
        // Printed as registry ids, in the order the hooks added the items.
        out.println("combat tab: " + combatTab.stream().map(item -> String.valueOf(BuiltInRegistries.ITEM.getKey(item.asItem()))).toList());

        // The player is created after content and renderers exist, and before commands are
        // registered or any input is played.
        minecraft.player = new LocalPlayer();
        out.println("player joined");

        // One dispatcher per API, each typed with that API's own command-source type.
        CommandDispatcher<CommandSourceStack> neoForgeCommands = new CommandDispatcher<>();
        CommandDispatcher<CommandSourceStack> forgeCommands = new CommandDispatcher<>();
        CommandDispatcher<FabricClientCommandSource> fabricCommands = new CommandDispatcher<>();
        CommandDispatcher<ClientCommandRegistrationEvent.ClientCommandSourceStack> architecturyCommands = new CommandDispatcher<>();
        NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent(neoForgeCommands));
        net.minecraftforge.client.event.RegisterClientCommandsEvent.BUS.post(new net.minecraftforge.client.event.RegisterClientCommandsEvent(forgeCommands));
        ClientCommandRegistrationCallback.EVENT.invoker().register(fabricCommands, commandBuildContext);
        ClientCommandRegistrationEvent.EVENT.invoker().register(architecturyCommands, commandBuildContext);
        // Map.of has no defined iteration order, and putAll keeps whatever order it yields. So the
        // order in which command tries the loaders is not fixed.
        dispatchers.putAll(Map.of("neoforge", neoForgeCommands, "forge", forgeCommands, "fabric", fabricCommands, "architectury", architecturyCommands));
        // getAllUsage prints one line per registered command path.
        dispatchers.forEach((loader, dispatcher) -> dispatcher.getAllUsage().forEach(usage -> out.println("command (" + loader + "): /" + usage)));
    }

    /**
     * Joins the max stack size, the equip slot and sound when present, and each attribute modifier
     * in order, starting the reduce from "". A stack with max size 1 and neither component gives
     * just "stacks to 1".
     */
    private static String describeItem(ItemStack stack) {
        Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
        ItemAttributeModifiers modifiers = stack.get(DataComponents.ATTRIBUTE_MODIFIERS);
        return "stacks to " + stack.get(DataComponents.MAX_STACK_SIZE)
                + (equippable == null ? "" : ", equips on " + equippable.slot() + " with sound " + equippable.equipSound().location())
                + (modifiers == null ? "" : modifiers.modifiers().stream()
                        .map(entry -> ", " + entry.attribute().descriptionId() + " +" + entry.modifier().amount() + " on " + entry.slot())
                        .reduce("", String::concat));
    }

    /**
     * Builds one player and one mannequin renderer per PlayerModelType, plus a zombie and a cow
     * renderer. It offers them to NeoForge's and Forge's AddLayers events and then, renderer by
     * renderer, to Fabric's callback. Finally it prints the layers each renderer ended up with.
     */
    private void addRenderers(EntityModelSet models) {
        Map<PlayerModelType, EntityRenderer<?, ?>> players = new LinkedHashMap<>();
        Map<PlayerModelType, EntityRenderer<?, ?>> mannequins = new LinkedHashMap<>();
        for (PlayerModelType skin : PlayerModelType.values()) {
            players.put(skin, humanoidRenderer("player (" + skin + ")"));
            mannequins.put(skin, humanoidRenderer("mannequin (" + skin + ")"));
        }
        // This is the dispatcher's own map, so the zombie and cow entries put here are the ones
        // NeoForge's AddLayers event sees.
        Map<EntityType<?>, EntityRenderer<?, ?>> byType = minecraft.getEntityRenderDispatcher().renderers;
        byType.put(EntityType.ZOMBIE, humanoidRenderer(EntityType.ZOMBIE.toString()));
        // A non-humanoid renderer: an empty 64×32 mesh and a plain LivingEntityRenderState. Layer
        // hooks therefore also meet an entity with no head or humanoid state.
        LivingEntityRenderer<LivingEntity, LivingEntityRenderState, EntityModel<LivingEntityRenderState>> cow =
                new LivingEntityRenderer<>(new EntityModel<LivingEntityRenderState>(LayerDefinition.create(new MeshDefinition(), 64, 32).bakeRoot()) {
                }) {
                    @Override
                    public LivingEntityRenderState createRenderState() {
                        return new LivingEntityRenderState();
                    }
                };
        renderers.put(EntityType.COW.toString(), cow);
        byType.put(EntityType.COW, cow);

        // Only NeoForge's event gets the by-type map; Forge's gets the player and mannequin maps
        // and the models.
        neoForgeModBus.post(new EntityRenderersEvent.AddLayers(players, mannequins, byType, models));
        net.minecraftforge.client.event.EntityRenderersEvent.AddLayers.BUS.post(
                new net.minecraftforge.client.event.EntityRenderersEvent.AddLayers(players, mannequins, models));
        // Built from the same model set as the events, so Fabric hooks bake from the same layer
        // definitions.
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(models);
        // The entity type comes from the name: "player (WIDE)" gives PLAYER, "mannequin (SLIM)"
        // gives MANNEQUIN, the cow's name gives COW, and any other name, here only the zombie's,
        // gives ZOMBIE. The helper adds each registered layer straight to that renderer through a
        // raw cast.
        renderers.forEach((name, renderer) -> LivingEntityRenderLayerRegistrationCallback.EVENT.invoker().registerRenderers(
                name.startsWith("player") ? EntityType.PLAYER : name.startsWith("mannequin") ? EntityType.MANNEQUIN
                        : name.equals(EntityType.COW.toString()) ? EntityType.COW : EntityType.ZOMBIE,
                renderer, new LivingEntityRenderLayerRegistrationCallback.RegistrationHelper() {
                    @Override
                    @SuppressWarnings({"unchecked", "rawtypes"})
                    public <S extends LivingEntityRenderState, M extends EntityModel<S>> void register(
                            net.minecraft.client.renderer.entity.layers.RenderLayer<S, M> layer) {
                        ((LivingEntityRenderer) renderer).addLayer(layer);
                    }
                }, context));
        // Prints "no layers" or the layer class names, in the order they were added.
        renderers.forEach((name, renderer) -> out.println("renderer " + name + ": "
                + (renderer.layers.isEmpty() ? "no layers" : renderer.layers.stream().map(layer -> layer.getClass().getName()).toList())));
    }

    /**
     * Bakes a fresh 64×64 humanoid mesh on every call, so no two renderers share model parts. It
     * also records the renderer under the given name.
     */
    private LivingEntityRenderer<LivingEntity, HumanoidRenderState, HumanoidModel<HumanoidRenderState>> humanoidRenderer(String name) {
        ModelPart body = LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64).bakeRoot();
        LivingEntityRenderer<LivingEntity, HumanoidRenderState, HumanoidModel<HumanoidRenderState>> renderer =
                new LivingEntityRenderer<>(new HumanoidModel<>(body)) {
                    @Override
                    public HumanoidRenderState createRenderState() {
                        return new HumanoidRenderState();
                    }
                };
        renderers.put(name, renderer);
        return renderer;
    }

    // --- Playing ---

    private void play(BufferedReader input) throws IOException {
        // Reads until end of input. Each line is trimmed and echoed after "> " before it is
        // handled. A blank line splits to [""] and matches the empty case, so it does nothing.
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            line = line.trim();
            out.println("> " + line);
            String[] words = line.split("\\s+");
            LocalPlayer player = minecraft.player;
            switch (words[0]) {
                case "" -> {
                }
                case "wear" -> {
                    // Puts a new stack of the first combat-tab item on the head, replacing
                    // whatever was there.
                    player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(combatTab.get(0)));
                    out.println("head: " + BuiltInRegistries.ITEM.getKey(combatTab.get(0).asItem()));
                }
                case "remove" -> {
                    player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
                    out.println("head: empty");
                }
                case "tick" -> {
                    // One to nine digits only, so parseInt cannot overflow: 999999999 is below the
                    // int maximum. "tick" means 1, "tick 20" means 20, "tick 0" runs no ticks, and
                    // "tick -1" or "tick x" is reported as unknown input.
                    if (words.length > 1 && !words[1].matches("\\d{1,9}")) {
                        out.println("unknown input: " + line + " (tick takes a number of ticks)");
                    } else {
                        tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                    }
                }
                case "render" -> render(player);
                default -> {
                    // Any other line that starts with "/" is passed to command without the slash.
                    if (line.startsWith("/")) {
                        command(line.substring(1));
                    } else {
                        out.println("unknown input: " + line + " (wear, remove, tick [n], render or /command)");
                    }
                }
            }
        }
    }

    /**
     * For each tick it snapshots the playing sounds and the size of the refused list, advances the
     * player's tickCount, and posts the end-of-tick event through NeoForge, Forge, Fabric and
     * Architectury. It then ticks the sound manager and prints what started, stopped or was
     * refused since the snapshot.
     */
    private void tick(int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            List<SoundInstance> before = minecraft.getSoundManager().getPlayingSounds();
            List<SoundInstance> refused = minecraft.getSoundManager().getRefusedSounds();
            // Marks where this tick's refusals begin. If the list held 2 entries before and 3
            // after, only the third is printed.
            int refusedBefore = refused.size();
            minecraft.player.tickCount++;
            NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
            net.minecraftforge.event.TickEvent.ClientTickEvent.Post.BUS.post(new net.minecraftforge.event.TickEvent.ClientTickEvent.Post());
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(minecraft);
            dev.architectury.event.events.client.ClientTickEvent.CLIENT_POST.invoker().tick(minecraft);
            minecraft.getSoundManager().tick();
            List<SoundInstance> after = minecraft.getSoundManager().getPlayingSounds();
            // Comparison uses contains, so the sounds' equals decides what counts as new or gone.
            after.stream().filter(sound -> !before.contains(sound)).forEach(sound -> out.println("tick: sound started " + describeSound(sound)));
            before.stream().filter(sound -> !after.contains(sound)).forEach(sound -> out.println("tick: sound stopped " + describeSound(sound)));
            refused.subList(refusedBefore, refused.size()).forEach(sound -> out.println("tick: sound refused " + describeSound(sound)));
        }
        // Printed once after all the ticks, with the sounds still playing.
        out.println("ticked " + ticks + ", playing: " + minecraft.getSoundManager().getPlayingSounds().stream().map(PoliceHatGame::describeSound).toList());
    }

    private static String describeSound(SoundInstance sound) {
        // The category is lower-cased with Locale.ROOT so the output does not depend on the
        // default locale.
        return sound.getLocation() + " (category " + sound.getSource().name().toLowerCase(Locale.ROOT) + ", volume " + sound.getVolume()
                + ", pitch " + sound.getPitch() + ", looping " + sound.isLooping() + ")";
    }

    /**
     * Renders the local player with the "player (WIDE)" renderer at partial tick 0 and full light.
     * For each submitted model it prints the render type, the texture, the head children that have
     * cubes, and the beacon part's y rotation.
     */
    @SuppressWarnings("unchecked")
    private void render(LocalPlayer player) {
        LivingEntityRenderer<LivingEntity, HumanoidRenderState, ?> renderer =
                (LivingEntityRenderer<LivingEntity, HumanoidRenderState, ?>) renderers.get("player (WIDE)");
        SubmitNodeCollector collector = new SubmitNodeCollector();
        renderer.submit(renderer.createRenderState(player, 0.0F), new PoseStack(), collector, FULL_BRIGHT);
        for (SubmitNodeCollector.SubmittedModel submitted : collector.getSubmitted()) {
            ModelPart head = submitted.model().root().getChild("head");
            out.println("render: " + submitted.renderType().name() + " " + submitted.renderType().texture()
                    + ", parts " + head.getChildren().entrySet().stream().filter(part -> !part.getValue().cubes.isEmpty()).map(Map.Entry::getKey).toList()
                    + ", beacon rotation " + head.getChild("beacon").yRot);
        }
        out.println("rendered " + collector.getSubmitted().size() + " models");
    }

    private void command(String command) {
        // Chat size is noted before the command runs, so only messages added by it are printed at
        // the end.
        List<Component> chat = minecraft.gui.getChat().getMessages();
        int shown = chat.size();
        boolean ran = false;
        // Each input is tried on every dispatcher with a null source. CommandSyntaxException means
        // that dispatcher could not parse it. A command registered through two APIs runs once in
        // each, and ran is true if any dispatcher ran it.
        for (CommandDispatcher<?> dispatcher : dispatchers.values()) {
            try {
                dispatcher.execute(command, null);
                ran = true;
            } catch (CommandSyntaxException unknown) {
                // Not this loader's command.
            }
        }
        if (!ran) {
            out.println("unknown command: /" + command);
        }
        chat.subList(shown, chat.size()).forEach(message -> out.println("chat: " + message.getString()));
    }
}
