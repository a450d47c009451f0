// Stand-in for the game's client with Fabric Loader: loads the mod and plays a scene.
package net.minecraft.client.main;

import java.util.regex.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;

public class Main {
    public static void main(String[] args) throws Exception {
        String json = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        // Only the first class listed under main or client runs, in file order; Fabric Loader runs
        // every listed one, with main entrypoints before client ones.
        Matcher entrypoint = Pattern.compile("\"(main|client)\": \\[\"(.+?)\"").matcher(json);
        while (entrypoint.find()) {
            Object mod = Class.forName(entrypoint.group(2)).getConstructor().newInstance();
            if (mod instanceof ModInitializer common) common.onInitialize();
            else ((ClientModInitializer) mod).onInitializeClient();
        }
        class_310 client = class_310.method_1551();
        client.field_1724 = new class_746();
        client.field_1687 = new class_638();
        class_1642 zombie = new class_1642();
        zombie.type = new class_1299("zombie");
        client.field_1687.entities.add(zombie);
        for (int tick = 0; tick < 120; tick++) {
            zombie.z = 12 - tick * 0.1;
            ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(client));
            if (tick % 10 == 0) HudRenderCallback.EVENT.forEach(listener -> listener.onHudRender((renderer, text, x, y, colour) -> System.out.printf("HUD (%d, %d) #%06X %s%n", x, y, colour, text), 1));
        }
    }
}
