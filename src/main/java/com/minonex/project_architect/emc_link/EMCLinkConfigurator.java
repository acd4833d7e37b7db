package com.minonex.project_architect.emc_link;

import java.util.UUID;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

/**
 * Flips an EMC link's NBT matching. It acts before the link's own right-click, which would
 * otherwise try to take the configurator as the link's item.
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class EMCLinkConfigurator extends Item {
    public EMCLinkConfigurator(Item.Properties properties) {
        super(properties);
    }

    @Override
    public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) {
        World world = context.func_195991_k();
        TileEntity tile = world.func_175625_s(context.func_195995_a());
        // PASS on other blocks lets the normal item use go on.
        if (!(tile instanceof EMCLinkTileEntity)) return ActionResultType.PASS;
        // The server changes the link; the client only reports the click as handled.
        if (world.field_72995_K) return ActionResultType.SUCCESS;
        EMCLinkTileEntity link = (EMCLinkTileEntity) tile;
        link.matchNBT = !link.matchNBT;
        // Marks the link changed so the flipped flag is saved.
        link.func_70296_d();
        PlayerEntity player = context.func_195999_j();
        // A use without a player still flips the flag; only the message is skipped.
        if (player != null) {
            // The literal sentences are used as translation keys.
            player.func_145747_a(new TranslationTextComponent(link.matchNBT ? "NBT matching enabled" : "NBT matching disabled"), new UUID(0, 0));
        }
        return ActionResultType.SUCCESS;
    }
}
