package app.like;

/**
 * One of the generated view-injector interfaces that the view component (app.databinding.ListItemBase)
 * implements. No view in this tree is injected through it, so it declares no inject method.
 */
public interface Shareable {
}
