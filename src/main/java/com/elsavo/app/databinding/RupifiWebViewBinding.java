/*
 * Binds a layout with a back image view, a WebView and a progress bar, passing those three to the
 * superclass. Nothing is bound at run time. executeBindings only clears the dirty flag that the
 * constructor's invalidateAll set.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class RupifiWebViewBinding extends WebPageBinding3 {

  /**
   * Slots 1 to 4. The WebView is at slot 3 and the progress bar at slot 4.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.back_hiv, 1);
    viewIds.put(R.id.header_text_hptv, 2);
    viewIds.put(R.id.rupifi_webview, 3);
    viewIds.put(R.id.web_page_progress, 4);
  }

  public long dirtyFlags = -1L;

  public RupifiWebViewBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts)null, viewIds));
  }

  private RupifiWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1, 3 and 4 go to the superclass in that order. Because the three cast types differ, a
    // wrong index makes the cast fail during construction.
    super(bindingComponent, root, (HPImageView)bindings[1], (WebView)bindings[3], (ProgressBar)bindings[4]);
    ((ConstraintLayout)bindings[0]).setTag((Object)null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) return true;
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }

    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field, so no observable change ever schedules a rebind.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
