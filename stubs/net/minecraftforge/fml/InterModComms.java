// Stand-in for Forge's inter-mod messages: kept until the receiving mod reads them.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class InterModComms {
    private static final List<IMCMessage> MESSAGES = new ArrayList<>();

    public static boolean sendTo(String modId, String method, Supplier<?> thing) {
        // Stores the message even for a mod that is not loaded, where Forge drops it and returns
        // false.
        return MESSAGES.add(new IMCMessage(modId, method, thing));
    }

    public static Stream<IMCMessage> getMessages(String modId) {
        return MESSAGES.stream().filter(message -> message.modId.equals(modId));
    }

    public static final class IMCMessage {
        private final String modId;
        private final String method;
        private final Supplier<?> thing;

        private IMCMessage(String modId, String method, Supplier<?> thing) {
            this.modId = modId;
            this.method = method;
            this.thing = thing;
        }

        public String getMethod() {
            return method;
        }

        public Supplier<?> getMessageSupplier() {
            return thing;
        }
    }
}
