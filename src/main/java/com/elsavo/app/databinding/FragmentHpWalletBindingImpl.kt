/*
 * Binds the wallet screen. A Refund drives the refund-to-wallet switch and two texts, a Wallet
 * drives the balance, the nearest-expiry amount and the header, and an HPWalletFragment supplies
 * the switch listener. Each setter stores its value, ORs one dirty bit (Refund 0x1, fragment 0x2,
 * Wallet 0x4) and requests a rebind; invalidateAll sets 0x8. executeBindings tests masks that pair
 * each bit with 0x8 (0x9, 0xa, 0xc). A full invalidation therefore refreshes all three groups,
 * while a single setter refreshes only its own.
 */
package com.elsavo.app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.hpuikit.atom.HPTextView
import com.elsavo.app.v2.beans.Refund
import com.elsavo.app.v2.beans.Wallet
import com.elsavo.app.v2.beans.WalletNearestExpiry
import com.elsavo.app.v2.utilities.formatMoney
import com.elsavo.app.v2.wallet.HPWalletFragment
import kotlinx.coroutines.launch

/**
 * Each view is cast from its slot in the array returned by mapBindings. Slots 9 and above are
 * assigned by sViewsWithIds below; for example, R.id.app_bar is slot 14 and becomes the first view
 * argument.
 */
class FragmentHpWalletBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : WalletFragmentBinding(
    bindingComponent,
    root,
    os[14 as Int] as AppBarLayout,
    os[11 as Int] as HPImageView,
    os[6 as Int] as ConstraintLayout,
    os[19 as Int] as HPIconTextView,
    os[18 as Int] as MaterialCardView,
    os[25 as Int] as MaterialCardView,
    os[12 as Int] as HPTextView,
    os[16 as Int] as HPImageView,
    os[28 as Int] as RecyclerView,
    os[27 as Int] as RecyclerView,
    os[5 as Int] as SwitchCompat,
    os[7 as Int] as HPTextView,
    os[2 as Int] as HPTextView,
    os[1 as Int] as HPTextView,
    os[8 as Int] as HPTextView,
    os[26 as Int] as HPTextView,
    os[29 as Int] as TextView,
    os[4 as Int] as HPTextView,
    os[3 as Int] as HPTextView
) {
    /**
     * Holds the one listener instance created in executeBindings; its mValue is repointed at the
     * current fragment on each pass that carries 0xa.
     */
    var mWalletFragmentInstance: OnCheckedChangeListenerImpl? = null
    var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 30, null, sViewsWithIds)
    )

    /**
     * Clears the tags of the bound views and sets the root tag before invalidateAll schedules the
     * first full pass.
     */
    init {
        headerLayout.setTag(null)
        (os[0 as Int] as ConstraintLayout).setTag(null)
        walletSwitch.setTag(null)
        titleText.setTag(null)
        amountText.setTag(null)
        dateText.setTag(null)
        statusText.setTag(null)
        footerText.setTag(null)
        actionText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Ids 16, 6 and 28 go to the matching setters, and any other id returns false. A value of the
     * wrong type throws ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (16 == variableId) {
            setRefund(variable as Refund?)
        } else if (6 == variableId) {
            setWalletFragment(variable as HPWalletFragment?)
        } else if (28 == variableId) {
            setWallet(variable as Wallet?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setRefund(refund: Refund?) {
        mRefund = refund
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    override fun setWalletFragment(walletFragment: HPWalletFragment?) {
        mWalletFragment = walletFragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    override fun setWallet(wallet: Wallet?) {
        mWallet = wallet
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(28)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val refund: Refund? = mRefund
        val walletFragment: HPWalletFragment? = mWalletFragment
        val wallet: Wallet? = mWallet
        var walletHeaderVisibility = 0
        var refundDetail: String? = null
        var refundHead: String? = null
        var safeUnbox = false
        // A null refund or a null refundToWallet becomes false through safeUnbox, so the switch
        // ends unchecked and both refund texts are set to null.
        if ((dirtyFlags and 0x9L) != 0L) {
            var checkbox: Boolean? = null
            if (refund != null) {
                checkbox = refund.refundToWallet
                refundDetail = refund.refundDetail
                refundHead = refund.refundHead
            }
            safeUnbox = ViewDataBinding.safeUnbox(checkbox)
        }

        var checkedListener: OnCheckedChangeListenerImpl? = null
        // When the fragment is null, checkedListener stays null, and the later 0xa block then
        // removes any previous listener from the switch.
        if ((dirtyFlags and 0xaL) != 0L && walletFragment != null) {
            // the listener instance is reused across rebinds
            var listener = mWalletFragmentInstance
            if (listener == null) {
                listener = OnCheckedChangeListenerImpl()
                mWalletFragmentInstance = listener
            }
            listener.mValue = walletFragment
            checkedListener = listener
        }

        var dateTextValue: String? = null
        var amountTextValue: String? = null
        var titleTextValue: String? = null
        var walletNearestExpiryExpiryString: String? = null
        if ((dirtyFlags and 0xcL) != 0L) {
            var walletNearestExpiry: WalletNearestExpiry? = null
            var walletTotalAmount: Double? = null
            if (wallet != null) {
                walletNearestExpiry = wallet.walletNearestExpiry
                walletTotalAmount = wallet.totalAmount
            }
            var walletNearestExpiryAmount: Double? = null
            if (walletNearestExpiry != null) {
                walletNearestExpiryExpiryString = walletNearestExpiry.expiryString
                walletNearestExpiryAmount = walletNearestExpiry.amount
            }
            // Null amounts unbox to 0.0, so a missing wallet shows formatted zero amounts and
            // hides the header.
            val totalAmount = ViewDataBinding.safeUnbox(walletTotalAmount)
            val nearestExpiryAmount = ViewDataBinding.safeUnbox(walletNearestExpiryAmount)
            val formattedTotalAmount = formatMoney(totalAmount)
            // Compares exactly with 0.0: a nearest-expiry amount of 0.0 gives View.GONE, while
            // 0.01 or 50.0 keeps the header visible.
            val nearestExpiryAmountIsZero = nearestExpiryAmount == 0.0
            val formattedNearestExpiryAmount = formatMoney(nearestExpiryAmount)
            // dateText and amountText both receive the total amount in the rupee_binding format,
            // while titleText receives the nearest-expiry amount.
            dateTextValue = String.format(
                dateText.getResources().getString(R.string.rupee_binding),
                formattedTotalAmount
            )
            amountTextValue = String.format(
                amountText.getResources().getString(R.string.rupee_binding),
                formattedTotalAmount
            )
            // Bits 0x20 and 0x10 only record the branch taken; no later test in this method reads
            // them.
            dirtyFlags = dirtyFlags or if (nearestExpiryAmountIsZero) 0x20L else 0x10L
            // the header is hidden when nothing is about to expire
            walletHeaderVisibility = if (nearestExpiryAmountIsZero) View.GONE else View.VISIBLE
            titleTextValue = String.format(
                titleText.getResources().getString(R.string.rupee_binding),
                formattedNearestExpiryAmount
            )
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            headerLayout.visibility = walletHeaderVisibility
            TextViewBindingAdapter.setText(titleText, titleTextValue)
            TextViewBindingAdapter.setText(amountText, amountTextValue)
            TextViewBindingAdapter.setText(dateText, dateTextValue)
            // statusText shows the expiry string as given, or null when the wallet or its nearest
            // expiry is missing.
            TextViewBindingAdapter.setText(statusText, walletNearestExpiryExpiryString)
        }
        if ((dirtyFlags and 0x9L) != 0L) {
            val switch = walletSwitch
            // Writing isChecked only on a real change avoids firing the checked-change callback
            // when the state already matches.
            if (switch.isChecked != safeUnbox) {
                switch.isChecked = safeUnbox
            }
            TextViewBindingAdapter.setText(footerText, refundDetail)
            TextViewBindingAdapter.setText(actionText, refundHead)
        }
        // Runs after the isChecked write above, so on the first pass the switch state is set
        // before any listener is attached.
        if ((dirtyFlags and 0xaL) != 0L) {
            walletSwitch.setOnCheckedChangeListener(checkedListener)
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    class OnCheckedChangeListenerImpl : CompoundButton.OnCheckedChangeListener {
        var mValue: HPWalletFragment? = null

        /**
         * The non-null assertion relies on executeBindings assigning mValue before handing this
         * object to the switch.
         */
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            val fragment = mValue!!
            // only user-initiated toggles are forwarded
            if (buttonView.isPressed) {
                val viewModel = fragment.viewModel
                // The update runs in viewModelScope on the view model's dispatcher, so it is
                // cancelled when the view model is cleared, and the callback returns without
                // waiting for it.
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    viewModel.updateRefundToWallet(isChecked)
                }
            }
        }
    }

    /**
     * Maps the layout ids of views found by id to array slots 9 to 29, which mapBindings fills and
     * the private constructor reads. For example, R.id.rv_credits is slot 28 and is cast to
     * RecyclerView.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.cl_toolbar, 9)
            sViewsWithIds.put(R.id.space1, 10)
            sViewsWithIds.put(R.id.back_hiv, 11)
            sViewsWithIds.put(R.id.header_text_hptv, 12)
            sViewsWithIds.put(R.id.search_cl, 13)
            sViewsWithIds.put(R.id.app_bar, 14)
            sViewsWithIds.put(R.id.cl_appbar, 15)
            sViewsWithIds.put(R.id.iv_clouds, 16)
            sViewsWithIds.put(R.id.tv_wallet_balance_label, 17)
            sViewsWithIds.put(R.id.cv_refund, 18)
            sViewsWithIds.put(R.id.cta_add_money, 19)
            sViewsWithIds.put(R.id.cv_dark_blue, 20)
            sViewsWithIds.put(R.id.tv_hey_label, 21)
            sViewsWithIds.put(R.id.tv_missing_out_label, 22)
            sViewsWithIds.put(R.id.cv_light_blue, 23)
            sViewsWithIds.put(R.id.iv_lady_icon, 24)
            sViewsWithIds.put(R.id.cv_shop_now, 25)
            sViewsWithIds.put(R.id.tv_label_credit_history, 26)
            sViewsWithIds.put(R.id.rv_filter, 27)
            sViewsWithIds.put(R.id.rv_credits, 28)
            sViewsWithIds.put(R.id.tv_no_transactions, 29)
        }
    }
}
