/*
 * A fuel item that takes a player as owner while carried and then burns on that owner's ProjectE
 * EMC. getBurnTime only decides whether it can burn, based on the owner's balance. The 128 EMC
 * charge happens in getContainerItem, which hands back a copy of the coal as the leftover. Both
 * read the owner from the stack's "owner" NBT string through getOwnerUUID, so a stack that nobody
 * has carried neither burns nor costs anything.
 */
package com.minonex.project_architect.utility_items;

import java.math.BigInteger;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import moze_intel.projecte.api.ProjectEAPI;
import moze_intel.projecte.api.capabilities.IKnowledgeProvider;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class EMCCoal extends Item {
    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * The EMC charged per burn, and the burn time granted when the owner can afford it.
     */
    private static final int FUEL_COST = 128;
    private static final int FUEL_BURN_TIME = 1600;
    /**
     * Kept as a BigInteger because the knowledge provider's balances are BigIntegers.
     */
    private static final BigInteger FUEL_COST_BIG_INT = BigInteger.valueOf(FUEL_COST);

    public EMCCoal(Item.Properties properties) {
        super(properties);
    }

    // The coal is never consumed; burning it charges the owner's EMC instead.
    @Override
    public ItemStack getContainerItem(ItemStack stack) {
        stack = stack.func_77946_l();
        UUID owner = getOwnerUUID(stack);
        if (owner == null)
            return stack;

        IKnowledgeProvider provider = ProjectEAPI.getTransmutationProxy().getKnowledgeProviderFor(owner);
        // Example: an owner with 500 EMC is left with 372 after one burn.
        provider.setEmc(provider.getEmc().subtract(FUEL_COST_BIG_INT));

        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // When the player list has no player for owner, the balance is still changed but not
        // pushed to any client.
        ServerPlayerEntity player = server.func_184103_al().func_177451_a(owner);
        if (player != null)
            provider.syncEmc(player);

        return stack;
    }

    @Override
    public boolean hasContainerItem(ItemStack stack) {
        // Always true, so the burning code asks getContainerItem for a leftover and the coal stays
        // in the slot.
        return true;
    }

    @Override
    public boolean func_77634_r() {
        return true;
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        // A coal without an owner takes the player carrying it; one with an owner keeps it.
        if (!world.field_72995_K && entity instanceof PlayerEntity && getOwnerUUID(stack) == null)
            stack.func_196082_o().func_74778_a("owner", entity.func_110124_au().toString());
    }

    @Override
    public int getBurnTime(ItemStack stack, @Nullable IRecipeType<?> type) {
        UUID owner = getOwnerUUID(stack);
        if (owner == null)
            return 0;

        // Balances beyond int range are capped at Integer.MAX_VALUE, so a large balance still
        // passes the check. Example: 127 EMC gives 0, and 128 or more gives 1600.
        int emcAmount = getOrMaxValue(ProjectEAPI.getTransmutationProxy().getKnowledgeProviderFor(owner).getEmc());
        return (emcAmount >= FUEL_COST ? FUEL_BURN_TIME : 0);
    }



    private static int getEMCClientSide(UUID owner) {
        ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        if (player == null || !player.func_110124_au().equals(owner))
            return 0;
        Optional<IKnowledgeProvider> opt = player.getCapability(ProjectEAPI.KNOWLEDGE_CAPABILITY).resolve();
        return opt.map(knowledgeProvider -> getOrMaxValue(knowledgeProvider.getEmc())).orElse(0);
    }
    private static int getEMCInt(IKnowledgeProvider knowledgeProvider) {
        try {
            return knowledgeProvider.getEmc().intValueExact();
        } catch (ArithmeticException e) {
            return Integer.MAX_VALUE;
        }
    }
    private static int getOrMaxValue(BigInteger n) {
        try {
            return n.intValueExact();
        } catch (ArithmeticException e) {
            return Integer.MAX_VALUE;
        }
    }
    /**
     * Returns null when the stored "owner" string does not parse as a UUID. Every caller treats
     * that as a coal with no owner.
     */
    @Nullable
    private static UUID getOwnerUUID(ItemStack stack) {
        String ownerString = stack.func_196082_o().func_74779_i("owner");
        try {
            return UUID.fromString(ownerString);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
