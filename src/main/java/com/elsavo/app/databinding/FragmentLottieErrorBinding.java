/*
 * Binds the error screen layout through eight slots: the root ConstraintLayout at 0 and seven
 * views found by id at 1 to 7, with no included layouts. Construction maps the view tree once,
 * casts the slots into base class fields, tags the root and marks the binding dirty. After that a
 * single dirty bit exists: invalidateAll sets it and executeBindings clears it. This binding
 * handles no variables and no observed fields.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class FragmentLottieErrorBinding extends FragmentLottieErrorBaseBinding {

    public static final SparseIntArray viewIds;

    /**
     * Starts with every bit set, so a pending binding is reported before the first execution.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // These slot numbers are the indexes the private constructor reads; for example error_rv
        // at 3 becomes the RecyclerView argument.
        sparseIntArray.put(R.id.back_hiv, 1);
        sparseIntArray.put(R.id.title_text_hptv, 2);
        sparseIntArray.put(R.id.error_rv, 3);
        sparseIntArray.put(R.id.lottie_mv, 4);
        sparseIntArray.put(R.id.header_text_hptv, 5);
        sparseIntArray.put(R.id.progress_bar, 6);
        sparseIntArray.put(R.id.lottie_group, 7);
    }

    public FragmentLottieErrorBinding(DataBindingComponent dataBindingComponent, View view) {
        // Passing null for included layouts makes every slot a plain view, and the count 8 covers
        // slots 0 to 7.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewIds));
    }

    private FragmentLottieErrorBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments follow the base constructor's order rather than slot order; for example slot
        // 5, header_text_hptv, is cast to ZTextView and passed third.
        super(dataBindingComponent, view, (HPImageView) objArr[1], (RecyclerView) objArr[3], (ZTextView) objArr[5], (Group) objArr[7], (HPMediaView) objArr[4], (LinearProgressIndicator) objArr[6]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Links the root view back to this binding so it can be looked up from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data here, so a pass only resets the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough because no variable or field change is tracked separately.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so every change notice is reported as unhandled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any id and ignores obj, so variables set through this method have no
        // effect on the views.
        return true;
    }
}
