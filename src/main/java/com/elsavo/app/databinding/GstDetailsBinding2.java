/*
 * Binds adapter_item_hp_gst_details and hands its views to the GstDetailsBinding constructor: a
 * radio button, a GST input with its layout, an error text, a save icon and a dashed divider. The
 * public constructor has mapBindings fill an eight-slot array from the inflated tree, and the
 * private one casts each slot to its view type. The dirty-flag methods then only track whether a
 * rebind is pending, since the binding has no variables to apply.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class GstDetailsBinding2 extends GstDetailsBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so ids
   * start at 1; for example, R.id.et_gst lands in slot 4 and becomes the TextInputEditText
   * argument.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gst_rb, 1);
    sViewsWithIds.put(R.id.gst_hitv, 2);
    sViewsWithIds.put(R.id.til_gst, 3);
    sViewsWithIds.put(R.id.et_gst, 4);
    sViewsWithIds.put(R.id.tv_error_gst, 5);
    sViewsWithIds.put(R.id.save_gst_hitv, 6);
    sViewsWithIds.put(R.id.dashed_view, 7);
  }

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 0x1, and
   * executeBindings later resets it to 0.
   */
  public long mDirtyFlags = -1L;

  public GstDetailsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private GstDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (View) bindings[7]
        , (TextInputEditText) bindings[4]
        , (HPIconTextView) bindings[2]
        , (MaterialRadioButton) bindings[1]
        , (HPIconTextView) bindings[6]
        , (TextInputLayout) bindings[3]
        , (HPIconTextView) bindings[5]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so every id is accepted and nothing is stored.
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
        mDirtyFlags = 0L;
    }
  }

    /**
     * Inflates adapter_item_hp_gst_details and binds it with the default binding component.
     */
    public static GstDetailsBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_gst_details, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
