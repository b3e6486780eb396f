/*
 * Binds the order details screen: its header, status tags, tab strip, pager and bottom action bar.
 * The constructor locates the root and 19 views by id and hands 14 of them to TabbedPagerBinding.
 * The getters below then expose those inherited fields under names tied to this screen. The
 * order-again container is found by the walk but kept in no field, so its getter searches the tree
 * on each call. A single dirty flag tracks pending rebinds, and executeBindings only clears it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.application.services.partner.R;
import com.google.android.material.tabs.TabLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class OrderDetailsBinding2 extends TabbedPagerBinding {

    /**
     * Gives one slot per id, 1 to 19. Slot 0 is the root, so mapBindings is sized 20.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerBackgroundLlc, 1);
        sViewsWithIds.put(R.id.backHiv, 2);
        sViewsWithIds.put(R.id.headerTextHptv, 3);
        sViewsWithIds.put(R.id.headerImageHpiv, 4);
        sViewsWithIds.put(R.id.subHeaderTextHptv, 5);
        sViewsWithIds.put(R.id.tagsCl, 6);
        sViewsWithIds.put(R.id.paymentStatusTagCl, 7);
        sViewsWithIds.put(R.id.paymentStatusTagHitv, 8);
        sViewsWithIds.put(R.id.deliveryStatusTagCl, 9);
        sViewsWithIds.put(R.id.deliveryStatusTagHitv, 10);
        sViewsWithIds.put(R.id.tabLayout, 11);
        sViewsWithIds.put(R.id.separatorTabVP, 12);
        sViewsWithIds.put(R.id.orderDetailsVp, 13);
        sViewsWithIds.put(R.id.hpBottomCtaShadow, 14);
        sViewsWithIds.put(R.id.bottomCtaCl, 15);
        sViewsWithIds.put(R.id.reportIssueCl, 16);
        sViewsWithIds.put(R.id.reportIssueHitv, 17);
        sViewsWithIds.put(R.id.orderAgainCl, 18);
        sViewsWithIds.put(R.id.orderAgainHitv, 19);
    }

    /**
     * Nonzero means a rebind is pending. The constructor's invalidateAll turns the all-ones start
     * into 0x1.
     */
    public long dirtyFlags = -1L;

    public OrderDetailsBinding2(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private OrderDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments go in the superclass parameter order, not slot order. Slots 6, 7, 9, 14
        // and 18 are located but not passed on.
        super(bindingComponent, root, (HPImageView) bindings[2]
            , (ConstraintLayout) bindings[15]
            , (HPIconTextView) bindings[10]
            , (LinearLayoutCompat) bindings[1]
            , (HPImageView) bindings[4]
            , (HPTextView) bindings[3]
            , (HPIconTextView) bindings[19]
            , (ViewPager2) bindings[13]
            , (HPIconTextView) bindings[8]
            , (ConstraintLayout) bindings[16]
            , (HPIconTextView) bindings[17]
            , (View) bindings[12]
            , (HPTextView) bindings[5]
            , (TabLayout) bindings[11]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Locked so this write cannot interleave with the reset in executeBindings or the
                // read in hasPendingBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view values are set, so a rebind only clears the flag, and hasPendingBindings
            // returns false until the next invalidateAll.
            dirtyFlags = 0;
        }
    }

    // Readers name these views by their layout ids or roles; each getter returns the field of that view.

    /** The headerBackgroundLlc view. */
    public LinearLayoutCompat getHeaderBackgroundLlc() {
        return tabContainer;
    }

    /** The backHiv view. */
    public HPImageView getBackHiv() {
        return logoImage;
    }

    /** The subHeaderTextHptv view. */
    public HPTextView getSubtitleText() {
        return subtitle;
    }

    /** The paymentStatusTagHitv view. */
    public HPIconTextView getPaymentStatusTagHitv() {
        return actionIcon;
    }

    /** The deliveryStatusTagHitv view. */
    public HPIconTextView getDeliveryStatusTagHitv() {
        return titleIcon;
    }

    /** The bottomCtaCl view. */
    public ConstraintLayout getBottomCtaContainer() {
        return contentLayout;
    }

    /** The orderAgainHitv view. */
    public HPIconTextView getPrimaryCtaHitv() {
        return searchIcon;
    }

    /** The reportIssueHitv view. */
    public HPIconTextView getSecondaryCtaHitv() {
        return helpIcon;
    }

    /** The orderAgainCl view (the primary CTA's container); it has no field of its own. */
    public View getPrimaryCtaContainer() {
        // Slot 18 (orderAgainCl) was located but not passed to the superclass, so findViewById
        // searches the tree under the root on each call. It returns null if no view under the root
        // has that id.
        return getRoot().findViewById(R.id.orderAgainCl);
    }
}
