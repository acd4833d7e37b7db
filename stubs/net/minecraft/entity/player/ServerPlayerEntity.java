// Stand-in for Minecraft's server player: online on its world's server from the start.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.world.World;

public class ServerPlayerEntity extends PlayerEntity {
    public ServerPlayerEntity(World world, UUID uuid) {
        super(world, uuid);
        world.func_73046_m().func_184103_al().players.add(this);
    }
}
