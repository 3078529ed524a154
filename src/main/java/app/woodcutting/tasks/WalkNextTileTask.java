package app.woodcutting.tasks;

import com.google.inject.Inject;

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

import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.ScenePoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.Walker;

@TaskDescriptor(name = "Walking to next tile", priority = 80)
public class WalkNextTileTask extends Task
{
    private final SquireWoodcutterPlugin plugin;
    private final SquireWoodcutterConfig config;

    private static String[] logMessages = new String[1];

    static {

        logMessages[0] = decryptString("kVjpfwIbBdB1inBe+lZ/99xc9psSF6PBZ5WNjq+w5Dt/+ejGWN9lOqz1BlkFtDJvCM+Vgq00/zk=", "vgmpa");
    }

    @Inject
    public WalkNextTileTask(SquireWoodcutterPlugin plugin, SquireWoodcutterConfig config)
    {
        this.plugin = plugin;
        this.config = config;
    }

    @Override
    public boolean run()
    {
        if (!config.fastTickChop())
        {
            return false;
        }

        if (Inventory.isFull())
        {
            return false;
        }

        TileObject tree = TileObjects.getNearest(object -> object.getName().contains(config.tree().getName()));

        if (tree == null)
        {
            return false;
        }

        ChopArea area = ChopArea.forObject(tree);

        Player me = Players.getLocal();

        if (area == null)
        {
            return false;
        }

        if (Players.getLocal().isMoving() && isAnimating())
        {
            return false;
        }

        if (me.distanceTo(tree) > this.plugin.getTreeRange())
        {
            return false;
        }

        WorldPoint targetTile = findWalkTarget(tree, area);

        useInventoryItems();

        // no walkable tile next to the tree: head back to the default area
        if (this.plugin.getTicks() >= 12 && targetTile == null && !Players.getLocal().isMoving())
        {

            Log.info(logMessages[0]);

            Movement.walkTo(this.plugin.getDefaultArea().getRandom());
            return true;
        }

        if (targetTile != null)
        {
            moveTo(targetTile);
        }
        return true;
    }

    private static String decryptString(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(2, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private WorldPoint findWalkTarget(TileObject tree, ChopArea area)
    {
        WorldPoint localPos = Players.getLocal().getWorldLocation();

        // an adjacent tile inside the area, but not the one the player stands on
        return Walker.nearestWalkableTile(
                tree.getWorldLocation(),
                tile -> area.getArea().contains(tile)
                        && tile.distanceTo(localPos) <= 1
                        && tile.distanceTo(localPos) != 0
        );
    }


    private void useInventoryItems()
    {
        final int[] herbIds = {
                249,
                251,
                253,
                255
        };

        if (Inventory.contains(herbIds) && Inventory.contains(1939))
        {
            Inventory.getFirst(herbIds).useOn(Inventory.getFirst(1939));
        }
        else if (Inventory.contains(6332) && Inventory.contains(946))
        {
            Item knife = Inventory.getFirst(946);

            Item logs = Inventory.getFirst(6332);

            knife.useOn(logs);
        }

    }

    private boolean isAnimating()
    {
        return Players.getLocal().getAnimation() == 5249 || Players.getLocal().getAnimation() == 1248;
    }

    public void moveTo(WorldPoint tile) {
        ScenePoint scenePoint = ScenePoint.fromWorld(tile);
        Movement.setDestination(scenePoint.getX(), scenePoint.getY());
    }

}
