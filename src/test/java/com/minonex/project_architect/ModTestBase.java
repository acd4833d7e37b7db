/*
 * Shared base for the mod's tests. A static guard loads the mod and registers diamond, worth 100,
 * and dirt, with no value set, once for all test classes. Each test instance builds its own
 * server, world and online owner, so tests share registries and config but not EMC or tiles.
 * Helpers read and set EMC by UUID, read the client copy, and place or right-click blocks the way
 * a player would.
 */
package com.minonex.project_architect;

import java.math.BigInteger;
import java.util.List;
import java.util.UUID;

import mcjty.theoneprobe.TheOneProbe;

import moze_intel.projecte.api.ProjectEAPI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.common.thread.EffectiveSide;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;

/**
 * Loads the mod once for all tests, as the example does, with a diamond worth 100 EMC and dirt
 * worth none; each test gets its own server, world and online owner.
 */
abstract class ModTestBase {
    /**
     * These are static and filled once, so every test class shares the same loaded mod and item
     * objects.
     */
    static List<FMLJavaModLoadingContext> mods;
    static Item diamond;
    static Item dirt;

    /**
     * Field initializers run before the constructor body, so the server and world exist when the
     * constructor announces the server and adds the owner.
     */
    final MinecraftServer server = new MinecraftServer();
    final World world = new World(false, server);
    final ServerPlayerEntity owner;

    ModTestBase() {
        ServerLifecycleHooks.handleServerAboutToStart(server);
        owner = new ServerPlayerEntity(world, UUID.randomUUID());
    }

    @BeforeAll
    static void loadMod() throws Exception {
        // JUnit runs @BeforeAll once per test class. The guard keeps later classes from loading
        // the mod and registering the items again.
        if (mods != null)
            return;
        mods = ModLoader.load(TheOneProbe.class, ProjectArchitect.class);
        diamond = ForgeRegistries.ITEMS.register("minecraft:diamond", new Item(new Item.Properties()));
        dirt = ForgeRegistries.ITEMS.register("minecraft:dirt", new Item(new Item.Properties()));
        // Only diamond is given a value, so dirt stays without EMC and is refused wherever EMC is
        // required.
        ProjectEAPI.getEMCProxy().setValue(diamond, 100);
    }

    static BigInteger emc(UUID player) {
        return ProjectEAPI.getTransmutationProxy().getKnowledgeProviderFor(player).getEmc();
    }

    static void setEmc(UUID player, long emc) {
        ProjectEAPI.getTransmutationProxy().getKnowledgeProviderFor(player).setEmc(BigInteger.valueOf(emc));
    }

    /**
     * The EMC the player's client copy shows, with the player as the local player.
     */
    static BigInteger clientEmc(PlayerEntity player) {
        // As a side effect, this replaces the local player with a client copy of the given player.
        Minecraft.func_71410_x().field_71439_g = new ClientPlayerEntity(new ClientWorld(), player.func_110124_au());
        // The one-slot array carries the result out of the lambda, which cannot assign to a local
        // variable.
        BigInteger[] emc = new BigInteger[1];
        EffectiveSide.runOnClient(() -> emc[0] = emc(player.func_110124_au()));
        return emc[0];
    }

    static String lastChat(PlayerEntity player) {
        // This throws if the player has received no chat at all.
        return player.chat.get(player.chat.size() - 1).toString();
    }

    static TileEntity place(PlayerEntity player, Item blockItem, BlockPos pos) {
        click(player, new ItemStack(blockItem), pos);
        // This returns whatever tile entity the right-click left at pos, which callers cast to the
        // expected type.
        return player.world.func_175625_s(pos);
    }

    static void click(PlayerEntity player, ItemStack held, BlockPos pos) {
        player.setHeldItem(Hand.MAIN_HAND, held);
        player.rightClickBlock(Hand.MAIN_HAND, pos);
    }
}
