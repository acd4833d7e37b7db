// Stand-in for TheOneProbe: takes providers through its IMC and gives the lines a probe of a position shows.
package mcjty.theoneprobe;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.api.IProbeInfoProvider;
import mcjty.theoneprobe.api.ITheOneProbe;
import mcjty.theoneprobe.api.ProbeMode;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("theoneprobe")
public class TheOneProbe implements ITheOneProbe {
    public final List<IProbeInfoProvider> providers = new ArrayList<>();

    public TheOneProbe() {
        FMLJavaModLoadingContext.get().getModEventBus().register(this);
    }

    @Override
    public void registerProvider(IProbeInfoProvider provider) {
        providers.add(provider);
    }

    @SubscribeEvent
    @SuppressWarnings("unchecked")
    public void processIMC(InterModProcessEvent event) {
        InterModComms.getMessages("theoneprobe")
                .filter(message -> message.getMethod().equals("getTheOneProbe"))
                .forEach(message -> ((Function<ITheOneProbe, Void>) message.getMessageSupplier().get()).apply(this));
    }

    /**
     * Host step: the lines the probe shows for the block at pos.
     */
    public List<String> probe(PlayerEntity player, World world, BlockPos pos) {
        List<String> lines = new ArrayList<>();
        IProbeInfo info = new IProbeInfo() {
            @Override
            public IProbeInfo item(ItemStack stack) {
                lines.add(stack.toString());
                return this;
            }

            @Override
            public IProbeInfo text(String text) {
                lines.add(text);
                return this;
            }

            @Override
            public IProbeInfo text(ITextComponent text) {
                lines.add(text.getString());
                return this;
            }
        };
        for (IProbeInfoProvider provider : providers)
            provider.addProbeInfo(ProbeMode.NORMAL, info, player, world, world.getBlockState(pos), () -> pos);
        return lines;
    }
}
