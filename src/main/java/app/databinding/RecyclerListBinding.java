/*
 * Abstract base for the gallery upload layout, holding one RecyclerView and a view model slot.
 * bind attaches to an inflated fragment_gallery_upload view with the default component.
 * setViewmodel only stores the value, without marking anything dirty or requesting a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
    public static final int sDefault = 0;

    public final RecyclerView recyclerView;

    public RecyclerListBinding(Object bindingComponent, View view, RecyclerView recyclerView2) {
        super(bindingComponent, view, 0);
        this.recyclerView = recyclerView2;
    }

    public abstract void setListItems();

    protected androidx.lifecycle.ViewModel mViewmodel;

    public androidx.lifecycle.ViewModel getViewmodel() {
        return mViewmodel;
    }

    public void setViewmodel(androidx.lifecycle.ViewModel viewmodel) {
        this.mViewmodel = viewmodel;
    }

    public static RecyclerListBinding bind(View view) {
        return (RecyclerListBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.alnolin.common.legolife.R.layout.fragment_gallery_upload);
    }
}
