package androidx.databinding;

/**
 * The app's data-binding component, which the data-binding compiler writes for each app: this app's
 * binding adapters are all static, so it has no getters.
 */
public interface DataBindingComponent {
}
