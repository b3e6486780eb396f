/*
 * Shows one product row in a report-issues list, binding an HPReportIssuesItemWidgetConfig's
 * product to a checkable-item layout. The row shows the issue message, image, product name,
 * quantity and price. The layout is inflated once, on first use of the lazy binding in init, and
 * reused by every later bind. A blurred config shows the divider and disables the checkbox.
 * Checkbox changes are sent to a CheckChangeDispatcher built from the current config.
 */
package com.elsavo.app.v2.widgets.hpreportissuesitem

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.CheckableItemBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.utilities.formatMoney
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.ui.atomiclib.atom.staticviews.setData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.setTextData
import com.application.services.partner.screens.valueselection.CheckChangeDispatcher

/**
 * Acts as an HPWidgetView. getScrollStateKey returns null, so this row keeps no scroll state.
 */
class HPReportIssuesItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    /**
     * Inflated with attachToParent false, so init must add binding.root itself.
     */
    private val binding: CheckableItemBinding by lazy {
        val inflater = LayoutInflater.from(context)
        CheckableItemBinding.inflate(inflater, this, false)
    }

    init {
        // The row fills the parent's width and wraps its content's height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun getScrollStateKey(): String? =
        null

    override fun bind(data: HPWidgetConfig) {
        // The cast is unchecked: any other HPWidgetConfig subtype throws ClassCastException.
        val config = data as HPReportIssuesItemWidgetConfig
        // A null product returns before any view is touched, so the row keeps whatever an earlier
        // bind set.
        val model = config.product ?: return
        // A null isBlur counts as not blurred.
        val isBlur = config.isBlur == true
        binding.divider.visibility = if (isBlur) View.VISIBLE else View.GONE
        binding.titleText.setData(
            TextData3.factory.fromTextModel(
                12, TextData2(
                    text = model.issueNudgeMessage,
                    color = ColorData("black", "100"),
                    font = TextSizeData(
                        "regular", "200"
                    )
                )
            )
        )
        binding.checkBox.visibility = ViewUtils2.toVisibility(config.isCbVisible)
        // A blurred row may still show the checkbox, but the user cannot toggle it.
        binding.checkBox.isEnabled = !isBlur
        // The listener is replaced on every bind, so a reused row reports changes only to the
        // config it was last bound with.
        binding.checkBox.setOnCheckedChangeListener(CheckChangeDispatcher(config, 7))
        // The image is sized to 45 by 45 pixels, and the placeholder shows while it loads.
        Glide.with(context).load(model.imagePath)
            .placeholder(R.drawable.renamedicon_ads_place_holder).override(45, 45).into(binding.image)
        // The product name goes in the row's one remaining text view (footerText).
        binding.footerText.setData(
            TextData3.factory.fromTextModel(
                14, TextData2(
                    text = model.productName,
                    color = ColorData("black", "100"),
                    font = TextSizeData(
                        "regular",
                        "400"
                    )
                )
            )
        )

        // Missing details or quantities fall back to 0.0. With both missing, ordered equals
        // eligible, so the struck-through badge stays hidden.
        val originalQty = model.detailsV2?.qtyOrdered?.getQty() ?: 0.0
        val eligibleQty = model.detailsV2?.qtyEligible?.getQty() ?: 0.0
        val price = model.detailsV2?.qtyEligible?.getPrice() ?: 0.0
        val unit = model.detailsV2?.unit ?: ""
        // A null unit is concatenated as empty text, e.g. "2 ".
        val originalUnit = formatMoney(originalQty) + " " + unit
        // This compares doubles. For example, ordered 5.0 and eligible 3.0 show the eligible 3
        // plus a struck-out badge for 5, while equal values hide the badge.
        val showEligible = originalQty != eligibleQty
        val eligibleUnit = formatMoney(eligibleQty) + " " + unit
        binding.unitText.setData(
            TextData3.factory.fromTextModel(
                12, TextData2(
                    text = "Qty:",
                    color = ColorData("grey", "600"),
                    font = TextSizeData(
                        "regular", "200"
                    )
                )
            )
        )
        // The main quantity is always the eligible amount, not the ordered one.
        binding.quantityText.setData(
            TextData3.factory.fromTextModel(
                23, TextData2(
                    text = eligibleUnit,
                    color = ColorData("grey", "900"),
                    font = TextSizeData(
                        "medium", "300"
                    )
                )
            )
        )
        binding.badgeText.apply {
            setTextData(
                TextData3.factory.fromTextModel(
                    23, TextData2(
                        text = originalUnit,
                        color = ColorData("grey", "400"),
                        font = TextSizeData(
                            "regular", "200"
                        ),
                    )
                )
            )
            visibility = if (showEligible) View.VISIBLE else View.GONE
            // The OR keeps any existing paint flags. Strikethrough is set on every bind, even when
            // the badge is hidden.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        // The rupee symbol comes from the application context's resources. It is prefixed to the
        // eligible price; the ordered price is never shown.
        val priceUnit = WApplication.getAppContext().getString(R.string.rupee_symbol) + formatMoney(price)
        binding.subtitleText.setData(
            TextData3.factory.fromTextModel(
                12, TextData2(
                    text = "Price:",
                    color = ColorData("grey", "600"),
                    font = TextSizeData(
                        "regular", "200"
                    )
                )
            )
        )
        binding.priceText.setData(
            TextData3.factory.fromTextModel(
                33, TextData2(
                    text = priceUnit,
                    color = ColorData("grey", "900"),
                    font = TextSizeData(
                        "semibold", "300"
                    )
                )
            )
        )
    }
}
