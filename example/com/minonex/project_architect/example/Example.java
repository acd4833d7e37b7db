package com.minonex.project_architect.example;

import com.minonex.project_architect.ModKeys;
import com.minonex.project_architect.ProjectArchitect;

import java.util.List;

import mcjty.theoneprobe.TheOneProbe;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The host's part: loads the mod as Forge would and plays each job once, printing what a player
 * would see.
 */
public final class Example {
    public static void main(String[] args) throws Exception {
        List<FMLJavaModLoadingContext> mods = ModLoader.load(TheOneProbe.class, ProjectArchitect.class);
        TheOneProbe probe = (TheOneProbe) mods.get(0).mod;

        System.out.println("== Start");
        System.out.println("configs: " + mods.get(1).configs.keySet());
        System.out.println("blocks: " + ForgeRegistries.BLOCKS.getEntries().keySet());
        System.out.println("items: " + ForgeRegistries.ITEMS.getEntries().keySet());
        System.out.println("tile entity types: " + ForgeRegistries.TILE_ENTITIES.getEntries().keySet());
        System.out.println("key bindings registered: " + Minecraft.func_71410_x().keyBindings.contains(ModKeys.TOGGLE_DISPLAY_EMC));
        System.out.println("probe providers: " + probe.providers.get(0).getID());
    }
}
