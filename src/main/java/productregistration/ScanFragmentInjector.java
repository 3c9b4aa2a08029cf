package productregistration;

/**
 * Implemented by the component that injects ScanFragment fields.
 */
public interface ScanFragmentInjector {
    void injectScanFragment(ScanFragment scanFragment);
}
