// Stand-in for a named hostile mob.
package net.minecraft;

public class class_1628 extends class_1588 {}
