// Stand-in for Minecraft's entity.
package net.minecraft;

public class class_1297 {
    public double x, y, z;
    public float yaw;
    public class_1299 type;
    public boolean hidden;

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public class_1299 method_5864() { return type; }
    /**
     * Drops y; Minecraft's position vector keeps all three axes.
     */
    public class_243 method_19538() { return new class_243(x, z); }
    public class_238 method_5829() { return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
}
