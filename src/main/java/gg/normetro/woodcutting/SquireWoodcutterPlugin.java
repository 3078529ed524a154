package gg.normetro.woodcutting;

import com.google.inject.Provides;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.woodcutting.overlay.WCGInfoBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.ConfigChanged;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.events.ExperienceGained;
import net.unethicalite.api.items.Inventory;

import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.woodcutting.tasks.BankingTask;
import app.woodcutting.tasks.EatFoodTask;
import app.woodcutting.tasks.DropLogsTask;
import app.woodcutting.tasks.FletchLogsTask;
import app.woodcutting.tasks.PickUpNestTask;
import app.woodcutting.tasks.ChopTreeTask;
import app.woodcutting.tasks.MoveToTreeTask;
import app.woodcutting.tasks.FastChoppingTask;
import app.woodcutting.tasks.TreeTrackingTask;
import app.woodcutting.tasks.WalkNextTileTask;

@Extension
@PluginDescriptor(
		name = "Squire Woodcutter",
		enabledByDefault = false
)
public class SquireWoodcutterPlugin extends SquirePlugin {
	private InventorySetup setup;
	private Instant started;

	private static final Logger log = LoggerFactory.getLogger(SquireWoodcutterPlugin.class);
	private static long timestamp;
	private final boolean active = intConstants[0] != 0;
	public static int nestCount;
	public static int chatHits;
	private final WorldArea defaultArea = new WorldArea(
			intConstants[1],
			intConstants[2],
			intConstants[3],
			intConstants[4],
			intConstants[0]
	);

	@Inject
	private WCGInfoBox infoBox;
	@Inject
	private SquireWoodcutterConfig config;
	private WorldArea area;
	@Inject
	private OverlayManager overlayManager;

	private int ticks;

	public SquireWoodcutterPlugin() {
		altItemIds = List.of(
				intConstants[9],
				intConstants[10],
				intConstants[11],
				intConstants[12]
		);

		treeRange = intConstants[13];
		ticks = intConstants[0];
	}

	private final List<Integer> logItemIds = List.of(
			intConstants[5],
			intConstants[6],
			intConstants[7],
			intConstants[8]
	);

	private final List<Integer> altItemIds;
	private final int treeRange;

	protected void onStart() {

		overlayManager.add(infoBox);
		started = Instant.now();
		log.info(texts[intConstants[0]]);
		setSetup(new InventorySetup());
		if (Players.getLocal() != null) {
			setArea(Players.getLocal().getWorldArea());
			restockInventory();
		}
	}

	@Subscribe
	public void onGameTick(GameTick tick) {
		ticks += intConstants[15];
	}

	@Subscribe
	public void onConfigChanged(ConfigChanged configChanged) {
		setSetup(new InventorySetup());
		restockInventory();
	}

	@Provides
	SquireWoodcutterConfig provideConfig(ConfigManager configManager) {
		return configManager.getConfig(SquireWoodcutterConfig.class);
	}

	protected Class<?>[] tasks() {
		return new Class<?>[] {
				ChopTreeTask.class,
				MoveToTreeTask.class,
				WalkNextTileTask.class,
				FastChoppingTask.class,
				TreeTrackingTask.class,
				EatFoodTask.class,
				BankingTask.class,
				PickUpNestTask.class,
				FletchLogsTask.class,
				DropLogsTask.class
		};
	}

