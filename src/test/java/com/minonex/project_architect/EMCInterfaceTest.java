/*
 * Checks the EMC interface through its item handler, with diamond worth 100 and dirt worth
 * nothing. Selling into slot 0 credits the owner and teaches the item. After a world tick, later
 * slots offer known items at counts the owner can afford, and extracting from them charges the
 * owner. The second test checks refusals and that a simulated insert leaves both EMC and knowledge
 * untouched.
 */
package com.minonex.project_architect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.minonex.project_architect.emc_interface.EMCInterfaceTileEntity;
import com.minonex.project_architect.registry.ModBlocks;
import com.minonex.project_architect.registry.ModItems;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import moze_intel.projecte.api.ProjectEAPI;

import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

class EMCInterfaceTest extends ModTestBase {
    private final BlockPos pos = new BlockPos(0, 64, 0);

    private IItemHandler placeInterface() {
        // This places the interface as the owner so that it has someone to credit, then takes its
        // handler from the top face.
        return place(owner, ModItems.EMC_INTERFACE.get(), pos).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).resolve().get();
    }

    @Test
    void sellingTeachesItemsWhichTheSlotsOfferAtAffordableCounts() {
        IItemHandler pipe = placeInterface();
        // The owner starts at 0, and 5 diamonds at 100 each credit 500.
        assertTrue(pipe.insertItem(0, new ItemStack(diamond, 5), false).func_190926_b());
        assertEquals(BigInteger.valueOf(500), emc(owner.func_110124_au()));
        world.tick();
        assertEquals(2, pipe.getSlots());
        // The 500 EMC affords 500 / 100 = 5 diamonds, so slot 1 offers 5.
        assertEquals("5 diamond", pipe.getStackInSlot(1).toString());
        assertEquals("2 diamond", pipe.extractItem(1, 2, false).toString());
        // Two diamonds cost 200, leaving 300. This is read from the owner's client copy.
        assertEquals(BigInteger.valueOf(300), clientEmc(owner));
        List<ITextComponent> tooltip = new ArrayList<>();
        ModItems.EMC_INTERFACE.get().func_77624_a(new ItemStack(ModItems.EMC_INTERFACE.get()), null, tooltip, null);
        assertEquals("[[GRAY] Sells into its owner's EMC and buys the owner's known items]", tooltip.toString());
    }

    @Test
    void slotZeroRefusesUnownedWithoutEmcOrExtraNbtAndSimulatingChangesNothing() {
        IItemHandler pipe = placeInterface();
        ItemStack named = new ItemStack(diamond);
        named.func_196082_o().func_74778_a("name", "Bob");
        assertEquals("1 dirt", pipe.insertItem(0, new ItemStack(dirt), false).toString());
        // The extra "name" tag alone is enough for refusal, since the same item without it is
        // accepted.
        assertEquals(named, pipe.insertItem(0, named, false));
        // After the simulated insert, both the balance and the knowledge are checked so that a
        // simulated call cannot have sold or taught anything.
        assertTrue(pipe.insertItem(0, new ItemStack(diamond, 3), true).func_190926_b());
        assertEquals(BigInteger.ZERO, emc(owner.func_110124_au()));
        assertTrue(ProjectEAPI.getTransmutationProxy().getKnowledgeProviderFor(owner.func_110124_au()).getKnowledge().isEmpty());
        BlockPos unowned = new BlockPos(1, 64, 0);
        // The block is set without a player, so this interface has no owner and returns all 3
        // diamonds.
        world.func_175656_a(unowned, ModBlocks.EMC_INTERFACE.get().func_176223_P());
        assertEquals("3 diamond", ((EMCInterfaceTileEntity) world.func_175625_s(unowned)).insertItem(0, new ItemStack(diamond, 3), false).toString());
    }
}
