/*
 * Abstract binding for the start screen layout that exposes two LegoLifeButtons, a Lottie
 * animation and three text views, plus a StartViewModel variable kept in mUiState. Subclasses
 * supply setUiState, and inflate builds an instance from activity_start_screen.
 */
package app.databinding;

import com.alnolin.common.legolife.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import start.StartViewModel;

public abstract class ButtonsLottieBinding extends ViewDataBinding {

    public static final int NONE;
    // variables
    public StartViewModel mUiState;
    // views
    public final LegoLifeButton mPrimaryButton;
    public final LegoLifeButton mSecondaryButton;
    public final LottieAnimationView mAnimationView;
    public final TextView mTitleView;
    public final TextView mBodyView;
    public final TextView mCaptionView;

    static {
        NONE = 0;
    }

    public ButtonsLottieBinding(Object _bindingComponent, View _root
        , LegoLifeButton primaryButton
        , LegoLifeButton secondaryButton
        , LottieAnimationView animationView
        , TextView titleView
        , TextView bodyView
        , TextView captionView
    ) {
        // Reserves five observed field slots in the base binding for subclasses to register
        // observables in.
        super(_bindingComponent, _root, 5);
        this.mPrimaryButton = primaryButton;
        this.mSecondaryButton = secondaryButton;
        this.mAnimationView = animationView;
        this.mTitleView = titleView;
        this.mBodyView = bodyView;
        this.mCaptionView = captionView;
    }
    public abstract void setUiState(StartViewModel uiState);

    public static ButtonsLottieBinding inflate(LayoutInflater inflater) {
        // With a null parent, attachToRoot false and no binding component, the caller must add the
        // returned root view to a hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_start_screen, null, false, null);
    }
}
