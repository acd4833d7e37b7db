// Stand-in for ProjectE's knowledge provider: a player's EMC and learned items.
package moze_intel.projecte.api.capabilities;

import java.math.BigInteger;
import java.util.Set;

import moze_intel.projecte.api.ItemInfo;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;

public interface IKnowledgeProvider {
    BigInteger getEmc();

    void setEmc(BigInteger emc);

    /**
     * True only when the item was not known before.
     */
    boolean addKnowledge(ItemStack stack);

    Set<ItemInfo> getKnowledge();

    void sync(ServerPlayerEntity player);

    void syncEmc(ServerPlayerEntity player);
}
