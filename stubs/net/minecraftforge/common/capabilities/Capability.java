// Stand-in for Forge's capability: a key compared by identity.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
