// Stand-in for Minecraft's local client player.
package net.minecraft.client.entity.player;

import java.util.UUID;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;

public class ClientPlayerEntity extends PlayerEntity {
    /**
     * Takes its UUID directly, where the real class gets it from the game profile.
     */
    public ClientPlayerEntity(ClientWorld world, UUID uuid) {
        super(world, uuid);
    }
}
