/*
 * Checks what the mod registers at start: the client config spec, its blocks, items and tile
 * entity types in a fixed order, a key binding on the client, and one provider in the probe mod.
 * ownNames keeps only the project_architect entries of a Forge registry and strips that prefix, so
 * each list compares against bare names.
 */
package com.minonex.project_architect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.minonex.project_architect.emc_link.EMCLinkBlock;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import mcjty.theoneprobe.TheOneProbe;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.jupiter.api.Test;

class ProjectArchitectTest extends ModTestBase {
    private static List<String> ownNames(ForgeRegistry<?> registry) {
        return registry.getEntries().keySet().stream()
                .filter(name -> name.startsWith("project_architect:"))
                .map(name -> name.substring("project_architect:".length()))
                .collect(Collectors.toList());
    }

    @Test
    void startRegistersConfigBlocksItemsTileEntitiesKeyAndProbe() {
        assertEquals(PAConfig.SPEC, mods.get(1).configs.get(ModConfig.Type.CLIENT));
        List<String> blocks = Arrays.asList("emc_link_1", "emc_link_2", "emc_link_3", "emc_link_4", "emc_link_5", "emc_link_6", "emc_link_7", "emc_interface");
        assertEquals(blocks, ownNames(ForgeRegistries.BLOCKS));
        // The link tiers' max values grow fourfold from 1 to 1024 over six tiers, and the seventh
        // tier is Integer.MAX_VALUE.
        assertEquals(Arrays.asList(1, 4, 16, 64, 256, 1024, Integer.MAX_VALUE), ForgeRegistries.BLOCKS.getEntries().values().stream()
                .filter(block -> block instanceof EMCLinkBlock).map(block -> ((EMCLinkBlock) block).max).collect(Collectors.toList()));
        List<String> items = ownNames(ForgeRegistries.ITEMS);
        // The first eight items are the block items, in the same names and order as the blocks;
        // the three after them are plain items.
        assertEquals(blocks, items.subList(0, 8));
        assertEquals(Arrays.asList("emc_link_configurator", "emc_coal", "emc_steak"), items.subList(8, 11));
        assertEquals(Arrays.asList("emc_link", "emc_interface"), ownNames(ForgeRegistries.TILE_ENTITIES));
        assertTrue(Minecraft.func_71410_x().keyBindings.contains(ModKeys.TOGGLE_DISPLAY_EMC));
        assertEquals("project_architect:emc_link", ((TheOneProbe) mods.get(0).mod).providers.get(0).getID());
    }
}
