/*
 * Subclasses report whether they acted; a requested pause is handed over to the manager once.
 */
package gg.normetro.client.plugins.fw;

/**
 * One thing a plugin does, tried once each tick by its TaskManager.
 */
public abstract class Task
{
    private int sleepTicks;

    /**
     * @return whether the task acted this tick
     */
    public abstract boolean run();

    /**
     * Makes the manager skip this many of the following ticks.
     */
    protected void sleep(int ticks)
    {
        // Replaces any earlier request in the same run; the last call wins.
        sleepTicks = ticks;
    }

    int takeSleepTicks()
    {
        int ticks = sleepTicks;
        sleepTicks = 0;
        return ticks;
    }
}
