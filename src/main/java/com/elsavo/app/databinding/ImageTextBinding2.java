/*
 * Binds a layout that has more than one root view: an image, two static text views and a plain
 * view, with no binding variables. The public constructor maps four slots across all the roots.
 * The private one passes them to ItemCardBinding, clears each view's tag and tags every root with
 * this binding. After that, dirtyFlags alone tracks whether a rebind is pending, and a rebind only
 * clears it.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public final class ImageTextBinding2 extends ItemCardBinding {
    public long dirtyFlags;


    public ImageTextBinding2(DataBindingComponent databindingcomponent, View aview[]) {
        // Passes no id map, so mapBindings fills the four slots only from views that carry binding
        // tags.
        this(databindingcomponent, aview, mapBindings(databindingcomponent, aview, 4, null, null));
    }

    // Receives the views mapped once from the layout roots and hands them to the base binding.
    private ImageTextBinding2(DataBindingComponent databindingcomponent, View aview[], Object[] bindings) {
        // aview[0] becomes the base class root. The text views are passed as slot 2 and then slot
        // 1, so the base class receives them in reverse slot order.
        super(databindingcomponent, aview[0], (ZRoundedImageView) bindings[0], (StaticTextView) bindings[2],
                (StaticTextView) bindings[1], (View) bindings[3]);
        dirtyFlags = -1L;
        ((ZRoundedImageView) bindings[0]).setTag(null);
        ((StaticTextView) bindings[2]).setTag(null);
        ((StaticTextView) bindings[1]).setTag(null);
        ((View) bindings[3]).setTag(null);
        // Tags each root in the array with this binding, not only the first one.
        setRootTag(aview);
        // Sets dirtyFlags to 1 and schedules a rebind, which then resets it to 0.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any id without storing the value; no variable is read when binding.
        return true;
    }
}
