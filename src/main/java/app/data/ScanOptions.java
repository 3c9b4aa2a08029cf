/*
 * Immutable options holder filled from a Quintuple, taking its five slots in order as timeout,
 * mode and three Boolean flags.
 */
package app.data;

import app.tuple.Quintuple;

public final class ScanOptions
{
    public final Long timeout;
    public final OptionKey mode;
    public final Boolean enabled;
    public final Boolean strict;
    public final Boolean verbose;
    
    /**
     * A slot holding another type throws ClassCastException, and null slots stay null.
     */
    public ScanOptions(final Quintuple values) {
        this.timeout = (Long)values.first;
        this.mode = (OptionKey)values.second;
        this.enabled = (Boolean)values.third;
        this.strict = (Boolean)values.fourth;
        this.verbose = (Boolean)values.fifth;
    }
}
