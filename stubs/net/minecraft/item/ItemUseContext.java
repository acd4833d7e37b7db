// Stand-in for Minecraft's item use context: who clicked which position with which hand.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemUseContext {
    private final PlayerEntity player;
    private final Hand hand;
    private final BlockPos pos;

    public ItemUseContext(PlayerEntity player, Hand hand, BlockPos pos) {
        this.player = player;
        this.hand = hand;
        this.pos = pos;
    }

    /**
     * Reads the world from the player, where Minecraft keeps its own.
     */
    public World func_195991_k() {
        return player.world;
    }

    public BlockPos func_195995_a() {
        return pos;
    }

    public PlayerEntity func_195999_j() {
        return player;
    }

    public ItemStack getItem() {
        return player.func_184586_b(hand);
    }
}
