// Stand-in for TheOneProbe's hit data: the probed position.
package mcjty.theoneprobe.api;

import net.minecraft.util.math.BlockPos;

public interface IProbeHitData {
    BlockPos getPos();
}
