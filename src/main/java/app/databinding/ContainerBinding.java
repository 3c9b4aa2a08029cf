/*
 * Stores the supplied component as item; the other two arguments are not kept.
 */
package app.databinding;

public final class ContainerBinding {
    public final AppComponent item;

    public ContainerBinding(AppComponent item, ContainerSection section, ContainerDetail detail) {
        this.item = item;
    }
}
