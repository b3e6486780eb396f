/*
 * Binds an OTP and location card. mapBindings fills seventeen slots: slot 0 is the root
 * ConstraintLayout and slots 1 to 16 are the views in the id table. The private constructor passes
 * fifteen of them to the base in the base's parameter order, and slots 7 and 9 are held only in
 * locals. Nothing is bound to variables or observables, so the only state is the dirty flag that
 * invalidateAll raises and executeBindings clears.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class OtpLocationBinding extends com.elsavo.app.databinding.CardActionsBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_icon, 1);
        sViewsWithIds.put(R.id.image_hiv, 2);
        sViewsWithIds.put(R.id.heading_hitv, 3);
        sViewsWithIds.put(R.id.sub_heading_hitv, 4);
        sViewsWithIds.put(R.id.bottom_cl, 5);
        sViewsWithIds.put(R.id.user_mcv, 6);
        sViewsWithIds.put(R.id.otp_label_hitv, 7);
        sViewsWithIds.put(R.id.change_hitv, 8);
        sViewsWithIds.put(R.id.dashed_view, 9);
        sViewsWithIds.put(R.id.user_hiv, 10);
        sViewsWithIds.put(R.id.user_hitv, 11);
        sViewsWithIds.put(R.id.number_hitv, 12);
        sViewsWithIds.put(R.id.location_hiv, 13);
        sViewsWithIds.put(R.id.location_hitv, 14);
        sViewsWithIds.put(R.id.address_hitv, 15);
        // The largest slot, 16 for the primary button, is why mapBindings below is asked for 17
        // entries. A new id needs the next free slot and a larger count.
        sViewsWithIds.put(R.id.primary_cta_mb, 16);
    }

    public OtpLocationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private OtpLocationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, which is unrelated to slot
        // numbers. The address view from slot 15 comes first and the card from slot 6 comes last,
        // so reordering either side puts views into the wrong fields or fails a cast.
        super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[14]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[13]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[11]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            );
        // Views mapped by the layout but not kept by the base binding
        android.view.View dashedView = (android.view.View) bindings[9];
        com.elsavo.app.hpuikit.atom.HPIconTextView otpLabel = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7];
        // Clears the tag on the base's containerTwo view. The root layout from slot 0 is the fifth
        // argument above.
        this.containerTwo.setTag(null);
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
