// Stand-in for a named hostile mob.
package net.minecraft;

public class class_1560 extends class_1588 {}
