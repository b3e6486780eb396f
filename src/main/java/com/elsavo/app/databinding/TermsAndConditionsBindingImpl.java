/*
 * Binds a terms-acceptance layout of texts, a checkbox and a proceed button by mapping its views
 * once and giving three of them to the checkbox-text-button binding base. Five slots are filled
 * from the view tree, with the root at 0 and the table ids at 1 to 4; the base receives slots 3, 4
 * and 2 in that order. One dirty flag under the instance lock records whether a rebind is pending.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.application.services.partner.R;

public final class TermsAndConditionsBindingImpl extends CheckBoxTextButtonBinding {

    /**
     * Begins at -1 so the binding reads dirty even before the constructor's invalidateAll sets it
     * to 1.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tv_tandc, 1);
        viewIds.put(R.id.tv_t_and_c, 2);
        viewIds.put(R.id.accept_and_continue_cb, 3);
        viewIds.put(R.id.proceed_btn, 4);
    }
    public TermsAndConditionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }
    private TermsAndConditionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.CheckBox) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[2]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Runs after the root layout's tag is cleared and stores this binding on the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
