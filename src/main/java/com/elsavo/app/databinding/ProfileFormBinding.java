/*
 * Binds a profile form with three input groups, pan, legal entity and dob, each made of a
 * TextInputLayout, an edit text and an error view. The form also has a header, an account card and
 * a complete button. mapBindings places the twenty ids in slots 1 to 20 with the root at slot 0,
 * and the private constructor passes all twenty to the base in the base's own parameter order
 * before clearing the root's tag. No variables or observed fields exist, so the only state is the
 * dirty flag.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class ProfileFormBinding extends com.elsavo.app.databinding.FormInputBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_hiv, 1);
        sViewsWithIds.put(R.id.header_text_hptv, 2);
        sViewsWithIds.put(R.id.share_cart_htv, 3);
        sViewsWithIds.put(R.id.title_hitv, 4);
        sViewsWithIds.put(R.id.sub_title_hitv, 5);
        sViewsWithIds.put(R.id.outlet_mcv, 6);
        sViewsWithIds.put(R.id.bg_hiv, 7);
        sViewsWithIds.put(R.id.account_label_hitv, 8);
        sViewsWithIds.put(R.id.account_name_hitv, 9);
        sViewsWithIds.put(R.id.avatar_hiv, 10);
        // Each group takes three consecutive slots in layout order: TextInputLayout, then edit
        // text, then error view. The pan group sits at 11 to 13, legal entity at 14 to 16 and dob
        // at 17 to 19.
        sViewsWithIds.put(R.id.til_pan, 11);
        sViewsWithIds.put(R.id.et_pan, 12);
        sViewsWithIds.put(R.id.tv_error_pan, 13);
        sViewsWithIds.put(R.id.til_legal_entity, 14);
        sViewsWithIds.put(R.id.et_legal_entity, 15);
        sViewsWithIds.put(R.id.tv_error_legal, 16);
        sViewsWithIds.put(R.id.til_dob, 17);
        sViewsWithIds.put(R.id.et_dob, 18);
        sViewsWithIds.put(R.id.tv_error_dob, 19);
        sViewsWithIds.put(R.id.complete_button, 20);
    }

    public ProfileFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 21 is the twenty mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private ProfileFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Within each view type the base lists the groups in reverse. Edit texts arrive as slots
        // 18, 15, 12 (dob, legal entity, pan), TextInputLayouts as 17, 14, 11 and error views as
        // 19, 16, 13. A swap within any of these runs would put a dob view into a pan field.
        super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[10]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[19]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[16]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[13]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
