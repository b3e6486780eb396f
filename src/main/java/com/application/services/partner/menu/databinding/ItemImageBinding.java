/*
 * Data binding that loads a logo string from a view model's header LiveData into an image view and
 * attaches a click listener to a text view. Changes are recorded as bits in mDirtyFlags:
 * setVariable adds 0x2, a header LiveData change arriving through onFieldChange adds 0x1, and
 * invalidateAll resets the flags to 0x4. executeBindings takes and clears those bits, re-reads the
 * logo when any of the three is set, and attaches the listener only for 0x4.
 */
package com.application.services.partner.menu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.application.services.partner.menu.generated.callback.ItemClickCallback;
import com.application.services.partner.menu.home.ui.model.RestaurantRVData;
import com.application.services.partner.menu.home.ui.viewmodel.RestaurantMenuViewModel;
import com.application.services.partner.zmfeaturemenu.R;
import com.zomato.zimageloader.ZImageLoader;

public final class ItemImageBinding extends ImageTextBinding implements ItemClickCallback.ClickListener {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final View.OnClickListener clickListener;

    static {
        // Assigns the space view slot 3 of the array that mapBindings fills; the constructor reads
        // the root from slot 0, the image view from 1 and the text view from 2.
        ItemImageBinding.viewIdMap.put(R.id.space, 3);
    }

    public ItemImageBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, ItemImageBinding.viewIdMap));
    }

    private ItemImageBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, (TextView) array[2], (ImageView) array[1]);
        final Space space = (Space) array[3];
        this.textView.setTag(null);
        this.imageView.setTag(null);
        ((ConstraintLayout) array[0]).setTag(null);
        this.setRootTag(view);
        this.clickListener = new ItemClickCallback(this, 1);
        // Starts with a full pass: the flags become 4, which makes the first executeBindings load
        // the logo and set the listener.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for the
        // next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final RestaurantMenuViewModel viewModel = this.viewModel;
        final long headerFlags = dirtyFlags & 0x7;
        String restaurantLogo = null;
        if (headerFlags != 0L) {
            LiveData headerLiveData;
            if (viewModel != null) {
                headerLiveData = viewModel.getHeaderLiveData();
            } else {
                headerLiveData = null;
            }
            // Registers the LiveData in local slot 0, the slot onFieldChange checks, so later
            // value changes add bit 0x1.
            this.updateLiveDataRegistration(0, headerLiveData);
            RestaurantRVData restaurantRVData;
            if (headerLiveData != null) {
                restaurantRVData = (RestaurantRVData) headerLiveData.getValue();
            }
            else {
                restaurantRVData = null;
            }
            if (restaurantRVData != null) {
                restaurantLogo = restaurantRVData.getRestaurantLogo();
            }
        }
        // Only a full invalidation sets 0x4. For example, after setVariable the flags are 0x2, so
        // 0x2 & 0x4 is 0 and the listener is not set again.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.textView.setOnClickListener(this.clickListener);
        }
        if (headerFlags != 0L) {
            ZImageLoader.loadUrlWithDimensions(this.imageView, restaurantLogo, 2131230927, 2131230927);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId == 0) {
            final LiveData headerLiveData = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Only variable id 26 is accepted; any other id leaves state unchanged and returns false.
        if (26 == variableId) {
            this.viewModel = (RestaurantMenuViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(26);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
