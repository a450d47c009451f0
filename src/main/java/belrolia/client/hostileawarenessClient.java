/*
 * Builds a one-line threat warning from nearby class_1588 entities and draws it on the HUD. A tick
 * handler does the work on every ninth tick that has both field_1724 and field_1687 set. It picks
 * one threat, grades it by horizontal distance, and writes the static hudText and hasThreat
 * fields. The HUD callback only reads those two fields, so what it draws can lag the latest check
 * by up to nine ticks. getThreatWeight feeds the scoring and getDirection feeds the text.
 */
package belrolia.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1548;
import net.minecraft.class_1551;
import net.minecraft.class_1560;
import net.minecraft.class_1576;
import net.minecraft.class_1588;
import net.minecraft.class_1604;
import net.minecraft.class_1613;
import net.minecraft.class_1628;
import net.minecraft.class_1640;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3966;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class hostileawarenessClient implements ClientModInitializer {
    /**
     * Counts down skipped ticks; with the reset to 8, a check runs only on a tick where it reads
     * 0, which is one tick in nine.
     */
    private int cooldown = 0;
    /**
     * Static and written only by the tick handler; the last text is kept after a threat is lost
     * but stops being drawn because hasThreat becomes false.
     */
    private static String hudText = "";
    private static boolean hasThreat = false;

    @Override
    public void onInitializeClient() {
        System.out.println("=== SURVIVAL AWARENESS SYSTEM LOADED ===");

        // Threat HUD
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            if (!hasThreat || hudText.isEmpty()) return;

            class_310 client = class_310.method_1551();
            if (client.field_1724 == null) return;

            // Centred on half of method_4486, 67 pixels above the value of method_4502.
            int x = client.method_22683().method_4486() / 2;
            int y = client.method_22683().method_4502() - 67;

            drawContext.method_25300(client.field_1772, hudText, x, y, 0xFFFFFF);
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null || client.field_1687 == null) return;
            // Post-decrement: starting from 8, the calls that read 8 down to 1 return early, and
            // the ninth call reads 0 and falls through to a new evaluation.
            if (cooldown-- > 0) return;
            cooldown = 8; // re-evaluate every few ticks

            class_746 player = client.field_1724;

            // Crosshair priority: only if hostile
            class_1297 crosshairEntity = null;
            class_239 hit = client.field_1765;
            // The hit entity is used only if it is a class_1588, and it then skips the visibility
            // test and the 12-block box that the loop below applies.
            if (hit instanceof class_3966 entityHit &&
                    entityHit.method_17782() instanceof class_1588) {
                crosshairEntity = entityHit.method_17782();
            }

            class_1309 threat = null;

            if (crosshairEntity instanceof class_1309 h) {
                threat = h; // crosshair mob is primary threat
            } else {
                // Highest-scoring visible hostile within 12 blocks
                double bestScore = Double.MIN_VALUE;
                for (class_1309 e : client.field_1687.method_18467(
                        class_1309.class,
                        player.method_5829().method_1014(12.0))) {
                    if (!(e instanceof class_1588) || !player.method_6057(e)) continue;

                    double dx = e.method_23317() - player.method_23317();
                    double dz = e.method_23321() - player.method_23321();
                    double dy = Math.abs(e.method_23318() - player.method_23318());
                    double dist2D = Math.sqrt(dx * dx + dz * dz);
                    double weight = getThreatWeight(e);

                    // boost threat score if close vertically
                    double yBonus = dy < 3 ? 1.5 : 1.0;
                    // Example: weight 5, dy 2 and dist2D 4.9 score 5*1.5/5.0 = 1.5, while weight
                    // 3, dy 5 and dist2D 2.9 score 3/3.0 = 1.0, so the nearer mob loses. The 0.1
                    // avoids a division by zero for a mob standing directly above.
                    double score = weight * yBonus / (dist2D + 0.1);

                    if (score > bestScore) {
                        bestScore = score;
                        threat = e;
                    }
                }
            }

            // With no candidate, the HUD draws nothing from the next frame on.
            if (threat == null) {
                hasThreat = false;
                return;
            }

            // Compute distance & direction
            double dx = threat.method_23317() - player.method_23317();
            double dz = threat.method_23321() - player.method_23321();
            // Horizontal distance only; height does not affect the status bands.
            double distance = Math.sqrt(dx * dx + dz * dz);

            String direction = getDirection(player, threat.method_19538());
            String status;
            String color;

            // Bands: up to 4 gives CRITICAL, up to 8 gives DANGER, and anything farther gives
            // ALERT. For example, 4.5 is DANGER and prints as 4 because the int cast truncates.
            if (distance <= 4) {
                status = "CRITICAL";
                color = "§c";
            } else if (distance <= 8) {
                status = "DANGER";
                color = "§6";
            } else {
                status = "ALERT";
                color = "§e";
            }

            hudText = color + "Threat " + status + " (" +
                    threat.method_5864().method_35050() +
                    ", " + direction + ", " + (int) distance + " blocks)";
            hasThreat = true;
        });
    }

    // Assign highest threat weights
    private double getThreatWeight(class_1297 e) {
        // Nine listed classes weigh 5.0; any other entity, including every other class_1588, falls
        // through to 3.0.
        if (e instanceof class_1548) return 5.0;
        if (e instanceof class_1640) return 5.0;
        if (e instanceof class_1613) return 5.0;
        if (e instanceof class_1560) return 5.0;
        if (e instanceof class_1628) return 5.0;
        if (e instanceof class_1642) return 5.0;
        if (e instanceof class_1576) return 5.0;
        if (e instanceof class_1551) return 5.0;
        if (e instanceof class_1604) return 5.0;
        return 3.0;
    }

    // Relative direction calculation
    private String getDirection(class_1657 player, class_243 targetPos) {
        double dx = targetPos.field_1352 - player.method_23317();
        double dz = targetPos.field_1350 - player.method_23321();
        // Angle of the target in the x-z plane in degrees, measured from +x toward +z.
        double angleToTarget = Math.toDegrees(Math.atan2(dz, dx));

        double playerYaw = player.method_36454();
        // yaw is not wrapped, so normalise into [0, 360)
        double diff = ((playerYaw - angleToTarget) % 360 + 360) % 360;

        // Example: a target at dx 0, dz 1 gives an angle of 90; with yaw 0, diff is (-90 % 360 +
        // 360) % 360 = 270, so the result is Front. Exactly 45 maps to Back and exactly 315 maps
        // to Front.
        if (diff < 45 || diff > 315) return "Left";
        if (diff < 135) return "Back";
        if (diff < 225) return "Right";
        return "Front";
    }
}
