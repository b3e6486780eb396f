/*
 * Data-binding implementation for an icon-and-label item. A static table maps layout ids to slot
 * indices, and the public constructor has ViewDataBinding.mapBindings fill a 12-element array from
 * the root. The private constructor then hands the typed slots to the base class. The layout has
 * no variables, so dirty tracking comes down to one flag: invalidateAll() sets it and requests a
 * rebind, hasPendingBindings() reports it, and executeBindings() clears it without writing to any
 * view.
 */
package com.application.services.partner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ItemIconLabelBinding extends ItemIconLabelBindingBase {
   /**
    * Indices run from 1 to 11, which is why the array passed to mapBindings has 12 elements; a
    * view whose id is not listed gets no slot.
    */
   public static final SparseIntArray viewIdToIndex = new SparseIntArray();
   /**
    * Nonzero means a rebind is pending. Every method that reads or writes it does so while
    * synchronized on this object.
    */
   public long mDirtyFlags;

   static {
      viewIdToIndex.put(R.id.ll_container, 1);
      viewIdToIndex.put(R.id.icon_image, 2);
      viewIdToIndex.put(R.id.root_llc, 3);
      viewIdToIndex.put(R.id.label_1_tv, 4);
      viewIdToIndex.put(R.id.label_2_tv, 5);
      viewIdToIndex.put(R.id.icon_hiv1, 6);
      viewIdToIndex.put(R.id.icon_hiv2, 7);
      viewIdToIndex.put(R.id.space_bottom, 8);
      viewIdToIndex.put(R.id.bottom_llc, 9);
      viewIdToIndex.put(R.id.view_line, 10);
      viewIdToIndex.put(R.id.primary_cta_tv, 11);
   }

   public ItemIconLabelBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, (ViewDataBinding.IncludedLayouts)null, viewIdToIndex));
   }

   private ItemIconLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The argument order follows the base constructor, not the slot numbers: slot 9 is passed
      // first and slot 0 second.
      super(bindingComponent, root, (LinearLayoutCompat)bindings[9], (LinearLayoutCompat)bindings[0], (HPImageView)bindings[6], (HPImageView)bindings[7], (ZRoundedImageView)bindings[2], (ZTextView)bindings[4], (ZTextView)bindings[5], (HPIconTextView)bindings[11], (LinearLayoutCompat)bindings[3], (Space)bindings[8]);
      this.mDirtyFlags = -1L;
      LinearLayoutCompat containerLayout = (LinearLayoutCompat)bindings[1];
      View viewLine = (View)bindings[10];
      ((View)this.llContainer).setTag((Object)null);
      this.setRootTag(root);
      // Called last, so the first binding pass is scheduled only after every view is stored.
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }
}
