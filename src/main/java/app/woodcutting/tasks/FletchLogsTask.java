package app.woodcutting.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.woodcutting.SquireWoodcutterConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Production;
import net.unethicalite.api.widgets.Tab;
import net.unethicalite.api.widgets.Tabs;

@TaskDescriptor(
	name = "Fletching Logs",
	priority = 10
)
public class FletchLogsTask extends Task
{
	private static String[] stringConstants;
	private static int[] intConstants;
	private final SquireWoodcutterConfig config;

	public boolean run()
	{
		if (isZero(config.cutLogs() ? 1 : 0))
		{
			return intConstants[0] != 0;
		}
		int[] knifeIds = new int[intConstants[1]];
		knifeIds[intConstants[0]] = intConstants[2];
		if (isZero(Inventory.contains(knifeIds) ? 1 : 0))
		{
			return intConstants[0] != 0;
		}
		// Only fletch once the inventory is full
		if (isZero(Inventory.isFull() ? 1 : 0))
		{
			return intConstants[0] != 0;
		}
		if (isNonZero(Players.getLocal().isAnimating() ? 1 : 0))
		{
			return intConstants[1] != 0;
		}
		if (isZero(Tabs.isOpen(Tab.INVENTORY) ? 1 : 0))
		{
			Tabs.open(Tab.INVENTORY);
			return intConstants[1] != 0;
		}
		Item logItem = Inventory.getFirst(item -> item.getName().toLowerCase().endsWith(stringConstants[intConstants[0]]));
		if (isNull(logItem))
		{
			return intConstants[0] != 0;
		}
		int[] knifeLookupIds = new int[intConstants[1]];
		knifeLookupIds[intConstants[0]] = intConstants[2];
		Item knife = Inventory.getFirst(knifeLookupIds);
		if (isNonZero(Production.isOpen() ? 1 : 0))
		{
			Production.choosePreviousOption();
			sleep(intConstants[3]);
			return intConstants[1] != 0;
		}
		logItem.useOn(knife);
		sleep(intConstants[4]);
		return intConstants[1] != 0;
	}

	@Inject
	public FletchLogsTask(SquireWoodcutterConfig squireWoodcutterConfig)
	{
		this.config = squireWoodcutterConfig;
	}

	private static boolean isZero(int offset)
	{
		return offset == 0;
	}

	private static void initStringConstants()
	{
		stringConstants = new String[intConstants[1]];
		stringConstants[intConstants[0]] = decrypt("", "");
	}

	private static void initIntConstants()
	{
		intConstants = new int[5];
		intConstants[0] = ((0x2D ^ 0x24) & (~(0xC9 ^ 0xC0)));
		intConstants[1] = " ".length();
		intConstants[2] = -(~0x1072 & 0x187b) & (~0x5040 & 0x5bfa);
		intConstants[3] = 0xac ^ 0xa8;
		intConstants[4] = "  ".length();
	}

	// Decodes an encrypted string constant
	private static String decrypt(String s, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isNonZero(int offset)
	{
		return offset != 0;
	}

	private static boolean isNull(Object object)
	{
		return object == null;
	}

	static
	{
		initIntConstants();
		initStringConstants();
	}
}
