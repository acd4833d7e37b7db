/*
 * A tiered block whose tile entity moves items between the world and its owner's EMC, with max
 * setting how many items that tile may move per refill. Placing creates an EMCLinkTileEntity
 * seeded with the tier's max, and the tooltip shows the same number. Right-clicking picks the item
 * the link hands out: an empty hand clears it, an item with an EMC value becomes the setting as a
 * single copy, and anything else only gets a refusal message.
 */
package com.minonex.project_architect.emc_link;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import moze_intel.projecte.api.ProjectEAPI;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class EMCLinkBlock extends Block {

    /**
     * The per-refill item budget handed to each new tile; Integer.MAX_VALUE is shown as unlimited.
     */
    public final int max;

    public EMCLinkBlock(int max) {
        super(Properties.func_200950_a(Blocks.field_150339_S));
        this.max = max;
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new EMCLinkTileEntity(max);
    }

    @Override
    public void func_190948_a(ItemStack stack, @Nullable IBlockReader reader, List<ITextComponent> lst, ITooltipFlag flag) {
        // Picks the infinity key only for Integer.MAX_VALUE; max is passed as the format argument
        // either way.
        lst.add(new TranslationTextComponent(
                max == Integer.MAX_VALUE ?
                        "gui.project_architect.max_items_infinity" :
                        "gui.project_architect.max_items",
                max
        ));
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult result) {
        // Returns success early when field_72995_K is set, so the setting and the chat messages
        // come only from the pass where it is clear.
        if (world.field_72995_K) return ActionResultType.SUCCESS;
        TileEntity tile = world.func_175625_s(pos);
        if (!(tile instanceof EMCLinkTileEntity)) return ActionResultType.SUCCESS;
        ItemStack item = entity.func_184586_b(hand);
        if (item.func_190926_b()) {
            ((EMCLinkTileEntity) tile).setSetting(ItemStack.field_190927_a);
            entity.func_145747_a(
                    new TranslationTextComponent("message.project_architect.set_empty").func_240699_a_(TextFormatting.GREEN),
                    new UUID(0,0)
            );
        } else {
            if (ProjectEAPI.getEMCProxy().hasValue(item)) {
                // Works on a one-item copy, so the player's held stack is not shrunk and the
                // setting describes a single unit.
                item = item.func_77946_l();
                item.func_190920_e(1);
                // The message shows the stack setSetting returns, which is the normalized form the
                // link will actually hand out and can differ from the held item's NBT.
                ItemStack newItem = ((EMCLinkTileEntity) tile).setSetting(item);
                entity.func_145747_a(
                        new TranslationTextComponent("message.project_architect.set_item", newItem).func_240699_a_(TextFormatting.GREEN),
                        new UUID(0, 0)
                );
            } else {
                entity.func_145747_a(
                        new TranslationTextComponent("message.project_architect.cant").func_240699_a_(TextFormatting.RED),
                        new UUID(0, 0)
                );
            }
        }
        return ActionResultType.SUCCESS;
    }
}
