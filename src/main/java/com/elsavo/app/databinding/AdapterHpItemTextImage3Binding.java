/*
 * Binds a row with a header, an image with two labels, an icon and a right-side icon group. The
 * constructor maps ten slots by id and passes the root and eight of the mapped views to
 * OrderItemBinding in that class's parameter order. The barrier in slot 3 is cast but not passed
 * on. inflate builds the row through the default component, and each rebind only clears
 * mDirtyFlags since there are no variables.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class AdapterHpItemTextImage3Binding extends OrderItemBinding {

    public static final SparseIntArray sViewIndexes = new SparseIntArray();

    static {
        // Ids use the fully qualified R class. Each slot number here must match an index read in
        // the constructor.
        sViewIndexes.put(com.application.services.partner.R.id.left_cl, 1);
        sViewIndexes.put(com.application.services.partner.R.id.header_tv, 2);
        sViewIndexes.put(com.application.services.partner.R.id.barrier, 3);
        sViewIndexes.put(com.application.services.partner.R.id.icon_image, 4);
        sViewIndexes.put(com.application.services.partner.R.id.label_1_tv, 5);
        sViewIndexes.put(com.application.services.partner.R.id.label_2_tv, 6);
        sViewIndexes.put(com.application.services.partner.R.id.icon_font_tv, 7);
        sViewIndexes.put(com.application.services.partner.R.id.right_llc, 8);
        sViewIndexes.put(com.application.services.partner.R.id.right_icon_tv, 9);
    }

    public long mDirtyFlags;

    public AdapterHpItemTextImage3Binding(DataBindingComponent bindingComponent, View view) {
        // Ten slots: the root at 0 plus the nine ids above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, sViewIndexes));
    }

    private AdapterHpItemTextImage3Binding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The root appears both as the parent view and as the first view argument. Slot order and
        // argument order differ; for example, icon_font_tv from slot 7 is passed third.
        super(
                bindingComponent,
                view,
                (LinearLayoutCompat) objects[0],
                (ZTextView) objects[2],
                (AppCompatTextView) objects[7],
                (ZRoundedImageView) objects[4],
                (ZTextView) objects[5],
                (ZTextView) objects[6],
                (ConstraintLayout) objects[1],
                (AppCompatTextView) objects[9],
                (LinearLayoutCompat) objects[8]
        );
        mDirtyFlags = -1L;
        // The cast throws at construction if the view at barrier is not a Barrier.
        Barrier barrier = (Barrier) objects[3];
        LinearLayoutCompat linearLayoutCompat = ((LinearLayoutCompat) objects[0]);
        // Clears the root tag after mapping so setRootTag can store this binding on the root.
        linearLayoutCompat.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
            return false;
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
        return true;
    }

    /**
     * Inflates adapter_hp_item_text_image_3 and binds it with the default binding component.
     */
    public static AdapterHpItemTextImage3Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_hp_item_text_image_3, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
