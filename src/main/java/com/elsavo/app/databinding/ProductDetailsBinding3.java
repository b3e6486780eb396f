/*
 * Binds a product details screen by finding its views once with mapBindings and handing nineteen
 * of them, cast to their widget types, to the base class constructor. VIEW_IDS fixes which array
 * slot each view id lands in, and the casts in the private constructor must follow those slots. A
 * single dirty flag is set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings. No variable or observed field updates a view.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.application.services.partner.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.lib.snippets.ZImageWithTextView;

public final class ProductDetailsBinding3 extends StoreDetailBinding {

    /**
     * Keys are view ids and values are array slots 1 to 25. Slot 0 holds the root view, which is
     * why no entry uses it.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbar_cl, 1);
        VIEW_IDS.put(R.id.header_background_hpiv, 2);
        VIEW_IDS.put(R.id.back_hiv, 3);
        VIEW_IDS.put(R.id.search_mcv, 4);
        VIEW_IDS.put(R.id.search_hiv, 5);
        VIEW_IDS.put(R.id.cart_mcv, 6);
        VIEW_IDS.put(R.id.cart_icon_hpiv, 7);
        VIEW_IDS.put(R.id.cart_count_mcv, 8);
        VIEW_IDS.put(R.id.cart_count_hitv, 9);
        VIEW_IDS.put(R.id.app_bar, 10);
        VIEW_IDS.put(R.id.product_images_vp, 11);
        VIEW_IDS.put(R.id.images_cl, 12);
        VIEW_IDS.put(R.id.images_rv, 13);
        VIEW_IDS.put(R.id.left_space, 14);
        VIEW_IDS.put(R.id.right_space, 15);
        VIEW_IDS.put(R.id.product_details_rv, 16);
        VIEW_IDS.put(R.id.bottom_cl, 17);
        VIEW_IDS.put(R.id.variants_tv, 18);
        VIEW_IDS.put(R.id.view_details_tv, 19);
        VIEW_IDS.put(R.id.header_line, 20);
        VIEW_IDS.put(R.id.heading_tv, 21);
        VIEW_IDS.put(R.id.sub_heading_tv, 22);
        VIEW_IDS.put(R.id.add_to_cart_view, 23);
        VIEW_IDS.put(R.id.moq_hitv, 24);
        VIEW_IDS.put(R.id.stepper_space, 25);
    }

    /**
     * A nonzero value means a rebind is pending. invalidateAll sets it to 1 and executeBindings
     * clears it to 0.
     */
    public long pendingProductFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingProductFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingProductFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public ProductDetailsBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 26 slots, one for each index from 0 to 25, so adding an id with a higher
        // index requires raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, VIEW_IDS));
    }

    // The views are mapped once and handed to the super constructor from this array
    private ProductDetailsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows VIEW_IDS. For example, R.id.cart_count_hitv maps to 9, so bindings[9]
        // is cast to HPIconTextView and passed as the fifth view. A wrong index fails at run time
        // with ClassCastException if the types differ, or quietly binds the wrong view if they
        // match.
        super(bindingComponent, root,
                (HPAddToCartViewV2) bindings[23],
                (AppBarLayout) bindings[10],
                (HPImageView) bindings[3],
                (ConstraintLayout) bindings[17],
                (HPIconTextView) bindings[9],
                (MaterialCardView) bindings[8],
                (HPImageView) bindings[7],
                (MaterialCardView) bindings[6],
                (HPIconTextView) bindings[21],
                (RecyclerView) bindings[13],
                (HPTextView) bindings[24],
                (RecyclerView) bindings[16],
                (ViewPager2) bindings[11],
                (ZIconFontTextView) bindings[5],
                (MaterialCardView) bindings[4],
                (HPIconTextView) bindings[22],
                (ConstraintLayout) bindings[1],
                (ZImageWithTextView) bindings[18],
                (HPIconTextView) bindings[19]);
        this.pendingProductFlags = -1L;
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingProductFlags = 1L;
        }
        requestRebind();
    }
}
