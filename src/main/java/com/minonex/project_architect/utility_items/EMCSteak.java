/*
 * A reusable food item that costs the eater EMC instead of being used up. Right-clicking starts
 * eating only if func_71043_e(false) allows it and the player holds at least 64 EMC. When eating
 * finishes, the server side charges 64 EMC, syncs the balance and feeds the player a cooked beef,
 * returning the steak unchanged.
 */
package com.minonex.project_architect.utility_items;

import java.math.BigInteger;
import java.util.UUID;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import moze_intel.projecte.api.ProjectEAPI;
import moze_intel.projecte.api.capabilities.IKnowledgeProvider;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.UseAction;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class EMCSteak extends Item {
    private static final BigInteger EMC_COST = BigInteger.valueOf(64);

    public EMCSteak(Properties properties) {
        super(properties.func_221540_a(new Food.Builder().func_221456_a(4).func_221454_a(1.0f).func_221453_d()));
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // Either refusal returns the stack through func_226251_d_, so eating never begins.
        if (!player.func_71043_e(false))
            return ActionResult.func_226251_d_(stack);

        IKnowledgeProvider knowledgeProvider = ProjectEAPI.getTransmutationProxy().getKnowledgeProviderFor(player.func_110124_au());
        BigInteger currentEMC = knowledgeProvider.getEmc();
        if (currentEMC.compareTo(EMC_COST) < 0)
            return ActionResult.func_226251_d_(stack);

        // Begins the use that ends in func_77654_b. Nothing is charged until then.
        player.func_184598_c(hand);
        return ActionResult.func_226249_b_(stack);
    }

    @Override
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.EAT;
    }

    @Override
    public boolean func_219971_r() {
        return true;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 32;
    }

    // The steak itself is kept; a cooked beef is eaten in its place, paid for with EMC.
    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity player) {
        // When field_72995_K is set, the stack comes back untouched, which leaves the charge and
        // the beef to the other side only.
        if (world.field_72995_K)
            return stack;
        IKnowledgeProvider knowledgeProvider = ProjectEAPI.getTransmutationProxy().getKnowledgeProviderFor(player.func_110124_au());
        // The balance is checked again because it was only checked when use began and can change
        // during it. Example: 100 EMC leaves 36 and the beef is eaten. With 50 EMC the result is
        // -14, so the red message is sent and nothing is eaten.
        BigInteger emc = knowledgeProvider.getEmc().subtract(EMC_COST);
        if (emc.signum() < 0) {
            player.func_145747_a(
                    new TranslationTextComponent("message.project_architect.steak_not_enough_emc").func_240699_a_(TextFormatting.RED),
                    new UUID(0, 0)
            );
            return stack;
        }
        knowledgeProvider.setEmc(emc);
        // Only a ServerPlayerEntity can receive the sync. For any other LivingEntity the balance
        // changes without being pushed.
        if (player instanceof ServerPlayerEntity)
            knowledgeProvider.syncEmc((ServerPlayerEntity) player);
        player.func_213357_a(world, new ItemStack(Items.field_151083_be));
        return stack;
    }
}
