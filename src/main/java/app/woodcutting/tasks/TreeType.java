/*
 * Each constant holds one word, from which getObjectName builds the object name, such as "Teak
 * tree", that the chopping task matches against.
 */
package app.woodcutting.tasks;

/**
 * The trees the settings offer.
 */
public enum TreeType
{
    OAK("Oak"),
    WILLOW("Willow"),
    TEAK("Teak"),
    MAPLE("Maple"),
    MAHOGANY("Mahogany"),
    YEW("Yew"),
    MAGIC("Magic"),
    REDWOOD("Redwood");

    private final String name;

    TreeType(String name)
    {
        this.name = name;
    }

    /**
     * @return the word that the tree object and its logs share, as in "Teak tree" and "Teak logs"
     */
    public String getName()
    {
        return name;
    }

    public String getObjectName()
    {
        return name + " tree";
    }
}
