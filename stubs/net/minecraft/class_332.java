// Stand-in for Minecraft's draw context.
package net.minecraft;

public interface class_332 {
    void method_25300(class_327 textRenderer, String text, int centreX, int y, int colour);
}
