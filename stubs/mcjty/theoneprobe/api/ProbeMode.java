// Stand-in for TheOneProbe's probe mode.
package mcjty.theoneprobe.api;

public enum ProbeMode {
    NORMAL, EXTENDED, DEBUG
}
