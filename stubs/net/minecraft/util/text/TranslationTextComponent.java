// Stand-in for Minecraft's translated text: read from assets/<namespace>/lang/en_us.json; an unknown key shows as itself.
package net.minecraft.util.text;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TranslationTextComponent extends TextComponent {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    protected String getContents() {
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++)
            shown[i] = args[i] instanceof ITextComponent ? ((ITextComponent) args[i]).getString() : String.valueOf(args[i]);
        // Uses Java's String.format, so any specifier works and a bad one throws, whereas
        // Minecraft reads only %s and its numbered form.
        return String.format(LANGUAGE.getOrDefault(key, key), shown);
    }

    /**
     * Host step: loads a namespace's English language file, as the language manager does for each
     * mod.
     */
    public static void loadLanguage(String namespace) throws java.io.IOException {
        InputStream in = TranslationTextComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null)
            return;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(entry -> LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        }
    }
}
