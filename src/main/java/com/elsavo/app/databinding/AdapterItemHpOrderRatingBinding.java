/*
 * Binds an order rating card. It holds a header, product images, an item count, a product image,
 * three texts, a rating prompt and a rating view. The constructor maps twelve slots by id and
 * hands nine of them to ProductDetailsBinding. The card in slot 2 and the separator in slot 11 are
 * only cast into locals. Without variables or observed fields, each rebind just clears
 * mDirtyFlags.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPRatingView;
import com.elsavo.app.hpuikit.organism.HPImageItemsView;

public final class AdapterItemHpOrderRatingBinding extends ProductDetailsBinding {

    public static final SparseIntArray sViewIndexes = new SparseIntArray();

    static {
        // Slot numbers here must match the indexes the constructor reads. Slot 0 is the root.
        sViewIndexes.put(com.application.services.partner.R.id.header_hitv, 1);
        sViewIndexes.put(com.application.services.partner.R.id.order_mcv, 2);
        sViewIndexes.put(com.application.services.partner.R.id.products_hiiv, 3);
        sViewIndexes.put(com.application.services.partner.R.id.order_items_hitv, 4);
        sViewIndexes.put(com.application.services.partner.R.id.product_hiv, 5);
        sViewIndexes.put(com.application.services.partner.R.id.title_hitv, 6);
        sViewIndexes.put(com.application.services.partner.R.id.subtitle_hitv, 7);
        sViewIndexes.put(com.application.services.partner.R.id.body_hitv, 8);
        sViewIndexes.put(com.application.services.partner.R.id.order_rating_header_htv, 9);
        sViewIndexes.put(com.application.services.partner.R.id.order_rating_hprv, 10);
        sViewIndexes.put(com.application.services.partner.R.id.separator, 11);
    }

    public long mDirtyFlags;

    public AdapterItemHpOrderRatingBinding(DataBindingComponent bindingComponent, View view) {
        // Twelve slots: the root plus the eleven mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, null, sViewIndexes));
    }

    private AdapterItemHpOrderRatingBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        // The superclass takes views in its own order. body_hitv from slot 8 comes first,
        // header_hitv from slot 1 second, and the rating view from slot 10 fifth.
        super(
                bindingComponent,
                view,
                (HPIconTextView) mapBindings[8],
                (HPIconTextView) mapBindings[1],
                (HPIconTextView) mapBindings[4],
                (HPTextView) mapBindings[9],
                (HPRatingView) mapBindings[10],
                (HPImageView) mapBindings[5],
                (HPImageItemsView) mapBindings[3],
                (HPIconTextView) mapBindings[7],
                (HPIconTextView) mapBindings[6]
        );
        mDirtyFlags = -1L;
        // The casts still check types. If order_mcv is not a MaterialCardView, construction throws
        // here.
        MaterialCardView orderCard = (MaterialCardView) mapBindings[2];
        View separatorView = (View) mapBindings[11];
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after each invalidateAll.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Reports every variable id as accepted and keeps nothing.
        return true;
    }
}
