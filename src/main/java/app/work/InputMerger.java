package app.work;

import androidx.work.Data;

import java.util.ArrayList;

/**
 * The abstract base class for {@link InputMerger} implementations.
 * <p>
 * An {@link InputMerger} takes a list of inputs and returns a single merged
 * {@link Data} instance as its output.
 */
public abstract class InputMerger {

    public static final int TYPE_DEFAULT = 0;

    static {
        // This yields "WM-InputMerger", but the returned tag is discarded.
        Logger2.createTag("InputMerger");
    }

    /**
     * Merges a list of inputs and returns a new merged {@link Data}.
     *
     * @param inputs The inputs to be merged
     * @return The merged {@link Data}
     */
    public abstract Data merge(ArrayList inputs);
}
