/*
 * Abstract data binding base holding a header image, a refresh view, a plain View and a
 * RecyclerView of one layout in public final fields set by the constructor; no fields are
 * observed.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

public abstract class RefreshListBinding2 extends ViewDataBinding {
   public static final int DEFAULT_FLAG;
   public final HPImageView headerImage;
   public final HPRefreshView refreshView;
   /**
    * Typed only as View, so callers must cast for anything beyond base View methods.
    */
   public final View emptyView;
   public final RecyclerView listView;

   public RefreshListBinding2(Object bindingComponent, View root, HPImageView headerImage, HPRefreshView refreshView, View emptyView, RecyclerView listView) {
      super(bindingComponent, root, 0);
      this.headerImage = headerImage;
      this.refreshView = refreshView;
      this.emptyView = emptyView;
      this.listView = listView;
   }

   static {
      DEFAULT_FLAG = 0;
   }
}
