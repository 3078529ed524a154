/*
 * Runs the banking step of a woodcutting task: when banking is enabled and the inventory is full,
 * run() opens a bank or walks toward the nearest one, then withdraws the plugin's setup and closes
 * the bank once the inventory matches it. Each call does at most one action and returns true when
 * it did. Three strings are decoded once when the class loads and are used only in the redwood
 * branch, as an object action to search for, an action to invoke and a log message.
 */
package woodcutting.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.woodcutting.SquireWoodcutterConfig;
import gg.normetro.woodcutting.SquireWoodcutterPlugin;

import app.woodcutting.tasks.TreeType;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.client.Static;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDescriptor(name = "Banking")
public class BankingTask extends Task
{

    private static final Logger log;
    private static String[] strings;

    private final SquireWoodcutterConfig config;
    private final SquireWoodcutterPlugin plugin;

    /**
     * loadStrings runs once at class load, before any run() call can read strings[0] to
     * strings[2].
     */
    static
    {
        loadStrings();
        log = LoggerFactory.getLogger(BankingTask.class);
    }

    @Inject
    public BankingTask(SquireWoodcutterPlugin plugin, SquireWoodcutterConfig config)
    {
        this.plugin = plugin;
        this.config = config;
    }

    private static void loadStrings()
    {
        strings = new String[3];
        strings[0] = decryptXor("", "");
        strings[1] = decryptDes("", "");
        strings[2] = decryptHashedKey("", "");
    }

    // Decrypts with a key derived from the digest of the given password
    private static String decryptHashedKey(String encoded, String key)
    {
        try
        {
            // The whole digest of the key's UTF-8 bytes becomes the key material, so its length
            // follows the digest algorithm.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            // A failure prints the stack trace and yields null, so that strings slot holds null.
            e.printStackTrace();
            return null;
        }
    }

    // DES decryption keyed by the first 8 bytes of the password's digest
    private static String decryptDes(String encoded, String key)
    {
        try
        {
            // Only the first 8 digest bytes are kept because a DES key is 8 bytes long.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the text, then XORs it with the repeating key
    private static String decryptXor(String encoded, String key)
    {
        // The Base64 bytes are read back as UTF-8 text before the XOR, so each char is XORed
        // rather than each raw byte.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray())
        {
            // The key repeats by index modulo its length: with a two-char key, the third char uses
            // keyChars[2 % 2], which is keyChars[0].
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }

    /**
     * Opens or walks to a bank and withdraws the configured setup when banking is needed.
     *
     * @return whether this task acted this tick
     */
    @Override
    public boolean run()
    {
        // The task stays idle when banking is turned off or when cutLogs is set.
        if (!config.bank() || config.cutLogs())
        {
            return false;
        }

        if (!Movement.shouldWalk())
        {
            return false;
        }

        // A bank trip starts only on a full inventory, but once the bank is open it carries on
        // even after items leave the inventory.
        if (!Inventory.isFull() && !Bank.isOpen())
        {
            return false;
        }

        // A matching inventory ends the cycle: the bank is closed and this still counts as the
        // tick's action.
        if (plugin.getSetup().matchesInventory())
        {
            Bank.close();
            return true;
        }

        if (!Bank.isOpen())
        {
            // Opening the bank is the whole action for this tick; the withdrawal happens on a
            // later call, once Bank.isOpen() is true.
            if (Bank.open())
            {
                return true;
            }
            else
            {
                BankLocation nearest = BankLocation.getNearest();

                // Redwoods are cut off the ground floor, so leave that level first
                if (config.tree() == TreeType.REDWOOD && Static.getClient().getPlane() != 0)
                {
                    // Off plane 0 with redwoods, this looks for the nearest object offering the
                    // strings[2] action and invokes strings[0] on it; if none is found, it logs
                    // strings[1] and reports no action.
                    TileObject treeObject = TileObjects.getNearest(object -> object.hasAction(strings[2]));
                    if (treeObject != null)
                    {
                        treeObject.interact(strings[0]);
                        return true;
                    }
                    else
                    {
                        log.info(strings[1]);
                    }

                    return false;
                }

                // The walk targets the centre of the nearest bank's area; Bank.open() is retried
                // on later ticks until it succeeds.
                Movement.walkTo(nearest.getArea().getCenter());

                return true;
            }
        }
        else
        {
            // The pause after withdrawing gives the inventory time to update before the
            // matchesInventory check on the next call.
            plugin.getSetup().withdraw();
            sleep(2);
            return true;
        }
    }
}
