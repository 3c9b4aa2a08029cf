/*
 * Flies a paper-plane image from a side edge of a container toward a target point, then hides it
 * and reports through FinishCallback. start stores the target and callback and posts startFlight,
 * which reads measured sizes, builds a start keyframe and an end PlaneTransform from two random
 * control points, and runs an ObjectAnimator that calls setPlaneLocation for each frame.
 * setPlaneLocation ends the run when the nose stops nearing the target within one plane width or
 * after the animator ends, clearing _running so start works again.
 */
package com.alnolin.common.legolife.ui.animations.paperplane;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.utils.KeyframeBuilder;
import com.alnolin.common.legolife.ui.util.AnimatorEndAdapter;

import java.util.Random;

public class PaperPlaneAnimation
{
    /**
     * Read once from resources; it picks the control-point ranges and the duration.
     */
    private boolean isTablet;

    public PaperPlaneAnimation(View container, ImageView planeView)
    {
        isTablet = container.getContext()
                            .getResources()
                            .getBoolean(R.bool.isRunningOnTablet);

        _random = new Random();
        _container = container;
        _planeView = planeView;
    }

    boolean _finished;
    Point _target;

    private View _container;
    private Random _random;
    private ImageView _planeView;
    private FinishCallback _listener;
    /**
     * Smallest nose-to-target distance seen so far in the current flight.
     */
    private double _closestDistance = Double.MAX_VALUE;

    private boolean _running;
    private boolean _flipped;

    private ObjectAnimator _animator;

    private int _containerHeight;
    private int _containerWidth;
    private int _planeHeight;
    private int _planeWidth;

    public final void start(Point target, final FinishCallback finishCallback)
    {
        // A call made while a flight runs is ignored, and its callback is never invoked.
        if (_running)
        {
            return;
        }

        _running = true;
        this._target = target;
        _listener = finishCallback;

        _planeView.setVisibility(View.VISIBLE);
        _planeView.setAlpha(0);
        // Deferred through the view's queue so that startFlight reads sizes after layout rather
        // than now.
        _planeView.post(this::startFlight);
    }

    private void startFlight()
    {
        _containerHeight = _container.getMeasuredHeight();
        _containerWidth = _container.getMeasuredWidth();
        _planeHeight = _planeView.getMeasuredHeight();
        _planeWidth = _planeView.getMeasuredWidth();
        _flipped = _random.nextBoolean();

        // Without measured sizes the flight is skipped: the plane stays invisible and the callback
        // fires at once.
        if (_containerHeight <= 0 || _containerWidth <= 0 || _planeHeight <= 0 || _planeWidth <= 0)
        {
            _planeView.setAlpha(0);
            _running = false;
            _listener.onFinished();
            return;
        }

        _planeView.setAlpha(1);

        KeyframeBuilder builder = new KeyframeBuilder();

        // A flipped flight starts fully off the left edge at minus one plane width; otherwise it
        // starts at the right edge.
        final float startX = _flipped ? -_planeWidth : _containerWidth;
        builder.keyframes.add(PlaneTransform.create(startX, 0, 0.0, 1));

        _planeView.setRotationY(_flipped ? 180 : 0);
        _planeView.setRotationX(_flipped ? 180 : 0);

        Point controlPoint1;
        Point controlPoint2;

        // Tablet: first point anywhere across, up to a quarter height above the top; second at the
        // left edge, up to half a height below. Phone, 1000 by 2000: first in x 0..499, y 0..999;
        // second in x 500..999, y 1000..1999.
        if (isTablet)
        {
            controlPoint1 = new Point(_random.nextInt(_containerWidth),
                                      -_random.nextInt(_containerHeight / 4));
            controlPoint2 = new Point(0,
                                      _containerHeight + _random.nextInt(_containerHeight / 2));
        }
        else
        {
            controlPoint1 = new Point(_random.nextInt(_containerWidth / 2),
                                      _random.nextInt(_containerHeight / 2));
            controlPoint2 = new Point(_containerWidth / 2 +
                                      _random.nextInt(_containerWidth / 2),
                                      _containerHeight / 2 +
                                      _random.nextInt(_containerHeight / 2));
        }

        final float targetX1 = controlPoint1.x;
        final float targetY1 = controlPoint1.y;
        final float targetX2 = controlPoint2.x;
        final float targetY2 = controlPoint2.y;

        // Puts the plane's right edge on the target, centered vertically: target (600, 400) with a
        // 100 by 40 plane gives (500, 380).
        final float targetX3 = _target.x - _planeWidth;
        final float targetY3 = _target.y - (_planeHeight / 2);

        builder.keyframes.add(new PlaneTransform(targetX1, targetY1, targetX2, targetY2, targetX3, targetY3));

        // The property name makes ObjectAnimator call setPlaneLocation by reflection, hence its
        // @Keep.
        _animator = ObjectAnimator.ofObject(this, "PlaneLocation",
                                            new PlaneEvaluator(_containerWidth, _flipped),
                                            builder.keyframes.toArray());
        _animator.setDuration(isTablet ? 2125L : 1250L);
        _animator.start();

        _animator.addListener(new AnimatorEndAdapter()
        {
            @Override
            public final void onAnimationEnd(final Animator animation)
            {
                // The next setPlaneLocation then skips the nose test and goes straight to cleanup.
                _finished = true;

                setPlaneLocation(new PlaneTransform(1, _target.x, _target.y, 0.0, 1.0F));
            }
        });
    }

