// Stand-in of the game client's API (not the client): where the plugin reaches the one world.
package net.unethicalite.client;

import net.runelite.api.Client;

public class Static
{
    private static Client client = new Client();

    public static Client getClient()
    {
        return client;
    }

    public static void setClient(Client newClient)
    {
        client = newClient;
    }
}
