/*
 * Member-injection entry point that the fragment's Hilt component is cast to.
 */
package inspirational;

public interface InspirationalDetailFragmentInjector {
    void inject(InspirationalDetailFragment inspirationalDetailFragment);
}
