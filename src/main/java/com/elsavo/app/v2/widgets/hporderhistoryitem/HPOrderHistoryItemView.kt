/*
 * Renders one order-history card from an HPOrderHistoryItemWidgetConfig. bind casts the incoming
 * config and derives an order summary from it with buildOrderHistoryInfo. It then writes each
 * optional CTA field into a matching text, label or icon view of a lazily inflated
 * ExpandedDetailsBinding layout. View groups are shown or hidden by whether their CTA fields are
 * null, and missing background colours fall back to a fixed light blue. Debounced taps on the card
 * and several CTAs reach the config's view model as named action strings, while check-box changes
 * go to config.onCheckChanged, gated by suppressCheckListener around the programmatic check write.
 */
package com.elsavo.app.v2.widgets.hporderhistoryitem

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.databinding.ExpandedDetailsBinding
import com.elsavo.app.hpuikit.utilities.applyCardBackground
import com.elsavo.app.hpuikit.utilities.applyGradient
import com.elsavo.app.hpuikit.utilities.clickWithDebounce
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dpToPx
import com.elsavo.app.v2.utilities.dpToPxFloat
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.ui.atomiclib.atom.staticviews.bindText
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.dimenToPx
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * A ConstraintLayout widget whose content comes entirely from bind, so rebinding a recycled
 * instance rewrites every bound view from the new config.
 */
class HPOrderHistoryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    HPWidgetView {

