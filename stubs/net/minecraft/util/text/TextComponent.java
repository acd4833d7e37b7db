// Stand-in for Minecraft's text component base: its own text, appended siblings and one formatting.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public abstract class TextComponent implements ITextComponent {
    private final List<ITextComponent> siblings = new ArrayList<>();
    @Nullable
    public TextFormatting formatting;

    protected abstract String getContents();

    public TextComponent func_230529_a_(ITextComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    /**
     * Keeps only the last formatting, where Minecraft merges each into the style.
     */
    public TextComponent func_240699_a_(TextFormatting formatting) {
        this.formatting = formatting;
        return this;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(getContents());
        for (ITextComponent sibling : siblings)
            text.append(sibling.getString());
        return text.toString();
    }

    @Override
    public String toString() {
        return formatting == null ? getString() : "[" + formatting + "] " + getString();
    }
}
