/*
 * Defers a call that passes the integer code to one of two receivers chosen by kind. Kind 0 hands
 * the code directly to the target's c method. Every other kind takes the target's enclosing
 * instance and turns the code into a fixed sequence of calls on it. The fields are final, so each
 * instance repeats the same dispatch.
 */
package app.font;

import t9.o_2;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int code;

    /**
     * Parameters come in as code, kind, then target, in a different order from the fields.
     */
    public CallbackRunnable(final int resId, final int type, final Object target) {
    this.kind = type;
    this.target = target;
    this.code = resId;
    }

    @Override
    public final void run() {
        final int resId = this.code;
        final Object receiver = this.target;
        switch (kind) {
            case 0: {
                ((f_2.e_2)receiver).c(resId);
                break;
            }
            default: {
                // this$0 is the enclosing instance of the inner-class target, and calling getClass
                // on it throws NullPointerException early if it is null.
                final k8.c_2 outer = ((k8.c_2.a_2)receiver).this$0;
                outer.getClass();
                // Maps the code to calls: -2 gives b(0) then d(2); -3 gives d(3) unless the record
                // state's a is 1, in which case it behaves like -2; -1 gives b(-1) then a(); 1
                // gives d(1) then b(1); any other code calls o_2.e().
                if (resId == -3 || resId == -2) {
                    if (resId == -2) {
                        outer.b(0);
                        outer.d(2);
                        return;
                    }
                    final m8.d_2 sessionRecordState = outer.d;
                    // A null record state counts as not 1, so a -3 code then takes the d(3) path.
                    final boolean isRecordStateOne = sessionRecordState != null && sessionRecordState.a == 1;
                    if (!isRecordStateOne) {
                        outer.d(3);
                        return;
                    }
                    outer.b(0);
                    outer.d(2);
                } else {
                    if (resId == -1) {
                        outer.b(-1);
                        outer.a();
                        return;
                    }
                    if (resId != 1) {
                        o_2.e();
                        return;
                    }
                    outer.d(1);
                    outer.b(1);
                    return;
                }
                break;
            }
        }
    }
}
