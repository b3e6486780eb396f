/*
 * Renders a credit header card from an HPCreditHeaderWidgetConfig into a ConstraintLayout that
 * hosts an inflated ExtendedItemBinding layout. bind is the single entry point: it casts the
 * config and then runs three setup steps in a fixed order, first the header and background, then
 * the total-limit footer, then the payment-dues card. Each step reads its own part of the
 * CreditResponse and sets text, visibility, images and rounded backgrounds on the shared binding.
 * The dues step reads the footer's visibility, so it must run after the footer step. Click
 * listeners pass the config and the matching response section to WidgetClickListener and
 * WidgetClickDispatcher.
 */
package com.elsavo.app.v2.widgets.hpcreditheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.ExtendedItemBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.parseColorOrNull
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpcartofferwidget.WidgetClickListener

class HPCreditHeaderWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflated without attaching to this view; the init block adds its root, so the first access,
     * and thus inflation, happens during construction.
     */
    private val binding by lazy { ExtendedItemBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the widget fills its parent's width and
        // takes the height of its content.
        layoutParams = ViewGroup.LayoutParams(-1, -2)
        addView(binding.root)

    }
    override fun getScrollStateKey(): String? = null

    /**
     * Account-blocked info takes precedence over credit info: when the response has both, only the
     * blocked icon, texts and background are set and extraGroup with the credit-left texts is
     * hidden. With no response at all, accountBlocked is null, so the credit branch runs with null
     * values and each text gets visibility false.
     */
    private fun setHeaderDataAndBackground(config: HPCreditHeaderWidgetConfig) {
        val creditInfo = config.creditResponse?.creditInfo
        val accountBlocked = config.creditResponse?.accountBlockedInfo

        binding.apply {

            if(accountBlocked != null) {
                binding.group.visibility = View.VISIBLE
                binding.extraGroup.visibility = View.GONE
                Glide.with(context).load(accountBlocked.background).into(binding.thumbnail)

                binding.accountBlockedIconHpmv.bindMedia(accountBlocked.icon)
                binding.accountBlockedHeadingHitv.setData(
                    text = accountBlocked.heading,
                    isHtml = true,
                    visibility = accountBlocked.heading.isNullOrBlank().not(),
                )

                binding.accountBlockedSubHeadingHitv.setData(
                    text = accountBlocked.subHeading,
                    isHtml = true,
                    visibility = accountBlocked.subHeading.isNullOrBlank().not(),
                )
                // The sub-heading is dimmed to a fixed 64% opacity on the blocked path only.
                binding.accountBlockedSubHeadingHitv.alpha = 0.64F
            } else {
                binding.group.visibility = View.GONE
                binding.extraGroup.visibility = View.VISIBLE
                Glide.with(context).load(creditInfo?.background).into(binding.thumbnail)

                binding.creditLeftHeadingHitv.setData(
                    text = creditInfo?.creditLeft,
                    isHtml = true,
                    visibility = creditInfo?.creditLeft.isNullOrBlank().not(),
                )

                binding.creditLeftSubHeadingHitv.setData(
                    text = creditInfo?.creditLeftSubHeading,
                    isHtml = true,
                    visibility = creditInfo?.creditLeftSubHeading.isNullOrBlank().not(),
                )
            }
        }
    }

    private fun setUpPaymentDuesCard(config: HPCreditHeaderWidgetConfig) {
        val creditBillingInfo = config.creditResponse?.billingInfo

        binding.apply {

            // The card's visibility depends only on billingInfo being present; the fields below
            // are set either way, each text shown only when it is non-blank.
            cardView.visibility = ViewUtils2.toVisibility(creditBillingInfo != null)
            // Copies the footer's visibility, which setUpTotalLimitAndSpentCard1 sets from
            // creditInfo; bind runs that step first, so swapping the order would copy a value left
            // over from before this bind.
            divider.visibility = footer.visibility

            paymentDuesHeadingHitv.setData(
                text = creditBillingInfo?.heading,
                isHtml = true,
                visibility = creditBillingInfo?.heading.isNullOrBlank().not(),
            )

            paymentDuesSubHeadingHitv.setData(
                text = creditBillingInfo?.subHeading,
                isHtml = true,
                visibility = creditBillingInfo?.subHeading.isNullOrBlank().not(),
            )

            mediaLarge.bindMedia(creditBillingInfo?.image)
            mediaLarge.visibility = ViewUtils2.toVisibility(!creditBillingInfo?.image.isNullOrBlank())

            val cap = creditBillingInfo?.billingInfoCap
            // Cap background falls back to white when no colour is given
            val capBgColor = parseColorOrNull(cap?.bgColor ?: "#FFFFFF")

            capBgColor?.let {
                ViewUtils2.setRoundedBackground(
                    view = captionIcon,
                    backgroundColor = it,
                    cornerRadii = floatArrayOf(
                        0f, 0f, 0f, 0f, dpFloatToPx(12f), dpFloatToPx(12f), dpFloatToPx(12f), dpFloatToPx(12f)
                    ),
                    colorOutline = null,
                    strokeWidth = null
                )
            }

            captionIcon.setData(
                text = cap?.text,
                isHtml = true,
                visibility = creditBillingInfo?.billingInfoCap?.text.isNullOrBlank().not(),
                colorHex = cap?.textColor
            )

            // With a cta, the button is styled and returned: it is visible only for non-blank
            // text, and each colour is applied only when it parses. Without a cta, ctaView is null
            // and the run block below hides the button.
            val ctaView = creditBillingInfo?.cta?.let { cta ->
                actionButton.apply {
                    visibility = ViewUtils2.toVisibility(cta.text.isNullOrBlank().not())
                    text = cta.text
                    cornerRadius = dpFloatToPxInt(8f)
                    parseColorOrNull(cta.textColor)?.let { setTextColor(it) }
                    parseColorOrNull(cta.bgColor)?.let { setBackgroundColor(it) }
                    return@let this
                }
            }

            ctaView ?: run {
                actionButton.visibility = View.GONE
            }

            billingInfoWarning.setData(
                text = creditBillingInfo?.warning?.text,
                isHtml = true,
                visibility = creditBillingInfo?.warning?.text.isNullOrBlank().not(),
            )

            // The third-party credit strip gets its 1dp outlined background even when its text
            // ends up hidden.
            ViewUtils2.setRoundedBackground(
                view = thirdPartyCreditTextHitv,
                backgroundColor = ContextCompat.getColor(context, R.color.bg_color_type8),
                cornerRadii = floatArrayOf(
                    0f,0f,0f,0f, dpFloatToPx(24f), dpFloatToPx(24f), dpFloatToPx(24f), dpFloatToPx(24f)
                ),
                colorOutline = ContextCompat.getColor(context, R.color.bg_color_type14),
                strokeWidth = dpFloatToPxInt(1f)
            )
            thirdPartyCreditTextHitv.setData(
                text = creditBillingInfo?.thirdPartyCredit,
                isHtml = true,
                visibility = creditBillingInfo?.thirdPartyCredit.isNullOrBlank().not(),
            )

            // The listener is attached even when the button is hidden, and may receive a null
            // billing info.
            actionButton.setOnClickListener(WidgetClickListener(1, config, creditBillingInfo))

        }
    }

    private fun setUpTotalLimitAndSpentCard1(config: HPCreditHeaderWidgetConfig) {
        val creditInfo = config.creditResponse?.creditInfo
        val nextBillInfo = config.creditResponse?.nextBillInfo

        binding.apply {

            ViewUtils2.setCornerRadiusBackground(
                view = binding.footer,
                backgroundColor = ContextCompat.getColor(context, R.color.bg_color_type2),
                cornerRadius = dpFloatToPx(24f),
                colorOutline = ContextCompat.getColor(context, R.color.bg_color_type14),
                strokeWidth = dpFloatToPxInt(1f)
            )
            // The footer is styled on every call but shown only when creditInfo exists;
            // setUpPaymentDuesCard later mirrors this visibility onto the divider.
            binding.footer.visibility = ViewUtils2.toVisibility(creditInfo != null)

            totalLimitHeadingHitv.setData(
                text = creditInfo?.totalCreditLimit,
                isHtml = true,
                visibility = creditInfo?.totalCreditLimit.isNullOrBlank().not(),
            )

            totalLimitSubHeadingHitv.setData(
                text = creditInfo?.totalCreditLimitSubHeading,
                isHtml = true,
                visibility = creditInfo?.totalCreditLimitSubHeading.isNullOrBlank().not(),
            )

            usedCreditHeadingHitv.setData(
                text = creditInfo?.usedCreditLimit,
                isHtml = true,
                visibility = creditInfo?.usedCreditLimit.isNullOrBlank().not(),
            )

            userCreditSubHeadingHitv.setData(
                text = creditInfo?.usedCreditLimitSubHeading,
                isHtml = true,
                visibility = creditInfo?.usedCreditLimitSubHeading.isNullOrBlank().not(),
            )

            ViewUtils2.setRoundedBackground(
                view = nextBillInfoTextHitv,
                backgroundColor = ContextCompat.getColor(context, R.color.bg_color_type8),
                cornerRadii = floatArrayOf(
                    0f,0f,0f,0f, dpFloatToPx(24f), dpFloatToPx(24f), dpFloatToPx(24f), dpFloatToPx(24f)
                ),
                colorOutline = ContextCompat.getColor(context, R.color.bg_color_type14),
                strokeWidth = dpFloatToPxInt(1f)
            )
            nextBillInfoTextHitv.setData(
                text = nextBillInfo?.text,
                isHtml = true,
                visibility = nextBillInfo != null,
            )
            nextBillInfoTextHitv.setOnClickListener(WidgetClickDispatcher(0, config, nextBillInfo))

        }
    }

    override fun bind(config: HPWidgetConfig) {
        // Any other config type makes this cast throw ClassCastException; after it, the smart cast
        // lets the helpers take the concrete type.
        config as HPCreditHeaderWidgetConfig

        setHeaderDataAndBackground(config)
        setUpTotalLimitAndSpentCard1(config)
        setUpPaymentDuesCard(config)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
