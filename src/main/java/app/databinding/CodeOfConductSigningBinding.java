/*
 * Binds the signing page of a code-of-conduct screen: the page state gives an image resource and a
 * title resource, which go to an image view and a text view through binding adapters. The signing
 * view and the hint are found by id through viewIdIndexMap and handed to the superclass, but
 * nothing is bound to them. Dirty bit 1 means a new state and bit 2 a full refresh. The setter and
 * executeBindings share these flags under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BindingAdapters;
import app.ui.binding.ImageBindingAdapters;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.CodeOfConductPage;
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.CodeOfConductSigningView;

final public class CodeOfConductSigningBinding extends CodeOfConductBinding
{

    /**
     * Maps view ids to their slots in the bindings array: the signing view goes to 3 and the hint
     * to 4. mapBindings fills slots 0 to 2 without this map.
     */
    public static final SparseIntArray viewIdIndexMap;

    static
    {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.signing_view, 3);
        viewIdIndexMap.put(R.id.hint, 4);
    }

    public long dirtyFlags;

    public CodeOfConductSigningBinding(DataBindingComponent bindingComponent, View v)
    {
        // The layout's views are looked up once and handed on to the constructor below.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 5, null, viewIdIndexMap));
    }

    private CodeOfConductSigningBinding(DataBindingComponent bindingComponent, View v, Object[] bindings)
    {
        // The slot order differs from the parameter order: the image is slot 1, the text is slot 2
        // and the signing view is slot 3.
        super(bindingComponent, v, (ImageView) bindings[1], (CodeOfConductSigningView) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.codeOfConductImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.codeOfConductText.setTag(null);
        v.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)
    {
        // Only variable id 24 is handled, and any other id returns false.
        if (24 == variableId)
        {
            this.setCodeOfConductState((CodeOfConductPage.SigningPage) variable);
        }
        else return false;
        return true;
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.dirtyFlags != 0L) return true;
            else return false;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // 2 is the full-refresh bit. It lies inside the 0x3 mask used in executeBindings, so a
            // full refresh rebinds both views.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void setCodeOfConductState(final CodeOfConductPage.SigningPage codeOfConductState)
    {
        this.codeOfConductState = codeOfConductState;
        synchronized (this)
        {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(24);
        this.requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        // Both resources default to 0, so a missing state still leaves defined values for the
        // adapters.
        int titleRes = 0;
        int imageRes = 0;
        long dirtyFlags;
        final CodeOfConductPage.SigningPage codeOfConductState;
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        codeOfConductState = this.codeOfConductState;
        final long stateChanged = dirtyFlags & 0x3L;
        // The state is read only when a bit is set and it is non-null. For example, after
        // invalidateAll with no state, flags 2 & 0x3 = 2 but the state is null, so both resources
        // stay 0.
        if (stateChanged != 0L && codeOfConductState != null)
        {
            imageRes = codeOfConductState.getImageRes();
            titleRes = codeOfConductState.getTitle();
        }
        if (stateChanged != 0L)
        {
            // Both adapters run whenever either bit is set, even with a null state, in which case
            // they receive 0.
            ImageBindingAdapters.setImageResourceIfNotNull(codeOfConductImage, imageRes);
            BindingAdapters.setTextResource(codeOfConductText, titleRes);
        }
    }
}
