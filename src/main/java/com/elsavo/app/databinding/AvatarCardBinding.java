/*
 * Holds typed references to an inflated card layout made of a shapeable image, a root constraint
 * layout, an image, a frame layout and four icon texts. The static inflate method creates the
 * binding through the data binding runtime with the default component. Callers then read the views
 * from the public fields.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class AvatarCardBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final HPImageView imageView;
    public final HPIconTextView iconTextView;
    public final HPIconTextView iconTextView2;
    public final HPIconTextView iconTextView3;
    public final HPIconTextView iconTextView4;
    public final ConstraintLayout rootLayout;
    public final ShapeableImageView shapeableImageView;

    /**
     * The ten parameters start with the binding component and the root view, followed by the eight
     * views in an order unlike the field declarations. The four icon text arguments fill
     * iconTextView, iconTextView2, iconTextView3 and iconTextView4 in turn. Zero local fields are
     * observed.
     */
    public AvatarCardBinding(Object obj, View view, ShapeableImageView shapeableImageView2, ConstraintLayout constraintLayout, HPIconTextView hPIconTextView, HPImageView hPImageView, HPIconTextView hPIconTextView2, FrameLayout frameLayout2, HPIconTextView hPIconTextView3, HPIconTextView hPIconTextView4) {
        super(obj, view, 0);
        this.shapeableImageView = shapeableImageView2;
        this.rootLayout = constraintLayout;
        this.iconTextView = hPIconTextView;
        this.imageView = hPImageView;
        this.iconTextView2 = hPIconTextView2;
        this.frameLayout = frameLayout2;
        this.iconTextView3 = hPIconTextView3;
        this.iconTextView4 = hPIconTextView4;
    }

  /**
   * Inflates universal_bottom_sheet and binds it with the default binding component.
   */
  public static AvatarCardBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
        com.application.services.partner.R.layout.universal_bottom_sheet, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
