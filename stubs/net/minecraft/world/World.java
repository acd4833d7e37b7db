// Stand-in for Minecraft's world: blocks, tile entities made by their block, players, game time and the host's tick.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class World implements IBlockReader {
    public final boolean field_72995_K;
    @Nullable
    private final MinecraftServer server;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<>();
    public final List<PlayerEntity> players = new ArrayList<>();
    private long gameTime;

    public World(boolean remote, @Nullable MinecraftServer server) {
        this.field_72995_K = remote;
        this.server = server;
    }

    @Nullable
    public BlockState getBlockState(BlockPos pos) {
        // Returns null for a position never set, where Minecraft gives air.
        return blocks.get(pos);
    }

    public boolean func_175656_a(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        tileEntities.remove(pos);
        Block block = state.func_177230_c();
        if (block.hasTileEntity(state)) {
            TileEntity tileEntity = block.createTileEntity(state, this);
            tileEntity.field_145850_b = this;
            tileEntities.put(pos, tileEntity);
        }
        // Always true, whereas Minecraft returns false when the block is unchanged or cannot be
        // placed.
        return true;
    }

    @Nullable
    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    public long func_82737_E() {
        return gameTime;
    }

    @Nullable
    public MinecraftServer func_73046_m() {
        return server;
    }

    /**
     * Host step: one game tick; time advances, then the players and the tickable tile entities tick.
     */
    public void tick() {
        gameTime++;
        for (PlayerEntity player : players)
            player.tick();
        for (TileEntity tileEntity : tileEntities.values())
            if (tileEntity instanceof ITickableTileEntity)
                ((ITickableTileEntity) tileEntity).func_73660_a();
    }
}
