/*
 * Exercises two items that spend ProjectE EMC held for a player: the EMC coal as furnace fuel and
 * the EMC steak as food. The coal records an owner UUID in its tag from a server-side player
 * carrying it and burns only by drawing EMC from that owner. The steak charges its cost only when
 * eating finishes.
 */
package com.minonex.project_architect;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.minonex.project_architect.registry.ModItems;

import java.math.BigInteger;
import java.util.UUID;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.FurnaceTileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;

import org.junit.jupiter.api.Test;

class UtilityItemsTest extends ModTestBase {
    private static String owner(ItemStack coal) {
        return coal.func_196082_o().func_74779_i("owner");
    }

    @Test
    void coalTakesTheFirstServerCarrierAsOwnerAndBurnsWhileTheOwnerHas128Emc() {
        FurnaceTileEntity furnace = new FurnaceTileEntity();
        furnace.fuel = new ItemStack(ModItems.EMC_COAL.get());
        // With no owner yet, the coal gives no burn time.
        assertEquals(0, furnace.burnFuel());
        ClientWorld clientWorld = new ClientWorld();
        new ClientPlayerEntity(clientWorld, UUID.randomUUID()).inventory.set(3, furnace.fuel);
        clientWorld.tick();
        // A player in a client world does not become the owner.
        assertEquals("", owner(furnace.fuel));
        owner.inventory.set(3, furnace.fuel);
        world.tick();
        // A second server player carrying the same stack later does not replace the first owner.
        new ServerPlayerEntity(world, UUID.randomUUID()).inventory.set(3, furnace.fuel);
        world.tick();
        assertEquals(owner.func_110124_au().toString(), owner(furnace.fuel));

        setEmc(owner.func_110124_au(), 200);
        // With 200 EMC, one burn gives 1600 ticks and costs 128, leaving 72, which also reaches
        // the owner's client copy.
        assertEquals(1600, furnace.burnFuel());
        assertEquals(BigInteger.valueOf(72), clientEmc(owner));
        assertEquals(owner.func_110124_au().toString(), owner(furnace.fuel));
        // At 72, below the 128 cost, the next burn gives nothing and takes no EMC.
        assertEquals(0, furnace.burnFuel());
        assertEquals(BigInteger.valueOf(72), emc(owner.func_110124_au()));
    }

    /**
     * Sets the player's EMC and food level, puts a fresh steak in the main hand and right-clicks
     * with it in the air, returning the item's result.
     */
    private ActionResultType eat(PlayerEntity player, long emc, int foodLevel) {
        setEmc(player.func_110124_au(), emc);
        player.foodLevel = foodLevel;
        player.setHeldItem(Hand.MAIN_HAND, new ItemStack(ModItems.EMC_STEAK.get()));
        return player.rightClickItem(Hand.MAIN_HAND);
    }

    @Test
    void steakCosts64EmcFeedsLikeCookedBeefAndStays() {
        assertEquals(ActionResultType.CONSUME, eat(owner, 100, 10));
        // EMC is charged only when eating ends: after 31 ticks the 100 is untouched, and the 32nd
        // tick takes 64, leaving 36, while food rises from 10 to 18.
        for (int tick = 1; tick < 32; tick++)
            world.tick();
        assertEquals(BigInteger.valueOf(100), emc(owner.func_110124_au()));
        world.tick();
        assertEquals(BigInteger.valueOf(36), clientEmc(owner));
        assertEquals(18, owner.foodLevel);
        assertEquals("1 emc_steak", owner.func_184586_b(Hand.MAIN_HAND).toString());
    }

    @Test
    void steakFailsWhenFullOrPoorAndWarnsWhenEmcRanOutWhileEating() {
        // Refused at full food (20) or with 63 EMC, one under the cost; exactly 64 starts eating.
        assertEquals(ActionResultType.FAIL, eat(owner, 100, 20));
        assertEquals(ActionResultType.FAIL, eat(owner, 63, 10));
        assertEquals(ActionResultType.CONSUME, eat(owner, 64, 10));
        // EMC dropping to 63 during the 32-tick use makes the finish fail with a chat warning,
        // leaving food and EMC unchanged.
        setEmc(owner.func_110124_au(), 63);
        for (int tick = 0; tick < 32; tick++)
            world.tick();
        assertEquals("[RED] Not enough EMC to eat the steak", lastChat(owner));
        assertEquals(10, owner.foodLevel);
        assertEquals(BigInteger.valueOf(63), emc(owner.func_110124_au()));
    }
}
