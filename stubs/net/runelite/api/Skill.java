// Stand-in of the game client's API (not the client): the skills that the plugin and its tests name.
package net.runelite.api;

/**
 * Only three skills here, unlike RuneLite's Skill, which lists them all.
 */
public enum Skill
{
    WOODCUTTING,
    HITPOINTS,
    FLETCHING
}
