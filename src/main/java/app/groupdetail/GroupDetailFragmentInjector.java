/*
 * Injects dependencies into a GroupDetailFragment; GroupDetailFragmentBase casts its generated
 * component to this.
 */
package app.groupdetail;

public interface GroupDetailFragmentInjector {
    void inject(GroupDetailFragment groupDetailFragment);
}
