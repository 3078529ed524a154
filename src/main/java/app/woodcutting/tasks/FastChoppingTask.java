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
    private static String[] strings;
    private final SquireWoodcutterConfig config;
    private final SquireWoodcutterPlugin plugin;
    private static int[] constants;

    // True while the local player's animation is one of the two animation ids in constants[5] / constants[6].
    private boolean isChopping() {
        return !(isNotEqual(Players.getLocal().getAnimation(), constants[5]) && !isEqual(Players.getLocal().getAnimation(), constants[6]));
    }

    @Inject
    public FastChoppingTask(SquireWoodcutterPlugin plugin, SquireWoodcutterConfig config) {
        this.plugin = plugin;
        this.config = config;
    }

    public boolean run() {
        if (isZero(config.fastTickChop() ? 1 : 0)) {
            return constants[0] != 0;
        }
        if (isNonZero(Bank.isOpen() ? 1 : 0)) {
            return constants[0] != 0;
        }
        if (isNonZero(Inventory.isFull() ? 1 : 0)) {
            return constants[0] != 0;
        }
        Player local = Players.getLocal();
        if (isNull(local)) {
            return constants[0] != 0;
        }
        WorldPoint worldLocation = local.getWorldLocation();
        WorldArea[] areas = new WorldArea[constants[1]];
        areas[constants[0]] = plugin.getDefaultArea();
        if (isNonZero(worldLocation.isInArea(areas) ? 1 : 0) && isZero(Movement.isRunEnabled() ? 1 : 0) && isGreaterOrEqual(Movement.getRunEnergy(), constants[1])) {
            Movement.toggleRun();
            return constants[1] != 0;
        }
        TileObject nearest = TileObjects.getNearest(object -> object.getName().contains(config.tree().getName()));
        if (isNull(nearest)) {
            return constants[0] != 0;
        }
        if (isNull(ChopArea.forObject(nearest))) {
            System.out.println(strings[constants[0]]);
            return constants[0] != 0;
        }
        if (isGreaterOrEqual(plugin.getTicks(), constants[2]) && isZero(config.bank() ? 1 : 0) && isLessOrEqual(nearest.distanceTo(local), plugin.getTreeRange()) && isZero(local.isMoving() ? 1 : 0) && isNonZero(Inventory.contains(item -> item.getName().contains(config.tree().getName())) ? 1 : 0)) {
            Log.info(strings[constants[1]]);
            nearest.interact(strings[constants[3]]);
            return constants[1] != 0;
        }
        if (isGreaterOrEqual(nearest.distanceTo(local), plugin.getTreeRange())) {
            return constants[0] != 0;
        }
        if (isNonZero(isChopping() ? 1 : 0) && isNonZero(local.isMoving() ? 1 : 0)) {
            nearest.interact(strings[constants[4]]);
            sleep(constants[1]);
            return constants[1] != 0;
        }
        return constants[0] != 0;
    }

    private static boolean isGreaterOrEqual(int i, int i2) {
        return i >= i2;
    }

    private static boolean isLess(int i, int i2) {
        return i < i2;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    static {
        initConstants();
        initstrings();
    }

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

    private static boolean isLessOrEqual(int i, int i2) {
        return i <= i2;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNotEqual(int i, int i2) {
        return i != i2;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean isEqual(int i, int i2) {
        return i == i2;
    }

    private static void initConstants() {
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
        strings = new String[constants[7]];
        strings[constants[0]] = decodeXor("", "");
        strings[constants[1]] = decryptCipher("", "");
        strings[constants[3]] = decryptCipher("", "");
        strings[constants[4]] = decodeXor("", "");
    }
}
