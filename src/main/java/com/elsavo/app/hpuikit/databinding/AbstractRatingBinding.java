/*
 * Holds a rating row's root ConstraintLayout, its image and its text, and inflates the row from
 * view_rating_item. RatingBindingImpl passes in the mapped views, while inflate lets the library
 * build the binding for the layout.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class AbstractRatingBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final HPImageView ratingImage;
  @NonNull
  public final HPTextView ratingText;

  public AbstractRatingBinding(final Object _bindingComponent, final View _root,
      final ConstraintLayout rootLayout, final HPImageView ratingImage,
      final HPTextView ratingText) {
    // No observable local fields are registered.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.ratingImage = ratingImage;
    this.ratingText = ratingText;
  }

    /**
     * Inflates view_rating_item and binds it with the default binding component.
     */
    public static AbstractRatingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The inferred return type means the layout must bind to an AbstractRatingBinding
        // subclass, otherwise the cast fails with ClassCastException.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.view_rating_item, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
