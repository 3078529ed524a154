// Stand-in of the game client's API (not the client): the base of every plugin that the client loads.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

import org.pf4j.ExtensionPoint;

public abstract class Plugin implements Module, ExtensionPoint
{
    @Override
    public void configure(Binder binder)
    {
    }

    /**
     * RuneLite's startUp and shutDown are protected and declared to throw Exception.
     */
    public void startUp()
    {
    }

    public void shutDown()
    {
    }
}
