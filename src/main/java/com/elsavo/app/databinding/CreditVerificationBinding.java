/*
 * Connects a form to its base binding through a 13-slot array from mapBindings: a back icon, a
 * contact icon, a description text, name and phone inputs, and a proceed button. The root
 * ScrollView's tag is cleared and this binding is stored on the root. invalidateAll then marks it
 * dirty and asks for a rebind. setVariable ignores its input and onFieldChange always returns
 * false, so executeBindings has nothing to write and only resets dirtyFlags.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;

public final class CreditVerificationBinding extends TextInputFormBinding2 {

    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.credit_activation_ctl, 1);
        VIEW_ID_MAP.put(R.id.back_icon, 2);
        VIEW_ID_MAP.put(R.id.credit_verification_toolbar, 3);
        VIEW_ID_MAP.put(R.id.title_credit_otp_hitv, 4);
        VIEW_ID_MAP.put(R.id.otp_description_hitv, 5);
        VIEW_ID_MAP.put(R.id.user_name_til, 6);
        VIEW_ID_MAP.put(R.id.user_name_tiet, 7);
        VIEW_ID_MAP.put(R.id.contact_siv, 8);
        VIEW_ID_MAP.put(R.id.user_phone_til, 9);
        VIEW_ID_MAP.put(R.id.user_phone_tiet, 10);
        VIEW_ID_MAP.put(R.id.flag_hitv, 11);
        VIEW_ID_MAP.put(R.id.proceed_hpb, 12);
    }

    public CreditVerificationBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the root slot 0 plus twelve mapped ids, the highest being 12 for proceed_hpb.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_ID_MAP));
    }

    private CreditVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two TextInputEditText views come from slots 7 and 10, user_name_tiet and
        // user_phone_tiet. They share a type, so swapping them would raise no cast error.
        super(bindingComponent, root, (AppCompatImageView) bindings[2], (StaticIconView) bindings[8],
                (HPIconTextView) bindings[5], (HPButton) bindings[12], (TextInputEditText) bindings[7],
                (TextInputLayout) bindings[6], (TextInputEditText) bindings[10]);
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true; 1 is the single dirty bit used
                // here.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
