// Stand-in for Minecraft's AbstractBlock: the right-click hook and the block properties.
package net.minecraft.block;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;

public abstract class AbstractBlock {
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        return ActionResultType.PASS;
    }

    public static class Properties {
        /**
         * Copies nothing from the given block, unlike Minecraft's Properties.from; the harvest
         * settings below are ignored too.
         */
        public static Properties func_200950_a(AbstractBlock block) {
            return new Properties();
        }

        public Properties harvestTool(ToolType tool) {
            return this;
        }

        public Properties harvestLevel(int level) {
            return this;
        }
    }
}
