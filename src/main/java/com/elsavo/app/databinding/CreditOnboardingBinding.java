/*
 * Binds the credit onboarding layout to the view fields of CollapsingHeaderBinding: toolbar, app
 * bar, banner, credit amount card, reason rows, demo section and terms note. Views are located
 * once by id into a 33-slot array and passed to the superclass in its parameter order. There are
 * no variables, so the dirty flag only tracks whether a rebind was requested, and executeBindings
 * just clears it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class CreditOnboardingBinding extends CollapsingHeaderBinding {

    /**
     * Slot numbers 1 to 32 follow the order the views are listed here, and slot 0 belongs to the
     * root, which is why 33 is passed to mapBindings. Adding a view id means adding an entry,
     * raising that count and extending the constructor casts.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Every bit stays set until the constructor calls invalidateAll, which stores 1.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_ll, 1);
        sViewsWithIds.put(R.id.back_hiv, 2);
        sViewsWithIds.put(R.id.logo_hiv, 3);
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.ctl_banner_container, 5);
        sViewsWithIds.put(R.id.credit_onboard_banner_image, 6);
        sViewsWithIds.put(R.id.back_icon, 7);
        sViewsWithIds.put(R.id.introducing_hitv, 8);
        sViewsWithIds.put(R.id.banner_logo_hiv, 9);
        sViewsWithIds.put(R.id.container_card, 10);
        sViewsWithIds.put(R.id.credit_tag_hptv, 11);
        sViewsWithIds.put(R.id.credit_amount_hptv, 12);
        sViewsWithIds.put(R.id.credit_limit_label_hptv, 13);
        sViewsWithIds.put(R.id.proceed_btn, 14);
        sViewsWithIds.put(R.id.tv_warning, 15);
        sViewsWithIds.put(R.id.intro_image_hpmv, 16);
        sViewsWithIds.put(R.id.empty_view, 17);
        sViewsWithIds.put(R.id.container_scroll_view, 18);
        sViewsWithIds.put(R.id.title_why_hitv, 19);
        sViewsWithIds.put(R.id.reason_img_1, 20);
        sViewsWithIds.put(R.id.reason_1, 21);
        sViewsWithIds.put(R.id.reason_img_2, 22);
        sViewsWithIds.put(R.id.reason_2, 23);
        sViewsWithIds.put(R.id.reason_img_3, 24);
        sViewsWithIds.put(R.id.reason_3, 25);
        sViewsWithIds.put(R.id.reason_img_4, 26);
        sViewsWithIds.put(R.id.reason_4, 27);
        sViewsWithIds.put(R.id.demo_icon_img, 28);
        sViewsWithIds.put(R.id.title_demo_hitv, 29);
        sViewsWithIds.put(R.id.demo_descricption_hitv, 30);
        sViewsWithIds.put(R.id.hitv_t_and_c, 31);
        sViewsWithIds.put(R.id.ic_tanc_note_img, 32);
    }

    public CreditOnboardingBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
        // Java allows no local variable before this(...), so the array is built as an argument and
        // handed straight to the private constructor.
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 33, null, sViewsWithIds));
    }

    // Takes the views mapped once from the layout.
    private CreditOnboardingBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. The first is slot 4
        // (app_bar) cast to AppBarLayout, and the LinearLayoutCompat from slot 1 (toolbar_ll)
        // comes near the end. A slot cast to the wrong type throws ClassCastException when the
        // binding is built.
        super(paramDataBindingComponent, paramView, (AppBarLayout) bindings[4], (HPImageView) bindings[2], (HPImageView) bindings[7], (HPIconTextView) bindings[12], (HPIconTextView) bindings[13], (HPMediaView) bindings[6], (HPIconTextView) bindings[11], (HPIconTextView) bindings[30], (HPMediaView) bindings[28], (HPIconTextView) bindings[31], (HPMediaView) bindings[32], (HPMediaView) bindings[16], (MaterialButton) bindings[14], (HPIconTextView) bindings[21], (HPIconTextView) bindings[23], (HPIconTextView) bindings[25], (HPIconTextView) bindings[27], (HPMediaView) bindings[20], (HPMediaView) bindings[22], (HPMediaView) bindings[24], (HPMediaView) bindings[26], (HPIconTextView) bindings[29], (HPIconTextView) bindings[19], (LinearLayoutCompat) bindings[1], (HPIconTextView) bindings[15]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the root's tag is cleared and stores this binding on the root view, so the
        // binding can later be fetched from it.
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, such as the 1 left by invalidateAll, counts as pending until
            // executeBindings runs.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        return false;
    }

    @Override
    public final boolean setVariable(int paramInt, Object paramObject) {
        return true;
    }
}
