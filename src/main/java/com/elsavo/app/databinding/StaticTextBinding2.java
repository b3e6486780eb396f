/*
 * Binds a layout given as an array of root views and maps them into two StaticTextView slots,
 * which StaticTextPairBinding stores. The public constructor maps every root once. The private one
 * casts the slots, clears the tags on titleText and subtitleText, and registers this binding on
 * every root. With no variables, the only state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public final class StaticTextBinding2 extends StaticTextPairBinding {

    public long dirtyFlags = -1L;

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

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    public StaticTextBinding2(DataBindingComponent dataBindingComponent, View[] viewArr) {
        // Views are mapped once and handed on to the constructor below.
        this(dataBindingComponent, viewArr, ViewDataBinding.mapBindings(dataBindingComponent, viewArr, 2, null, null));
    }

    private StaticTextBinding2(DataBindingComponent dataBindingComponent, View[] viewArr, Object[] mapBindings) {
        // viewArr[0] becomes the binding's root, so the array must hold at least one view.
        super(dataBindingComponent, viewArr[0], (StaticTextView) mapBindings[0], (StaticTextView) mapBindings[1]);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        setRootTag(viewArr);
        invalidateAll();
    }
}