    /**
     * Inflates into this view with attachToParent true on first access, so the first call to bind
     * or applyRootStyle pays for inflation and later calls reuse the same child views.
     */
    private val bindingLazy = lazy {
        ExpandedDetailsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * While false, checked-state changes of the check box are not forwarded to the config.
     */
    @JvmField
    var suppressCheckListener = true

    /**
     * Every view access in bind and applyRootStyle goes through this delegate, which is what
     * triggers the lazy inflation above.
     */
    private val binding by bindingLazy

    /**
     * Runs before any parent attaches the view: width fills the parent and height follows the
     * inflated content.
     */
    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /** Applies the standard order-card background and border to the root container. */
    fun applyRootStyle() {
        // A plain white fill is set first, then applyCardBackground receives the white colour
        // resource, the sushi_spacing_macro dimension as corner radius, a grey_400 stroke colour
        // and the dimen_point_five resource as stroke width.
        binding.rootContainer.setBackgroundColor(Color.parseColor("#FFFFFF"))
        val root = binding.rootContainer
        root.applyCardBackground(
            bgColor = ContextCompat.getColor(root.context, R.color.white),
            cornerRadius = root.context.resources.getDimension(R.dimen.sushi_spacing_macro),
            strokeColor = ContextCompat.getColor(root.context, R.color.sushi_grey_400),
            strokeWidth = dimenToPx(R.dimen.dimen_point_five, root.context)
        )
    }

    override fun bind(config: HPWidgetConfig) {
        // Smart cast: any other HPWidgetConfig type throws ClassCastException here, before any
        // view is touched.
        config as HPOrderHistoryItemWidgetConfig
        // All CTA fields below come from this derived object, except the tag strip, which reads
        // config.orderedItem directly.
        val orderedItem = config.buildOrderHistoryInfo()

        binding.apply {
            // Card styling is reapplied on every bind, not only once after inflation.
            applyRootStyle()

            // If the config has no view model, the safe call drops the tap and nothing happens.
            rootContainer.clickWithDebounce {
                config.viewModel?.onWidgetAction(
                    config,
                    "action_order_history_item_click"
                )
            }

            priceLabel.bindText(
                StyledTextData.create(
                    11,
                    TextData(orderedItem.paymentErrorMsgCTA?.text, ColorData("teal", "500"))
                )
            )
            priceLabel.setBackgroundColor(
                ContextCompat.getColor(priceLabel.context, R.color.sushi_teal_100)
            )
            // Visibility depends only on the amount value CTA: a null value hides the group even
            // when the amount label CTA has text.
            actionGroup.visibility = (orderedItem.paymentAmountValueCTA != null).toVisibility()
            // Forwards a change only while suppressCheckListener is true; the flag is read when
            // the event fires, not when the listener is set.
            checkBox.setOnCheckedChangeListener { _, checked ->
                if (suppressCheckListener) {
                    config.onCheckChanged(checked)
                }
            }
            // The order false, write, true means restoring isChecked from
            // config.isSelectedForPayment does not call onCheckChanged back, while a later user
            // toggle, with the flag back at true, does.
            suppressCheckListener = false
            checkBox.isChecked = config.isSelectedForPayment
            suppressCheckListener = true
            description.bindText(
                StyledTextData.create(
                    21,
                    TextData(orderedItem.paymentAmountLabelCTA?.text, ColorData("orange", "500"))
                )
            )
            subtitle.bindText(
                StyledTextData.create(
                    31,
                    TextData(orderedItem.paymentAmountValueCTA?.text, ColorData("orange", "500"))
                )
            )

            // Shown when at least one of the two ticket CTAs exists; hidden only when both are
            // null.
            detailsGroup.visibility =
                (orderedItem.ticketPendingCTA != null || orderedItem.ticketResolvedCTA != null).toVisibility()
            // showIcon follows non-blank text, so a text of only spaces gives showIcon false.
            title1Hitv.setData(
                orderedItem.ticketPendingCTA?.text,
                imageUrl = orderedItem.ticketPendingCTA?.imageURL,
                showIcon = !orderedItem.ticketPendingCTA?.text.isNullOrBlank()
            )
            title2Hitv.setData(
                orderedItem.ticketResolvedCTA?.text,
                imageUrl = orderedItem.ticketResolvedCTA?.imageURL,
                showIcon = !orderedItem.ticketResolvedCTA?.text.isNullOrBlank()
            )

            val orderType = config.orderedItem?.orderType
            val tagTitle = orderType?.title
            val gradientData = orderType?.gradient

            // The whole tag strip is driven by the order type's title; without a title the
            // gradient is ignored and the run branch hides the strip.
            tagTitle?.let {
                tagsLayout.visibility = true.toVisibility()
                titleText.setTextData(StyledTextData.create(13, it))
                logo.setImageData(it.imageData)
                it.imageData?.let { imageData ->
                    if (imageData.width != null && imageData.height != null) {
                        logo.layoutParams =
                            LinearLayoutCompat.LayoutParams(
                                imageData.width?.dpToPx()
                                    ?: AtomicLibUtils.getDimensionPixelSize(R.dimen.size_48),
                                imageData.height?.dpToPx()
                                    ?: AtomicLibUtils.getDimensionPixelSize(R.dimen.size_48)
                            ).apply { marginEnd = 4.dpToPx() }
                    }
                }
                // Logo is hidden when the title carries no image data, independent of the size
                // branch above.
                logo.visibility = (it.imageData != null).toVisibility()

                // The converted pixel radius is assigned back onto the gradient object itself, so
                // applyGradient and the Int radius below both read pixels.
                gradientData?.let { gradient ->
                    gradient.cornerRadius = gradient.cornerRadius.dpToPxFloat()
                }

                // The radius is truncated to Int; with no gradient data the radius passed is 0.
                tagsLayout.applyGradient(
                    gradientData,
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    gradientData?.cornerRadius?.toInt() ?: 0
                )
            } ?: run {
                tagsLayout.visibility = false.toVisibility()
            }

            title3Hitv.setData(
                orderedItem.deliveryTitleCTA?.text,
                imageUrl = orderedItem.deliveryTitleCTA?.imageURL,
                showIcon = !orderedItem.deliveryTitleCTA?.text.isNullOrBlank()
            )
            title4Hitv.setData(
                orderedItem.otpLabelCTA?.text,
                startDrawable = orderedItem.otpLabelCTA?.imageIcon,
                showIcon = !orderedItem.otpLabelCTA?.text.isNullOrBlank()
            )
            title5Hitv.setData(
                orderedItem.otpValueCTA?.text,
                showIcon = !orderedItem.otpValueCTA?.text.isNullOrBlank()
            )

            // Falls back when bgColor is null or empty; a value of spaces passes through unchanged
            // because isNullOrEmpty does not check blanks.
            val priceValueBg =
                if (orderedItem.priceValueCTA?.bgColor.isNullOrEmpty()) "#EDF4FF" else orderedItem.priceValueCTA?.bgColor
            // Price value pill: four 4f corners, the resolved background, and text colour and
            // border taken straight from the CTA.
            infoIcon.setData(
                orderedItem.priceValueCTA?.text,
                textColor = orderedItem.priceValueCTA?.textColor,
                bgColor = priceValueBg,
                borderColor = orderedItem.priceValueCTA?.borderColor,
                topRightRadius = 4f,
                topLeftRadius = 4f,
                bottomLeftRadius = 4f,
                bottomRightRadius = 4f,
                showIcon = !orderedItem.priceValueCTA?.text.isNullOrBlank(),
                showRightBackground = true
            )

            val deliveryBg =
                if (orderedItem.deliveryStatusCTA?.bgColor.isNullOrEmpty()) "#EDF4FF" else orderedItem.deliveryStatusCTA?.bgColor
            // Same pill pattern and colour fallback as infoIcon, applied to the delivery status
            // CTA.
            closeIcon.setData(
                orderedItem.deliveryStatusCTA?.text,
                textColor = orderedItem.deliveryStatusCTA?.textColor,
                bgColor = deliveryBg,
                borderColor = orderedItem.deliveryStatusCTA?.borderColor,
                topRightRadius = 4f,
                topLeftRadius = 4f,
                bottomLeftRadius = 4f,
                bottomRightRadius = 4f,
                showIcon = !orderedItem.deliveryStatusCTA?.text.isNullOrBlank(),
                showRightBackground = true
            )

            title6Hitv.setData(
                orderedItem.itemsLabelCTA?.text,
                startDrawable = orderedItem.itemsLabelCTA?.imageIcon,
                showIcon = !orderedItem.itemsLabelCTA?.text.isNullOrBlank()
            )
            title7Hitv.setData(
                orderedItem.itemsValueCTA?.text,
                showIcon = !orderedItem.itemsValueCTA?.text.isNullOrBlank()
            )
            title8hitv.setData(
                orderedItem.priceLabelCTA?.text,
                startDrawable = orderedItem.priceLabelCTA?.imageIcon,
                showIcon = !orderedItem.priceLabelCTA?.text.isNullOrBlank()
            )

            // footerText shows orderPriceCTA while priceValue below shows orderTitleCTA; the
            // mapping is by code, not by view name.
            footerText.bindText(
                StyledTextData.create(
                    21,
                    TextData(orderedItem.orderPriceCTA?.text, ColorData("black", "100"))
                )
            )
            priceValue.bindText(
                StyledTextData.create(
                    22,
                    TextData(orderedItem.orderTitleCTA?.text, ColorData("black", "100"))
                )
            )

            title11Hitv.setData(
                orderedItem.orderSubtitleCTA?.text,
                showIcon = !orderedItem.orderSubtitleCTA?.text.isNullOrBlank()
            )
            title12Hitv.setData(
                orderedItem.callDeliveryAgentCTA?.text,
                imageUrl = orderedItem.callDeliveryAgentCTA?.imageURL,
                showIcon = !orderedItem.callDeliveryAgentCTA?.text.isNullOrBlank()
            )
            // Reports a separate action string from the whole-card click, so the view model can
            // tell the two taps apart.
            title12Hitv.clickWithDebounce {
                config.viewModel?.onWidgetAction(
                    config,
                    "action_order_history_item_cta_click"
                )
            }

            // Styled as red 600 text regardless of any colour fields on rateOrderCTA.
            title13Hitv.bindText(
                StyledTextData.create(
                    21,
                    TextData(orderedItem.rateOrderCTA?.text, ColorData("red", "600"))
                )
            )
            title13Hitv.clickWithDebounce {
                config.viewModel?.onWidgetAction(
                    config,
                    "action_order_history_item_rate_click"
                )
            }
            title14Hitv.setData(
                orderedItem.ratedOrderCTA?.text,
                showIcon = !orderedItem.ratedOrderCTA?.text.isNullOrBlank()
            )

            // Star rating pill uses the same empty-or-null colour fallback, with the CTA icon
            // placed as the end drawable.
            val statusBgColor =
                if (orderedItem.rateStarCTA?.bgColor.isNullOrEmpty()) "#EDF4FF" else orderedItem.rateStarCTA?.bgColor
            val statusText = orderedItem.rateStarCTA?.text
            val statusTextColor = orderedItem.rateStarCTA?.textColor
            val statusIcon = orderedItem.rateStarCTA?.imageIcon
            val statusBorderColor = orderedItem.rateStarCTA?.borderColor
            title15Hitv.setData(
                statusText,
                textColor = statusTextColor,
                endDrawable = statusIcon,
                bgColor = statusBgColor,
                borderColor = statusBorderColor,
                topRightRadius = 4f,
                topLeftRadius = 4f,
                bottomLeftRadius = 4f,
                bottomRightRadius = 4f,
                showIcon = !orderedItem.rateStarCTA?.text.isNullOrBlank(),
                showRightBackground = true
            )

            // No showIcon argument is passed here or for title17Hitv, so setData's default
            // applies.
            title16Hitv.setData(
                orderedItem.reportIssueCTA?.text,
                startDrawable = orderedItem.reportIssueCTA?.imageIcon
            )
            title16Hitv.clickWithDebounce {
                config.viewModel?.onWidgetAction(
                    config,
                    "action_order_history_item_ticket_click"
                )
            }

            title17Hitv.setData(
                orderedItem.reorderCTA?.text,
                startDrawable = orderedItem.reorderCTA?.imageIcon
            )
            // Only an explicit true hides the reorder group; null and false both leave it visible.
            if (orderedItem.disableReorder == true) {
                reorderGroup.visibility = View.GONE
            } else {
                reorderGroup.visibility = View.VISIBLE
            }
            title17Hitv.clickWithDebounce {
                config.viewModel?.onWidgetAction(
                    config,
                    "action_order_history_item_reorder_click"
                )
            }
        }
    }

    /**
     * Returns null, so this widget provides no key for saving scroll state.
     */
    override fun getScrollStateKey(): String? {
        return null
    }
}
