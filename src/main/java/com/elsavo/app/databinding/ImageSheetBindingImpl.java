/*
 * Binds a zoomable image sheet whose root is a ConstraintLayout, passing twelve views to
 * ZoomImageBinding3. The public constructor runs mapBindings over fourteen slots. The private
 * constructor casts the slots into the superclass's parameter order. mDirtyFlags is the only
 * mutable state; executeBindings resets it to 0 without touching views, so hasPendingBindings
 * turns false after one pass.
 */
package com.elsavo.app.databinding;

public final class ImageSheetBindingImpl extends ZoomImageBinding3 {

    /**
     * Assigns the thirteen listed ids to slots 1 to 13. Slot 1 (toolbar_cl) and slot 10
     * (barrier_rv) are mapped but never passed to the superclass.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.application.services.partner.R.id.toolbar_cl, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.back_hiv, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.title_hitv, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.top_container_cl, 4);
        sViewsWithIds.put(com.application.services.partner.R.id.label_1_tv, 5);
        sViewsWithIds.put(com.application.services.partner.R.id.close_icon, 6);
        sViewsWithIds.put(com.application.services.partner.R.id.left_iv, 7);
        sViewsWithIds.put(com.application.services.partner.R.id.image_iv, 8);
        sViewsWithIds.put(com.application.services.partner.R.id.right_iv, 9);
        sViewsWithIds.put(com.application.services.partner.R.id.barrier_rv, 10);
        sViewsWithIds.put(com.application.services.partner.R.id.parchi_rv, 11);
        sViewsWithIds.put(com.application.services.partner.R.id.primary_cta_mb, 12);
        sViewsWithIds.put(com.application.services.partner.R.id.bottom_tv, 13);
    }
    /**
     * Starts at -1 and is narrowed to 1 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public ImageSheetBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // 14 slots: the root plus thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ImageSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The order is fixed by the superclass constructor. For example, slot 13 is the second
        // argument, and the root in slot 0 is the tenth. Reordering these lines would hand views
        // to the wrong fields, or throw if the types differ.
        super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
            , (com.zomato.ui.atomiclib.atom.staticviews.StaticTextView) bindings[13]
            , (com.zomato.ui.atomiclib.atom.staticviews.StaticIconView) bindings[6]
            , (com.elsavo.app.hpuikit.molecule.HPZoomImageView) bindings[8]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[5]
            , (com.zomato.ui.atomiclib.atom.ZRoundedImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.zomato.ui.atomiclib.atom.ZRoundedImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // contentLayout is slot 0, the root. Its plain tag is cleared once mapping is done, before
        // setRootTag ties this binding to it.
        this.contentLayout.setTag(null);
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
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Clears the dirty bit only; nothing in the view tree changes.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
