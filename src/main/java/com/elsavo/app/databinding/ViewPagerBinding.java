/*
 * Holds final references to a banner image, a RecyclerView and a ViewPager2, set once by the
 * constructor. A getter exposes the image under the id name readers use, and a static inflate
 * builds the layout through the data binding library.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class ViewPagerBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  @NonNull
  public final HPImageView bannerImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager2 viewPager;

  static {
    DEFAULT_VALUE = 0;
  }

  public ViewPagerBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      HPImageView bannerImage, RecyclerView recyclerView,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.bannerImage = bannerImage;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The closeHiv view. */
    public HPImageView getCloseHiv() {
        // Returns bannerImage itself, so either name reaches the same view.
        return bannerImage;
    }

  /**
   * Inflates fragment_hp_product_big_image and binds it with the default binding component.
   */
  public static ViewPagerBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    // inflateInternal's generic result is cast to ViewPagerBinding, so a layout mapped to another
    // binding class throws ClassCastException here.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
        com.application.services.partner.R.layout.fragment_hp_product_big_image, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
