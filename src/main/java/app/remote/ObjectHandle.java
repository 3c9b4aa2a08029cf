package app.remote;

import android.os.Binder;

/**
 * Binder handle of a local object, written with writeStrongBinder for the remote detector
 * (the IObjectWrapper contract of dynamic.ObjectWrapper).
 */
public final class ObjectHandle extends Binder {

    private final Object wrapped;

    public ObjectHandle(final Object wrapped) {
        this.wrapped = wrapped;
    }

    public Object unwrap() {
        return wrapped;
    }
}
