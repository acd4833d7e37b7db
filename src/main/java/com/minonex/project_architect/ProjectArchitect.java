/*
 * Sets up the mod when it loads: registers the client config spec, loads the block, item and
 * tile-entity registries, and subscribes this object to the mod event bus. That bus then delivers
 * client setup, which registers the key bindings, and the inter-mod queue, which hands TheOneProbe
 * the function it calls.
 */
package com.minonex.project_architect;

import com.minonex.project_architect.registry.ModBlocks;
import com.minonex.project_architect.registry.ModItems;
import com.minonex.project_architect.registry.ModTileEntities;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("project_architect")
public class ProjectArchitect {
    public ProjectArchitect() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, PAConfig.SPEC);
        ModBlocks.loadClass();
        ModItems.loadClass();
        ModTileEntities.loadClass();
        // Without this registration, neither subscriber method below would receive mod-bus events.
        FMLJavaModLoadingContext.get().getModEventBus().register(this);
    }

    @SubscribeEvent
    public void clientSetup(FMLClientSetupEvent event) {
        ModKeys.registerKeys();
    }

    @SubscribeEvent
    public void enqueueIMC(InterModEnqueueEvent event) {
        // The message goes to "theoneprobe" under "getTheOneProbe". The supplier passed is
        // evaluated on the receiving side.
        InterModComms.sendTo("theoneprobe", "getTheOneProbe", PATheOneProb::getFunction);
    }
}
