/*
 * Places a block and, when a player placed it, records that player's UUID as the owner of the
 * OwnerAbleTileEntity at that position, so the tile can later reach the owner's EMC knowledge.
 */
package com.minonex.project_architect.ownerable;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class OwnerAbleItem extends BlockItem {
    public OwnerAbleItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    protected boolean func_195943_a(BlockPos pos, World world, @Nullable PlayerEntity player, ItemStack stack, BlockState state) {
        // Reads the tile entity at the placed position. If it is some other tile type, or no
        // player is given, ownership stays unset and only the inherited behaviour runs.
        TileEntity tileEntity = world.func_175625_s(pos);
        if (tileEntity instanceof OwnerAbleTileEntity && player != null) {
            ((OwnerAbleTileEntity) tileEntity).owner = player.func_110124_au();
        }
        return super.func_195943_a(pos, world, player, stack, state);
    }
}