    @Keep
    public void setPlaneLocation(PlaneTransform transform)
    {
        if (!_finished)
        { // animation isn't finished: calculate the distance from the "nose" tip of the plane
            // The nose is the view's bottom-left corner rotated about its center. For a 100 by 40
            // plane at (0, 0) with rotation 0 it stays (0, 40); flipped adds 180 degrees, moving
            // it to (100, 0).
            double rads = Math.toRadians(transform.rotation + (_flipped ? 180 : 0));
            double noseX = (transform.translationX);
            double noseY = (transform.translationY + (_planeHeight));
            double originX = (transform.translationX + (_planeWidth / 2));
            double originY = (transform.translationY + (_planeHeight / 2));

            noseX -= originX;
            noseY -= originY;

            double rotatedNoseX = ((noseX * Math.cos(rads)) - (noseY * Math.sin(rads)));
            double rotatedNoseY = ((noseX * Math.sin(rads)) + (noseY * Math.cos(rads)));

            noseX = rotatedNoseX + originX;
            noseY = rotatedNoseY + originY;

            double distance = Math.sqrt(Math.pow(_target.x - noseX, 2)  + Math.pow(_target.y - noseY, 2));

            // the nose stopped approaching the target while within one plane width of it
            boolean reachedTarget;
            // With width 100, distances 300, 150, 80, 60, 70 go on until 70, which is not below 60
            // yet within 100.
            if (distance < _closestDistance || distance > _planeWidth)
            {
                _closestDistance = distance;
                reachedTarget = false;
            } else {
                _closestDistance = Double.MAX_VALUE;
                reachedTarget = true;
            }

            if (!reachedTarget)
            {
                _planeView.setTranslationX(transform.translationX);
                _planeView.setTranslationY(transform.translationY);
                _planeView.setRotation((float) transform.rotation);
                _planeView.setScaleX(transform.scale);
                _planeView.setScaleY(transform.scale);
                _planeView.setVisibility(View.VISIBLE);
                return;
            }
        }

        // this animation is over
        _animator.removeAllListeners();
        // Listeners are already gone, so cancel cannot re-enter this method through
        // onAnimationEnd.
        _animator.cancel();
        _planeView.setVisibility(View.GONE);
        _running = false;
        _listener.onFinished();
        // Reset last so the next flight starts with the nose test active.
        _finished = false;
    }

    public interface FinishCallback
    {
        void onFinished();
    }
}
