// Stand-in of the game client's API (not the client): posted once a game tick.
package net.runelite.api.events;

public class GameTick
{
}
