/*
 * Wraps a ComponentActivity as a Function0 whose invoke returns ComponentActivity.i applied to
 * that activity.
 */
package androidx.activity;

import app.functions.Function0;

public final class c_2 implements Function0 {
    public final ComponentActivity a;

    public c_2(ComponentActivity componentActivity) {
        this.a = componentActivity;
    }

    @Override
    public final Object invoke() {
        return ComponentActivity.i(this.a);
    }
}
