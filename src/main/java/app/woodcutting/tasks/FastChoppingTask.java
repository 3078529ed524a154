/*
 * Decides, on each run, whether to start or renew a chop on the nearest tree of the configured
 * type when the fastTickChop setting is on. run checks its guards in a fixed order (bank closed,
 * inventory not full, local player present) and returns at the first that fails, then may turn on
 * running inside the plugin's default area, then picks one of two tree actions from the strings
 * table. The static block fills the constants table before the strings table, because the string
 * decoders read constants.
 */
package app.woodcutting.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.client.util.Log;
import gg.normetro.woodcutting.SquireWoodcutterConfig;
import gg.normetro.woodcutting.SquireWoodcutterPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDescriptor(
        name = "Chopping (fast)",
        priority = 75,
        register = true
)
public class FastChoppingTask extends Task {
    /**
     * Filled once by initstrings, with entries of constants as indices; tree actions and log text
     * come from here.
     */
    private static String[] strings;
    private final SquireWoodcutterConfig config;
    private final SquireWoodcutterPlugin plugin;
    /**
     * Integer table used as array sizes, indices, animation ids and the cipher mode; it must be
     * filled before anything else in the class is used.
     */
    private static int[] constants;

    // True while the local player's animation is one of the two animation ids in constants[5] / constants[6].
    private boolean isChopping() {
        // Reads Players.getLocal() twice without a null check, so callers must already know the
        // local player exists, as run does.
        return Players.getLocal().getAnimation() == constants[5] || Players.getLocal().getAnimation() == constants[6];
    }

    @Inject
    public FastChoppingTask(SquireWoodcutterPlugin plugin, SquireWoodcutterConfig config) {
        this.plugin = plugin;
        this.config = config;
    }

    public boolean run() {
        if (!config.fastTickChop()) {
            return constants[0] != 0;
        }
        if (Bank.isOpen()) {
            return constants[0] != 0;
        }
        if (Inventory.isFull()) {
            return constants[0] != 0;
        }
        // Everything below reads the local player, so a missing one ends the run here.
        Player local = Players.getLocal();
        if (local == null) {
            return constants[0] != 0;
        }
        WorldPoint worldLocation = local.getWorldLocation();
        // constants[1] is " ".length(), so this is a one-element array, because isInArea takes
        // areas as an array.
        WorldArea[] areas = new WorldArea[constants[1]];
        areas[constants[0]] = plugin.getDefaultArea();
        // Running is switched on only inside the default area, when it is off and energy is at
        // least constants[1].
        if (worldLocation.isInArea(areas) && !Movement.isRunEnabled() && Movement.getRunEnergy() >= constants[1]) {
            Movement.toggleRun();
            return constants[1] != 0;
        }
        // Matches by substring, so any object whose name contains the configured tree name counts.
        TileObject nearest = TileObjects.getNearest(object -> object.getName().contains(config.tree().getName()));
        if (nearest == null) {
            return constants[0] != 0;
        }
        // A tree with no ChopArea mapping is skipped after printing a fixed message.
        if (ChopArea.forObject(nearest) == null) {
            System.out.println(strings[constants[0]]);
            return constants[0] != 0;
        }
        // Interacts only when the plugin tick counter reaches constants[2], banking is off, the
        // tree is within range, the player stands still and holds an item whose name contains the
        // tree name.
        if (plugin.getTicks() >= constants[2] && !config.bank() && nearest.distanceTo(local) <= plugin.getTreeRange() && !local.isMoving() && Inventory.contains(item -> item.getName().contains(config.tree().getName()))) {
            Log.info(strings[constants[1]]);
            nearest.interact(strings[constants[3]]);
            return constants[1] != 0;
        }
        // Uses >= while the check above uses <=, so a tree exactly at range can be used above but
        // ends the run here.
        if (nearest.distanceTo(local) >= plugin.getTreeRange()) {
            return constants[0] != 0;
        }
        // Playing a chopping animation while moving triggers a second action string and a short
        // sleep.
        if (isChopping() && local.isMoving()) {
            nearest.interact(strings[constants[4]]);
            sleep(constants[1]);
            return constants[1] != 0;
        }
        return constants[0] != 0;
    }

    /**
     * Loop condition for decodeXor.
     */
    private static boolean isLess(int i, int i2) {
        return i < i2;
    }

    static {
        // Must run before initstrings, whose decoders index into constants.
        initConstants();
        initstrings();
    }

    /**
     * Hashes the key string, uses the digest bytes as the key, Base64-decodes the input and runs
     * the cipher in mode constants[3] (2, Cipher.DECRYPT_MODE); any exception is printed and null
     * returned, so a strings entry may be null.
     */
    private static String decryptCipher(String str, String str2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(str2.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input, then XORs each character with the key character at i modulo the
     * key length, so the key repeats: with a two-character key, the third input character uses
     * key[0].
     */
    private static String decodeXor(String str, String str2) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] charArray = str2.toCharArray();
        int i = constants[0];
        char[] charArray2 = str.toCharArray();
        int length = charArray2.length;
        for (int i2 = constants[0]; isLess(i2, length); i2++) {
            sb.append((char) (charArray2[i2] ^ charArray[i % charArray.length]));
            i++;
        }
        return String.valueOf(sb);
    }

    private static void initConstants() {
        // Eight entries; constants[7] later sizes the strings array.
        constants = new int[8];
        constants[0] = (0x59 ^ 0x1e) & ~(1 ^ 0x46);
        constants[1] = " ".length();
        constants[2] = 0x72 ^ 0x69 ^ (0x71 ^ 0x66);
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = ~0x2226 & 0x36a7;
        constants[6] = -(~0x2181 & 0x7b9f) & (~0 & 0x5efd);
        constants[7] = 0x24 ^ 6 ^ (0x4f ^ 0x69);
    }

    private static void initstrings() {
        // Only the slots at constants[0], constants[1], constants[3] and constants[4] are filled;
        // other slots stay null.
        strings = new String[constants[7]];
        strings[constants[0]] = decodeXor("", "");
        strings[constants[1]] = decryptCipher("", "");
        strings[constants[3]] = decryptCipher("", "");
        strings[constants[4]] = decodeXor("", "");
    }
}
