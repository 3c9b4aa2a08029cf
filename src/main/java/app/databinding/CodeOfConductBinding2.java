/*
 * Binds the code of conduct signing page: an image and a title text are filled from a SigningPage
 * state. setCodeOfConductState() stores the page, sets a dirty bit and requests a rebind.
 * executeBindings() reads the bits and the page's resource ids, then updates both views. No
 * observable fields are tracked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.CodeOfConductPage;
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.CodeOfConductSigningView;
import app.ui.binding.BindingAdapters;
import app.ui.binding.ImageBindingAdapters;

/**
 * Binds the code of conduct signing page. Dirty bits: 0x1 state replaced, 0x2 reset from invalidateAll().
 */
public final class CodeOfConductBinding2 extends CodeOfConductBinding {


    /**
     * Seven slots: 0 to 2 are the scroll view, image and text found from the layout, and 3 to 6
     * come from VIEW_IDS.
     */
    public CodeOfConductBinding2(androidx.databinding.DataBindingComponent $$component, View root) {
        this(
            $$component,
            root,
            ViewDataBinding.mapBindings(
                $$component,
                root,
                7,
                null,
                VIEW_IDS
            )
        );
    }

    private CodeOfConductBinding2(androidx.databinding.DataBindingComponent $$component, View root, Object[] views) {
        super(
            $$component,
            root,
            (ImageView) views[1],
            (CodeOfConductSigningView) views[6],
            (TextView) views[2]
        );

        Guideline guideEnd = (Guideline) views[4];
        Guideline guideStart = (Guideline) views[3];
        TextView hint = (TextView) views[5];

        codeOfConductImage.setTag(null);

        // Scroll View
        ScrollView scrollView = (ScrollView) views[0];
        scrollView.setTag(null);

        codeOfConductText.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding; invalidateAll() then
        // schedules the first full bind.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the reset bit, which the 0x3 mask in
            // executeBindings() includes.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Returns false because the page state is a plain variable, not an observable that this
        // binding registers.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable id 24 is the page state; every other id is rejected with false.
        if (24 == variableId) {
            setCodeOfConductState((CodeOfConductPage.SigningPage) value);
            return true;
        }
        return false;
    }

    @Override
    public void setCodeOfConductState(CodeOfConductPage.SigningPage value) {
        this.codeOfConductState = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are cleared under the lock, so updates made during this pass schedule the
            // next one.
            this.dirtyFlags = 0L;
        }
        CodeOfConductPage.SigningPage codeOfConductPage = codeOfConductState;

        int imageResId = 0;
        int textResId = 0;

        // 0x3 matches either bit: a new state or a reset.
        if ((dirtyFlags & 0x3L) != 0 && codeOfConductPage != null) {
            imageResId = codeOfConductPage.getImageRes();
            textResId = codeOfConductPage.getTitle();
        }

        // Runs even when the state is null, and then passes resource id 0 for both the image and
        // the text.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.setImageResourceIfNotNull(codeOfConductImage, imageResId);
            BindingAdapters.setTextResource(codeOfConductText, textResId);
        }

    }

    /**
     * All bits are set until invalidateAll() in the constructor narrows the flags to 0x2.
     */
    public long dirtyFlags = -1L;

    /**
     * Maps view ids to their slot indexes in the array that mapBindings returns.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.guideline_start, 3);
        VIEW_IDS.put(R.id.guideline_end, 4);
        VIEW_IDS.put(R.id.hint, 5);
        VIEW_IDS.put(R.id.signing_view, 6);
    }
}
