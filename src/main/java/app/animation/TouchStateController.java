package app.animation;

/**
 * Touch state of a view whose releases GestureTouchHandler reports: quickTap tells whether the
 * release came within 300 ms of the previous one, lastTouchTime when that one was.
 */
public abstract class TouchStateController {
    public long lastTouchTime;
    public boolean quickTap;

    public abstract void handleRelease();
}
