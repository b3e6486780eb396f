/*
 * Keeps typed references to the views of adapter_item_outlet_result_item_view: three icon texts,
 * one image and a LinearLayoutCompat container, all filled once by a subclass through the
 * constructor. The static inflate method inflates that layout with the default binding component
 * and returns the binding. Because the fields are final, a holder reuses the same view references
 * for the life of the binding.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class IconListBinding2 extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat listContainer;

  @NonNull
  public final HPImageView imageView;

  @NonNull
  public final HPIconTextView firstIcon;

  @NonNull
  public final HPIconTextView thirdIcon;

  @NonNull
  public final HPIconTextView secondIcon;

  public IconListBinding2(Object _bindingComponent, View _root,
      HPIconTextView firstIcon, HPImageView imageView, HPIconTextView secondIcon,
      HPIconTextView thirdIcon, LinearLayoutCompat listContainer) {
    // A zero count of observed fields means no change listeners are registered.
    super(_bindingComponent, _root, 0);
    this.firstIcon = firstIcon;
    this.imageView = imageView;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.listContainer = listContainer;
  }

    /**
     * Inflates adapter_item_outlet_result_item_view and binds it with the default binding component.
     */
    public static IconListBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_outlet_result_item_view, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
