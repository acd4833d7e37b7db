// Stand-in for Forge's effective side: the client side while the host runs client work, else the server side.
package net.minecraftforge.fml.common.thread;

import net.minecraftforge.fml.LogicalSide;

public final class EffectiveSide {
    private static LogicalSide side = LogicalSide.SERVER;

    private EffectiveSide() {}

    public static LogicalSide get() {
        return side;
    }

    /**
     * Host step: runs work as the client thread does.
     */
    public static void runOnClient(Runnable work) {
        side = LogicalSide.CLIENT;
        try {
            work.run();
        } finally {
            side = LogicalSide.SERVER;
        }
    }
}
