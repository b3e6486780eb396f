package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.v2.beans.Refund;
import com.elsavo.app.v2.beans.StartPaymentInfo;
import com.elsavo.app.v2.beans.Wallet;
import com.elsavo.app.v2.beans.WalletNearestExpiry;
import com.elsavo.app.v2.beans.WalletTopUpRail;
import com.elsavo.app.v2.utilities.ExtKtKt;
import com.elsavo.app.v2.wallet.WalletActivityV2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of activity_wallet_v2 (the wallet screen). The wallet fills the balance (in the rupee
 * format), the nearest expiry line (hidden when nothing is about to expire) and the top-up heading
 * (hidden without one); the refund fills the top card (hidden without a refund) and its
 * refund-to-wallet switch; the add button follows isButtonEnabled; an error text shows under the
 * bottom card while there is one; an empty state hides the transaction list. The activity, the
 * top-up rail, the recharge response and the progress flag are kept for the screen's reads.
 */
public class ActivityWalletV2BindingImpl extends WalletActivityBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtWalldesc2, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.btnAdd, 3);
        sViewsWithIds.put(R.id.imgBack, 4);
        sViewsWithIds.put(R.id.parentLayout, 5);
        sViewsWithIds.put(R.id.txtC1, 6);
        sViewsWithIds.put(R.id.txtC2, 7);
        sViewsWithIds.put(R.id.txtC3, 8);
        sViewsWithIds.put(R.id.txtNavTitle, 9);
        sViewsWithIds.put(R.id.txtProgressbarimage, 10);
        sViewsWithIds.put(R.id.txtRecyclerView, 11);
        sViewsWithIds.put(R.id.txtRecyclerView1, 12);
        sViewsWithIds.put(R.id.txtRecyclerView2, 13);
        sViewsWithIds.put(R.id.txtSwitch, 14);
        sViewsWithIds.put(R.id.txtTextItem, 15);
        sViewsWithIds.put(R.id.txtWNWalletBalance, 16);
        sViewsWithIds.put(R.id.txtWalletBalPriceDesc, 17);
        sViewsWithIds.put(R.id.txtWalletCreated, 18);
        sViewsWithIds.put(R.id.txtWalletStatus, 19);
        sViewsWithIds.put(R.id.txtWalletDescTitle, 20);
        sViewsWithIds.put(R.id.txtWalldesc, 21);
        sViewsWithIds.put(R.id.txtWalldesc3, 22);
        sViewsWithIds.put(R.id.txtWalldesc4, 23);
        sViewsWithIds.put(R.id.txtWalldesc5, 24);
    }

    /** Set while some variable changed since the last executeBindings. */
    private long mDirtyFlags = -1;

    public ActivityWalletV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private ActivityWalletV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (TextInputEditText) bindings[1],
            (AppBarLayout) bindings[2],
            (HPButton) bindings[3],
            (HPImageView) bindings[4],
            (ConstraintLayout) bindings[5],
            (MaterialCardView) bindings[6],
            (MaterialCardView) bindings[7],
            (MaterialCardView) bindings[8],
            (HPTextView) bindings[9],
            (HPImageView) bindings[10],
            (RecyclerView) bindings[11],
            (RecyclerView) bindings[12],
            (RecyclerView) bindings[13],
            (SwitchCompat) bindings[14],
            (HPIconTextView) bindings[15],
            (HPTextView) bindings[16],
            (HPTextView) bindings[17],
            (HPTextView) bindings[18],
            (HPTextView) bindings[19],
            (HPTextView) bindings[20],
            (HPTextView) bindings[21],
            (TextView) bindings[22],
            (HPTextView) bindings[23],
            (HPTextView) bindings[24]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /** The layout's variables are set through their typed setters; no BR ids are declared for them. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void setActivity(@Nullable WalletActivityV2 activity) {
        this.mActivity = activity;
        markDirty();
    }

    @Override
    public void setRefund(@Nullable Refund refund) {
        this.mRefund = refund;
        markDirty();
    }

    @Override
    public void setWallet(@Nullable Wallet wallet) {
        this.mWallet = wallet;
        markDirty();
    }

    @Override
    public void setEmptyState(@Nullable Boolean emptyState) {
        this.mEmptyState = emptyState;
        markDirty();
    }

    @Override
    public void setConfiguration(@Nullable WalletTopUpRail configuration) {
        this.mConfiguration = configuration;
        markDirty();
    }

    @Override
    public void setProgressVisibility(@Nullable Boolean progressVisibility) {
        this.mProgressVisibility = progressVisibility;
        markDirty();
    }

    @Override
    public void setRechargeResponse(@Nullable StartPaymentInfo rechargeResponse) {
        this.mRechargeResponse = rechargeResponse;
        markDirty();
    }

    @Override
    public void setErrorString(@Nullable String errorString) {
        this.mErrorString = errorString;
        markDirty();
    }

    @Override
    public void setIsButtonEnabled(@Nullable Boolean isButtonEnabled) {
        this.mIsButtonEnabled = isButtonEnabled;
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        Wallet wallet = mWallet;
        Double total = wallet != null ? wallet.getTotalAmount() : null;
        String balance = String.format(txtWNWalletBalance.getResources().getString(R.string.rupee_binding),
            ExtKtKt.formatMoney(safeUnbox(total)));
        txtWNWalletBalance.setText(balance);

        WalletNearestExpiry nearestExpiry = wallet != null ? wallet.getWalletNearestExpiry() : null;
        Double expiryAmount = nearestExpiry != null ? nearestExpiry.getAmount() : null;
        txtWalletBalPriceDesc.setText(nearestExpiry != null ? nearestExpiry.getExpiryString() : null);
        txtWalletBalPriceDesc.setVisibility(safeUnbox(expiryAmount) == 0.0 ? View.GONE : View.VISIBLE);

        String heading = wallet != null ? wallet.getWalletTopupHeading() : null;
        txtWalletDescTitle.setText(heading);
        txtWalletDescTitle.setVisibility(heading == null || heading.isEmpty() ? View.GONE : View.VISIBLE);

        Refund refund = mRefund;
        txtC1.setVisibility(refund == null ? View.GONE : View.VISIBLE);
        txtWalldesc.setText(refund != null ? refund.getRefundHead() : null);
        txtWalldesc4.setText(refund != null ? refund.getRefundDetail() : null);
        txtSwitch.setChecked(refund != null && safeUnbox(refund.getRefundToWallet()));

        btnAdd.setEnabled(safeUnbox(mIsButtonEnabled));

        String error = mErrorString;
        txtWalldesc5.setText(error);
        txtWalldesc5.setVisibility(error == null || error.isEmpty() ? View.GONE : View.VISIBLE);

        txtRecyclerView.setVisibility(safeUnbox(mEmptyState) ? View.GONE : View.VISIBLE);
    }
}
