// Stand-in for ProjectE's transmutation proxy: knowledge per player UUID, synced to that player's client copy.
package moze_intel.projecte.impl;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import moze_intel.projecte.api.ItemInfo;
import moze_intel.projecte.api.capabilities.IKnowledgeProvider;
import moze_intel.projecte.emc.nbt.NBTManager;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.thread.EffectiveSide;

public final class TransmutationProxyImpl {
    private final Map<UUID, Knowledge> server = new HashMap<>();
    private final Map<UUID, Knowledge> client = new HashMap<>();

    /**
     * On the client side only the local player's copy is known, whatever UUID is asked for.
     */
    public IKnowledgeProvider getKnowledgeProviderFor(UUID playerUUID) {
        if (EffectiveSide.get() == LogicalSide.CLIENT)
            return client.computeIfAbsent(Minecraft.func_71410_x().field_71439_g.func_110124_au(), uuid -> new Knowledge());
        // An unknown UUID gets a new empty record here rather than saved data.
        return server.computeIfAbsent(playerUUID, uuid -> new Knowledge());
    }

    private final class Knowledge implements IKnowledgeProvider {
        private BigInteger emc = BigInteger.ZERO;
        private final Set<ItemInfo> known = new LinkedHashSet<>();

        @Override
        public BigInteger getEmc() {
            return emc;
        }

        @Override
        public void setEmc(BigInteger emc) {
            this.emc = emc;
        }

        @Override
        public boolean addKnowledge(ItemStack stack) {
            return known.add(NBTManager.getPersistentInfo(ItemInfo.fromStack(stack)));
        }

        @Override
        public Set<ItemInfo> getKnowledge() {
            return known;
        }

        @Override
        public void sync(ServerPlayerEntity player) {
            // Both syncs copy into the client map at once instead of sending packets; syncEmc runs
            // first because it creates the client copy the next line reads.
            syncEmc(player);
            Set<ItemInfo> clientKnown = client.get(player.func_110124_au()).known;
            clientKnown.clear();
            clientKnown.addAll(known);
        }

        @Override
        public void syncEmc(ServerPlayerEntity player) {
            client.computeIfAbsent(player.func_110124_au(), uuid -> new Knowledge()).emc = emc;
        }
    }
}
