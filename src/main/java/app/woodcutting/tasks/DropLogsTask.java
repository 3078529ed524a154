package app.woodcutting.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.woodcutting.SquireWoodcutterConfig;
import gg.normetro.woodcutting.SquireWoodcutterPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(
	name = "Dropping logs",
	priority = 5,
	blocking = true
)
public class DropLogsTask extends Task {
	private final SquireWoodcutterPlugin plugin;
	private final SquireWoodcutterConfig config;
	private boolean dropping;
	private static String[] strings;
	private static int[] constants;

	@Inject
	public DropLogsTask(final SquireWoodcutterPlugin plugin, final SquireWoodcutterConfig config) {
		this.plugin = plugin;
		this.config = config;
	}

	@Override
	public boolean run() {
		if (config.bank()) {
			return constants[0] != 0;
		}
		if (config.fastTickChop()) {
			return constants[0] != 0;
		}
		if (config.cutLogs()) {
			return constants[0] != 0;
		}
		if (Inventory.isFull()) {
			this.dropping = (constants[1] != 0);
		}
		else if (!Inventory.contains(item -> item.getName().toLowerCase().contains(strings[constants[3]]))) {
			this.dropping = (constants[0] != 0);
		}
		if (!this.dropping) {
			return constants[0] != 0;
		}
		// Drops at most this many items per run
		int n = constants[2];
		final Iterator<Item> iterator = Inventory.getAll(item -> item.getName().toLowerCase().contains(strings[constants[1]])).iterator();
		while (iterator.hasNext()) {
			final Item item = iterator.next();
			item.interact(strings[constants[0]]);
			--n;
			if (n == 0) {
				break;
			}
		}
		return constants[1] != 0;
	}

	static {
		initConstants();
		initStrings();
	}

	private static void initStrings() {
		strings = new String[constants[4]];
		strings[constants[0]] = decryptString("", "");
		strings[constants[1]] = decryptString("",
				"");
		strings[constants[3]] = decryptString("",
				"");
	}

	private static void initConstants() {
		(constants = new int[5])[0] = 0;
		DropLogsTask.constants[1] = " ".length();
		DropLogsTask.constants[2] = 8;
		DropLogsTask.constants[3] = "  ".length();
		DropLogsTask.constants[4] = "   ".length();
	}

	private static String decryptString(final String base64EncodedString, final String password) {
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher instance = Cipher.getInstance("");
			instance.init(constants[3], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(base64EncodedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
