/*
 * Wraps a layout whose only view is an HPImageView root, so mapBindings needs one slot and neither
 * an id map nor includes. The static inflate builds the view and this binding together. The other
 * methods only track a dirty flag, since nothing is bound.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.elsavo.app.hpuikit.atom.HPImageView;

public final class FragmentHpIntroBinding extends ImageOnlyBinding {

    public long dirtyFlags;

    public FragmentHpIntroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentHpIntroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, passed on as the image view.
        super(bindingComponent, root, (HPImageView) bindings[0]);
        this.dirtyFlags = -1;
        ((HPImageView) bindings[0]).setTag(null);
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
        // Returns true for any id without storing it.
        return true;
    }

    /**
     * Inflates fragment_hp_intro and binds it with the default binding component.
     */
    public static FragmentHpIntroBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Inflates the layout into root, attaching it only when attachToRoot is true, and returns
        // the binding the default component creates for the new view.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.fragment_hp_intro, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
