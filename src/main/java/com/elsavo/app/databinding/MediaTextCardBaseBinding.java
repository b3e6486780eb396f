package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class MediaTextCardBaseBinding extends ViewDataBinding {
  public final ZRoundedImageView imageView;
  
  public final ConstraintLayout itemMain;
  
  public final HPMediaView mediaView;
  
  public final ZTextView subtitleText;
  
  public final ZTextView titleText;
  
  /**
   * The two ZTextView arguments are title then subtitle; swapping them compiles and silently swaps
   * the texts.
   */
  public MediaTextCardBaseBinding(Object paramObject, View paramView, ZRoundedImageView paramZRoundedImageView, HPMediaView paramHPMediaView, ConstraintLayout paramConstraintLayout, ZTextView paramZTextView1, ZTextView paramZTextView2) {
    // Zero observable local fields, so no field changes are tracked here.
    super(paramObject, paramView, 0);
    this.imageView = paramZRoundedImageView;
    this.mediaView = paramHPMediaView;
    this.itemMain = paramConstraintLayout;
    this.titleText = paramZTextView1;
    this.subtitleText = paramZTextView2;
  }

    /**
     * Inflates adapter_item_hp_section and binds it with the default binding component.
     */
    public static MediaTextCardBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_section, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The mediaHpmv view. */
    public HPMediaView getMediaHpmv() {
        return mediaView;
    }

    // The section widget names these views by their roles.

    /** The iv_section view. */
    public ZRoundedImageView getImageIv() {
        return imageView;
    }

    /** The tv_title (the field bound to that id) view. */
    public ZTextView getTitleTv() {
        return subtitleText;
    }

    /** The tv_subtitle (the field bound to that id) view. */
    public ZTextView getSubtitleTv() {
        return titleText;
    }

    /** The the section card root view. */
    public ConstraintLayout getContainerCl() {
        return itemMain;
    }
}
