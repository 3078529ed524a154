/*
 * Drives TaskManager with probe tasks that log their names into a shared list on each run, so the
 * order and number of runs can be asserted.
 */
package gg.normetro.client.plugins.fw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;

import org.junit.jupiter.api.Test;

class TaskManagerTest
{
    private final List<String> ran = new ArrayList<>();
    private final EventBus eventBus = new EventBus();
    private final TaskManager manager = new TaskManager();

    /**
     * Inner, so each probe writes to this test's list; its own sleepTicks field is separate from
     * Task's private one and is passed through sleep on every run.
     */
    private abstract class Probe extends Task
    {
        boolean acts;
        int sleepTicks;

        @Override
        public boolean run()
        {
            ran.add(getClass().getAnnotation(TaskDescriptor.class).name());
            sleep(sleepTicks);
            return acts;
        }
    }

    @TaskDescriptor(name = "low", priority = 1)
    private class Low extends Probe
    {
    }

    @TaskDescriptor(name = "high", priority = 9, blocking = true, register = true)
    private class High extends Probe
    {
        @Subscribe
        public void onGameTick(GameTick tick)
        {
            ran.add("event");
        }
    }

    @Test
    void runsByPriorityAndABlockingTaskThatActsEndsTheRound()
    {
        Low low = new Low();
        High high = new High();
        manager.setTasks(eventBus, List.of(low, high));
        low.acts = true;
        manager.run();
        // High, at priority 9, runs first although listed second; it does not act, so Low runs and
        // becomes current.
        assertEquals(List.of("high", "low"), ran);
        assertEquals("low", manager.getCurrentTask());

        high.acts = true;
        manager.run();
        // Now High acts and is blocking, so Low is skipped.
        assertEquals(List.of("high", "low", "high"), ran);
        assertEquals("high", manager.getCurrentTask());
    }

    @Test
    void sleepSkipsTheFollowingTicks()
    {
        Low low = new Low();
        manager.setTasks(eventBus, List.of(low));
        low.sleepTicks = 2;
        manager.run();
        low.sleepTicks = 0;
        manager.run();
        manager.run();
        manager.run();
        // The sleep of 2 from the first run skips the second and third calls; the fourth runs Low
        // again, and since Low never acted, the current task stays null.
        assertEquals(List.of("low", "low"), ran);
        assertNull(manager.getCurrentTask());
    }

    @Test
    void registersTasksOnTheEventBusWhileHoldingThem()
    {
        manager.setTasks(eventBus, List.of(new High()));
        eventBus.post(new GameTick());
        manager.clear();
        eventBus.post(new GameTick());
        // Only the post made while the manager held High reaches its handler.
        assertEquals(List.of("event"), ran);
    }
}
