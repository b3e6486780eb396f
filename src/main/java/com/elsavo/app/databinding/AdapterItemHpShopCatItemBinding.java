package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

/**
 * Binding of adapter_item_hp_shop_cat_item (a shop-by-category card: the card at the root, its
 * image and its title), as DataBinderMapperImpl creates it. It declares no variables, so binding
 * only clears its dirty flag.
 */
public final class AdapterItemHpShopCatItemBinding extends RoundedImageCardBinding3 {

    /** Slot 0 is the root card; the image and the title follow. */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    public AdapterItemHpShopCatItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AdapterItemHpShopCatItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
            );
        card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public final boolean setVariable(int variableId, Object variable)  {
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

    public long mDirtyFlags = 0xffffffffffffffffL;
}
