package app.woodcutting.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.woodcutting.SquireWoodcutterConfig;
import gg.normetro.woodcutting.SquireWoodcutterPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileItem;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDescriptor(
	name = "Picking up nest"
)
public class PickUpNestTask extends Task
{
	private static final Logger log;
	private static String[] stringConstants;
	private static int[] intConstants;
	private final SquireWoodcutterConfig config;

	public boolean run()
	{
		if (isZero(config.pickUpNest() ? 1 : 0))
		{
			return intConstants[0] != 0;
		}
		if (isNonZero(Inventory.isFull() ? 1 : 0))
		{
			return intConstants[0] != 0;
		}
		TileItem nearest = TileItems.getNearest(obj -> obj.getName().toLowerCase().contains(stringConstants[intConstants[2]]));
		if (isNull(nearest))
		{
			return intConstants[0] != 0;
		}
		int distance = Players.getLocal().distanceTo(nearest);
		if (isAtLeast(distance, intConstants[1]))
		{
			return intConstants[0] != 0;
		}
		nearest.interact(stringConstants[0]);
		SquireWoodcutterPlugin.nestCount += intConstants[2];
		return intConstants[2] != 0;
	}

	private static boolean isZero(int offset)
	{
		return offset == 0;
	}

	private static boolean isNonZero(int offset)
	{
		return offset != 0;
	}

	private static boolean isLess(int offset, int offset1)
	{
		return offset < offset1;
	}

	private static boolean isAtLeast(int offset, int offset1)
	{
		return offset >= offset1;
	}

	private static boolean isNull(Object object)
	{
		return object == null;
	}

	private static void initIntConstants()
	{
		intConstants = new int[4];
		intConstants[0] = ((0x70 ^ 0xB) & (~((~0x86) | (0x86 ^ 0x8))));
		intConstants[1] = 0x2e ^ 0x28;
		intConstants[2] = " ".length();
		intConstants[3] = "  ".length();
	}

	private static void initStringConstants()
	{
		stringConstants = new String[intConstants[3]];
		stringConstants[intConstants[0]] = xorDecode("", "");
		stringConstants[intConstants[2]] = decrypt("", "");
	}

	// Decodes a Base64 string XOR-ed with a repeating key
	private static String xorDecode(String s, String key)
	{
		s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		char[] sChars = s.toCharArray();
		int keyIndex = intConstants[0];
		for (int i = intConstants[0],
			 sLen = sChars.length;
			 isLess(i, sLen); ++i)
		{
			char c = sChars[i];
			sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			++keyIndex;
			"".length();
		}
		return String.valueOf(sb);
	}

	// Decodes an encrypted string constant
	private static String decrypt(String s, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	@Inject
	public PickUpNestTask(SquireWoodcutterConfig squireWoodcutterConfig)
	{
		this.config = squireWoodcutterConfig;
	}

	static
	{
		initIntConstants();
		initStringConstants();
		log = LoggerFactory.getLogger(PickUpNestTask.class);
	}
}
