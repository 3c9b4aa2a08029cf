/*
 * Implements SavedStateProvider for several kinds of owner, using an integer tag to pick which
 * owner's save routine builds the Bundle. The object passed to the constructor must be of the type
 * the tag expects.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.a0_2;
import androidx.lifecycle.t0_2;
import androidx.savedstate.SavedStateRegistry;

public final class d_2 implements SavedStateRegistry.SavedStateProvider {
    public final int a;
    public final Object b;

    public d_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Bundle saveState() {
        // Tag 0 expects a ComponentActivity, 1 a FragmentActivity, 2 an a0_2, and any other tag a
        // t0_2. A mismatched object fails with ClassCastException only when saveState runs.
        switch (this.a) {
            case 0:
                return ComponentActivity.g((ComponentActivity) this.b);
            case 1:
                return FragmentActivity.m((FragmentActivity) this.b);
            case 2:
                return ((a0_2) this.b).X();
            default:
                return t0_2.a((t0_2) this.b);
        }
    }
}
