/*
 * Abstract base binding for a signed code-of-conduct screen. It holds a title, an icon, a content
 * container and five SignedCodeOfConductView rows. The view model is kept in a protected field
 * that subclasses set through setViewModel() and callers read with getViewModel(). bindContent()
 * is left for subclasses to define.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.activities.SignedCodeOfConductViewModel;

import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.signed.SignedCodeOfConductView;

public abstract class SignedCodeOfConductBinding extends ViewDataBinding  {

    public static final int NO_BINDING_ID = 0;
    public final TextView titleView;

    public final ImageView iconView;

    public final ConstraintLayout contentContainer;

    public final SignedCodeOfConductView signedCodeFirst;

    public final SignedCodeOfConductView signedCodeSecond;

    public final SignedCodeOfConductView signedCodeThird;

    public final SignedCodeOfConductView signedCodeFourth;

    public final SignedCodeOfConductView signedCodeFifth;

    /**
     * Null until a subclass setter stores a model. getViewModel() returns whatever was last
     * stored.
     */
    protected SignedCodeOfConductViewModel mViewModel;


    public SignedCodeOfConductBinding(Object bindingComponent, View root, TextView titleView
        , ImageView iconView
        , ConstraintLayout contentContainer
        , SignedCodeOfConductView signedCodeFirst
        , SignedCodeOfConductView signedCodeSecond
        , SignedCodeOfConductView signedCodeThird
        , SignedCodeOfConductView signedCodeFourth
        , SignedCodeOfConductView signedCodeFifth
    ) {
        // Zero local fields, so this base registers no observables itself.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.iconView = iconView;
        this.contentContainer = contentContainer;
        this.signedCodeFirst = signedCodeFirst;
        this.signedCodeSecond = signedCodeSecond;
        this.signedCodeThird = signedCodeThird;
        this.signedCodeFourth = signedCodeFourth;
        this.signedCodeFifth = signedCodeFifth;
    }

    /**
     * Declared for subclasses. Its behaviour is defined entirely by the implementation.
     */
    public abstract void bindContent();

    /**
     * Returns the stored model without copying it, and null before any model is set.
     */
    public SignedCodeOfConductViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(SignedCodeOfConductViewModel viewModel);

}
