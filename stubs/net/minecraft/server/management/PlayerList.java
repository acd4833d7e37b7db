// Stand-in for Minecraft's player list: the players online.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.player.ServerPlayerEntity;

public class PlayerList {
    public final List<ServerPlayerEntity> players = new ArrayList<>();

    @Nullable
    public ServerPlayerEntity func_177451_a(UUID uuid) {
        for (ServerPlayerEntity player : players)
            if (player.func_110124_au().equals(uuid))
                return player;
        return null;
    }
}
