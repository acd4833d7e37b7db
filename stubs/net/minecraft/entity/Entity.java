// Stand-in for Minecraft's entity: its world and UUID; chat to a plain entity goes nowhere.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public abstract class Entity {
    public final World world;
    private final UUID uuid;

    protected Entity(World world, UUID uuid) {
        this.world = world;
        this.uuid = uuid;
    }

    public UUID func_110124_au() {
        return uuid;
    }

    public void func_145747_a(ITextComponent text, UUID sender) {
    }

    /**
     * Always empty here; Forge also returns attached capabilities.
     */
    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        return LazyOptional.empty();
    }
}
