/*
 * Binds a products-progress layout, with heading texts, media views, a product list and a circular
 * progress indicator, to LoaderBinding's typed fields. The public constructor collects seven slots
 * with mapBindings, the private one casts them and passes them up, and then the root is tagged and
 * a rebind requested. invalidateAll, hasPendingBindings and executeBindings share dirtyFlags under
 * synchronized(this), and no data reaches the views.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class ProductsProgressBinding extends com.elsavo.app.databinding.LoaderBinding  {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.heading_hitv, 1);
        viewIdIndices.put(R.id.subHeading_hitv, 2);
        viewIdIndices.put(R.id.media_hpmv, 3);
        // progress_cl occupies slot 4, which the private constructor casts to
        // CircularProgressIndicator, so the view in the layout must be of that type.
        viewIdIndices.put(R.id.progress_cl, 4);
        viewIdIndices.put(R.id.products_rv, 5);
        viewIdIndices.put(R.id.success_lottie_hpmv, 6);
    }

    public long dirtyFlags = -1L;

    /**
     * @param bindingComponent the data binding component
     * @param root the root view of the layout
     */
    public ProductsProgressBinding(@androidx.annotation.NonNull final DataBindingComponent bindingComponent,
                    @androidx.annotation.NonNull final View root) {
        // 7 covers slots 1 to 6 from the table plus slot 0, which is cast to ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdIndices));
        this.setRootTag(root);
        invalidateAll();
    }

    private ProductsProgressBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The superclass arguments come from slots 0, 1, 3, 5, 4, 2 and 6 in that order. Both
        // HPMediaView slots (3 and 6) and both HPIconTextView slots (1 and 2) share types, so
        // reordering them compiles silently.
        super(bindingComponent, root, (ConstraintLayout) bindings[0]
            , (HPIconTextView) bindings[1]
            , (HPMediaView) bindings[3]
            , (RecyclerView) bindings[5]
            , (CircularProgressIndicator) bindings[4]
            , (HPIconTextView) bindings[2]
            , (HPMediaView) bindings[6]
            );
        container.setTag(null);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
