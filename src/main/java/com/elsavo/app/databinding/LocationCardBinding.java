/*
 * Binds an address item to a location card: executeBindings writes the item's sub-heading and
 * heading into the two icon-text views from HeaderCardBinding2, and a click on the root is
 * forwarded to an OnItemClickListener with the stored position, the string action_search_location
 * and the item. Variables arrive through setVariable or the typed setters, which store the value,
 * set a dirty bit, notify observers and request a rebind. executeBindings copies and clears the
 * flags under the lock, then updates only the parts whose bits are set. Position and adapter are
 * read at click time, not during binding.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.services.partner.R;
import com.elsavo.app.generated.callback.ClickCallback;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.v2.adapter.OnItemClickListener;
import com.elsavo.app.v2.beans.AddressData;

public final class LocationCardBinding extends HeaderCardBinding2 implements ClickCallback.Listener {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 0 to 2 are the root and the two text views, which mapBindings finds through their
    // tags, so this table lists only the children in slots 3 and 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.location_mcv, 3);
    sViewsWithIds.put(R.id.bottom_separator, 4);
  }

  // 0x1: item, 0x2: position, 0x4: adapter, 0x8: click listener
  public long mDirtyFlags = -1L;

  /**
   * Kept here so executeBindings can attach the click callback to the root.
   */
  @NonNull public final ConstraintLayout root;

  /**
   * Created once in the constructor with this binding as listener and id 1, and set on the root as
   * its click listener during a full binding pass.
   */
  public final ClickCallback mCallback2;

  /**
   * Last item handed in; null until set, and a null item is still passed to the click listener.
   */
  @Nullable public AddressData mAddressData;
  @Nullable public OnItemClickListener mAdapter;
  @Nullable public Integer mPosition;

  public LocationCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private LocationCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is passed first and slot 1 second; the casts below reach them again through the base
    // fields leadingView and trailingView.
    super(bindingComponent, root, (HPIconTextView) bindings[2], (HPIconTextView) bindings[1]);
    ((HPIconTextView) this.leadingView).setTag(null);
    ((HPIconTextView) this.trailingView).setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    // Clears the root's marker tag before setRootTag stores this binding on the root view.
    this.root.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickCallback(this, 1);
    // Must come after mCallback2 is built, because the first executeBindings pass attaches that
    // callback to the root.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets only 0x8, which also falls inside the 0x9 mask below, so a full rebind refreshes
        // both texts and reattaches the click listener.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // This id stores the item inline rather than through a setter; the next two ids delegate to
    // setPosition and setAdapter, and any other id returns false so the caller knows it was not
    // taken.
    if (10 == variableId) {
      this.mAddressData = (AddressData) variable;
      synchronized(this) {
          // 0x1 is the only variable bit executeBindings tests, through the 0x9 mask.
          mDirtyFlags |= 0x1L;
      }
      // The same id used to select this branch is reported to property-change observers.
      notifyPropertyChanged(10);
      super.requestRebind();
    }
    else if (15 == variableId) {
      setPosition((Integer) variable);
    }
    else if (1 == variableId) {
      setAdapter((OnItemClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Sets 0x4, which no mask in executeBindings includes, so a new adapter changes no view and is
   * only read from mAdapter at the next click.
   */
  public final void setAdapter(@Nullable OnItemClickListener Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  /**
   * Sets 0x2, which no mask in executeBindings includes; the position is only read from mPosition
   * when a click arrives.
   */
  public final void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags in one locked step means a setter running during this pass
    // sets fresh bits and causes another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String itemLocationSubHeading = null;
    java.lang.String itemLocationHeading = null;
    AddressData item = (AddressData) mAddressData;

    // Example: after setVariable with the item id the flags are 0x1, 0x1 & 0x9 is nonzero and both
    // strings are read; after only setPosition the flags are 0x2 and this block is skipped. A null
    // item leaves both strings null.
    if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    // read item.locationSubHeading
                    itemLocationSubHeading = item.getLocationSubHeading();
                    // read item.locationHeading
                    itemLocationHeading = item.getLocationHeading();
                }
    }
    if ((dirtyFlags & 0x9L) != 0) {
        // A null string clears the view's text, so a null item blanks both texts rather than
        // leaving stale ones.
        TextViewBindingAdapter.setText((HPIconTextView) this.leadingView, itemLocationSubHeading);
        TextViewBindingAdapter.setText((HPIconTextView) this.trailingView, itemLocationHeading);
    }
    // Only a full invalidation (bit 0x8) attaches the listener; later item, position or adapter
    // changes leave the one already set in place.
    if ((dirtyFlags & 0x8L) != 0) {
        this.root.setOnClickListener(mCallback2);
    }
  }

  /**
   * Reads all three fields at click time, so the listener gets the latest position, adapter and
   * item even if no binding pass has run since they were set.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // item
    AddressData item = (AddressData) mAddressData;
    // adapter
    OnItemClickListener adapter = (OnItemClickListener) mAdapter;
    // position
    java.lang.Integer position = (Integer) mPosition;
    // With no adapter the click is dropped; a null position is passed on as 0, a null item as is.
    if (adapter != null) {
        // sourceId is not examined because mCallback2 is the only callback this binding creates;
        // the item goes to the listener as the third argument.
        adapter.onItemClick(safeUnbox(position), "action_search_location", item);
    }
  }
}
