/*
 * Subclasses supply only the task classes and their start and stop hooks; the manager built here
 * is the one getManager exposes for reading the current task.
 */
package gg.normetro.client.plugins;

import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

/**
 * A plugin run by tasks: it creates them at start, drops them at stop, and runs a round of them each game tick.
 */
public abstract class SquirePlugin extends Plugin
{
    // Made with the plugin, so that what the client injects into it can read it already
    private final TaskManager manager = new TaskManager();

    @Inject
    private Injector injector;
    @Inject
    private EventBus eventBus;

    protected abstract Class<?>[] tasks();

    protected abstract void onStart();

    protected abstract void onStop();

    @Override
    public void startUp()
    {
        List<Task> tasks = new ArrayList<>();
        for (Class<?> type : tasks())
        {
            // Each class goes through the injector so its @Inject constructor gets its
            // dependencies; a class that is not a Task fails this cast with a ClassCastException.
            tasks.add((Task) injector.getInstance(type));
        }
        // The tasks are in place before onStart runs, and shutDown calls onStop before they are
        // dropped, so both hooks see a filled manager.
        manager.setTasks(eventBus, tasks);
        onStart();
    }

    @Override
    public void shutDown()
    {
        onStop();
        manager.clear();
    }

    @Subscribe
    public void runTasks(GameTick tick)
    {
        manager.run();
    }

    public TaskManager getManager()
    {
        return manager;
    }

    public boolean isPaintDisabled()
    {
        return false;
    }
}
