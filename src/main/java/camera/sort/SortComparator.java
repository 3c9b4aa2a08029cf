/*
 * Orders objects in one of two modes chosen by kind. Kind 0 ranks PollDetailRepository.OutputEntry
 * values by their surface's container class. Any other kind treats source as an array of Function1
 * selectors and compares the selectors' results in order until one differs.
 */
package camera.sort;

import android.media.MediaCodec;

import androidx.camera.core.m_2;
import androidx.camera.core.t_2;

import app.functions.Function1;

import bindings.ButtonBindingAdapters;

import data.PollDetailRepository;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final Object source;
    public final int kind;

    /**
     * Source is ignored when kind is 0.
     */
    public SortComparator(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int compare(Object first, Object second) {
        int compareValues;
        switch (this.kind) {
            case 0:
                PollDetailRepository.OutputEntry o1 = (PollDetailRepository.OutputEntry) first;
                PollDetailRepository.OutputEntry o2 = (PollDetailRepository.OutputEntry) second;
                // MediaCodec and t_2 surfaces sort last, m_2 surfaces first, everything else in between
                Class firstClass = o1.getSurface().containerClass;
                // Example: an m_2 surface (0) against a MediaCodec surface (2) gives 0 - 2 = -2,
                // so the m_2 entry comes first.
                int firstPriority = firstClass == MediaCodec.class || firstClass == t_2.class ? 2 : firstClass == m_2.class ? 0 : 1;
                Class secondClass = o2.getSurface().containerClass;
                compareValues = firstPriority - (secondClass == MediaCodec.class || secondClass == t_2.class ? 2 : secondClass == m_2.class ? 0 : 1);
                break;
            default:
                // Source must be a Function1[] for every kind other than 0; an empty array leaves
                // the result at 0, so both objects count as equal.
                Function1[] selectors = (Function1[]) this.source;
                compareValues = 0;
                for (Function1 function1 : selectors) {
                    compareValues = ButtonBindingAdapters.compareValues((Comparable) function1.invoke(first), (Comparable) function1.invoke(second));
                    // Later selectors are consulted only to break ties left by earlier ones.
                    if (compareValues != 0) {
                        break;
                    }
                }
                break;
        }
        return compareValues;
    }
}
