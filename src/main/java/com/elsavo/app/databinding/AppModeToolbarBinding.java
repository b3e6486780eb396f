/*
 * Binds the app-mode toolbar layout to the typed view fields that AppModeBinding declares.
 * VIEWS_WITH_IDS tells ViewDataBinding.mapBindings which array slot each identified view goes
 * into. The public constructor has the whole tree mapped into a 23-slot array and passes that
 * array to the private constructor. The private constructor casts the slots into the parent's
 * constructor, clears contentLayout's tag, records this binding on the root and marks it dirty. No
 * variables or observed fields are bound, so the remaining methods only set, clear and report one
 * dirty flag under the binding's own lock.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.v2.widgets.hpcartv2tab.HPCartV2TabWidgetView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class AppModeToolbarBinding extends AppModeBinding {
  /** Maps view ids to their index in the bindings array. */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  /** Non-zero while bindings still have to be executed. */
  public long dirtyFlags = -1L;

  static {
    // Slots 1 to 22 are assigned here and slot 0 is kept for the root, which is why mapBindings is
    // asked for 23 slots. Adding a view needs a new id entry, the next slot number and a larger
    // count in the public constructor.
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.mx_app_toolbar_llc, 1);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.hp_hitv, 2);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.drawer_hpiv, 3);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.mx_toolbar_bottom_separator, 4);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.hp_header_top_space, 5);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.header_llc, 6);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.header_iv, 7);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.header_tv, 8);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.subtitle_llc, 9);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.subtitle1_icon, 10);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.subtitle1_tv, 11);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.subtitle2_tv, 12);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.app_mode_nudge_media_hpiv, 13);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.dismiss_nudge_icon_guidelines_container_cl, 14);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.dismiss_nudge_icon_hpiv, 15);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.dismiss_nudge_icon_guideline_top, 16);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.dismiss_nudge_icon_guideline_start, 17);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.tooltip_cap_hpiv, 18);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.sub_header_llc, 19);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.sub_header_hitv, 20);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.dismiss_sub_header_icon_hpiv, 21);
    VIEWS_WITH_IDS.put(com.application.services.partner.R.id.app_mode_tabs, 22);
  }

  public AppModeToolbarBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks root and fills an Object array by slot number. A slot whose view is not
    // found stays null, and the array lives only for this constructor chain.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, VIEWS_WITH_IDS));
  }

  private AppModeToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow AppModeBinding's parameter order, not slot order: slot 13
    // (app_mode_nudge_media_hpiv) goes first, the root in slot 0 goes third, and slot 17 comes
    // before slot 16. A view whose class differs from its cast throws ClassCastException here.
    super(bindingComponent, root,
        (HPImageView) bindings[13],
        (HPCartV2TabWidgetView) bindings[22],
        (ConstraintLayout) bindings[0],
        (Guideline) bindings[17],
        (Guideline) bindings[16],
        (HPImageView) bindings[15],
        (HPImageView) bindings[21],
        (HPImageView) bindings[3],
        (ZRoundedImageView) bindings[7],
        (LinearLayoutCompat) bindings[6],
        (ZTextView) bindings[8],
        (Space) bindings[5],
        (ConstraintLayout) bindings[1],
        (HPIconTextView) bindings[20],
        (LinearLayoutCompat) bindings[19],
        (ZIconFontTextView) bindings[10],
        (ZTextView) bindings[11],
        (ZTextView) bindings[12],
        (HPImageView) bindings[18]);
    // This runs only after super has assigned the fields, so contentLayout already refers to the
    // cast view.
    contentLayout.setTag(null);
    // Records this binding on root so the library can find it again from the view.
    setRootTag(root);
    // Sets the flag to 1 and schedules the first rebind. Until this call the flag still holds its
    // initial -1.
    invalidateAll();
  }

  /**
   * Writes nothing to any view; the only effect is to mark the binding clean, so
   * hasPendingBindings then returns false.
   */
  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  /**
   * Any non-zero value counts as pending, including the initial -1 as well as the 1 written by
   * invalidateAll.
   */
  @Override
  public final boolean hasPendingBindings() {
    // The flag is read under the same lock that executeBindings and invalidateAll use to write it.
    synchronized (this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  /**
   * The flag is set before requestRebind, so the executeBindings it leads to always finds work
   * marked.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * No observable fields are registered, so a field change never triggers a rebind.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Accepts every variable id and value without keeping them; executeBindings reads none of them.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
