// Stand-in for Minecraft's game server.
package net.minecraft.server;

public class MinecraftServer {}
