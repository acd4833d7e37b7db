// Stand-in for TheOneProbe's probe info: the lines shown.
package mcjty.theoneprobe.api;

import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

public interface IProbeInfo {
    IProbeInfo item(ItemStack stack);

    IProbeInfo text(String text);

    IProbeInfo text(ITextComponent text);
}
