/*
 * Block whose placed instances each get a new EMCInterfaceTileEntity, which does all the EMC and
 * item work. Its properties are copied from a vanilla block, and it needs a pickaxe of harvest
 * level 3. The block itself only adds a grey translated description line to the item tooltip.
 */
package com.minonex.project_architect.emc_interface;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.common.ToolType;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class EMCInterfaceBlock extends Block {
    public EMCInterfaceBlock() {
        super(AbstractBlock.Properties.func_200950_a(Blocks.field_150343_Z).harvestTool(ToolType.PICKAXE).harvestLevel(3));

    }

    /**
     * Returning true for every state is what makes Forge call createTileEntity when the block is
     * placed or loaded.
     */
    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new EMCInterfaceTileEntity();
    }

    @Override
    public void func_190948_a(ItemStack stack, @Nullable IBlockReader reader, List<ITextComponent> lst, ITooltipFlag flag) {
        lst.add(new TranslationTextComponent("gui.project_architect.emc_interface_description").func_240699_a_(TextFormatting.GRAY));
    }
}
