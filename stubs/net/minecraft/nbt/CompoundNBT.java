// Stand-in for Minecraft's compound tag: named strings, ints, booleans and compounds, compared and copied by value.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundNBT {
    private final Map<String, Object> values = new HashMap<>();

    public boolean func_74764_b(String key) {
        return values.containsKey(key);
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    public void func_74778_a(String key, String value) {
        values.put(key, value);
    }

    public String func_74779_i(String key) {
        return get(key, String.class, "");
    }

    public void func_74768_a(String key, int value) {
        values.put(key, value);
    }

    public int func_74762_e(String key) {
        return get(key, Integer.class, 0);
    }

    public void func_74757_a(String key, boolean value) {
        values.put(key, value);
    }

    public boolean func_74767_n(String key) {
        return get(key, Boolean.class, false);
    }

    public void func_218657_a(String key, CompoundNBT value) {
        values.put(key, value);
    }

    public CompoundNBT func_74775_l(String key) {
        return get(key, CompoundNBT.class, new CompoundNBT());
    }

    /**
     * Only a value of the same Java type is found, so a value set with func_74768_a and read with
     * func_74767_n gives false, while Minecraft's number getters read any number tag.
     */
    private <T> T get(String key, Class<T> type, T missing) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : missing;
    }

    public CompoundNBT copy() {
        CompoundNBT copy = new CompoundNBT();
        values.forEach((key, value) -> copy.values.put(key, value instanceof CompoundNBT ? ((CompoundNBT) value).copy() : value));
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundNBT && values.equals(((CompoundNBT) other).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
