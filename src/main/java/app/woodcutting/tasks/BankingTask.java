package app.woodcutting.tasks;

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

@TaskDescriptor(
	name = "Banking"
)
public class BankingTask extends Task {
	private final SquireWoodcutterPlugin plugin;
	private final SquireWoodcutterConfig config;
	private static String[] strings;
	private static final Logger logger;
	private static int[] constants;

	@Inject
	public BankingTask(final SquireWoodcutterPlugin plugin, final SquireWoodcutterConfig config) {
		this.plugin = plugin;
		this.config = config;
	}

	@Override
	public boolean run() {
		if (!config.bank() || config.cutLogs()) {
			return constants[0] != 0;
		}
		if (!Movement.shouldWalk()) {
			return constants[0] != 0;
		}
		if (!Inventory.isFull() && !Bank.isOpen()) {
			return constants[0] != 0;
		}
		if (plugin.getSetup().matchesInventory()) {
			Bank.close();
			return constants[1] != 0;
		}
		if (!Bank.isOpen()) {
			if (Bank.open()) {
				return constants[1] != 0;
			}
			final BankLocation nearest = BankLocation.getNearest();
			// Redwoods off the ground floor: climb down before walking to the bank
			if (config.tree() == TreeType.REDWOOD && Static.getClient().getPlane() != 0) {
				final TileObject ladder = TileObjects.getNearest(x -> {
					final String[] actions = new String[constants[1]];
					actions[constants[0]] = strings[constants[2]];
					return x.hasAction(actions);
				});
				if (ladder != null) {
					ladder.interact(strings[constants[0]]);
					return constants[1] != 0;
				}
				logger.info(strings[constants[1]]);
				return constants[0] != 0;
			}
			else {
				Movement.walkTo(nearest.getArea().getCenter());
			}
			return constants[1] != 0;
		}
		else {
			plugin.getSetup().withdraw();
			this.sleep(constants[2]);
		}
		return constants[1] != 0;
	}

	private static void initStrings() {
		strings = new String[constants[3]];
		strings[constants[0]] = decryptString("", "QNDIE");
		strings[constants[1]] = decryptString("",
				"");
		strings[constants[2]] = decryptString("",
				"");
	}

	private static String decryptString(final String base64EncodedString, final String password) {
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(
					Arrays.copyOf(
							MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8))
							, constants[4])
					, "DES");
			final Cipher instance = Cipher.getInstance("DES");
			instance.init(constants[2], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(base64EncodedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	static {
		initConstants();
		initStrings();
		logger = LoggerFactory.getLogger(BankingTask.class);
	}

	private static void initConstants() {
		(constants = new int[5])[0] = 0;
		BankingTask.constants[1] = " ".length();
		BankingTask.constants[2] = "  ".length();
		BankingTask.constants[3] = "   ".length();
		BankingTask.constants[4] = 8;
	}
}
