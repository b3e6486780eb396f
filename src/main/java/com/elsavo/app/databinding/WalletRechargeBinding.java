/*
 * Binds a wallet to a recharge screen. setWallet stores the wallet and sets dirty bit 1,
 * invalidateAll sets bit 2, and both request a rebind. executeBindings takes and clears the flags
 * under the lock, and if either bit is set it writes the formatted balance into textOne and the
 * top-up heading into textTwo. The other located views are only handed to the parent and are not
 * written by this class.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView;
import com.elsavo.app.v2.beans.Wallet;
import com.elsavo.app.v2.utilities.ExtKtKt;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class WalletRechargeBinding extends WalletBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    public WalletRechargeBinding(DataBindingComponent bindingComponent, View root) {
        // 21 slots: the root at 0, textOne and textTwo at 1 and 2, and ids 3 to 20 from the table
        // below.
        this(bindingComponent, root, com.elsavo.app.databinding.WalletRechargeBinding.mapBindings(bindingComponent, root, 21, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }

    private WalletRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextInputEditText) bindings[14], (HPButton) bindings[15], (HPImageView) bindings[5], (HPImageView) bindings[8], (LinearLayoutCompat) bindings[18], (ZTextView) bindings[6], (View) bindings[19], (ZRoundedImageView) bindings[9], (HPPlaceOrderView) bindings[20], (RecyclerView) bindings[17], (HPIconTextView) bindings[16], (ZTextView) bindings[10], (HPTextView) bindings[1], (HPTextView) bindings[2], (ZTextView) bindings[11]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slots 1 and 2 are absent from the id table, so these two views are located by their
        // binding tags, which are cleared here once read.
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and then zeroing inside the lock means a setWallet arriving during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read once into a local, so both texts come from the same wallet even if setWallet runs
        // meanwhile.
        Wallet wallet = this.mWallet;
        // Mask 3 covers bit 1 from setWallet and bit 2 from invalidateAll. After construction the
        // flags are 2, so 2 & 3 = 2 and the texts are written even before any wallet is set.
        long walletDirty = dirtyFlags & 3L;
        Double totalAmount = null;
        String balanceText = null;
        String heading = null;
        if(walletDirty != 0L) {
            if(wallet != null) {
                heading = wallet.getWalletTopupHeading();
                totalAmount = wallet.getTotalAmount();
            }

            // With a null wallet or a null total, safeUnbox yields 0.0, so the balance is
            // formatted from zero rather than failing.
            String formattedAmount = ExtKtKt.formatMoney(ViewDataBinding.safeUnbox(totalAmount));
            String format = this.textOne.getResources().getString(R.string.rupee_binding);
            Object[] formatArgs = new Object[]{formattedAmount};
            // rupee_binding serves as the pattern, with the formatted amount as its single
            // argument.
            balanceText = String.format(format, formatArgs);
        }

        if(walletDirty != 0L) {
            TextViewBindingAdapter.setText(this.textOne, balanceText);
            TextViewBindingAdapter.setText(this.textTwo, heading);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean var3 = true;
        // 28 is the same id that setWallet passes to notifyPropertyChanged; any other id is
        // declined with false.
        if(28 == variableId) {
            this.setWallet((Wallet)variable);
        } else {
            var3 = false;
        }

        return var3;
    }

    @Override
    public final void setWallet(Wallet Wallet) {
        this.mWallet = Wallet;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        // Notifies listeners for property 28 before requesting the rebind that applies the new
        // wallet.
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    static {
        sViewsWithIds.put(R.id.cl_toolbar, 3);
        sViewsWithIds.put(R.id.space1, 4);
        sViewsWithIds.put(R.id.back_hiv, 5);
        sViewsWithIds.put(R.id.header_text_hptv, 6);
        sViewsWithIds.put(R.id.cl_appbar, 7);
        sViewsWithIds.put(R.id.bg_image, 8);
        sViewsWithIds.put(R.id.iv_clouds, 9);
        sViewsWithIds.put(R.id.tv_current_balance, 10);
        sViewsWithIds.put(R.id.tv_wallet_balance_label, 11);
        sViewsWithIds.put(R.id.cv_top_up, 12);
        sViewsWithIds.put(R.id.amount_text_input, 13);
        sViewsWithIds.put(R.id.amount_edit_text, 14);
        sViewsWithIds.put(R.id.b_add, 15);
        sViewsWithIds.put(R.id.tv_add_error, 16);
        sViewsWithIds.put(R.id.rv_recharge, 17);
        sViewsWithIds.put(R.id.bottom_container, 18);
        sViewsWithIds.put(R.id.hp_place_order_shadow, 19);
        sViewsWithIds.put(R.id.pay_bill_hppov, 20);
    }
}
