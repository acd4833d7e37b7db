// Stand-in for ProjectE's API entry point: its EMC and transmutation proxies.
package moze_intel.projecte.api;

import moze_intel.projecte.api.capabilities.IKnowledgeProvider;
import moze_intel.projecte.impl.EMCProxyImpl;
import moze_intel.projecte.impl.TransmutationProxyImpl;

import net.minecraftforge.common.capabilities.Capability;

public final class ProjectEAPI {
    /**
     * A plain new instance here, where ProjectE has Forge inject the capability into this field.
     */
    public static final Capability<IKnowledgeProvider> KNOWLEDGE_CAPABILITY = new Capability<>();
    private static final EMCProxyImpl EMC_PROXY = new EMCProxyImpl();
    private static final TransmutationProxyImpl TRANSMUTATION_PROXY = new TransmutationProxyImpl();

    private ProjectEAPI() {}

    public static EMCProxyImpl getEMCProxy() {
        return EMC_PROXY;
    }

    public static TransmutationProxyImpl getTransmutationProxy() {
        return TRANSMUTATION_PROXY;
    }
}
