/*
 * Groups an AppComponent, a ProviderComponent and an ActivityComponent in three final fields,
 * first, second and third, set once by the constructor.
 */
package app.databinding;

public final class ItemHolders {

    public final AppComponent first;

    public final ProviderComponent second;

    public final ActivityComponent third;

    public ItemHolders(AppComponent first, ProviderComponent second, ActivityComponent third
            ) {

        this.first = first;

        this.second = second;

        this.third = third;
    }

}
