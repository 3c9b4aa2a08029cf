/*
 * Abstract data binding for a code-of-conduct signing page, holding its image, signing view and
 * text view, plus a signing-page state variable whose setter a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.CodeOfConductPage;
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.CodeOfConductSigningView;

public abstract class CodeOfConductBinding extends ViewDataBinding {

    public final ImageView codeOfConductImage;

    public final CodeOfConductSigningView codeOfConductSigningView;

    public final TextView codeOfConductText;

    /**
     * Public and not final; this abstract class never reads it, so its value is whatever the
     * subclass's setter stores.
     */
    public CodeOfConductPage.SigningPage codeOfConductState;

    public CodeOfConductBinding(Object _bindingComponent, View _root, ImageView codeOfConductImage,
                                CodeOfConductSigningView codeOfConductSigningView, TextView codeOfConductText) {
        // Zero local field slots: unlike ActionSheetBinding, this binding reserves no room for
        // observable registrations.
        super(_bindingComponent, _root, 0);
        this.codeOfConductImage = codeOfConductImage;
        this.codeOfConductSigningView = codeOfConductSigningView;
        this.codeOfConductText = codeOfConductText;
    }

    public abstract void setCodeOfConductState(CodeOfConductPage.SigningPage codeOfConductState);

    public static final int LAYOUT_DUMMY_FLAG;
    static {
        LAYOUT_DUMMY_FLAG = 0;
    }
}
