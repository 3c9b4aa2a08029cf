package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.lifecycle.c0_2;

import com.alnolin.common.legolife.R;

/**
 * Wraps two included bindings, the profile title at index 1 and the detail error at index 2, and
 * binds no variables of its own.
 */
public final class ProfileErrorBinding extends ErrorWithTitleBinding {
    public static final ViewDataBinding.e_2 includes = new ViewDataBinding.e_2(3);
    public long dirtyFlags = -1;

    static {
        String[] strArr = {"item_profile_title", "item_detail_error"};
        includes.a(0, new int[]{1, 2}, new int[]{R.layout.item_profile_title, R.layout.item_detail_error}, strArr);
    }

    public ProfileErrorBinding(f_2 fVar, View view) {
        this(fVar, view, ViewDataBinding.P(fVar, view, 3, includes, null));
    }

    private ProfileErrorBinding(f_2 fVar, View view, Object[] objArr) {
        super(fVar, view, (DetailErrorBinding) objArr[2], (ProfileTitleBinding) objArr[1]);
        ViewDataBinding viewDataBinding = this.errorBinding;
        if (viewDataBinding != null) {
            // the included bindings are contained in this one
            viewDataBinding.k = this;
        }
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        ViewDataBinding viewDataBinding2 = this.headerBinding;
        if (viewDataBinding2 != null) {
            viewDataBinding2.k = this;
        }
        view.setTag(R.id.dataBinding, this);
        N();
    }

    @Override
    public final boolean L() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first, then the header, then the error. The first dirty one ends
        // the check.
        if (this.headerBinding.L()) {
            return true;
        }
        if (this.errorBinding.L()) {
            return true;
        }
        return false;
    }

    @Override
    public final void N() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // Both included bindings are reset along with this one.
        this.headerBinding.N();
        this.errorBinding.N();
        T();
    }

    @Override
    public final boolean R(int i, int i2, Object obj) {
        boolean z = false;
        // Field 0 marks bit 1 and field 1 marks bit 2, each only when i2 == 0. Other fields return
        // false.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    z = true;
                }
            }
            return z;
        }
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }

    @Override
    public final void W(c0_2 c0Var) {
        super.W(c0Var);
        this.headerBinding.W(c0Var);
        this.errorBinding.W(c0Var);
    }

    @Override
    public final boolean Y(int i, Object obj) {
        // Accepts every variable id and stores nothing, so this always returns true.
        return true;
    }

    @Override
    public final void r() {
        // No views here read the bits, so they are just cleared before both included bindings run
        // A().
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        this.headerBinding.A();
        this.errorBinding.A();
    }
}
