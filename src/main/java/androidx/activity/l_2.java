/*
 * Adapts the platform OnBackInvokedCallback to either a Function0 or a Runnable, chosen by a tag
 * given at construction.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

import app.functions.Function0;

import runtime.Intrinsics;

public final class l_2 implements OnBackInvokedCallback {
    public final int a;
    public final Object b;

    public l_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onBackInvoked() {
        // Tag 0 null-checks the Function0 and invokes it. Any other tag casts the object to
        // Runnable and runs it.
        switch (this.a) {
            case 0:
                Function0 onBackInvoked = (Function0) this.b;
                Intrinsics.requireParam("$onBackInvoked", onBackInvoked);
                onBackInvoked.invoke();
                return;
            default:
                ((Runnable) this.b).run();
                return;
        }
    }
}
