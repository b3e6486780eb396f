/*
 * Abstract binding for a wallet screen: it holds the screen's views as final fields and declares
 * the data variables a subclass binds. The constructor stores each view and reserves no observable
 * fields. The activity, refund and wallet variables are public fields, while the other six are
 * protected fields with public getters. Every setter is abstract, so whether and how a value
 * reaches the views depends on the subclass.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.TextView;

abstract public class WalletActivityBinding extends androidx.databinding.ViewDataBinding {

    /**
     * View fields are final and assigned only in the constructor, so each keeps the reference it
     * was given for the binding's life.
     */
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final com.elsavo.app.hpuikit.atom.HPButton btnAdd;
    public final com.elsavo.app.hpuikit.atom.HPImageView imgBack;
    /**
     * mWallet, mRefund and mActivity are public and mutable, so code outside the setters can
     * change them, and a plain field write requests no rebind.
     */
    public com.elsavo.app.v2.beans.Wallet mWallet;
    public com.elsavo.app.v2.beans.Refund mRefund;
    public com.elsavo.app.v2.wallet.WalletActivityV2 mActivity;
    public final androidx.constraintlayout.widget.ConstraintLayout parentLayout;
    public final com.google.android.material.card.MaterialCardView txtC1;
    public final com.google.android.material.card.MaterialCardView txtC2;
    public final com.google.android.material.card.MaterialCardView txtC3;
    public final com.elsavo.app.hpuikit.atom.HPTextView txtNavTitle;
    public final com.elsavo.app.hpuikit.atom.HPImageView txtProgressbarimage;
    public final androidx.recyclerview.widget.RecyclerView txtRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView txtRecyclerView1;
    public final androidx.recyclerview.widget.RecyclerView txtRecyclerView2;
    public final androidx.appcompat.widget.SwitchCompat txtSwitch;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView txtTextItem;
    public final com.elsavo.app.hpuikit.atom.HPTextView txtWNWalletBalance;
    public final com.elsavo.app.hpuikit.atom.HPTextView txtWalletBalPriceDesc;
    public final com.elsavo.app.hpuikit.atom.HPTextView txtWalletCreated;
    public final com.elsavo.app.hpuikit.atom.HPTextView txtWalletDescTitle;
    public final com.elsavo.app.hpuikit.atom.HPTextView txtWalletStatus;
    public final com.elsavo.app.hpuikit.atom.HPTextView txtWalldesc;
    public final com.google.android.material.textfield.TextInputEditText txtWalldesc2;
    public final TextView txtWalldesc3;
    public final com.elsavo.app.hpuikit.atom.HPTextView txtWalldesc4;
    public final com.elsavo.app.hpuikit.atom.HPTextView txtWalldesc5;

    public WalletActivityBinding(Object _bindingComponent, View _root
        , com.google.android.material.textfield.TextInputEditText txtWalldesc2, com.google.android.material.appbar.AppBarLayout appBar, com.elsavo.app.hpuikit.atom.HPButton btnAdd, com.elsavo.app.hpuikit.atom.HPImageView imgBack, androidx.constraintlayout.widget.ConstraintLayout parentLayout, com.google.android.material.card.MaterialCardView txtC1, com.google.android.material.card.MaterialCardView txtC2, com.google.android.material.card.MaterialCardView txtC3, com.elsavo.app.hpuikit.atom.HPTextView txtNavTitle, com.elsavo.app.hpuikit.atom.HPImageView txtProgressbarimage, androidx.recyclerview.widget.RecyclerView txtRecyclerView, androidx.recyclerview.widget.RecyclerView txtRecyclerView1, androidx.recyclerview.widget.RecyclerView txtRecyclerView2, androidx.appcompat.widget.SwitchCompat txtSwitch, com.elsavo.app.hpuikit.atom.HPIconTextView txtTextItem, com.elsavo.app.hpuikit.atom.HPTextView txtWNWalletBalance, com.elsavo.app.hpuikit.atom.HPTextView txtWalletBalPriceDesc, com.elsavo.app.hpuikit.atom.HPTextView txtWalletCreated, com.elsavo.app.hpuikit.atom.HPTextView txtWalletStatus, com.elsavo.app.hpuikit.atom.HPTextView txtWalletDescTitle, com.elsavo.app.hpuikit.atom.HPTextView txtWalldesc, TextView txtWalldesc3, com.elsavo.app.hpuikit.atom.HPTextView txtWalldesc4, com.elsavo.app.hpuikit.atom.HPTextView txtWalldesc5) {
        // The 0 reserves no local observable fields in the base class.
        super(_bindingComponent, _root, 0);
        // Parameter order differs from field order: txtWalldesc2 comes first, and txtWalletStatus
        // precedes txtWalletDescTitle. With nine HPTextView parameters, three MaterialCardView and
        // three RecyclerView, a caller passing same-typed views out of order still compiles but
        // stores them in the wrong fields.
        this.txtWalldesc2 = txtWalldesc2;
        this.appBar = appBar;
        this.btnAdd = btnAdd;
        this.imgBack = imgBack;
        this.parentLayout = parentLayout;
        this.txtC1 = txtC1;
        this.txtC2 = txtC2;
        this.txtC3 = txtC3;
        this.txtNavTitle = txtNavTitle;
        this.txtProgressbarimage = txtProgressbarimage;
        this.txtRecyclerView = txtRecyclerView;
        this.txtRecyclerView1 = txtRecyclerView1;
        this.txtRecyclerView2 = txtRecyclerView2;
        this.txtSwitch = txtSwitch;
        this.txtTextItem = txtTextItem;
        this.txtWNWalletBalance = txtWNWalletBalance;
        this.txtWalletBalPriceDesc = txtWalletBalPriceDesc;
        this.txtWalletCreated = txtWalletCreated;
        this.txtWalletStatus = txtWalletStatus;
        this.txtWalletDescTitle = txtWalletDescTitle;
        this.txtWalldesc = txtWalldesc;
        this.txtWalldesc3 = txtWalldesc3;
        this.txtWalldesc4 = txtWalldesc4;
        this.txtWalldesc5 = txtWalldesc5;
    }

    /**
     * These setters have no body here; a subclass decides whether to store the value in mActivity,
     * mRefund or mWallet and whether to request a rebind.
     */
    public abstract void setActivity(com.elsavo.app.v2.wallet.WalletActivityV2 Activity);

    public abstract void setRefund(com.elsavo.app.v2.beans.Refund Refund);

    public abstract void setWallet(com.elsavo.app.v2.beans.Wallet Wallet);

    /** The layout's data variables, which WalletActivityV2 sets from its view model's events. */
    protected java.lang.Boolean mEmptyState;
    /**
     * These fields start as null and change only through the subclass setters below or other code
     * in the package or its subclasses.
     */
    protected com.elsavo.app.v2.beans.WalletTopUpRail mConfiguration;
    protected java.lang.Boolean mProgressVisibility;
    protected com.elsavo.app.v2.beans.StartPaymentInfo mRechargeResponse;
    protected java.lang.String mErrorString;
    protected java.lang.Boolean mIsButtonEnabled;

    /**
     * The getter returns the Boolean object as stored, so it is null until setEmptyState is
     * called, and unboxing it directly would throw NullPointerException.
     */
    public java.lang.Boolean getEmptyState() { return mEmptyState; }
    public abstract void setEmptyState(java.lang.Boolean emptyState);
    public com.elsavo.app.v2.beans.WalletTopUpRail getConfiguration() { return mConfiguration; }
    public abstract void setConfiguration(com.elsavo.app.v2.beans.WalletTopUpRail configuration);
    public java.lang.Boolean getProgressVisibility() { return mProgressVisibility; }
    public abstract void setProgressVisibility(java.lang.Boolean progressVisibility);
    public com.elsavo.app.v2.beans.StartPaymentInfo getRechargeResponse() { return mRechargeResponse; }
    public abstract void setRechargeResponse(com.elsavo.app.v2.beans.StartPaymentInfo rechargeResponse);
    /**
     * Returns whatever the subclass last stored, or null before the first setErrorString call.
     */
    public java.lang.String getErrorString() { return mErrorString; }
    public abstract void setErrorString(java.lang.String errorString);
    /**
     * As with getEmptyState and getProgressVisibility, a null result covers both never-set and
     * set-to-null, so a caller treating it as a boolean must check it first.
     */
    public java.lang.Boolean getIsButtonEnabled() { return mIsButtonEnabled; }
    public abstract void setIsButtonEnabled(java.lang.Boolean isButtonEnabled);
}
