// Stand-in for Minecraft's block ray trace result.
package net.minecraft.util.math;

public class BlockRayTraceResult {
}
