/*
 * A ConstraintLayout-based payment summary view with an optional wallet-deduction row, an optional
 * default-payment-method row, a total amount and a pay-now control. Callers drive it by passing
 * one of three Status variants to setStatus. Each variant carries the same optional fields.
 * setStatus sets the enabled flags and the progress bar, then bindContent copies the data into the
 * inflated layout. User actions leave through three nullable callbacks wired in init. The
 * ignoreWalletCheck flag keeps the wallet callback quiet while bindContent changes the checkbox
 * itself.
 */
package com.elsavo.app.hpuikit.molecule

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.databinding.PaymentSummaryBinding

class HPOrdersPayNowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Inflates with attachToRoot set to true, so the layout becomes this view's child. The first
     * access happens in init, which means the layout exists once construction finishes.
     */
    private val binding by lazy {
        PaymentSummaryBinding.inflate(LayoutInflater.from(context),
            this@HPOrdersPayNowView, true
        )
    }

    var onWalletCheckChange : ((isChecked: Boolean) -> Unit)? = null
    var onDefaultPaymentMethodChange : (() -> Unit)? = null
    var onPayNowClick: (() -> Unit)? = null

    /**
     * Holds the last Status given to setStatus. Because init calls setStatus, it is a DISABLED
     * with all fields null right after construction.
     */
    var currentStatus: Status? = null

    /**
     * The variant only chooses the enabled state of the controls and whether the progress bar
     * shows. A null text field leaves whatever text the view already shows.
     */
    sealed class Status {
        class DISABLED(
            val showWalletOption: Boolean? = null,
            val isWalletChecked: Boolean? = null,
            val walletAmountLabel: String? = null,
            val walletAmountStr: String? = null,
            val payableWalletAmountStr: String? = null,
            val defaultPaymentMethodPOJO: DefaultPaymentMethodPOJO? = null,
            val totalAmountStr: String? = null,
            totalOrdersStr: String? = null,
            val payNowStr: String? = null
        ): Status()

        class ENABLED(
            val showWalletOption: Boolean? = null,
            val isWalletChecked: Boolean? = null,
            val walletAmountLabel: String? = null,
            val walletAmountStr: String? = null,
            val payableWalletAmountStr: String? = null,
            val defaultPaymentMethodPOJO: DefaultPaymentMethodPOJO? = null,
            val totalAmountStr: String? = null,
            totalOrdersStr: String? = null,
            val payNowStr: String? = null
        ): Status()

        class IN_PROGRESS(
            val showWalletOption: Boolean? = null,
            val isWalletChecked: Boolean? = null,
            val walletAmountLabel: String? = null,
            val walletAmountStr: String? = null,
            val payableWalletAmountStr: String? = null,
            val defaultPaymentMethodPOJO: DefaultPaymentMethodPOJO? = null,
            val totalAmountStr: String? = null,
            totalOrdersStr: String? = null,
            val payNowStr: String? = null
        ): Status()
    }

    /**
     * defaultPaymentMethodVisibility decides whether the row is shown.
     * defaultPaymentMethodAvailable is read only for ENABLED, where it gates the pay-now control.
     */
    data class DefaultPaymentMethodPOJO(
        val iconURL: String?,
        val title: String?,
        val subTitle: String?,
        val defaultPaymentMethodAvailable: Boolean = false,
        val defaultPaymentMethodVisibility: Boolean = false
    )

    /**
     * When true, user checkbox changes are forwarded to onWalletCheckChange. bindContent sets it
     * to false only for the moment it changes the checkbox itself.
     */
    var ignoreWalletCheck = true
    init {
        /**
         * OnClick listener for Pay Now button*/
        binding.ll2.setOnClickListener {
            onPayNowClick?.invoke()
        }

        /**
         * Checked change listener for walletOptionCB */
        binding.walletOptionCB.setOnCheckedChangeListener { _, isChecked ->
            if (ignoreWalletCheck) {
                onWalletCheckChange?.invoke(isChecked)
            }
        }

        /**
         * OnClick listener for defaultPaymentOptionRL */
        binding.defaultPaymentOptionRL.setOnClickListener {
            onDefaultPaymentMethodChange?.invoke()
        }

        /**
         * Animate size changes inside the container layout*/
        try {
            // getLayoutTransition returns null when the container has no transition set. The
            // resulting exception is swallowed, so construction goes on without animation.
            binding.rootLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        } catch (_: Exception) {}

        // All fields are null here, so the wallet and default-method rows are hidden and every
        // control starts disabled.
        setStatus(Status.DISABLED())
    }

    private fun bindContent(
        showWalletOption: Boolean?,
        isWalletChecked: Boolean?,
        walletAmountLabel: String?,
        walletAmountStr: String?,
        payableWalletAmountStr: String?,
        defaultPaymentMethodPOJO: DefaultPaymentMethodPOJO?,
        totalAmountStr: String?,
        payNowStr: String?
    ) {
        with(binding) {
            // A null or false value hides the whole wallet row, and its fields are then ignored.
            if (showWalletOption == true) {
                ll1.visibility = VISIBLE

                isWalletChecked?.let {
                    // The checkbox is written only when the value differs, and the flag is cleared
                    // around the write. This way the listener does not report a change the caller
                    // itself requested.
                    if (walletOptionCB.isChecked != it) {
                        ignoreWalletCheck = false
                        walletOptionCB.isChecked = it
                        ignoreWalletCheck = true
                    }
                }

                walletAmountLabel?.let { walletAmountTV.text = it }
                walletAmountStr?.let { walletAmountDeductedTV.text = it }
                payableWalletAmountStr?.let { amountToPayTV.text = it }
            } else
                ll1.visibility = GONE

            // The row shows only when visibility is true. Unlike the other fields, title and
            // subTitle are assigned even when null, which clears their text.
            if (defaultPaymentMethodPOJO?.defaultPaymentMethodVisibility == true) {
                defaultPaymentOptionRL.visibility = VISIBLE

                Glide.with(context)
                    .load(defaultPaymentMethodPOJO.iconURL)
                    .into(walletIV)
                walletTitleTV.text = defaultPaymentMethodPOJO.title
                walletSubTitleTV.text = defaultPaymentMethodPOJO.subTitle
            } else
                defaultPaymentOptionRL.visibility = GONE

            // A null value keeps the previous total or button label.
            totalAmountStr?.let { totalAmountTV.text = it }
            payNowStr?.let { payNowTV.text = it }
        }
    }

    fun setStatus(status: Status) {
        // Stored before any view is touched, so it reflects the request even while the binding
        // below runs.
        currentStatus = status

        with(binding) {
            when(status) {
                is Status.IN_PROGRESS -> {
                    // In progress, every input is disabled and the spinner is shown, while the
                    // content is still rebound.
                    walletOptionCB.isEnabled = false
                    defaultPaymentOptionRL.isEnabled = false

                    ll2.isEnabled = false
                    progressBar.visibility = VISIBLE

                    status.apply {
                        bindContent(
                            showWalletOption,
                            isWalletChecked,
                            walletAmountLabel,
                            walletAmountStr,
                            payableWalletAmountStr,
                            defaultPaymentMethodPOJO,
                            totalAmountStr,
                            payNowStr
                        )
                    }
                }
                is Status.ENABLED -> {
                    walletOptionCB.isEnabled = true
                    defaultPaymentOptionRL.isEnabled = true

                    // Pay-now is blocked only when a default-method row is visible but not
                    // available. With visibility true and available false the result is false.
                    // With visibility false, the result is true whatever available holds. A null
                    // POJO gives true through the elvis branch.
                    val isPayNowEnabled = status.defaultPaymentMethodPOJO?.let {
                        if (!it.defaultPaymentMethodVisibility || it.defaultPaymentMethodAvailable)
                            true
                        else
                            false
                    } ?: true
                    ll2.isEnabled = isPayNowEnabled
                    progressBar.visibility = GONE

                    status.apply {
                        bindContent(
                            showWalletOption,
                            isWalletChecked,
                            walletAmountLabel,
                            walletAmountStr,
                            payableWalletAmountStr,
                            defaultPaymentMethodPOJO,
                            totalAmountStr,
                            payNowStr
                        )
                    }
                }
                is Status.DISABLED -> {
                    // Same as IN_PROGRESS except that the progress bar stays hidden.
                    walletOptionCB.isEnabled = false
                    defaultPaymentOptionRL.isEnabled = false

                    ll2.isEnabled = false
                    progressBar.visibility = GONE

                    status.apply {
                        bindContent(
                            showWalletOption,
                            isWalletChecked,
                            walletAmountLabel,
                            walletAmountStr,
                            payableWalletAmountStr,
                            defaultPaymentMethodPOJO,
                            totalAmountStr,
                            payNowStr
                        )
                    }
                }
            }
        }
    }
}
