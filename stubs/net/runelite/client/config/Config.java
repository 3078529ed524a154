// Stand-in of the game client's API (not the client): the base of a plugin's settings interface.
package net.runelite.client.config;

public interface Config
{
}
