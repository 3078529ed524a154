package gg.normetro.woodcutting.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.woodcutting.SquireWoodcutterPlugin;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class WCGInfoBox extends OverlayPanel {
  private final TaskManager taskManager;
  private static String[] strings;
  private final SquireWoodcutterPlugin plugin;
  private static int[] constants;

  @Inject
  private WCGInfoBox(
          final SquireWoodcutterPlugin plugin) {
    this.plugin = plugin;
    taskManager = plugin.getManager();
    setPosition(OverlayPosition.BOTTOM_LEFT);
    setPriority(OverlayPriority.LOW);
  }

  public long hourlyRate(final int gained) {
    final Duration duration = Duration.between(plugin.getStarted(), Instant.now());
    if (!duration.isZero()) {
      return (int) ((double) gained * Duration.ofHours(1).toMillis() / duration.toMillis());
    }
    return 0;
  }

  @Override
  public Dimension render(final Graphics2D graphics) {
    if (plugin.isPaintDisabled()) {
      return null;
    }

    final Duration duration = Duration.between(plugin.getStarted(), Instant.now())
            .minus(SquireWoodcutterPlugin.getTimestamp(), ChronoUnit.MILLIS);

    panelComponent.setBorder(new Rectangle(constants[0], constants[0], constants[0], constants[0]));
    panelComponent.getChildren().add(TitleComponent.builder().color(ColorScheme.BRAND_ORANGE)
            .text(strings[constants[1]]).build());
    panelComponent.getChildren().add(LineComponent.builder().left(strings[constants[2]])
            .right(Time.format(duration)).build());

    panelComponent.getChildren().add(LineComponent.builder().left(strings[constants[3]])
            .right(strings[constants[4]]).build());

    panelComponent.getChildren().add(LineComponent.builder().left(strings[constants[5]])
            .right(taskManager.getCurrentTask()).build());

    panelComponent.getChildren().add(LineComponent.builder().left(strings[constants[6]])
            .right("" + SquireWoodcutterPlugin.chatHits).build());

    panelComponent.getChildren().add(LineComponent.builder().left(strings[constants[7]])
            .right("" + hourlyRate(SquireWoodcutterPlugin.chatHits)).build());

    panelComponent.getChildren().add(LineComponent.builder().left(strings[constants[8]])
            .right("" + SquireWoodcutterPlugin.nestCount).build());


    panelComponent.setPreferredSize(new Dimension(constants[9] + constants[10], constants[1]));
    return super.render(graphics);
  }

  private static String decryptString(String encoded, String password) {
    try {
      SecretKeySpec keySpec = new SecretKeySpec(
              MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8))
              , "");
      Cipher cipher = Cipher.getInstance("");
      cipher.init(constants[3], keySpec);
      return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)))
              , StandardCharsets.UTF_8);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  // Base64-decodes the input and XORs it with the repeating key
  private static String decodeXor(String encoded, String key) {
    encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
            StandardCharsets.UTF_8);
    StringBuilder result = new StringBuilder();
    char[] keyChars = key.toCharArray();
    int keyIndex = constants[1];
    char[] chars = encoded.toCharArray();
    int length = chars.length;
    int index = constants[1];
    while (isLess(index
            , length)) {
      char c = chars[index];
      result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
      ++keyIndex;
      ++index;
    }
    return String.valueOf(result);
  }

  private static void initLabels() {
    strings = new String[constants[11]];
    strings[constants[1]] = decodeXor("",
            "");
    strings[constants[2]] = decryptString("",
            "");
    strings[constants[3]] = decodeXor("",
            "");
    strings[constants[4]] = decodeXor("",
            "");
    strings[constants[5]] = decryptString("",
            "");
    strings[constants[6]] = decodeXor("",
            "");
    strings[constants[7]] = decryptString("",
            "");
    strings[constants[8]] = decryptString("",
            "");
  }

  static {
    initConstants();
    initLabels();
  }

  private static void initConstants() {
    constants = new int[12];
    constants[0] = 10;
    constants[1] = 0;
    constants[2] = " ".length();
    constants[3] = "  ".length();
    constants[4] = "   ".length();
    constants[5] = 4;
    constants[6] = 5;
    constants[7] = 6;
    constants[8] = 7;
    constants[9] = 258;
    constants[10] = 20;
    constants[11] = 8;
  }

  private static boolean isLess(int left, int right) {
    return left < right;
  }
}
