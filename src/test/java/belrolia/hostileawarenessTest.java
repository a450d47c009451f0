/*
 * Runs the client mod's tick and HUD listeners and checks the one warning line it draws. Each test
 * places mobs in the shared client world, ticks, renders once and compares the captured text, so
 * startClient must reset the client state and the listener lists first.
 */
package belrolia;

import static org.junit.Assert.*;

import belrolia.client.hostileawarenessClient;
import java.io.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;
import org.junit.*;

public class hostileawarenessTest {
    final class_310 client = class_310.method_1551();
    String drawn;

    @Before
    public void startClient() {
        // Listeners from earlier tests would otherwise keep firing with their own state.
        ClientTickEvents.END_CLIENT_TICK.clear();
        HudRenderCallback.EVENT.clear();
        client.field_1724 = new class_746();
        client.field_1687 = new class_638();
        client.field_1765 = null;
        new hostileawarenessClient().onInitializeClient();
    }

    class_1297 spawn(class_1297 mob, String name, double x, double z) {
        mob.type = new class_1299(name);
        mob.x = x;
        mob.z = z;
        client.field_1687.entities.add(mob);
        return mob;
    }

    String tickAndDraw(int ticks) {
        for (int i = 0; i < ticks; i++) ClientTickEvents.END_CLIENT_TICK.forEach(l -> l.accept(client));
        drawn = null;
        HudRenderCallback.EVENT.forEach(l -> l.onHudRender((r, text, x, y, colour) -> drawn = x + " " + y + " " + colour + " " + text, 0));
        // Drops the 17-character "213 173 16777215 " position and colour prefix, leaving only the
        // coloured text.
        return drawn == null ? null : drawn.substring(17);
    }

    @Test
    public void commonStartLogsHello() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        new hostileawareness().onInitialize();
        System.setErr(err);
        assertTrue(log.toString().contains("INFO hostileawareness - Hello Fabric world!"));
    }

    @Test
    public void clientStartWarnsOfZombieInFront() {
        spawn(new class_1642(), "zombie", 0, 3);
        tickAndDraw(1);
        // Three blocks ahead gives CRITICAL in §c.
        assertEquals("213 173 16777215 §cThreat CRITICAL (zombie, Front, 3 blocks)", drawn);
    }

    @Test
    public void statusBandsAndSides() {
        class_1297 zombie = spawn(new class_1642(), "zombie", 0, -5);
        assertEquals("§6Threat DANGER (zombie, Back, 5 blocks)", tickAndDraw(1));
        zombie.x = 9;
        zombie.z = 0;
        // Nine ticks let the previous warning lapse, since a shown warning lasts through eight
        // more ticks.
        assertEquals("§eThreat ALERT (zombie, Left, 9 blocks)", tickAndDraw(9));
        zombie.x = 0;
        zombie.z = -8;
        // At yaw 0 the player faces +z with +x on the left; yaw 90 turns -z to the right.
        client.field_1724.yaw = 90;
        assertEquals("§6Threat DANGER (zombie, Right, 8 blocks)", tickAndDraw(9));
    }

    @Test
    public void crosshairHostileComesFirst() {
        spawn(new class_1642(), "zombie", 0, 2);
        client.field_1765 = new class_3966(spawn(new class_1588(), "hostile", 0, 11));
        // The crosshair target at 11 blocks beats a zombie at 2.
        assertEquals("§eThreat ALERT (hostile, Front, 11 blocks)", tickAndDraw(1));
    }

    @Test
    public void namedKindAndLevelMobScoreHigher() {
        spawn(new class_1588(), "hostile", 0, 4);
        spawn(new class_1548(), "creeper", 0, 6);
        // A class_1548 at six blocks outranks a plain class_1588 at four.
        assertEquals("§6Threat DANGER (creeper, Front, 6 blocks)", tickAndDraw(1));
        client.field_1687.entities.clear();
        spawn(new class_1642(), "below", 0, 5).y = -4;
        spawn(new class_1642(), "level", 5, 0).y = 2;
        // At the same horizontal distance, the mob at y 2 on the left beats the one at y -4 in
        // front.
        assertEquals("§6Threat DANGER (level, Left, 5 blocks)", tickAndDraw(9));
    }

    @Test
    public void noWarningForHarmlessHiddenOrFarEntities() {
        client.field_1765 = new class_3966(spawn(new class_1657(), "player", 0, 1));
        spawn(new class_1309(), "pig", 0, 2);
        // hidden fails the living entity's sight check in this world, so this zombie is out of
        // view.
        spawn(new class_1642(), "zombie", 0, 3).hidden = true;
        spawn(new class_1642(), "zombie", 0, 13);
        assertNull(tickAndDraw(1));
    }

    @Test
    public void warningDrawnOnlyWithPlayerAndKeptUntilNinthTick() {
        spawn(new class_1642(), "zombie", 0, 3);
        tickAndDraw(1);
        client.field_1724 = null;
        // With no player nothing is drawn; zero ticks renders without ticking.
        assertNull(tickAndDraw(0));
        client.field_1724 = new class_746();
        client.field_1687.entities.clear();
        // The first tick's warning outlasts the empty world for eight ticks, not nine.
        assertEquals("§cThreat CRITICAL (zombie, Front, 3 blocks)", tickAndDraw(8));
        assertNull(tickAndDraw(1));
    }
}
