/*
 * Owns the task list and the bus it registered tasks on; setTasks and clear pair each registration
 * with an unregistration, and run walks the list while a sleep counter can skip whole ticks.
 */
package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.runelite.client.eventbus.EventBus;

/**
 * Holds a plugin's tasks, highest priority first, and runs them once each tick.
 */
public class TaskManager
{
    private final List<Task> tasks = new ArrayList<>();
    private EventBus eventBus;
    private String currentTask;
    private int sleepTicks;

    public void setTasks(EventBus eventBus, List<Task> newTasks)
    {
        // Unregisters the previous tasks from their old bus first; currentTask and any pending
        // sleep carry over.
        clear();
        this.eventBus = eventBus;
        tasks.addAll(newTasks);
        // Every task needs a TaskDescriptor or this sort throws a NullPointerException; the sort
        // is stable, so equal priorities keep the order given.
        tasks.sort(Comparator.comparingInt((Task task) -> descriptor(task).priority()).reversed());
        for (Task task : tasks)
        {
            if (descriptor(task).register())
            {
                eventBus.register(task);
            }
        }
    }

    public void clear()
    {
        for (Task task : tasks)
        {
            if (descriptor(task).register())
            {
                eventBus.unregister(task);
            }
        }
        tasks.clear();
    }

    /**
     * Runs one round: every task in priority order, unless the manager is sleeping. A task that acts
     * becomes the current task; a blocking one ends the round.
     */
    public void run()
    {
        // A sleep of 2 set on tick 1 skips ticks 2 and 3; tasks run again on tick 4.
        if (sleepTicks > 0)
        {
            sleepTicks--;
            return;
        }

        for (Task task : tasks)
        {
            boolean acted = task.run();
            // Asked of every task that ran, acting or not, and the longest pause wins.
            sleepTicks = Math.max(sleepTicks, task.takeSleepTicks());
            if (!acted)
            {
                continue;
            }

            TaskDescriptor descriptor = descriptor(task);
            currentTask = descriptor.name();
            if (descriptor.blocking())
            {
                return;
            }
        }
    }

    /**
     * @return the name of the task that acted last, or null before any has
     */
    public String getCurrentTask()
    {
        return currentTask;
    }

    private static TaskDescriptor descriptor(Task task)
    {
        return task.getClass().getAnnotation(TaskDescriptor.class);
    }
}
