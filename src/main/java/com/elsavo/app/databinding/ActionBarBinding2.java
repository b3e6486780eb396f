package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

/**
 * Holds three icons and one media view. No variables are bound here.
 */
public abstract class ActionBarBinding2 extends androidx.databinding.ViewDataBinding {
  public static final int defaultFlags = 0;

  @NonNull
  public final HPIconTextView firstIcon;

  @NonNull
  public final HPIconTextView secondIcon;

  @NonNull
  public final HPIconTextView thirdIcon;

  @NonNull
  public final HPMediaView media;

  /**
   * The media view comes before the icons, which differs from the field declaration order.
   */
  public ActionBarBinding2(@Nullable Object bindingComponent, @NonNull View root,
      @NonNull HPMediaView media, @NonNull HPIconTextView firstIcon, @NonNull HPIconTextView secondIcon,
      @NonNull HPIconTextView thirdIcon) {
    // The 0 means no observable fields are registered.
    super(bindingComponent, root, 0);
    this.media = media;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
  }

    /**
     * Inflates adapter_item_hp_payment_failed and binds it with the default binding component.
     */
    public static ActionBarBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_payment_failed, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The subtitle1Hitv view. */
    public HPIconTextView getSubtitle1Hitv() {
        return firstIcon;
    }

    /** The subtitle2Hitv view. */
    public HPIconTextView getSubtitle2Hitv() {
        return secondIcon;
    }

    /** The titleHitv view. */
    public HPIconTextView getTitleHitv() {
        return thirdIcon;
    }
}
