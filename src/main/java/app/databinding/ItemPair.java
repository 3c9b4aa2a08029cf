/*
 * Holds an AppComponent and a ProviderComponent in final fields, which the constructor sets once.
 */
package app.databinding;

final public class ItemPair
{

    public final AppComponent first;
    public final ProviderComponent second;

    public ItemPair(final AppComponent first, final ProviderComponent second)
    {
        this.first = first;
        this.second = second;
    }
}
