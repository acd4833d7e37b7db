// Stand-in for Forge's mod loader: constructs the @Mod classes and posts the loading events in Forge's order.
package net.minecraftforge.fml;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public final class ModLoader {
    private ModLoader() {}

    public static List<FMLJavaModLoadingContext> load(Class<?>... modClasses) throws Exception {
        List<FMLJavaModLoadingContext> mods = new ArrayList<>();
        for (Class<?> modClass : modClasses) {
            FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modClass.getAnnotation(Mod.class).value());
            ModLoadingContext.current = context;
            TranslationTextComponent.loadLanguage(context.modId);
            context.mod = modClass.getConstructor().newInstance();
            for (Class<?> subscriber : findSubscribers(modClass)) {
                boolean modBus = subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
                (modBus ? context.getModEventBus() : MinecraftForge.EVENT_BUS).register(subscriber);
            }
            mods.add(context);
        }
        // Forge also posts common setup before client setup and load complete last; both are left
        // out here.
        List<Event> events = Arrays.asList(
                new RegistryEvent.Register<>(ForgeRegistries.BLOCKS),
                new RegistryEvent.Register<>(ForgeRegistries.ITEMS),
                new RegistryEvent.Register<>(ForgeRegistries.TILE_ENTITIES),
                new FMLClientSetupEvent(),
                new InterModEnqueueEvent(),
                new InterModProcessEvent());
        for (Event event : events)
            for (FMLJavaModLoadingContext mod : mods)
                mod.getModEventBus().post(event);
        return mods;
    }

    /**
     * The @Mod.EventBusSubscriber classes in the mod class's package, found in its class folder as
     * Forge finds them in the mod file.
     */
    private static List<Class<?>> findSubscribers(Class<?> modClass) throws Exception {
        Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> subscribers = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackage().getName().replace('.', '/')))) {
            for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, modClass.getClassLoader());
                // Takes every annotated class in the package whatever its modid or sides, where
                // Forge registers it only for the matching mod and physical side.
                if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
                    subscribers.add(type);
            }
        }
        return subscribers;
    }
}
