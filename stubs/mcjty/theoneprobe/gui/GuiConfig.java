// Stand-in for TheOneProbe's config screen.
package mcjty.theoneprobe.gui;

import net.minecraft.client.gui.screen.Screen;

public class GuiConfig extends Screen {
}
