/*
 * Keeps a list of tree areas while fast chopping is on and banking is off, so the player can walk
 * back when no tree of the configured type is loaded. Each run either walks to the first tracked
 * area, clears the list when no matching tree is near, drops one tracked entry whose tree id is
 * visible again, or adds the nearest tree's area if not already listed. The static block fills
 * constants before strings.
 */
package app.woodcutting.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.client.util.Log;
import gg.normetro.woodcutting.SquireWoodcutterConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDescriptor(
        name = "Tracking the tree",
        priority = 420
)
public class TreeTrackingTask extends Task {
    private static String[] strings;
    private final SquireWoodcutterConfig config;
    /**
     * Ordered list; index constants[0] is treated as the first tracked tree.
     */
    private final List<ChopArea> trackedTrees;
    private static int[] constants;

    @Inject
    public TreeTrackingTask(SquireWoodcutterConfig config) {
        this.trackedTrees = new ArrayList<>();
        this.config = config;
    }

    public boolean run() {
        if (config.fastTickChop() && !config.bank()) {
            List<TileObject> all = TileObjects.getAll(object -> object.getName().contains(config.tree().getName()));
            ChopArea area = null;
            // area stays null on an empty list, so the walk branch cannot run.
            if (!trackedTrees.isEmpty()) {
                area = trackedTrees.get(constants[0]);
            }
            // Walks only when getAll returns null, not when it returns an empty list.
            if (all == null && area != null) {
                WorldPoint nearest = area.getArea().getNearest();
                Log.info("No trees found, walking to first tree, which is + " + trackedTrees.get(constants[0]));
                Movement.setDestination(nearest);
                return constants[1] != 0;
            }
            // One-element name array (constants[1] is 1) built from the decoded name.
            String[] treeNames = new String[constants[1]];
            treeNames[constants[0]] = strings[constants[0]];
            TileObject nearest = TileObjects.getNearest(treeNames);
            if (nearest == null) {
                // No tree nearby means the tracked list is reset.
                trackedTrees.clear();
                return constants[0] != 0;
            }
            Iterator<ChopArea> it = trackedTrees.iterator();
            while (it.hasNext()) {
                ChopArea next = it.next();
                // A tracked tree counts as present when a loaded object has the same name match
                // and its tree id.
                TileObject trackedTree = TileObjects.getNearest(object -> object.getName().contains(config.tree().getName()) && object.getId() == next.getTreeId());
                if (trackedTree != null) {
                    // Removes through the list, not the iterator, and returns at once, so the
                    // iterator is never advanced after the change.
                    trackedTrees.remove(next);
                    return constants[0] != 0;
                }
            }
            ChopArea nearestArea = ChopArea.forObject(nearest);
            // Duplicate check relies on ChopArea equality.
            if (trackedTrees.contains(nearestArea)) {
                return constants[0] != 0;
            }
            trackedTrees.add(nearestArea);
            return constants[1] != 0;
        }
        return constants[0] != 0;
    }

    static {
        // initstrings reads constants, so this order is required.
        initConstants();
        initstrings();
    }

    private static void initstrings() {
        strings = new String[constants[1]];
        strings[constants[0]] = decrypt("", "");
    }

    private static void initConstants() {
        constants = new int[3];
        constants[0] = (0x3c ^ 0x15) & ~(0xb5 ^ 0x9c);
        constants[1] = " ".length();
        constants[2] = "  ".length();
    }

    private static String decrypt(String str, String str2) {
        try {
            // Key bytes are the digest of the key string; decryption uses mode constants[2] (2,
            // Cipher.DECRYPT_MODE) and a failure prints the exception and yields null.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(str2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
