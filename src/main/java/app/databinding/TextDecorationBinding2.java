/*
 * Binds the text editor to a TextDecorationViewModel both ways: four LiveData values flow into the
 * views, and user edits flow back into the text LiveData. Local slots 0 to 3 (text, colour, font
 * weight, validity) map to bits 1, 2, 4 and 8; the view model is bit 16 and a full rebind is bit
 * 32. executeBindings re-registers each LiveData whose mask meets the flags and writes only the
 * affected views. The text watcher is attached on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.upload.decorate.text.TextDecorationConstraintLayout;
import com.alnolin.common.legolife.feature.upload.order.textdecoration.TextDecorationViewModel;

/**
 * Binds the text editor of activity_text_decoration: the text both ways, its colour and font
 * weight, and the confirm icon enabled while the text is valid.
 */
public final class TextDecorationBinding2 extends TextDecorationBinding {
    /**
     * Ids of views without binding expressions; slot 0 is the root toolbar.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Set to -1 in the constructor, then narrowed to 32 by invalidateAll.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.close_icon, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.text_input, 3);
        sViewsWithIds.put(R.id.reset_button, 4);
        sViewsWithIds.put(R.id.save_button, 5);
        sViewsWithIds.put(R.id.cancel_button, 6);
        sViewsWithIds.put(R.id.recycler, 7);
    }

    /**
     * Called on user edits: it copies the EditText's string into the view model's text LiveData.
     * With no view model the edit is not stored.
     */
    private final InverseBindingListener textInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(textInput);
            // Reads the field when the edit happens, so a later setDecoration sends writes to the
            // new view model.
            TextDecorationViewModel viewModel = decoration;
            if (viewModel != null) {
                MutableLiveData<String> textLiveData = viewModel.getText();
                // This write comes back as a bit-1 change and a setText call;
                // TextViewBindingAdapter.setText leaves the view alone when the content is
                // unchanged, which stops the loop.
                textLiveData.setValue(text);
            }
        }
    };

    public TextDecorationBinding2(DataBindingComponent bindingComponent, View view) {
        // 8 is the size of the bindings array, covering slots 0 to 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private TextDecorationBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[2], (RecyclerView) bindings[7],
                (TextDecorationConstraintLayout) bindings[0], (ImageView) bindings[1], (Button) bindings[6],
                (Button) bindings[5], (Button) bindings[4], (EditText) bindings[3]);
        this.dirtyFlags = -1;
        this.toolbar.setTag(null);
        // Stores this binding on the root view so the library can find it again from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 on slots 0 to 3 counts; anything else returns false.
        if (localFieldId < 0 || localFieldId > 3 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // The slot becomes its bit by shifting, for example slot 2 (font weight) gives 1 << 2
            // = 4.
            this.dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (26 != variableId) {
            return false;
        }
        setDecoration((TextDecorationViewModel) variable);
        return true;
    }

    @Override
    public void setDecoration(TextDecorationViewModel textDecorationViewModel) {
        this.decoration = textDecorationViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextDecorationViewModel viewModel = this.decoration;
        // 49 is 1, 16 or 32: a new text value, a new view model or a full rebind.
        if ((flags & 49) != 0) {
            LiveData<String> textLiveData = viewModel != null ? viewModel.getText() : null;
            updateLiveDataRegistration(0, textLiveData);
            // With no view model or no value, null is passed as the text.
            TextViewBindingAdapter.setText(this.textInput, textLiveData != null ? textLiveData.getValue() : null);
        }
        // 50 is 2, 16 or 32.
        if ((flags & 50) != 0) {
            LiveData<TextDecorationViewModel.TextDecorationUiModel> colorLiveData = viewModel != null ? viewModel.getSelectedColor() : null;
            updateLiveDataRegistration(1, colorLiveData);
            TextDecorationViewModel.TextDecorationUiModel color = colorLiveData != null ? colorLiveData.getValue() : null;
            // A null colour leaves the text colour it had.
            if (color != null) {
                this.textInput.setTextColor(color.getColor());
            }
        }
        // 52 is 4, 16 or 32; a null weight keeps the current typeface.
        if ((flags & 52) != 0) {
            LiveData<TextDecorationViewModel.FontWeight> weightLiveData = viewModel != null ? viewModel.getFontWeight() : null;
            updateLiveDataRegistration(2, weightLiveData);
            TextDecorationViewModel.FontWeight weight = weightLiveData != null ? weightLiveData.getValue() : null;
            if (weight != null) {
                this.textInput.setTypeface(ResourcesCompat.getFont(this.textInput.getContext(), weight.getFontRes()));
            }
        }
        // 56 is 8, 16 or 32; safeUnbox turns a missing value into false, which disables the icon.
        if ((flags & 56) != 0) {
            LiveData<Boolean> validLiveData = viewModel != null ? viewModel.isTextValid() : null;
            updateLiveDataRegistration(3, validLiveData);
            this.closeIcon.setEnabled(ViewDataBinding.safeUnbox(validLiveData != null ? validLiveData.getValue() : null));
        }
        if ((flags & 32) != 0) {
            // The watcher depends on no variable, so it is attached on a full rebind; the three
            // null arguments mean only the change listener is used.
            TextViewBindingAdapter.setTextWatcher(this.textInput, null, null, null, this.textInputAttrChanged);
        }
    }
}
