/*
 * Provider that builds a new SessionInfo or ResultExtractor on each get, depending on selector.
 */
package app.oblanex;

public final class ResultSupplier implements core.Provider {
    public final core.Provider sessionSupplier;
    public final core.Provider detailsSupplier;
    public final core.Provider stateSupplier;
    public final core.Provider extraSupplier;
    public final int selector;

    /**
     * The same four providers play different roles for each selector, so their order matters when
     * wiring. For 0, the extra provider yields the listener and the state provider is made lazy.
     * For other values, the state provider yields the listener and the extra provider is made
     * lazy.
     */
    public ResultSupplier(core.Provider sessionSupplier, core.InstanceFactory detailsSupplier, core.Provider stateSupplier, core.Provider extraSupplier, int selector) {
        this.selector = selector;
        this.sessionSupplier = sessionSupplier;
        this.detailsSupplier = detailsSupplier;
        this.stateSupplier = stateSupplier;
        this.extraSupplier = extraSupplier;
    }

    // Selector 0 builds a SessionInfo, any other value a ResultExtractor.
    @Override
    public final Object get() {
        switch (selector) {
            case 0: {
                SessionStore session = (SessionStore) sessionSupplier.get();
                // Lazies.of defers calling the wrapped provider until the value is first used,
                // while the session and the listener are fetched now.
                core.LazyValue details = core.Lazies.of(detailsSupplier);
                core.LazyValue state = core.Lazies.of(stateSupplier);
                ItemClickListener listener = (ItemClickListener) extraSupplier.get();
                return new SessionInfo(session, listener, details, state);
            }
            default: {
                SessionStore session = (SessionStore) sessionSupplier.get();
                core.LazyValue details = core.Lazies.of(detailsSupplier);
                ItemClickListener listener = (ItemClickListener) stateSupplier.get();
                core.LazyValue extra = core.Lazies.of(extraSupplier);
                return new ResultExtractor(session, listener, details, extra);
            }
        }
    }
}
