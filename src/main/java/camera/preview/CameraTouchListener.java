/*
 * Touch listener with two behaviours chosen by mode, with target and extra cast to different types
 * in each. Mode 0, as installed by CameraStartTask, turns each finger lift on a PreviewView into
 * an action built from the tap position and passes it to the object camera.a() returns. Any other
 * mode runs an action once on the first move of a gesture and re-arms on lift or cancel.
 */
package camera.preview;

import a0.a0_2;
import a0.h;
import a0.s0_2;
import a0.t0_2;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Rational;
import android.view.MotionEvent;
import android.view.View;

import androidx.camera.view.PreviewView;

import hr.j_2;
import hr.t_2;

import m0.f_2;

public final class CameraTouchListener implements View.OnTouchListener {

    public final int mode;
    public final Object target;
    public final Object extra;

    public CameraTouchListener(Object target, int value, Object extra) {
        this.mode = value;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.mode) {
            case 0:
                h camera = (h) this.target;
                PreviewView previewView = (PreviewView) this.extra;
                j_2.f("$camera", camera);
                j_2.f("$this_setupTapToFocus", previewView);
                // 1 is ACTION_UP, so a tap acts once, on lift. Returning true for every event,
                // including ACTION_DOWN, keeps the rest of the gesture coming to this listener and
                // consumes it.
                if (event.getAction() == 1) {
                    a0.j_2 cameraControl = camera.a();
                    t0_2 meteringPointFactory = previewView.getMeteringPointFactory();
                    float x = event.getX();
                    float y = event.getY();
                    meteringPointFactory.getClass();
                    f_2 sv = (f_2) meteringPointFactory;
                    float[] points = new float[]{x, y};
                    PointF pointF;
                    // The matrix in field c is read under the factory's lock. When it is null, the
                    // static point f_2.d is used instead of mapping the tap.
                    synchronized (sv) {
                        Matrix previewToViewMatrix = sv.c;
                        if (previewToViewMatrix == null) {
                            pointF = f_2.d;
                        } else {
                            previewToViewMatrix.mapPoints(points);
                            pointF = new PointF(points[0], points[1]);
                        }
                    }
                    // The factory's field a supplies the ratio passed along with the mapped x and
                    // y.
                    Rational aspectRatio = meteringPointFactory.a;
                    s0_2 meteringPoint = new s0_2(pointF.x, pointF.y, aspectRatio);
                    a0_2.a_2 action = new a0_2.a_2(meteringPoint);
                    a0_2 autoFocusAction = new a0_2(action);
                    cameraControl.a(autoFocusAction);
                }
                return true;
            default:
                t_2 clickListener = (t_2) this.target;
                gr.a_2 touchAction = (gr.a_2) this.extra;
                j_2.f("$isPointerDown", clickListener);
                j_2.f("$action", touchAction);

                int actionType = event.getAction();
                switch (actionType) {
                    // 1, 3 and 6 are ACTION_UP, ACTION_CANCEL and ACTION_POINTER_UP; each clears
                    // the flag so that a later move runs the action again.
                    case 1:
                    case 3:
                    case 6:
                        clickListener.a = false;
                        return false;
                    case 2:
                        // 2 is ACTION_MOVE, and the flag lets only the first move run the action,
                        // so down, move, move, up runs it once. Returning false leaves every event
                        // to the view's own handling.
                        if (!clickListener.a) {
                            touchAction.invoke();
                            clickListener.a = true;
                        }
                        return false;
                    default:
                        return false;
                }
        }
    }
}
