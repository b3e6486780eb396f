/*
 * Abstract holder for a settings row with a SwitchCompat toggle and title and subtitle texts in a
 * ConstraintLayout. Instances come from inflate, which loads adapter_item_hp_notification_setting
 * with the default binding component.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class SwitchRowBinding extends ViewDataBinding {

  public static final int DEFAULT;

  @NonNull public final ConstraintLayout rootLayout;

  /**
   * The checked state is held by the view itself; no variable mirrors it, so change listeners go
   * on toggle directly.
   */
  @NonNull public final SwitchCompat toggle;

  @NonNull public final HPTextView titleText;

  @NonNull public final HPTextView subtitleText;

  static {
    DEFAULT = 0;
  }

  public SwitchRowBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, SwitchCompat toggle, HPTextView titleText,
      HPTextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.toggle = toggle;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

    /**
     * Inflates adapter_item_hp_notification_setting and binds it with the default binding component.
     */
    public static SwitchRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Returns the binding the layout maps to, cast to this type; the layout must map to this
        // class or a subclass.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_notification_setting, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
