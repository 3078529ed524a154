// The start of the plugin in the stand-in game client (not the client): it does the client's part and
// no more. It sets up a small world, stores the settings given as key=value arguments, loads the plugin as
// the client does, posts game ticks (ticks=N, 5 by default) printing the current task and the actions of
// each, draws the plugin's overlays into overlay.png and stops the plugin. The tests load the plugin through it.
package example;

import app.woodcutting.tasks.TreeType;

import com.google.inject.Guice;

import gg.normetro.woodcutting.SquireWoodcutterConfig;
import gg.normetro.woodcutting.SquireWoodcutterPlugin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.api.widgets.Tab;
import net.unethicalite.client.Static;

public class ClientStart
{
    public static final String GROUP = SquireWoodcutterConfig.class.getAnnotation(ConfigGroup.class).value();
    public static final WorldPoint START = new WorldPoint(3705, 3835, 0);

    public final EventBus eventBus = new EventBus();
    public final ConfigManager configManager = new ConfigManager(eventBus);
    public final OverlayManager overlayManager = new OverlayManager();
    public SquireWoodcutterPlugin plugin;

    public static void main(String[] args) throws IOException
    {
        ClientStart start = new ClientStart();
        int ticks = 5;
        for (String arg : args)
        {
            if (arg.startsWith("ticks="))
            {
                ticks = Integer.parseInt(arg.substring("ticks=".length()));
            }
            else
            {
                start.configure(arg);
            }
        }

        setUpWorld(start.configManager.getConfig(SquireWoodcutterConfig.class).tree());
        start.load();
        for (int tick = 1; tick <= ticks; tick++)
        {
            List<String> actions = start.tick();
            System.out.println("tick " + tick + ": " + start.plugin.getManager().getCurrentTask() + " " + actions);
        }
        start.drawOverlays(new File("overlay.png"));
        start.stop();
    }

    /**
     * A new world: the player idle in the plugin's default area, three trees of the given type, a bank
     * booth, and the tick method's kit in the inventory.
     */
    public static Client setUpWorld(TreeType tree)
    {
        Client client = new Client();
        client.localPlayer = new Player(START);
        client.realLevels.put(Skill.HITPOINTS, 10);
        client.boostedLevels.put(Skill.HITPOINTS, 10);
        client.runEnergy = 100;
        client.runEnabled = true;
        client.openTab = Tab.INVENTORY;
        client.sceneBase = new WorldPoint(3648, 3776, 0);
        client.objects.add(new TileObject(9036, tree.getObjectName(), new WorldPoint(3706, 3835, 0), "Chop down"));
        client.objects.add(new TileObject(9036, tree.getObjectName(), new WorldPoint(3708, 3838, 0), "Chop down"));
        client.objects.add(new TileObject(9036, tree.getObjectName(), new WorldPoint(3712, 3830, 0), "Chop down"));
        client.objects.add(new TileObject(6084, "Bank booth", new WorldPoint(3700, 3840, 0), "Bank"));
        client.inventory.add(new Item(946, "Knife"));
        client.inventory.add(new Item(249, "Guam leaf"));
        client.inventory.add(new Item(233, "Pestle and mortar"));
        client.inventory.add(new Item(1939, "Swamp tar"));
        Static.setClient(client);
        return client;
    }

    /**
     * Stores one key=value setting in the plugin's config group.
     */
    public void configure(String setting)
    {
        String[] pair = setting.split("=", 2);
        configManager.setConfiguration(GROUP, pair[0], pair[1]);
    }

    /**
     * Loads the plugin as the client does: injects it, starts it, then registers it for events.
     */
    public SquireWoodcutterPlugin load()
    {
        plugin = new SquireWoodcutterPlugin();
        // Only the event bus, config manager, overlay manager and plugin are bound here; the real
        // client gives each plugin a child of a much larger injector.
        Guice.createInjector(binder ->
        {
            binder.bind(EventBus.class).toInstance(eventBus);
            binder.bind(ConfigManager.class).toInstance(configManager);
            binder.bind(OverlayManager.class).toInstance(overlayManager);
            binder.bind(SquireWoodcutterPlugin.class).toInstance(plugin);
            binder.install(plugin);
        });
        plugin.startUp();
        eventBus.register(plugin);
        return plugin;
    }

    /**
     * Posts one game tick.
     *
     * @return the actions the plugin sent in it
     */
    public List<String> tick()
    {
        List<String> actions = Static.getClient().actions;
        int before = actions.size();
        // Ticks come only when this is called, whereas the real client posts one every game tick
        // by itself.
        eventBus.post(new GameTick());
        return new ArrayList<>(actions.subList(before, actions.size()));
    }

    public void drawOverlays(File file) throws IOException
    {
        BufferedImage image = new BufferedImage(300, 160, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.DARK_GRAY);
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        for (OverlayPanel overlay : overlayManager.getOverlays())
        {
            overlay.render(graphics);
            System.out.println("overlay: " + overlay.getLines());
        }
        graphics.dispose();
        ImageIO.write(image, "png", file);
    }

    public void stop()
    {
        plugin.shutDown();
        eventBus.unregister(plugin);
    }
}
