/*
 * Abstract binding with no views or variables that passes 0 as the count of observed local fields.
 * inflate builds the activity_set_detail layout through the default binding component, with no
 * parent and without attaching it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding2 extends ViewDataBinding {

    public static final int NO_INCLUDE_ID = 0;

    public EmptyBinding2(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, NO_INCLUDE_ID);
    }

    public static EmptyBinding2 inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.activity_set_detail, null, false, DataBindingUtil.getDefaultComponent());
    }


}
