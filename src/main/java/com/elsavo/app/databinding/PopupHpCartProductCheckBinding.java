/*
 * Binds a popup whose LinearLayoutCompat root holds a heading with a close icon, a cart
 * RecyclerView, a progress view and a bottom bar with a select-all label and a primary button.
 * mapBindings fills a 9-slot array, with the root at 0 and the VIEW_ID_MAP entries at 1 to 8.
 * Seven slots reach the superclass; the bottom bar is read but not kept. Callers obtain the
 * binding through inflate, and after that only the dirty flag changes, because nothing is bound.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class PopupHpCartProductCheckBinding extends OrderListBinding {

    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.content_cl, 1);
        VIEW_ID_MAP.put(R.id.heading_hitv, 2);
        VIEW_ID_MAP.put(R.id.cross_hiv, 3);
        VIEW_ID_MAP.put(R.id.cart_rv, 4);
        VIEW_ID_MAP.put(R.id.progress_lottie, 5);
        VIEW_ID_MAP.put(R.id.bottom_cl, 6);
        VIEW_ID_MAP.put(R.id.select_all_hitv, 7);
        VIEW_ID_MAP.put(R.id.primary_cta_mb, 8);
    }

    public PopupHpCartProductCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_ID_MAP));
    }

    private PopupHpCartProductCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5, progress_lottie, is cast to LinearLayoutCompat. That id must therefore name a
        // LinearLayoutCompat or a subclass in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, (RecyclerView) bindings[4], (ConstraintLayout) bindings[1], (HPImageView) bindings[3], (HPIconTextView) bindings[2], (MaterialButton) bindings[8], (LinearLayoutCompat) bindings[5], (HPIconTextView) bindings[7]);
        // Mapped view that the base binding does not keep
        ConstraintLayout bottomLayout = (ConstraintLayout) bindings[6];
        // -1 marks every bit dirty until invalidateAll below sets 1; before that the root's
        // mapping tag is cleared.
        this.dirtyFlags = -1;
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Inflates popup_hp_cart_product_check and binds it with the default binding component.
     */
    public static PopupHpCartProductCheckBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root; when it is false, root
        // can still supply the layout params.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.popup_hp_cart_product_check, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
