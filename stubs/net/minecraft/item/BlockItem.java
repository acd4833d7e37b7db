// Stand-in for Minecraft's block item: places its block at the clicked position and shows the block's tooltip.
package net.minecraft.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        BlockState state = block.func_176223_P();
        // Places on the clicked position with no checks; Minecraft's places beside the clicked
        // face.
        world.func_175656_a(context.func_195995_a(), state);
        func_195943_a(context.func_195995_a(), world, context.func_195999_j(), context.getItem(), state);
        context.getItem().func_190920_e(context.getItem().func_190916_E() - 1);
        return ActionResultType.SUCCESS;
    }

    protected boolean func_195943_a(BlockPos pos, World world, @Nullable PlayerEntity player, ItemStack stack, BlockState state) {
        return false;
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
        block.func_190948_a(stack, world, tooltip, flag);
    }
}
