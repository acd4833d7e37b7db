/*
 * Loads TheOneProbe and this mod through the mod loader, then plays each feature once on one
 * server world and prints what a player would read. Item EMC values are registered through the
 * ProjectE EMC proxy, and each player's balance is read and set through their knowledge provider,
 * keyed by UUID. The sections run in a fixed order and share state. The same link and pipe are
 * reused after saving, the named cobblestone stack is offered to both the link and the interface,
 * and Alex's EMC is reset before each later section. The display section last swaps in a client
 * world and a local player with Steve's UUID and renders frames between client ticks.
 */
package com.minonex.project_architect.example;

import com.minonex.project_architect.ModKeys;
import com.minonex.project_architect.ProjectArchitect;
import com.minonex.project_architect.emc_interface.EMCInterfaceTileEntity;
import com.minonex.project_architect.emc_link.EMCLinkTileEntity;
import com.minonex.project_architect.registry.ModBlocks;
import com.minonex.project_architect.registry.ModItems;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import mcjty.theoneprobe.TheOneProbe;

import moze_intel.projecte.api.ProjectEAPI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.FurnaceTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The host's part: loads the mod as Forge would and plays each job once, printing what a player
 * would see.
 */
public final class Example {
    public static void main(String[] args) throws Exception {
        // The contexts come back in the order the classes are passed, so index 0 is the probe,
        // cast just below, and index 1 is this mod, whose configs are printed.
        List<FMLJavaModLoadingContext> mods = ModLoader.load(TheOneProbe.class, ProjectArchitect.class);
        TheOneProbe probe = (TheOneProbe) mods.get(0).mod;

        System.out.println("== Start");
        System.out.println("configs: " + mods.get(1).configs.keySet());
        System.out.println("blocks: " + ForgeRegistries.BLOCKS.getEntries().keySet());
        System.out.println("items: " + ForgeRegistries.ITEMS.getEntries().keySet());
        System.out.println("tile entity types: " + ForgeRegistries.TILE_ENTITIES.getEntries().keySet());
        System.out.println("key bindings registered: " + Minecraft.func_71410_x().keyBindings.contains(ModKeys.TOGGLE_DISPLAY_EMC));
        System.out.println("probe providers: " + probe.providers.get(0).getID());

        // As in the tests, the server is handed to the lifecycle hooks before the world and
        // players are built on it.
        MinecraftServer server = new MinecraftServer();
        ServerLifecycleHooks.handleServerAboutToStart(server);
        World world = new World(false, server);
        ServerPlayerEntity steve = new ServerPlayerEntity(world, UUID.randomUUID());
        // Values are per item: a stack of n is worth n times this. Dirt's 0 is what the link and
        // interface treat as having no EMC value.
        Item cobblestone = item("minecraft:cobblestone", 1);
        Item ironIngot = item("minecraft:iron_ingot", 256);
        Item dirt = item("minecraft:dirt", 0);
        setEmc(steve, 10000);

        System.out.println("== EMC links (Steve has 10000 EMC; cobblestone is worth 1, an iron ingot 256, dirt nothing)");
        BlockPos pos3 = new BlockPos(0, 64, 0);
        BlockPos pos7 = new BlockPos(1, 64, 0);
        // The two tiers differ in tooltip. The tests show 16 items per second for tier 3 and any
        // number for tier 7.
        for (Item link : new Item[] {ModItems.EMC_LINK_3.get(), ModItems.EMC_LINK_7.get()}) {
            List<ITextComponent> tooltip = new ArrayList<>();
            link.func_77624_a(new ItemStack(link), world, tooltip, null);
            System.out.println(link + " tooltip: " + tooltip);
        }
        // The cast relies on placing the tier 3 block item having created a link tile entity at
        // pos3.
        EMCLinkTileEntity link = (EMCLinkTileEntity) place(steve, ModItems.EMC_LINK_3.get(), pos3);
        place(steve, ModItems.EMC_LINK_7.get(), pos7);
        System.out.println("placed emc_link_3: max " + link.max + ", owned by Steve: " + steve.func_110124_au().equals(link.owner));
        // Dirt is refused because it has no EMC value, and the empty hand clears the link's item.
        // The 5 ingots set the item to 1 ingot, because the link keeps a count of one, as the
        // tests show.
        click(steve, new ItemStack(dirt, 3), pos3);
        click(steve, ItemStack.field_190927_a, pos3);
        click(steve, new ItemStack(ironIngot, 5), pos3);
        // Slot 0 is the buying side, from which the pipe extracts, and slot 1 the selling side,
        // into which it inserts.
        IItemHandler pipe = link.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).resolve().get();
        // Following the tests' pattern, the slot offers what the owner's EMC affords, which is
        // 10000 / 256 = 39 ingots. This is not capped by remaining.
        System.out.println("pipe sees in slot 0: " + pipe.getStackInSlot(0));
        // Extraction is also capped by remaining, so 64 asked becomes min(64, 16, 39) = 16 ingots.
        // Simulating leaves the EMC at 10000.
        System.out.println("pipe simulates taking 64: " + pipe.extractItem(0, 64, true) + "; EMC " + emc(steve));
        // Taking the 16 ingots for real costs 16 × 256 = 4096, leaving 5904 EMC, and drops
        // remaining to 0.
        System.out.println("pipe takes 64: " + pipe.extractItem(0, 64, false) + "; EMC " + emc(steve));
        // With remaining at 0, nothing moves in either direction, so the extract is empty and all
        // 20 cobblestone come back.
        System.out.println("pipe takes 64 again: " + pipe.extractItem(0, 64, false) + "; offers 20 cobblestone, gets back: " + pipe.insertItem(1, new ItemStack(cobblestone, 20), false));
        // The tests show remaining reset to max on the 20th tick, so it is 16 again here.
        tick(world, 20);
        System.out.println("after 20 ticks, remaining " + link.remaining + "; pipe offers 20 cobblestone, gets back: " + pipe.insertItem(1, new ItemStack(cobblestone, 20), false) + "; EMC " + emc(steve));
        // The link is saved and rebuilt from the block state at pos3. The tests show that max is
        // taken from the block, not from the saved tag.
        CompoundNBT saved = link.func_189515_b(new CompoundNBT());
        EMCLinkTileEntity loaded = (EMCLinkTileEntity) TileEntity.func_235657_b_(world.getBlockState(pos3), saved);
        System.out.println("saved and loaded: owner Steve " + steve.func_110124_au().equals(loaded.owner) + ", remaining " + loaded.remaining + ", setting " + loaded.setting + ", max " + loaded.max + ", matchNBT " + loaded.matchNBT);
        // This refills remaining before the NBT-matching checks.
        tick(world, 20);
        // The configurator acts before the link's own right-click, so it flips NBT matching
        // instead of becoming the link's item.
        click(steve, new ItemStack(ModItems.EMC_LINK_CONFIGURATOR.get()), pos3);
        ItemStack named = new ItemStack(cobblestone, 2);
        // Adding a "name" tag gives the stack extra NBT, which a link with matching on refuses.
        named.func_196082_o().func_74778_a("name", "Bob");
        System.out.println("pipe offers 2 named cobblestone, gets back: " + pipe.insertItem(1, named, false));
        // The second configurator click turns matching back off before the same named stack is
        // offered again.
        click(steve, new ItemStack(ModItems.EMC_LINK_CONFIGURATOR.get()), pos3);
        System.out.println("pipe offers 2 named cobblestone, gets back: " + pipe.insertItem(1, named, false) + "; EMC " + emc(steve));
        // Tier 7 has no item set, and the tests show its probe lines as "0 air" and an infinite
        // rate.
        System.out.println("probe on emc_link_3: " + probe.probe(steve, world, pos3));
        System.out.println("probe on emc_link_7: " + probe.probe(steve, world, pos7));

