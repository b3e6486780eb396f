package com.elsavo.app.v2.widgets.hpcheckoutitem

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.partner.screens.valueselection.CheckChangeDispatcher
import com.application.services.partner.ui.fragments.CheckedChangeHandler
import com.bumptech.glide.Glide
import com.google.android.material.chip.PaymentCheckListener
import com.elsavo.app.databinding.FilterOptionsBinding
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.setCheckedSilently
import com.elsavo.app.hpuikit.utilities.setHtmlText
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.utilities.formatMoney
import com.elsavo.app.v2.utilities.nullIfBlank
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import androidx.appcompat.widget.AppCompatCheckBox
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.hpuikit.atom.HPTextView

/**
 * Renders the checkout payment rows (total, wallet, COD, credit, payable, ZPL) from one
 * HPCheckoutItemWidgetConfig. Each row recomputes its amounts from the order amount and the config
 * flags, never from other views.
 */
class CheckoutItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {
    /**
     * Inflated with attachToRoot false so that init can add the root exactly once; attaching here
     * as well would add it twice.
     */
    private val binding: FilterOptionsBinding by lazy {
        FilterOptionsBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        // Full width, height follows content, so the widget fits a vertical list without extra
        // parameters from the caller.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    private fun setCODInfo(config: HPCheckoutItemWidgetConfig) {
        val codResponse = config.hpPaymentOptionsResponse?.cod

        val codInfo: HPCheckoutItemWidgetConfig.CODInfo? =
            if (config.hpPaymentOptionsResponse != null && codResponse != null) {
                // A missing COD limit counts as 0, so a checked COD then shows a payment of 0 and
                // a remaining limit of 0.
                val maxLimit = codResponse.maxCODLimit ?: 0.0

                // baseAmount for COD = total minus wallet (if wallet is checked)
                var codBaseAmount = config.orderAmountOrZero
                if (config.isWalletChecked) {
                    val walletAmount = config.hpPaymentOptionsResponse?.wallet?.totalAmount ?: 0.0
                    // Clamped at zero. Example: order 1000 with wallet 300 gives 700; with wallet
                    // 1200 it gives 0.
                    codBaseAmount = if (codBaseAmount > walletAmount) {
                        codBaseAmount - walletAmount
                    } else {
                        0.0
                    }
                }

                val unsafeHeader = codResponse.heading

                val hdrPrefix = WApplication.instance.getString(R.string.rupee_symbol)
                val codHeaderStr = unsafeHeader
                val isCODVisible = config.isCODVisible
                val isCODChecked = config.isCODChecked
                val isCODEnabled = config.isCODEnabled
                val unsafeSubHeader = codResponse.subHeading
                val safeSubHeaderStr = unsafeSubHeader
                val isCODDisabled = config.isCODDisabled
                val safeCodMessage: String? = codResponse.codMessage

                val paymentToBeMadeStr: String
                val netWalletBalanceStr: String
                if (isCODChecked) {
                    // Example: base 700 with a limit of 500 pays 500 and leaves 0; base 400 pays
                    // 400 and leaves 100.
                    if (codBaseAmount > maxLimit) {
                        paymentToBeMadeStr = hdrPrefix + formatMoney(maxLimit)
                        netWalletBalanceStr = hdrPrefix + "0"
                    } else {
                        paymentToBeMadeStr = hdrPrefix + formatMoney(codBaseAmount)
                        netWalletBalanceStr = hdrPrefix + formatMoney(maxLimit - codBaseAmount)
                    }
                } else {
                    paymentToBeMadeStr = hdrPrefix + "0"
                    netWalletBalanceStr = hdrPrefix + formatMoney(maxLimit)
                }

                HPCheckoutItemWidgetConfig.CODInfo(
                    isCODVisible = isCODVisible,
                    isCODChecked = isCODChecked,
                    isCODEnabled = isCODEnabled,
                    codHeaderStr = codHeaderStr,
                    codSubHeaderStr = safeSubHeaderStr,
                    paymentToBeMadeStr = paymentToBeMadeStr,
                    currentCODLimitStr = netWalletBalanceStr,
                    tag = codResponse.tag,
                    isCODDisabled = isCODDisabled,
                    codMessage = safeCodMessage,
                    cta = codResponse.cta
                )
            }
            // If either there’s no hpPaymentOptionsResponse or the nested "cod" object is null ⇒ COD is hidden
            else null

        binding.apply {
            if (codInfo != null && codInfo.isCODVisible) {
                secondOptionLayout.visibility = View.VISIBLE

                // 1) HINT TEXT (counts as “enabled” only when enabled & not disabled)
                val hintEnabledAndNotDisabled = codInfo.isCODEnabled && !codInfo.isCODDisabled
                hintText.apply {
                    isEnabled = hintEnabledAndNotDisabled
                    text = codInfo.codHeaderStr
                }

                // 2) CHECK-BOX = enabled && !disabled
                val checkBoxEnabled = codInfo.isCODEnabled && !codInfo.isCODDisabled
                firstCheckBox.apply {
                    isEnabled = checkBoxEnabled
                }

                // 3) SECOND LABEL (payment amount) — enabled only if enabled && !disabled
                val secondLabelColorAndEnable = codInfo.isCODEnabled && !codInfo.isCODDisabled
                secondLabel.apply {
                    text = codInfo.paymentToBeMadeStr
                    isEnabled = secondLabelColorAndEnable
                }

                // 4) SUBTITLE – shows the COD message when COD is disabled
                val secondIconText = codInfo.codMessage

                // 5) TAG LAYOUT – hidden when disabled
                if (codInfo.isCODDisabled) {
                    codSubtitleHtv.setData(
                        text = secondIconText,
                        isTextColorEnable = true,
                        isTapAllowed = true,
                    )
                    // Only the disabled branch makes the subtitle tappable and hides the tag; the
                    // checkbox keeps its previous state and listener.
                    codSubtitleHtv.setOnClickListener(CtaClickListener(config, 0))
                    codTagLayout.visibility = View.GONE
                } else {
                    // 4) SET CHECKBOX STATE WITHOUT FIRING LISTENER
                    firstCheckBox.setCheckedSilently(codInfo.isCODChecked)

                    // 5) SUBTITLE as HTML, if present
                    codInfo.codSubHeaderStr
                        .nullIfBlank()
                        ?.let { codSubtitleHtv.setHtmlText(it) }

                    // 6) SHOW THE TAG with its colours and gradient, if it has text
                    codInfo.tag?.let { tagObj ->
                        val tagText = tagObj.text
                        if (!tagText.isNullOrBlank()) {
                            codTagLayout.visibility = View.VISIBLE

                            val tagTextColor = tagObj.textColor
                            val tagBgColor = tagObj.bgColor
                            val tagBorder = tagObj.borderColor
                            val tagGradient = tagObj.gradient

                            secondIcon.setData(
                                text = tagText,
                                textColor = tagTextColor,
                                backgroundColorStateList = tagBgColor,
                                strokeState = tagBorder,
                                gradientState = tagGradient,
                                topStartRadius = 4f,
                                topEndRadius = 4f,
                                bottomStartRadius = 4f,
                                bottomEndRadius = 4f
                            )
                        } else {
                            codTagLayout.visibility = View.GONE
                        }
                    } ?: run {
                        codTagLayout.visibility = View.GONE
                    }

                    // 7) ATTACH LISTENER after the silent check-state update
                    firstCheckBox.setOnCheckedChangeListener(CheckedChangeHandler(config, 6))
                }
            } else {
                secondOptionLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Populate the "Credit" row (fourthOptionLayout):
     *  – Show/hide based on creditInfo?.isCreditVisible
     *  – If creditDisabled == true → show the credit message and hide the balance views.
     *  – Else: fourthCheckBox = isCreditEnabled, fourthLabel & eighthLabel appropriately.
     */
    private fun setCreditInfo(config: HPCheckoutItemWidgetConfig) {
        val resp = config.hpPaymentOptionsResponse
        var creditInfo: HPCheckoutItemWidgetConfig.CreditInfo? = null

        // Pull nested “credit” block; the row is skipped only when creditAccountId is 0
        val creditResponse = resp?.credit
        // A null credit block gives null here, which is not 0, so the row is still built, with a
        // zero credit limit and a null message.
        if (creditResponse?.creditAccountId != 0) {
            // 1) parse visibility flags
            val visible        = config.isCreditVisible
            val checked        = config.isCreditChecked
            val enabled        = config.isCreditEnabled
            val disabledFlag   = config.isCreditDisabled
            val safeMessage    = creditResponse?.creditMessage

            // 2) orderAmount (via config)
            var amountRemaining = config.orderAmountOrZero

            // 3) subtract the wallet amount if wallet is checked
            if (config.isWalletChecked) {
                val availWallet = resp?.wallet?.totalAmount ?: 0.0
                // Same wallet clamp as the COD row. Example: 1000 with wallet 300 leaves 700; with
                // wallet 1200 it leaves 0.
                amountRemaining = if (availWallet >= amountRemaining) 0.0 else amountRemaining - availWallet
            }

            // 4) subtract the COD limit if COD is checked
            if (config.isCODChecked) {
                val codMax = resp?.cod?.maxCODLimit ?: 0.0
                // Only the part above the COD limit stays for credit. Example: 700 with a COD max
                // of 500 leaves 200.
                amountRemaining = if (amountRemaining > codMax) amountRemaining - codMax else 0.0
            }

            // subtract the ZPL limit if ZPL is checked, as the payable row does
            if (config.isZPLChecked) {
                val bplMax = resp?.zpl?.availablePayLaterLimit ?: 0.0
                amountRemaining = if (amountRemaining > bplMax) amountRemaining - bplMax else 0.0
            }

            // 5) compute currentCreditLimit
            val currentCreditLimit: Double = if (creditResponse != null) (creditResponse.availableCreditAmount ?: 0.0) else 0.0

            // 6) prefix + total limit label
            val prefix = WApplication.instance.getString(R.string.rupee_symbol)
            val totalLimitStr: String? = if (creditResponse != null && creditResponse.isDisplayCredits == true) {
                prefix + creditResponse.totalCreditAmount?.let { formatMoney(it) }
            } else null

            // 7) “remaining” string
            val remainingStr = prefix + formatMoney(currentCreditLimit)

            // 8) paymentToBeMadeStr & netWallet
            val paymentToBeMadeStr: String
            val netWalletBalanceStr: String
            if (checked) {
                // Example: 200 left with a credit limit of 150 shows "- ₹150" and a net of ₹0.
                // With 100 left, it shows "- ₹100" and a net of ₹50.
                if (amountRemaining > currentCreditLimit) {
                    paymentToBeMadeStr = "- " + prefix + formatMoney(currentCreditLimit)
                    netWalletBalanceStr = prefix + "0"
                } else {
                    paymentToBeMadeStr = "- " + prefix + formatMoney(amountRemaining)
                    netWalletBalanceStr = prefix + formatMoney(currentCreditLimit - amountRemaining)
                }
            } else {
                paymentToBeMadeStr = prefix + "0"
                netWalletBalanceStr = prefix + formatMoney(currentCreditLimit)
            }

            // 9) Build CreditInfo with all nine fields (positional)
            creditInfo = HPCheckoutItemWidgetConfig.CreditInfo(
                visible,
                checked,
                enabled,
                totalLimitStr,
                remainingStr,
                paymentToBeMadeStr,
                netWalletBalanceStr,
                disabledFlag,
                safeMessage
            )
        }

        // 10) Now let’s bind into the UI (same style as Wallet/COD)
        binding.apply {
            if (creditInfo != null && creditInfo.isCreditVisible) {
                fourthOptionLayout.visibility = View.VISIBLE

                // — checkbox + “Credit” label —
                val disabled = creditInfo.isCreditDisabled
                val enabled  = creditInfo.isCreditEnabled
                val checkboxEnabled = !disabled && enabled
                fourthCheckBox.apply {
                    isEnabled = checkboxEnabled
                }

                // — fourthLabel shows the amount paid from credit —
                fourthLabel.text = creditInfo.paymentToBeMadeStr
                fourthLabel.isEnabled = !disabled && enabled
                fourthIcon.isEnabled = !disabled && enabled

                // — checkbox is checked only when credit is checked and not disabled —
                fourthCheckBox.isChecked = creditInfo.isCreditChecked && !disabled

                // — eighthLabel shows the available credit —
                eighthLabel.text = creditInfo.currentCreditBalanceStr

                // — fifthIcon & sixthIcon logic —
                if (disabled) {
                    // When disabled, the message replaces the balance, and the balance label and
                    // its icon are hidden.
                    sixthIcon.setData(
                        creditInfo.creditMessage,
                        isTextColorEnable = true,
                        isTapAllowed = true
                    )
                    sixthIcon.visibility = View.VISIBLE
                    eighthLabel.visibility = View.GONE
                    fifthIcon.visibility = View.GONE
                } else {
                    // --- sixthIcon is hidden, eighthLabel and fifthIcon are visible ---
                    sixthIcon.visibility  = View.GONE
                    eighthLabel.visibility = View.VISIBLE
                    fifthIcon.visibility   = View.VISIBLE
                }
            } else {
                // Credit is not visible at all
                fourthOptionLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Populate the “Payable” row (sixthOptionLayout):
     * –o “To Pay on delivery” when COD is checked, else “To Pay”.
     * –o Amount is the COD share, else the ZPL share, else what remains after wallet and credit.
     * –o Build local PayableInfo(toPayStr, payableAmountStr, savingIconURL, savingStr) and bind it.
     */
    private fun setPayableInfo(hpCartResponse: HPCheckoutItemWidgetConfig) {
        // Determine toPayStr
        val toPayStr = if (hpCartResponse.isCODChecked) "To Pay on delivery" else "To Pay"
        val amountDoub = hpCartResponse.orderAmountOrZero
        val prefix2 = WApplication.instance.getString(R.string.rupee_symbol)

        var codLimit: Double? = null
        var bplLimit: Double? = null

        var amount = amountDoub

        if (hpCartResponse.isWalletChecked) {
            // subtract wallet’s total amount from amount
            val availWallet = hpCartResponse.hpPaymentOptionsResponse?.wallet?.totalAmount ?: 0.0
            // Wallet is subtracted first, so the COD, ZPL and credit caps below apply only to what
            // the wallet leaves.
            amount = if (amount > availWallet) {
                amount - availWallet
            } else {
                0.0
            }
        }

        if (hpCartResponse.isCODChecked) {
            val csh = hpCartResponse.hpPaymentOptionsResponse?.cod
            val codMax = csh?.maxCODLimit ?: 0.0
            // COD takes at most its max limit. Example: 700 left with a 500 limit gives a codLimit
            // of 500, leaving 200 for ZPL or credit.
            codLimit = if (amount > codMax) codMax else amount
            amount = amount - codLimit
        }

        if (hpCartResponse.isZPLChecked) {
            val paylater = hpCartResponse.hpPaymentOptionsResponse?.zpl
            val bplMax = paylater?.availablePayLaterLimit ?: 0.0
            // Same cap as COD, applied to what COD left. Example: 200 left with a 150 limit gives
            // a bplLimit of 150, leaving 50.
            bplLimit = if (amount > bplMax) bplMax else amount
            amount    = amount - bplLimit
        }

        if (hpCartResponse.isCreditChecked) {
            val credit = hpCartResponse.hpPaymentOptionsResponse?.credit
            val availCredit = credit?.availableCreditAmount ?: 0.0
            // Credit is clamped at zero, so amount never goes negative. Example: 50 left with 80
            // credit gives 0.
            amount        = if (amount > availCredit) (amount - availCredit) else 0.0
        }

        // COD takes priority, then ZPL, then the remainder, so the credit subtraction above
        // affects the text only when neither COD nor ZPL is checked.
        val payableAmountStr = if (codLimit != null) {
            "$prefix2${formatMoney(codLimit!!)}"
        } else if (bplLimit != null) {
            "$prefix2${formatMoney(bplLimit!!)}"
        } else {
            "$prefix2${formatMoney(amount)}"
        }

        // savingIconURL and savingStr come straight from the config
        val PayableInfo = HPCheckoutItemWidgetConfig.PayableInfo(toPayStr, payableAmountStr, hpCartResponse.savingIconURL, hpCartResponse.savingStr)

        binding.apply {
            val toPayStr = PayableInfo.toPayStr
            // 2) payableAmountStr can be null
            val payableStr = PayableInfo.payableAmountStr
            // 3) savingIconURL can be null
            val iconURL = PayableInfo.savingIconURL
            // 4) savingStr can be null
            val savingTxt = PayableInfo.savingStr

            // payableAmountStr is always built as a non-null prefixed string, so headingNotNull is
            // always true and the row is always shown.
            val headingNotNull = !payableStr.isNullOrBlank()
            val iconNotNull    = !iconURL.isNullOrBlank()
            val savingNotNull  = !savingTxt.isNullOrBlank()

            // 1) Decide overall visibility of the entire “sixth” row
            val shouldShowWholeRow = headingNotNull || iconNotNull || savingNotNull

            sixthOptionLayout.visibility = if (shouldShowWholeRow) View.VISIBLE else View.GONE

            // 2) Bind “To Pay ₹X” or “To Pay on delivery ₹Y”
            optionHint.text = toPayStr

            // The hint and the amount are shown or hidden together.
            if (payableStr != null) {
                optionSubtitle.visibility = View.VISIBLE
                optionHint.visibility = View.VISIBLE
                optionSubtitle.text = payableStr
            } else {
                optionSubtitle.visibility = View.GONE
                optionHint.visibility = View.GONE
            }
            // 3) Load “saving” icon via Glide if provided
            if (!iconURL.isNullOrBlank()) {
                optionImage.visibility = View.VISIBLE
                Glide.with(context).load(iconURL).into(optionImage)
            } else {
                optionImage.visibility = View.GONE
            }

            // 4) Show the saving text only if savingStr != null
            if (savingTxt != null) {
                headerSavingHtv.setHtmlText(savingTxt)
                headerSavingHtv.visibility = View.VISIBLE
            } else {
                headerSavingHtv.visibility = View.GONE
            }
        }

    }

    /**
     * Bind the “Total” row.
     * – seventhLabel = “Total”
     * – sixthLabel   = orderAmountStr (empty when missing)
     */
    private fun setTotalInfo(hpCartResponse: HPCheckoutItemWidgetConfig) {

        binding.apply {
            // A missing orderAmountStr shows an empty total instead of "null".
            val orderPriceInfo = hpCartResponse.orderAmountStr.let {
                HPCheckoutItemWidgetConfig.OrderPriceInfo(
                    totalStr = "Total",
                    totalTaxableAmountStr = it ?: "",
                )
            }
            seventhLabel.text = orderPriceInfo.totalStr
            sixthLabel.text   = orderPriceInfo.totalTaxableAmountStr
        }
    }


    private fun setWalletInfo(hpCartResponse: HPCheckoutItemWidgetConfig) {
        // — Grab wallet total amount (fallback 0.0)
        val wallet = hpCartResponse.hpPaymentOptionsResponse?.wallet
        val totalPayableAmount = wallet?.totalAmount ?: 0.0

        val amountDoub = hpCartResponse.orderAmountOrZero
        val prefix      = WApplication.instance.getString(R.string.rupee_symbol)

        val walletInfo: HPCheckoutItemWidgetConfig.WalletInfo = run {
            val isVisible = hpCartResponse.isWalletVisible
            // A zero or missing balance forces the wallet to unchecked and disabled, whatever the
            // config says.
            val isChecked = hpCartResponse.isWalletChecked && totalPayableAmount > 0.0
            val isEnabled = hpCartResponse.isWalletEnabled && totalPayableAmount > 0.0

            // a) “Current Wallet Balance: ₹totalPayableAmount”
            val currentWalletBalanceStr = prefix + formatMoney(totalPayableAmount)

            // b) netWalletBalanceStr & paymentToBeMadeStr:
            val paymentToBeMadeStr: String
            val netWalletBalanceStr: String

            // Example: order 1000 with balance 300 shows "- ₹300" and a net of ₹0. Order 200 shows
            // "- ₹200" and a net of ₹100.
            if (isChecked) {
                // User has toggled “use wallet”
                if (amountDoub > totalPayableAmount) {
                    // Pay full wallet amount
                    paymentToBeMadeStr = "- $prefix${formatMoney(totalPayableAmount)}"
                    netWalletBalanceStr = "${prefix}0"
                } else {
                    // Pay remaining after wallet applied
                    paymentToBeMadeStr = "- $prefix${formatMoney(amountDoub)}"
                    netWalletBalanceStr = "$prefix${formatMoney(totalPayableAmount - amountDoub)}"
                }
            } else {
                // Wallet not used → nothing paid from wallet
                paymentToBeMadeStr = "${prefix}0"
                netWalletBalanceStr = "$prefix${formatMoney(totalPayableAmount)}"
            }

            HPCheckoutItemWidgetConfig.WalletInfo(
                isWalletVisible = isVisible,
                isWalletChecked = isChecked,
                isWalletEnabled = isEnabled,
                currentWalletBalanceStr = currentWalletBalanceStr,
                paymentToBeMadeStr   = paymentToBeMadeStr,
                netWalletBalanceStr  = netWalletBalanceStr
            )
        }

        binding.apply {
            if (walletInfo.isWalletVisible) {
                fifthOptionLayout.visibility = View.VISIBLE

                // 1) Checkbox state + enabled
                walletCb.setCheckedSilently(walletInfo.isWalletChecked)

                // Attach the listener after setting the check state
                walletCb.isEnabled = walletInfo.isWalletEnabled
                walletTitle.isEnabled    = walletInfo.isWalletEnabled
                // Attached after setCheckedSilently, so the restored state does not dispatch a
                // change.
                walletCb.setOnCheckedChangeListener(PaymentCheckListener(hpCartResponse, 4))

                // 2) Balance and payment strings
                subtitleText.text = walletInfo.currentWalletBalanceStr
                fifthLabel.text = walletInfo.paymentToBeMadeStr
                fifthLabel.isEnabled = walletInfo.isWalletEnabled
            } else {
                // Wallet not visible at all
                fifthOptionLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Populate the ZPL row (ninthOptionLayout).
     */
    private fun setZPLInfo(config: HPCheckoutItemWidgetConfig) {

        val paylater = config.hpPaymentOptionsResponse?.zpl

        // Build zplInfo from the ZPL block
        val zplInfo: HPCheckoutItemWidgetConfig.ZPLInfo? = if (paylater != null) {
            // 1) Flags from the config and fields from the ZPL block
            val isVisibleRaw          = config.isZPLVisible
            val isCheckedRaw          = config.isZPLChecked
            val isEnabledRaw          = config.isZPLEnabled
            val headingRaw            = paylater.heading
            val cta            = paylater.cta

            // 2) Order amount minus the wallet amount, if wallet is checked
            var amountRemaining = config.orderAmountOrZero

            if (config.isWalletChecked) {
                val walletLimit = config.hpPaymentOptionsResponse?.wallet?.totalAmount ?: 0.0
                amountRemaining = if (walletLimit >= amountRemaining) 0.0 else amountRemaining - walletLimit
            }

            // 3) Compute BPL limit
            val bplLimit = if (paylater.isDeactivated == false && paylater.availablePayLaterLimit != null) {
                paylater.availablePayLaterLimit!!
            } else {
                0.0
            }

            // 4) Format the available, payment and net strings
            val prefix = WApplication.instance.getString(R.string.rupee_symbol)
            // Same condition as bplLimit; when it fails, the available text is null, so the
            // available label and value are not tappable.
            val availableBplStr = if (paylater.isDeactivated == false && paylater.availablePayLaterLimit != null) {
                prefix + formatMoney(paylater.availablePayLaterLimit!!)
            } else {
                null
            }

            val payAmtStr = if (isCheckedRaw) {
                // Example: 700 left with a 500 limit shows a payment of 500 and a net of 0. With
                // 300 left, it shows 300 and a net of 200.
                if (amountRemaining > bplLimit) {
                    prefix + formatMoney(bplLimit)
                } else {
                    prefix + formatMoney(amountRemaining)
                }
            } else {
                prefix + "0"
            }

            val netAmtStr = if (isCheckedRaw) {
                if (amountRemaining > bplLimit) {
                    prefix + "0"
                } else {
                    prefix + formatMoney(bplLimit - amountRemaining)
                }
            } else {
                prefix + formatMoney(bplLimit)
            }

            // 5) Gradient colours depend on whether ZPL is enabled
            val gradientColors: List<Int> = if (isEnabledRaw) {
                // The "!!" relies on parseColorOrNull accepting these fixed literals; a null would
                // throw here.
                listOf(
                    parseColorOrNull("#FFF5F6")!!,
                    parseColorOrNull("#C3FFF5F6")!!,
                    parseColorOrNull("#00FFFFFF")!!
                )
            } else {
                listOf(
                    parseColorOrNull("#FAFAFA")!!,
                    parseColorOrNull("#F8F8F8")!!,
                    parseColorOrNull("#FFFFFF")!!
                )
            }

            // 6) Now construct zplInfo with all nine fields, in order:
            HPCheckoutItemWidgetConfig.ZPLInfo(
                isVisibleRaw,
                isCheckedRaw,
                isEnabledRaw,
                headingRaw,
                cta,
                availableBplStr,
                payAmtStr,
                netAmtStr,
                gradientColors
            )
        } else {
            null
        }

        binding.apply {
            // The row is shown only when a ZPL block exists and the config marks it visible.
            ninthOptionLayout.visibility = (zplInfo?.isZPLVisible == true).toVisibility()

            // → Retrieve as Drawable? (may be null)
            val bgDrawable: Drawable? = ninthOptionLayout.background

            // → Cast to GradientDrawable only if it really is one
            (bgDrawable as? GradientDrawable)?.apply {
                // 1) Set orientation: diagonal TL→BR
                orientation = GradientDrawable.Orientation.TL_BR

                // 2) Build an array of ARGB ints from zplInfo.gradientColors
                //    If zplInfo is null—or if gradientColors is null—set null colors.
                val colorIntsArray: IntArray? = zplInfo
                    ?.gradientColors
                    ?.toIntArray()

                // 3) Call the setColors(...) method on the GradientDrawable
                setColors(colorIntsArray)
            }

            // ZPL Checkbox → fifthCheckBox
            val zplIsEnabled = zplInfo?.isZPLEnabled == true
            // With no ZPL block, the checkbox is disabled and unchecked, but the listener is still
            // attached.
            fifthCheckBox.apply {
                isEnabled = zplIsEnabled
            }
            // The state is set before the listener is attached, so binding does not dispatch a
            // change for the initial value.
            fifthCheckBox.setCheckedSilently(zplInfo?.isZPLChecked == true)
            fifthCheckBox.setOnCheckedChangeListener(CheckChangeDispatcher(config, 4))

            // Heading → zplHeadingHitv
            zplHeadingHitv.apply { setData(
                text = zplInfo?.heading
            ) }
            zplHeadingHitv.isEnabled = zplInfo?.isZPLEnabled == true

            // “Available” label → zplAvailableLabelHitv
            // If currentZPLBalanceStr is non‐blank, show the label. Otherwise, hide.
            zplAvailableLabelHitv.apply { setData(
                text = "Available: ",
                isTapAllowed = !zplInfo?.currentZPLBalanceStr.isNullOrBlank()
            )
            }

            zplAvailableValueHitv.apply { setData(
                text = zplInfo?.currentZPLBalanceStr,
                isTapAllowed = !zplInfo?.currentZPLBalanceStr.isNullOrBlank()
            ) }

            // Deduction → zplDeductionHitv
            zplDeductionHitv.apply {
                setData(
                    text = zplInfo?.paymentToBeMadeStr
                )
            }

            // CTA → tenthIcon
            val cta = zplInfo?.cta
            tenthIcon.apply { setData(
                text = cta?.text,
                textColor = cta?.textColor,
                imageURL = cta?.imageURL,
                isTapAllowed = !cta?.text.isNullOrBlank()
            ) }
            // The tap is handled by CtaClickListener with index 1; the COD subtitle uses index 0
            // with the same config.
            tenthIcon.setOnClickListener(CtaClickListener(config, 1))
        }
    }

    /**
     * The cast throws ClassCastException for any other config type. The rows read only the config,
     * so this order decides only binding order, not the amounts shown.
     */
    override fun bind(config: HPWidgetConfig) {
        config as HPCheckoutItemWidgetConfig

        setTotalInfo(config)
        setWalletInfo(config)
        setCODInfo(config)
        setCreditInfo(config)
        setPayableInfo(config)
        setZPLInfo(config)

    }

    override fun getScrollStateKey(): String? {
        return null
    }

    companion object {
        const val ZERO = 0
    }
}

/*
 * CheckoutItemWidget's names for the rows of view_hp_checkout_item (bound as FilterOptionsBinding),
 * found by their layout ids:
 * - total: seventhLabel (total_amount_label_htv), sixthLabel (total_amount_htv);
 * - wallet (fifthOptionLayout, wallet_cl): walletTitle (wallet_amount_htv), subtitleText (the balance,
 *   available_wallet_htv), fifthLabel (the deduction, wallet_deduction_htv);
 * - COD (secondOptionLayout, cod_cl): firstCheckBox (cod_cb), hintText (the heading, cod_amount_htv, as
 *   wallet_amount_htv heads the wallet row), secondLabel (the deduction, cod_deduction_htv), codTagLayout
 *   (the tag background, cod_bg_cl) with its text secondIcon (cod_htv);
 * - credit (fourthOptionLayout, credit_cl): fourthCheckBox (credit_cb), fourthIcon (the label,
 *   credit_label_htv), fourthLabel (the deduction, credit_amount_deduction_htv), eighthLabel (the
 *   available credit, available_credit_htv) shown with fifthIcon (credit_amount_htv), sixthIcon (the
 *   credit message, credit_subtitle_htv);
 * - payable (sixthOptionLayout, payable_cl): optionHint (payable_amount_label_htv), optionSubtitle
 *   (payable_amount_htv), optionImage (the saving icon, header_saving_hiv);
 * - ZPL (ninthOptionLayout, zpl_cl): fifthCheckBox (zpl_cb), zplHeadingHitv (zpl_amount_hitv), tenthIcon
 *   (the CTA, zpl_know_more_hitv).
 */

private val FilterOptionsBinding.seventhLabel: HPTextView
    get() = root.findViewById(R.id.total_amount_label_htv)

private val FilterOptionsBinding.sixthLabel: HPTextView
    get() = root.findViewById(R.id.total_amount_htv)

private val FilterOptionsBinding.fifthOptionLayout: ConstraintLayout
    get() = root.findViewById(R.id.wallet_cl)

private val FilterOptionsBinding.walletTitle: HPTextView
    get() = root.findViewById(R.id.wallet_amount_htv)

private val FilterOptionsBinding.subtitleText: HPTextView
    get() = root.findViewById(R.id.available_wallet_htv)

private val FilterOptionsBinding.fifthLabel: HPTextView
    get() = root.findViewById(R.id.wallet_deduction_htv)

private val FilterOptionsBinding.secondOptionLayout: ConstraintLayout
    get() = root.findViewById(R.id.cod_cl)

private val FilterOptionsBinding.firstCheckBox: AppCompatCheckBox
    get() = root.findViewById(R.id.cod_cb)

private val FilterOptionsBinding.hintText: HPTextView
    get() = root.findViewById(R.id.cod_amount_htv)

private val FilterOptionsBinding.secondLabel: HPTextView
    get() = root.findViewById(R.id.cod_deduction_htv)

private val FilterOptionsBinding.codTagLayout: ConstraintLayout
    get() = root.findViewById(R.id.cod_bg_cl)

private val FilterOptionsBinding.secondIcon: HPIconTextView
    get() = root.findViewById(R.id.cod_htv)

private val FilterOptionsBinding.fourthOptionLayout: ConstraintLayout
    get() = root.findViewById(R.id.credit_cl)

private val FilterOptionsBinding.fourthCheckBox: AppCompatCheckBox
    get() = root.findViewById(R.id.credit_cb)

private val FilterOptionsBinding.fourthIcon: HPIconTextView
    get() = root.findViewById(R.id.credit_label_htv)

private val FilterOptionsBinding.fourthLabel: HPTextView
    get() = root.findViewById(R.id.credit_amount_deduction_htv)

private val FilterOptionsBinding.eighthLabel: HPTextView
    get() = root.findViewById(R.id.available_credit_htv)

private val FilterOptionsBinding.fifthIcon: HPTextView
    get() = root.findViewById(R.id.credit_amount_htv)

private val FilterOptionsBinding.sixthIcon: HPIconTextView
    get() = root.findViewById(R.id.credit_subtitle_htv)

private val FilterOptionsBinding.sixthOptionLayout: ConstraintLayout
    get() = root.findViewById(R.id.payable_cl)

private val FilterOptionsBinding.optionHint: HPTextView
    get() = root.findViewById(R.id.payable_amount_label_htv)

private val FilterOptionsBinding.optionSubtitle: HPTextView
    get() = root.findViewById(R.id.payable_amount_htv)

private val FilterOptionsBinding.optionImage: HPImageView
    get() = root.findViewById(R.id.header_saving_hiv)

private val FilterOptionsBinding.ninthOptionLayout: ConstraintLayout
    get() = root.findViewById(R.id.zpl_cl)

private val FilterOptionsBinding.fifthCheckBox: AppCompatCheckBox
    get() = root.findViewById(R.id.zpl_cb)

private val FilterOptionsBinding.zplHeadingHitv: HPIconTextView
    get() = root.findViewById(R.id.zpl_amount_hitv)

private val FilterOptionsBinding.tenthIcon: HPIconTextView
    get() = root.findViewById(R.id.zpl_know_more_hitv)
