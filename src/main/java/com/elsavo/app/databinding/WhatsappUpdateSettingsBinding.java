/*
 * Binds a settings layout with two toggle rows, each a constraint layout holding an icon text and
 * a SwitchCompat, plus an image and an icon text inside linear layouts and a dashed separator. The
 * constructor maps every view by id, hands all twelve slots to SettingsToggleBinding, clears
 * rootLayout's tag, tags the root with this binding and marks it dirty. Only a dirty flag is kept,
 * and executeBindings resets it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class WhatsappUpdateSettingsBinding extends SettingsToggleBinding {
  /**
   * Keys are view ids and values are their slots, 1 to 11; slot 0 stays for the root view.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(com.application.services.partner.R.id.express_llc, 1);
    viewIds.put(com.application.services.partner.R.id.express_hiv, 2);
    viewIds.put(com.application.services.partner.R.id.express_hitv, 3);
    viewIds.put(com.application.services.partner.R.id.inner_llc, 4);
    viewIds.put(com.application.services.partner.R.id.whatsapp_cl, 5);
    viewIds.put(com.application.services.partner.R.id.whatsapp_update_text_hitv, 6);
    viewIds.put(com.application.services.partner.R.id.whatsapp_update_switch, 7);
    viewIds.put(com.application.services.partner.R.id.separator_dashed, 8);
    viewIds.put(com.application.services.partner.R.id.invoice_cl, 9);
    viewIds.put(com.application.services.partner.R.id.print_hard_invoice_hitv, 10);
    viewIds.put(com.application.services.partner.R.id.print_hard_invoice_switch, 11);
  }

  public long dirtyFlags = -1L;

  public WhatsappUpdateSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: the root view at 0 and eleven ids at 1 through 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIds));
  }

  private WhatsappUpdateSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root view, goes to the base as well, so the root must be a ConstraintLayout or
    // this cast throws ClassCastException. The other slots follow the base's parameter order, not
    // slot order.
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (HPIconTextView) bindings[3],
        (HPImageView) bindings[2], (LinearLayoutCompat) bindings[1], (LinearLayoutCompat) bindings[4],
        (ConstraintLayout) bindings[9], (HPIconTextView) bindings[10], (SwitchCompat) bindings[11],
        (View) bindings[8], (ConstraintLayout) bindings[5], (SwitchCompat) bindings[7],
        (HPIconTextView) bindings[6]);
    // rootLayout comes from SettingsToggleBinding, and its tag is cleared before setRootTag puts
    // this binding on root.
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // A value of 1 marks the binding as pending, and hasPendingBindings reports true until
        // executeBindings sets 0.
        dirtyFlags = 1L;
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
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
        this.dirtyFlags = 0L;
    }
  }
}