        System.out.println("== EMC interface (Alex has 1000 EMC)");
        ServerPlayerEntity alex = new ServerPlayerEntity(world, UUID.randomUUID());
        setEmc(alex, 1000);
        BlockPos interfacePos = new BlockPos(2, 64, 0);
        // Placing by hand makes Alex the interface's owner. Sales and purchases go through the
        // owner's EMC.
        EMCInterfaceTileEntity emcInterface = (EMCInterfaceTileEntity) place(alex, ModItems.EMC_INTERFACE.get(), interfacePos);
        List<ITextComponent> tooltip = new ArrayList<>();
        ModItems.EMC_INTERFACE.get().func_77624_a(new ItemStack(ModItems.EMC_INTERFACE.get()), world, tooltip, null);
        System.out.println("emc_interface tooltip: " + tooltip);
        IItemHandler interfacePipe = emcInterface.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).resolve().get();
        // Each sale adds count × value to Alex's EMC and teaches the item: 2 × 256 + 10 × 1 = 522,
        // so 1000 becomes 1522.
        System.out.println("pipe sells 2 iron ingots, gets back: " + interfacePipe.insertItem(0, new ItemStack(ironIngot, 2), false)
                + "; 10 cobblestone, gets back: " + interfacePipe.insertItem(0, new ItemStack(cobblestone, 10), false) + "; EMC " + emc(alex));
        // The tests list the offered slots after one world tick, so the loop starts only after it.
        world.tick();
        // Slot 0 is the selling slot. Slots from 1 each offer a known item at the count Alex can
        // afford.
        for (int slot = 1; slot < interfacePipe.getSlots(); slot++)
            System.out.println("slot " + slot + ": " + interfacePipe.getStackInSlot(slot));
        // Three ingots cost 3 × 256 = 768 of Alex's EMC.
        System.out.println("pipe buys 3 iron ingots from slot 1: " + interfacePipe.extractItem(1, 3, false) + "; EMC " + emc(alex));
        // Extra NBT is refused here as well, so the named cobblestone comes back whole.
        System.out.println("pipe sells 2 named cobblestone, gets back: " + interfacePipe.insertItem(0, named, false));
        BlockPos unownedPos = new BlockPos(3, 64, 0);
        // Setting the block state directly places an interface with no player. It then refuses the
        // cobblestone and returns all 3.
        world.func_175656_a(unownedPos, ModBlocks.EMC_INTERFACE.get().func_176223_P());
        System.out.println("an interface placed without a player takes back: " + ((EMCInterfaceTileEntity) world.func_175625_s(unownedPos)).insertItem(0, new ItemStack(cobblestone, 3), false));

        System.out.println("== EMC coal (Alex has 300 EMC)");
        setEmc(alex, 300);
        FurnaceTileEntity furnace = new FurnaceTileEntity();
        furnace.fuel = new ItemStack(ModItems.EMC_COAL.get());
        // This burn happens before any player has held the coal, so the stack has no owner tag
        // yet.
        System.out.println("coal nobody carried yet burns for " + furnace.burnFuel() + " ticks");
        // The owner check below expects that a world tick with the coal in a player's inventory
        // writes that player's UUID as an "owner" string tag.
        alex.inventory.set(5, furnace.fuel);
        world.tick();
        System.out.println("Alex carried it, owner Alex: " + alex.func_110124_au().toString().equals(furnace.fuel.func_196082_o().func_74779_i("owner")));
        // Three burns with 300 EMC show how burn time, the fuel slot and Alex's balance change
        // from one burn to the next.
        for (int burn = 0; burn < 3; burn++)
            System.out.println("furnace burns it for " + furnace.burnFuel() + " ticks; fuel slot " + furnace.fuel + "; EMC " + emc(alex));

        System.out.println("== EMC steak (Alex has 100 EMC and food 10)");
        setEmc(alex, 100);
        alex.foodLevel = 10;
        alex.setHeldItem(Hand.MAIN_HAND, new ItemStack(ModItems.EMC_STEAK.get()));
        System.out.println("right-click: " + alex.rightClickItem(Hand.MAIN_HAND));
        // This runs the 32 ticks of eating.
        tick(world, 32);
        System.out.println("after 32 ticks: EMC " + emc(alex) + ", food " + alex.foodLevel + ", held " + alex.func_184586_b(Hand.MAIN_HAND));
        alex.foodLevel = 20;
        // A full food bar is part of what this right-click is checked against, which is why food
        // is set back to 10 afterwards.
        System.out.println("full, right-click: " + alex.rightClickItem(Hand.MAIN_HAND));
        alex.foodLevel = 10;
        setEmc(alex, 100);
        System.out.println("hungry with 100 EMC, right-click: " + alex.rightClickItem(Hand.MAIN_HAND) + "; EMC drops to 50 while eating");
        // This lowers the balance after eating has begun, so the outcome when eating ends is read
        // from the last chat message.
        setEmc(alex, 50);
        tick(world, 32);
        System.out.println("after 32 ticks: " + lastChat(alex) + "; EMC " + emc(alex) + ", food " + alex.foodLevel);

        System.out.println("== EMC display (Steve plays on this client with 1000 EMC)");
        Minecraft minecraft = Minecraft.func_71410_x();
        // The client world and a local player with Steve's UUID must both be set. The tests show
        // that the toggle key does nothing while the world is null.
        minecraft.field_71441_e = new ClientWorld();
        minecraft.field_71439_g = new ClientPlayerEntity(minecraft.field_71441_e, steve.func_110124_au());
        syncEmc(steve, 1000);
        frame(minecraft);
        // At 5 a tick the balance reaches 1500 after 100 ticks. The tests show that a 500 change
        // over this window reads as a green +100.
        for (int tick = 1; tick <= 100; tick++) {
            syncEmc(steve, 1000 + 5 * tick);
            minecraft.runTick();
        }
        System.out.println("EMC rose 5 a tick for 100 ticks:");
        frame(minecraft);
        // This runs from 1500 back down to 1000, the same 500 in the other direction, so the rate
        // reads −100 in red.
        for (int tick = 1; tick <= 100; tick++) {
            syncEmc(steve, 1500 - 5 * tick);
            minecraft.runTick();
        }
        System.out.println("EMC fell 5 a tick for 100 ticks:");
        frame(minecraft);
        // Key code 86 is bound and pressed twice, so the first press hides the display and the
        // second shows it again.
        ModKeys.TOGGLE_DISPLAY_EMC.bind(86);
        for (int press = 1; press <= 2; press++) {
            KeyBinding.press(86);
            minecraft.runTick();
            System.out.println("toggle key pressed:");
            frame(minecraft);
        }
    }

    /**
     * Setting the server value alone leaves the client copy unchanged. The sync pushes the new
     * balance to the player so the overlay can read it.
     */
    private static void syncEmc(ServerPlayerEntity player, long emc) {
        setEmc(player, emc);
        ProjectEAPI.getTransmutationProxy().getKnowledgeProviderFor(player.func_110124_au()).syncEmc(player);
    }

    /**
     * The font records what it draws, so the list is cleared first and the printed text comes from
     * this frame only.
     */
    private static void frame(Minecraft minecraft) {
        minecraft.field_71466_p.drawn.clear();
        minecraft.renderFrame();
        System.out.println("  screen shows: " + minecraft.field_71466_p.drawn);
    }

    /**
     * Registering under a "minecraft:" name and then setting its EMC value gives an item that the
     * link and interface price at emc per unit.
     */
    private static Item item(String name, long emc) {
        Item item = ForgeRegistries.ITEMS.register(name, new Item(new Item.Properties()));
        ProjectEAPI.getEMCProxy().setValue(item, emc);
        return item;
    }

    /**
     * This reads the balance from the knowledge provider found by the player's UUID.
     */
    private static BigInteger emc(PlayerEntity player) {
        return ProjectEAPI.getTransmutationProxy().getKnowledgeProviderFor(player.func_110124_au()).getEmc();
    }

    private static void setEmc(PlayerEntity player, long emc) {
        ProjectEAPI.getTransmutationProxy().getKnowledgeProviderFor(player.func_110124_au()).setEmc(BigInteger.valueOf(emc));
    }

    private static void tick(World world, int ticks) {
        for (int tick = 0; tick < ticks; tick++)
            world.tick();
    }

    /**
     * This holds the block item and right-clicks pos to place it, then returns whatever tile
     * entity now stands at pos.
     */
    private static TileEntity place(PlayerEntity player, Item blockItem, BlockPos pos) {
        player.setHeldItem(Hand.MAIN_HAND, new ItemStack(blockItem));
        player.rightClickBlock(Hand.MAIN_HAND, pos);
        return player.world.func_175625_s(pos);
    }

    /**
     * Right-clicks the block at pos holding stack and prints what the player is told.
     */
    private static void click(PlayerEntity player, ItemStack stack, BlockPos pos) {
        player.setHeldItem(Hand.MAIN_HAND, stack);
        player.rightClickBlock(Hand.MAIN_HAND, pos);
        System.out.println("right-click with " + stack + ": " + lastChat(player));
    }

    /**
     * This returns the newest chat message. It throws if the player has never been told anything.
     */
    private static ITextComponent lastChat(PlayerEntity player) {
        return player.chat.get(player.chat.size() - 1);
    }
}
