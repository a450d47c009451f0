// Stand-in for Minecraft's living entity; the world has no blocks.
package net.minecraft;

public class class_1309 extends class_1297 {
    /**
     * Sight is only the hidden flag, with no block raycast.
     */
    public boolean method_6057(class_1297 entity) { return !entity.hidden; }
}
