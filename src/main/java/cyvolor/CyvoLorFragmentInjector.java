package cyvolor;

/**
 * Component interface that fills the injected fields of a CyvoLorFragment.
 */
public interface CyvoLorFragmentInjector {
    void injectCyvoLorFragment(CyvoLorFragment fragment);
}
