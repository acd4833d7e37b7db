// Stand-in for Minecraft's input mappings: the invalid key.
package net.minecraft.client.util;

public class InputMappings {
    public static final Input field_197958_a = new Input(-1);

    public static final class Input {
        private final int keyCode;

        Input(int keyCode) {
            this.keyCode = keyCode;
        }

        public int func_197937_c() {
            return keyCode;
        }
    }
}
