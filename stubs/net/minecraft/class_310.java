// Stand-in for Minecraft's game client.
package net.minecraft;

public class class_310 {
    static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_638 field_1687;
    public class_239 field_1765;
    public class_327 field_1772 = new class_327();

    public static class_310 method_1551() { return INSTANCE; }
    /**
     * Fixed size; Minecraft's window size varies.
     */
    public class_1041 method_22683() { return new class_1041(427, 240); }
}
