/*
 * Checks the EMC link tile: placing sets its owner and tier max, right-click sets its item, and
 * its pipe buys from slot 0 and sells into slot 1. A shared remaining budget caps both directions
 * and is reset to max every 20 ticks. The tests also cover save and load, the configurator's
 * NBT-matching switch, and the probe lines. Each test places a tier 3 link, whose max is 16, at
 * the same position with the base class's online owner.
 */
package com.minonex.project_architect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.minonex.project_architect.emc_link.EMCLinkTileEntity;
import com.minonex.project_architect.registry.ModBlocks;
import com.minonex.project_architect.registry.ModItems;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mcjty.theoneprobe.TheOneProbe;

import moze_intel.projecte.api.ItemInfo;
import moze_intel.projecte.api.ProjectEAPI;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

class EMCLinkTest extends ModTestBase {
    private final BlockPos pos = new BlockPos(0, 64, 0);

    /**
     * Right-clicking with setting right after placing makes it the link's item. An empty stack
     * leaves the link with no item.
     */
    private EMCLinkTileEntity placeLink(ItemStack setting) {
        EMCLinkTileEntity link = (EMCLinkTileEntity) place(owner, ModItems.EMC_LINK_3.get(), pos);
        click(owner, setting, pos);
        return link;
    }

    private static IItemHandler pipe(EMCLinkTileEntity link) {
        return link.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).resolve().get();
    }

    private static String tooltip(Item item) {
        List<ITextComponent> tooltip = new ArrayList<>();
        item.func_77624_a(new ItemStack(item), null, tooltip, null);
        return tooltip.toString();
    }

    @Test
    void placingSetsTierMaxAndOwnerAndTheTooltipShowsTheMax() {
        EMCLinkTileEntity link = (EMCLinkTileEntity) place(owner, ModItems.EMC_LINK_3.get(), pos);
        assertEquals(16, link.max);
        assertEquals(16, link.remaining);
        assertEquals(owner.func_110124_au(), link.owner);
        // Tier 7 has no per-second cap, so its tooltip reads "any number" instead of a count.
        assertEquals("[Moves up to 16 items per second]", tooltip(ModItems.EMC_LINK_3.get()));
        assertEquals("[Moves any number of items per second]", tooltip(ModItems.EMC_LINK_7.get()));
    }

    @Test
    void rightClickSetsRefusesOrClearsTheItem() {
        EMCLinkTileEntity link = placeLink(new ItemStack(diamond, 5));
        // Five diamonds were clicked but the setting keeps one, so only the item kind is taken,
        // not the count.
        assertEquals("1 diamond", link.setting.toString());
        assertEquals("[GREEN] The link now moves 1 diamond", lastChat(owner));
        click(owner, new ItemStack(dirt), pos);
        assertEquals("[RED] This item has no EMC value", lastChat(owner));
        // A refused item leaves the previous setting in place, so the earlier diamond survives the
        // dirt click.
        assertEquals("1 diamond", link.setting.toString());
        click(owner, ItemStack.field_190927_a, pos);
        assertEquals("[GREEN] The link's item is cleared", lastChat(owner));
        assertTrue(link.setting.func_190926_b());
    }

    @Test
    void rightClickOnTheClientChangesNothing() {
        // A client-side player shares the owner's UUID, so only the side differs from the server
        // case.
        PlayerEntity player = new ClientPlayerEntity(new ClientWorld(), owner.func_110124_au());
        EMCLinkTileEntity link = (EMCLinkTileEntity) place(player, ModItems.EMC_LINK_3.get(), pos);
        click(player, new ItemStack(diamond), pos);
        assertTrue(link.setting.func_190926_b());
        assertTrue(player.chat.isEmpty());
    }

    @Test
    void pipeBuysLimitedByRequestRemainingAndAffordableEmc() {
        IItemHandler pipe = pipe(placeLink(new ItemStack(diamond)));
        setEmc(owner.func_110124_au(), 2550);
        // The 2550 EMC affords 25 diamonds. The slot shows that count even though remaining is
        // only 16.
        assertEquals("25 diamond", pipe.getStackInSlot(0).toString());
        assertEquals("3 diamond", pipe.extractItem(0, 3, false).toString());
        // After taking 3, remaining is 13, so 64 asked yields 13. That is 16 × 100 = 1600 spent in
        // total, leaving 950.
        assertEquals("13 diamond", pipe.extractItem(0, 64, false).toString());
        assertEquals(BigInteger.valueOf(950), emc(owner.func_110124_au()));
        for (int tick = 0; tick < 20; tick++)
            world.tick();
        // Twenty ticks reset remaining to 16, but the 950 EMC affords only 9 diamonds. That leaves
        // 50, too little for one more.
        assertEquals("9 diamond", pipe.extractItem(0, 64, false).toString());
        assertEquals(BigInteger.valueOf(50), clientEmc(owner));
        assertTrue(pipe.extractItem(0, 64, false).func_190926_b());
    }

    @Test
    void pipeSellsAndLearnsUpToRemainingAndGetsTheRestBack() {
        EMCLinkTileEntity link = placeLink(ItemStack.field_190927_a);
        // Twenty diamonds are offered against a remaining of 16. So 16 are sold for 1600, diamond
        // becomes known, and 4 come back.
        assertEquals("4 diamond", pipe(link).insertItem(1, new ItemStack(diamond, 20), false).toString());
        assertEquals(BigInteger.valueOf(1600), emc(owner.func_110124_au()));
        assertEquals(Collections.singleton(ItemInfo.fromItem(diamond)), ProjectEAPI.getTransmutationProxy().getKnowledgeProviderFor(owner.func_110124_au()).getKnowledge());
        assertEquals(0, link.remaining);
        link.remaining = 16;
        // Remaining is set by hand so that the refusals below come from dirt having no value and
        // from slot 0 not accepting inserts, not from an empty budget.
        assertEquals("1 dirt", pipe(link).insertItem(1, new ItemStack(dirt), false).toString());
        assertEquals("1 diamond", pipe(link).insertItem(0, new ItemStack(diamond), false).toString());
    }

    @Test
    void simulatedCallsChangeNothing() {
        EMCLinkTileEntity link = placeLink(new ItemStack(diamond));
        setEmc(owner.func_110124_au(), 1000);
        // The simulated take is capped by EMC, 1000 / 100 = 10, and the simulated sale by
        // remaining, 20 − 16 = 4 returned. Neither changes EMC, remaining or knowledge.
        assertEquals("10 diamond", pipe(link).extractItem(0, 64, true).toString());
        assertEquals("4 diamond", pipe(link).insertItem(1, new ItemStack(diamond, 20), true).toString());
        assertEquals(BigInteger.valueOf(1000), emc(owner.func_110124_au()));
        assertEquals(16, link.remaining);
        assertTrue(ProjectEAPI.getTransmutationProxy().getKnowledgeProviderFor(owner.func_110124_au()).getKnowledge().isEmpty());
    }

    @Test
    void remainingIsResetToMaxEvery20TicksNotAddedTo() {
        EMCLinkTileEntity link = placeLink(ItemStack.field_190927_a);
        // Remaining is set to 5, below max. After the 19th tick it is still 5, and the 20th tick
        // sets it to 16. Twenty more ticks leave it at 16, so the value is reset, not added to.
        link.remaining = 5;
        for (int tick = 1; tick < 20; tick++)
            world.tick();
        assertEquals(5, link.remaining);
        world.tick();
        assertEquals(16, link.remaining);
        for (int tick = 0; tick < 20; tick++)
            world.tick();
        assertEquals(16, link.remaining);
    }

    @Test
    void saveAndLoadKeepOwnerRemainingSettingAndMatchNbtWithMaxFromTheBlock() {
        EMCLinkTileEntity link = placeLink(new ItemStack(diamond));
        link.remaining = 7;
        link.matchNBT = true;
        CompoundNBT saved = link.func_189515_b(new CompoundNBT());
        // Loading against a tier 5 block state gives max 256 even though a tier 3 link was saved,
        // so max follows the block while the other fields follow the tag.
        EMCLinkTileEntity loaded = (EMCLinkTileEntity) TileEntity.func_235657_b_(ModBlocks.EMC_LINK_5.get().func_176223_P(), saved);
        assertEquals(owner.func_110124_au(), loaded.owner);
        assertEquals(7, loaded.remaining);
        assertEquals("1 diamond", loaded.setting.toString());
        assertTrue(loaded.matchNBT);
        assertEquals(256, loaded.max);
    }

    @Test
    void configuratorFlipsNbtMatchingWhichRefusesStacksWithExtraNbt() {
        EMCLinkTileEntity link = placeLink(new ItemStack(diamond));
        ItemStack named = new ItemStack(diamond, 2);
        named.func_196082_o().func_74778_a("name", "Bob");
        click(owner, new ItemStack(ModItems.EMC_LINK_CONFIGURATOR.get()), pos);
        assertTrue(link.matchNBT);
        assertEquals("NBT matching enabled", lastChat(owner));
        // With matching on, the named stack comes back whole while a plain stack of the same item
        // is taken.
        assertEquals("2 diamond", pipe(link).insertItem(1, named, false).toString());
        assertTrue(pipe(link).insertItem(1, new ItemStack(diamond, 2), false).func_190926_b());
        click(owner, new ItemStack(ModItems.EMC_LINK_CONFIGURATOR.get()), pos);
        assertFalse(link.matchNBT);
        assertEquals("NBT matching disabled", lastChat(owner));
        assertTrue(pipe(link).insertItem(1, named, false).func_190926_b());
    }

    @Test
    void probeShowsSettingRateAndNbtModeOfLinksOnly() {
        placeLink(new ItemStack(diamond));
        BlockPos unlimited = new BlockPos(1, 64, 0);
        BlockPos emcInterface = new BlockPos(2, 64, 0);
        place(owner, ModItems.EMC_LINK_7.get(), unlimited);
        place(owner, ModItems.EMC_INTERFACE.get(), emcInterface);
        TheOneProbe probe = (TheOneProbe) mods.get(0).mod;
        assertEquals(Arrays.asList("1 diamond", "16 items per second.", "NBT matching disabled"), probe.probe(owner, world, pos));
        // The tier 7 link was placed without a setting, so it shows "0 air", and its unlimited
        // rate shows as "Infinity".
        assertEquals(Arrays.asList("0 air", "Infinity items per second.", "NBT matching disabled"), probe.probe(owner, world, unlimited));
        // An interface is not a link, so the probe adds no lines for it.
        assertEquals(Collections.emptyList(), probe.probe(owner, world, emcInterface));
    }
}
