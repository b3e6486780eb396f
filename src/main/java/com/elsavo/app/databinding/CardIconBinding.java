/*
 * Binds a card layout whose root is a CardView and passes an HPImageView and an HPIconTextView,
 * found by the ids iv_icon and tv_category, to CardImageBinding. The public constructor maps four
 * view slots once, and the private one casts them, clears the card's tag and registers this
 * binding on the root. With no variables, the only state is a dirty flag: invalidateAll sets it to
 * 1 and executeBindings clears it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class CardIconBinding extends CardImageBinding {

    /**
     * Tells mapBindings which slot each id fills: cl_root goes to slot 1, iv_icon to 2 and
     * tv_category to 3, while slot 0 holds the root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.cl_root, 1);
        viewsWithIds.put(R.id.iv_icon, 2);
        viewsWithIds.put(R.id.tv_category, 3);
    }

    public CardIconBinding(DataBindingComponent dataBindingComponent, View view) {
        // Views are mapped once and handed on to the constructor below.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewsWithIds));
    }

    private CardIconBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Slot 0 must be the CardView root, otherwise this cast throws ClassCastException before
        // the binding exists.
        super(dataBindingComponent, view, (CardView) mapBindings[0], (HPImageView) mapBindings[2], (HPIconTextView) mapBindings[3]);
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[1];
        this.card.setTag((Object) null);
        setRootTag(view);
        // Runs after setRootTag, so the new binding starts with a pending rebind and is already
        // registered on its root.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Stores nothing and returns true for every id and value.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }
}
