/*
 * Renders one wallet transaction row into an AdapterItemHpWalletV2Binding layout hosted inside
 * this ConstraintLayout. The binding is created lazily, but construction forces it, and init
 * attaches its root once. Each bind call rewrites every section from the config's wallet. A
 * section is shown only when its string is non-empty and hidden otherwise, so a view bound again
 * does not keep the previous row's visibility. Colors arrive as strings and go through
 * Color.parseColor only when non-empty. Several sections write the subtitle's bottom padding in
 * turn, so their order decides its final value.
 */
package com.elsavo.app.v2.widgets.hpwallettransactions

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.AdapterItemHpWalletV2Binding
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class WalletTransactionsWidgetView @JvmOverloads constructor(
    context: Context,

    attrs: AttributeSet? = null,

    defStyleAttr: Int = 0

) : ConstraintLayout(context, attrs, defStyleAttr),
    HPWidgetView {

    /**
     * Inflated with attachToRoot false, and init adds the root itself. The defaultAmountColors
     * initializer below reads this, so inflation happens during construction.
     */
    private val binding: AdapterItemHpWalletV2Binding by lazy {

        AdapterItemHpWalletV2Binding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    /**
     * The amount text's original ColorStateList, captured once so bind can restore it before any
     * override color.
     */
    private val defaultAmountColors = binding.newprice.textColors

    override fun getScrollStateKey(): String? =
        null

    init {

        // Fills the parent's width, and the height follows the inflated content.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {

        // Any other config type throws ClassCastException here. After this line config is
        // smart-cast for the rest of bind, including the click lambda.
        config as HPWalletTransactionsWidgetConfig

        // May be null. Every read below uses safe calls, so a null wallet clears the texts and
        // hides the optional sections.
        val wallet = config.wallet


        // ---------------------------------------------------
        // BASIC FIELDS
        // ---------------------------------------------------

        binding.oldPrice.text = wallet?.walletHeading

        binding.subtitle.text =
            wallet?.createdAtString

        binding.newprice.text =
            wallet?.amountString

        // Reset first, so a color from an earlier bind does not carry over when this wallet has no
        // amountTextColor.
        binding.newprice.setTextColor(defaultAmountColors)

        wallet?.amountTextColor
            ?.takeIf {
                it.isNotEmpty()
            }
            ?.let {

                binding.newprice.setTextColor(
                    Color.parseColor(it)
                )
            }


        // ---------------------------------------------------
        // CLOSING BALANCE
        // ---------------------------------------------------

        binding.title.apply {

            val closingBalance =
                wallet?.closingBalanceString

            if (!closingBalance.isNullOrEmpty()) {

                visibility = View.VISIBLE

                text = closingBalance

            } else {

                visibility = View.GONE
            }
        }


        // ---------------------------------------------------
        // CTA
        // ---------------------------------------------------

        binding.tvOrderDetails.apply {

            val cta =
                wallet?.orderCTA

            // The safe call on orderCTA means either a missing CTA or empty CTA text hides the
            // link.
            if (!cta?.text.isNullOrEmpty()) {

                visibility = View.VISIBLE

                text = cta?.text

            } else {

                visibility = View.GONE
            }
        }


        // ---------------------------------------------------
        // WALLET REFERENCE
        // ---------------------------------------------------

        binding.reviewType.apply {

            val walletReferenceText =
                wallet?.walletReferenceText

            if (!walletReferenceText.isNullOrEmpty()) {

                visibility = View.VISIBLE

                text =
                    walletReferenceText

                // Subtitle bottom padding is set here to 0 or 50 and may be overwritten later: to
                // 0 by a non-empty walletStatus and to 10 by a non-empty expiryString. Example: no
                // reference, status present and no expiry ends at 0; no reference, no status and
                // expiry present ends at 10.
                binding.subtitle.setPadding(0, 0, 0, 0)

            } else {

                visibility = View.GONE

                binding.subtitle.setPadding(0, 0, 0, 50)
            }
        }


        // ---------------------------------------------------
        // WALLET SUBTEXT
        // ---------------------------------------------------

        binding.tag.apply {

            val walletSubtext =
                wallet?.walletSubtext

            if (!walletSubtext.isNullOrEmpty()) {

                visibility = View.VISIBLE

                text = walletSubtext

            } else {

                visibility = View.GONE
            }
        }


        // ---------------------------------------------------
        // WALLET STATUS
        // ---------------------------------------------------

        val walletStatus =
            wallet?.walletStatus

        if (!walletStatus.isNullOrEmpty()) {

            binding.layoutIcon.visibility = View.VISIBLE

            binding.subtag.apply {

                text = walletStatus

                // Applied only when a non-empty color string is present.
                wallet?.statusTextColor?.takeIf { it.isNotEmpty() }?.let {
                    setTextColor(
                        Color.parseColor(it)
                    )
                }
            }

            wallet?.statusBgColor?.takeIf { it.isNotEmpty() }?.let {
                binding.layoutIcon.setCardBackgroundColor(
                    Color.parseColor(it)
                )
            }

            binding.subtitle.setPadding(0, 0, 0, 0)

        } else {

            binding.layoutIcon.visibility = View.GONE
        }


        // ---------------------------------------------------
        // USED AMOUNT
        // ---------------------------------------------------

        val usedAmountString =
            wallet?.usedAmountString

        // The used-amount card follows the same rules as the status badge: it is shown only with
        // non-empty text, and each color applies only when its string is non-empty.
        if (!usedAmountString.isNullOrEmpty()) {

            binding.cvUsedAmount.visibility = View.VISIBLE

            binding.tvUsedAmount.apply {

                text =
                    usedAmountString

                wallet?.usedAmountTextColor?.takeIf { it.isNotEmpty() }?.let {
                    setTextColor(
                        Color.parseColor(it)
                    )
                }
            }

            wallet?.usedAmountBgColor?.takeIf { it.isNotEmpty() }?.let {
                binding.cvUsedAmount.setCardBackgroundColor(
                    Color.parseColor(it)
                )
            }

        } else {

            binding.cvUsedAmount.visibility = View.GONE
        }


        // ---------------------------------------------------
        // EXPIRY STRING
        // ---------------------------------------------------

        val expiryString =
            wallet?.expiryString

        binding.tvExpiry.apply {

            if (!expiryString.isNullOrEmpty()) {

                visibility = View.VISIBLE

                text = expiryString

                // When expiry text exists this is the last padding write in bind, so it wins over
                // the values from the reference and status sections.
                binding.subtitle.setPadding(0, 0, 0, 10)

            } else {

                visibility = View.GONE
            }
        }


        // ---------------------------------------------------
        // EXPIRED STATE
        // ---------------------------------------------------

        val root =
            binding.itemMain

        val layoutExpired =
            binding.image

        // Comparing with true treats a null wallet or a null isExpired as not expired.
        if (wallet?.isExpired == true) {

            layoutExpired.visibility =
                View.VISIBLE

            // The row background switches between two fixed colors by expiry state, and the
            // expired overlay view is visible only in the expired case.
            root.setBackgroundColor(
                Color.parseColor("#F5F5F5")
            )

        } else {

            layoutExpired.visibility =
                View.GONE

            root.setBackgroundColor(
                Color.parseColor("#FDFDFD")
            )
        }


        // ---------------------------------------------------
        // CLICK
        // ---------------------------------------------------

        binding.tvOrderDetails.setOnViewClick {

            // Forwards the CTA captured in this bind with a fixed action key. If the config has no
            // viewModel, the click does nothing.
            config.viewModel?.onActionClick(
                wallet?.orderCTA,
                "action_order_click"
            )
        }
    }
}
