/*
 * Block item for the EMC link blocks that, once the block is placed, writes the placing player's
 * identifier into the link's tile entity as its owner and then returns the parent's result.
 */
package com.minonex.project_architect;

import com.minonex.project_architect.emc_link.EMCLinkTileEntity;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import moze_intel.projecte.gameObjs.registration.impl.ItemDeferredRegister;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

@ParametersAreNonnullByDefault
public class EMCLinkItem extends BlockItem {
    public EMCLinkItem(Block block) {
        super(block, ItemDeferredRegister.getBaseProperties());
    }

    @Override
    protected boolean func_195943_a(BlockPos pos, World world, @Nullable PlayerEntity player, ItemStack stack, BlockState state) {
        TileEntity tileEntity = world.func_175625_s(pos);
        // Without a player the owner stays null, and the tile entity then refuses every insert and
        // extract.
        if (tileEntity instanceof EMCLinkTileEntity && player != null) {
            ((EMCLinkTileEntity) tileEntity).owner = player.func_110124_au();
        }
        return super.func_195943_a(pos, world, player, stack, state);
    }
}
