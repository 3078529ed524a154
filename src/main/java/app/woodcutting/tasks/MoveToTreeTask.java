package app.woodcutting.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.woodcutting.SquireWoodcutterConfig;
import gg.normetro.woodcutting.SquireWoodcutterPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDescriptor(
	name = "Moving to next tree",
	priority = 100
)
public class MoveToTreeTask extends Task
{
	private static String[] stringConstants;
	private static int[] intConstants;
	private final SquireWoodcutterPlugin plugin;
	private final SquireWoodcutterConfig config;

	public boolean run()
	{
		if (isZero(config.fastTickChop() ? 1 : 0))
		{
			return intConstants[0] != 0;
		}
		Player local = Players.getLocal();
		if (isNonZero(Inventory.isFull() ? 1 : 0))
		{
			return intConstants[0] != 0;
		}
		if (isNull(local))
		{
			return intConstants[0] != 0;
		}
		if (isZero(Movement.shouldWalk() ? 1 : 0))
		{
			return intConstants[0] != 0;
		}
		if (isAtLeast(Movement.getRunEnergy(), intConstants[1]) && isZero(Movement.isRunEnabled() ? 1 : 0))
		{
			Movement.toggleRun();
			return intConstants[2] != 0;
		}
		if (isZero(plugin.getDefaultArea().contains(local) ? 1 : 0))
		{
			if (isZero(plugin.getSetup().matchesInventory() ? 1 : 0))
			{
				return intConstants[0] != 0;
			}
			Movement.walkTo(plugin.getDefaultArea().getCenter());
			return intConstants[2] != 0;
		}
		TileObject tree = TileObjects.getNearest(tileObject -> tileObject.getName().contains(config.tree().getObjectName()));
		if (isNull(tree))
		{
			return intConstants[0] != 0;
		}
		if (isZero(config.bank() ? 1 : 0))
		{
			int[] logIds = new int[intConstants[2]];
			logIds[intConstants[0]] = intConstants[3];
			if (isNonZero(Inventory.contains(logIds) ? 1 : 0))
			{
				int[] logIdsToDrop = new int[intConstants[2]];
				logIdsToDrop[intConstants[0]] = intConstants[3];
				Inventory.dropAll(logIdsToDrop);
			}
		}
		if (isAtLeast(tree.distanceTo(local), plugin.getTreeRange()))
		{
			tree.interact(stringConstants[intConstants[0]]);
			return intConstants[2] != 0;
		}
		return intConstants[0] != 0;
	}

	private static void initIntConstants()
	{
		intConstants = new int[6];
		intConstants[0] = ((0x17 ^ 0x54) & (~((115 + 7 - 72 + 236 ^ 221 + 19 - 126 + 341) | (-" ".length()))));
		intConstants[1] = (0x7D ^ 0x79);
		intConstants[2] = " ".length();
		intConstants[3] = ~0x240 & 0x1afd;
		intConstants[4] = 104 + 112 - 207 + 121 ^ 77 + 67 - 22 + 16;
		intConstants[5] = "  ".length();
	}

	@Inject
	public MoveToTreeTask(SquireWoodcutterPlugin plugin, SquireWoodcutterConfig squireWoodcutterConfig)
	{
		this.plugin = plugin;
		this.config = squireWoodcutterConfig;
	}

	private static boolean isAtLeast(int offset, int offset1)
	{
		return offset >= offset1;
	}

	// Decodes an encrypted string constant
	private static String decrypt(String s, String key)
	{
		try
		{
			SecretKeySpec k = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[4]), "DES");
			Cipher c = Cipher.getInstance("DES");
			c.init(Cipher.DECRYPT_MODE, k);
			return new String(c.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isZero(int offset)
	{
		return offset == 0;
	}

	private static boolean isNonZero(int offset)
	{
		return offset != 0;
	}

	private static boolean isNull(Object object)
	{
		return object == null;
	}

	private static void initStringConstants()
	{
		stringConstants = new String[intConstants[2]];
		stringConstants[intConstants[0]] = decrypt("", "");
	}

	static
	{
		initIntConstants();
		initStringConstants();
	}
}