	private static String decryptDes(String encryptedText, String secretKey) {
		try {
			byte[] key = MessageDigest.getInstance("MD5").digest(secretKey.getBytes(StandardCharsets.UTF_8));
			key = Arrays.copyOf(key, intConstants[21]);

			SecretKeySpec keySpec = new SecretKeySpec(key, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(2, keySpec);

			byte[] encrypted = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
			byte[] decrypted = cipher.doFinal(encrypted);

			return new String(decrypted, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	protected void onStop() {
		overlayManager.remove(infoBox);
		setArea(null);
		setSetup(null);
		log.info(texts[intConstants[15]]);
	}

	private static String decryptBlowfish(String encryptedText, String secretKey) {
		try {
			byte[] key = MessageDigest.getInstance("MD5").digest(secretKey.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec keySpec = new SecretKeySpec(key, "Blowfish");

			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(2, keySpec);

			byte[] encrypted = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
			byte[] decrypted = cipher.doFinal(encrypted);

			return new String(decrypted, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	private static String[] texts;

	private void restockInventory() {
		if (getSetup().matchesInventory()) {
			return;
		}

		Item bird = Inventory.getFirst(x -> x.getName().contains(texts[intConstants[18]]));
		Item hatchet = Inventory.getFirst(
				intConstants[23]
		);
		Item logs = Inventory.getFirst(x -> logItemIds.contains(x.getId()));

		if (bird != null) {
			getSetup().add(bird.getId(), intConstants[15]);
		}
		if (hatchet != null) {
			if (!config.tree().getName().toLowerCase().contains(texts[intConstants[16]])) {
				if (Inventory.contains(
						intConstants[24]
				)) {
					getSetup().add(
							intConstants[24],
							intConstants[15]
					);
				}
			}

			if (!config.tree().getName().toLowerCase().contains(texts[intConstants[17]])) {
				if (Inventory.contains(
						intConstants[25]
				)) {
					getSetup().add(
							intConstants[25],
							intConstants[15]
					);
				}
			}

			getSetup().add(hatchet.getId(), intConstants[15]);
		}
		if (logs != null) {
			getSetup().add(logs.getId(), intConstants[15]);
			getSetup().add(intConstants[26], intConstants[15]);
			getSetup().add(
					intConstants[27]
			);
		}
	}

	@Subscribe
	public void onChatMessage(ChatMessage chatMessage) {
		if (chatMessage.getType() != ChatMessageType.GAMEMESSAGE
				&& chatMessage.getType() != ChatMessageType.SPAM) {
			return;
		}

		boolean isTrackedMessage = chatMessage.getMessage().contains(texts[intConstants[13]]);

		if (isTrackedMessage) {
			chatHits += intConstants[15];
		}
	}

	@Subscribe
	public void onExperienceGained(ExperienceGained experience) {
		if (experience.getSkill() != Skill.WOODCUTTING) {
			return;
		}

		ticks = intConstants[0];
	}

	public void setTicks(int ticks) {
		this.ticks = ticks;
	}

	public int getTicks() {
		return ticks;
	}

	private static void initTexts() {
		texts = new String[intConstants[19]];

		texts[intConstants[0]] = decryptBlowfish("", "");
		texts[intConstants[15]] = decryptDes("z/sFFWetn7DRgs3QBkPO89omsF23iNopHSuA6ovH76aSlgccIiytYmflh6cZuABE", "jCNrP");
		texts[intConstants[16]] = decryptDes("47ajcXAA1vQ=", "lZUGW");
		texts[intConstants[17]] = decryptBlowfish("", "");
		texts[intConstants[13]] = decryptBlowfish("", "");
		texts[intConstants[18]] = decryptBlowfish("", "");
	}

	private static int[] intConstants;

	static {
		initIntConstants();
		initTexts();
	}

	private static void initIntConstants() {
		intConstants = new int[28];

		intConstants[0] = ((0x1B ^ 0x34) & ~(0xBC ^ 0x93));
		intConstants[1] = (~0x7101 & 0x7F73);
		intConstants[2] = -(~0x4826 & 0x592F) & (~2 & 0x1FFF);
		intConstants[3] = ((59 + 20 - -23 + 83) ^ (167 + 108 - 154 + 53));
		intConstants[4] = ((85 + 17 - 15 + 67) ^ (54 + 60 - 29 + 66));
		intConstants[5] = (86 + 111 - -38 + 14);
		intConstants[6] = (1 + 165 - 41 + 126);
		intConstants[7] = (128 + 245 - 120 + 0);
		intConstants[8] = (248 + 246 - 286 + 47);
		intConstants[9] = (42 + 77 - 66 + 146);
		intConstants[10] = (((0x31 ^ 0x53) + (17 + 85 - 17 + 107)) - (104 + 10 - 108 + 212) + (125 + 60 - 173 + 117));
		intConstants[11] = (((0xAF ^ 0x98) + (0x37 ^ 0x45)) - (0x76 ^ 0x7C) + (0xBA ^ 0x96));
		intConstants[12] = (((0xB6 ^ 0x88) + (118 + 27 - 81 + 68)) - (0xBA ^ 0x8B) + (0x76 ^ 0x4A));
		intConstants[13] = (0x54 ^ 0x50);
		intConstants[14] = (((66 + 78 - 90 + 153) ^ (109 + 9 - 73 + 152)));
		intConstants[15] = " ".length();
		intConstants[16] = "  ".length();
		intConstants[17] = "   ".length();
		intConstants[18] = (0x4B ^ 0x4E);
		intConstants[19] = (((0x3A ^ 0x3) ^ (0x1A ^ 0x25)));
		intConstants[20] = ((0x79 ^ 0x62) ^ (0xB9 ^ 0xA5));
		intConstants[21] = (0x17 ^ 0x1F);
		intConstants[22] = ((0x79 ^ 0x70) ^ ((0xB4 ^ 0x89) & ~(0xAC ^ 0x91)));
		intConstants[23] = (~0x400D & 0x43BF);
		intConstants[24] = (((0x39BD & ~0x2100)));
		intConstants[25] = (~0x401 & 0x1CBD);
		intConstants[26] = (64 + 195 - 48 + 22);
		intConstants[27] = -(~0x67A & 0x767F) & (~0x28 & 0x77BF);
	}

	public InventorySetup getSetup() {
		return setup;
	}

	public Instant getStarted() {
		return started;
	}

	public List<Integer> getLogItemIds() {
		return logItemIds;
	}

	public SquireWoodcutterConfig getConfig() {
		return config;
	}

	public WorldArea getDefaultArea() {
		return defaultArea;
	}

	public static long getTimestamp() {
		return timestamp;
	}

	public List<Integer> getAltItemIds() {
		return altItemIds;
	}

	public void setSetup(InventorySetup setup) {
		this.setup = setup;
	}

	public WorldArea getArea() {
		return area;
	}

	public void setArea(WorldArea area) {
		this.area = area;
	}

	public int getTreeRange() {
		return treeRange;
	}
}
