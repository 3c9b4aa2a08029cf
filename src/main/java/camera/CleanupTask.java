/*
 * Applies an error value to a session in one of two ways, chosen by `kind`. Kind 0 removes the
 * session from both registry collections under the registry lock, then passes the error to the
 * session's `q` and to `f.m`. Any other kind only passes it to `f.q`.
 */
package camera;

import java.util.Objects;

import camera.a2_2;
import camera.b1_2;
import camera.w1_2;

public final class CleanupTask implements Runnable {
    public final int kind;
    public final a2_2 target;
    public final w1_2 arg;

    public CleanupTask(a2_2 target, w1_2 error, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = error;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                a2_2 session = this.target;
                w1_2 error = this.arg;
                b1_2 registry = session.b;
                // Both removals finish under lock `b` before the session or its `f` hears of the
                // error.
                synchronized (registry.b) {
                    registry.c.remove(session);
                    registry.d.remove(session);
                }
                session.q(error);
                // A null `f` fails here with a NullPointerException rather than inside the call
                // below.
                Objects.requireNonNull(session.f);
                session.f.m(error);
                return;
            }
            default: {
                a2_2 session = this.target;
                Objects.requireNonNull(session.f);
                session.f.q(this.arg);
                return;
            }
        }
    }
}
