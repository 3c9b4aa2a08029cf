/*
 * Routes a context-available event for a ComponentActivity to one of two static handlers, chosen
 * by an integer tag fixed at construction.
 */
package androidx.activity;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import contextaware.OnContextAvailableListener;

public final class e_2 implements OnContextAvailableListener {
    public final int a;
    public final ComponentActivity b;

    public e_2(ComponentActivity componentActivity, int i) {
        this.a = i;
        this.b = componentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        int i = this.a;
        ComponentActivity componentActivity = this.b;
        // Tag 0 runs ComponentActivity.h. Every other tag casts to FragmentActivity first, so
        // pairing a plain ComponentActivity with a nonzero tag throws ClassCastException.
        switch (i) {
            case 0:
                ComponentActivity.h(componentActivity, context);
                return;
            default:
                FragmentActivity.l((FragmentActivity) componentActivity, context);
                return;
        }
    }
}
