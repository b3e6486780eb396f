/*
 * Abstract data binding base that keeps nine views of one layout (two icon views, four text views,
 * an image, a button and a refresh view) in public final fields set once by the constructor of a
 * concrete subclass.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

public abstract class EmptyStateBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAG;
   public final HPIconTextView leadIcon;
   public final HPTextView titleText;
   public final HPIconTextView trailIcon;
   public final HPImageView illustration;
   public final HPTextView subtitleText;
   public final HPTextView primaryText;
   public final HPTextView secondaryText;
   public final HPButton actionButton;
   public final HPRefreshView refreshView;

   public EmptyStateBinding(Object bindingComponent, View root, HPIconTextView leadIcon, HPTextView titleText, HPIconTextView trailIcon, HPImageView illustration, HPTextView subtitleText, HPTextView primaryText, HPTextView secondaryText, HPButton actionButton, HPRefreshView refreshView) {
      // A local field count of 0 means this binding observes no fields and reacts to no data
      // changes.
      super(bindingComponent, root, 0);
      this.leadIcon = leadIcon;
      this.titleText = titleText;
      this.trailIcon = trailIcon;
      this.illustration = illustration;
      this.subtitleText = subtitleText;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.actionButton = actionButton;
      this.refreshView = refreshView;
   }

   static {
      // Assigned here rather than at declaration, so DEFAULT_FLAG is not a compile-time constant.
      DEFAULT_FLAG = 0;
   }
}
