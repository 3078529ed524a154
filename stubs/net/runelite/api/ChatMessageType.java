// Stand-in of the game client's API (not the client): the kinds of chat message.
package net.runelite.api;

/**
 * Only three kinds; the real enum has many more.
 */
public enum ChatMessageType
{
    GAMEMESSAGE,
    SPAM,
    PUBLICCHAT
}
