/*
 * Draws one ordered-item row from an HPOrderedItemWidgetConfig into an inflated AddItemBinding
 * layout. bind() either hides the container or reads the ordered and delivered quantity and price,
 * builds a ProductInfo of CTAs, and fills each text view, hiding any whose text is blank. When
 * less was delivered than ordered, the delivered figures take the main slots and the ordered
 * figures appear struck through beside them. Otherwise only the ordered figures show. Last, the
 * add-item control gets the status and a listener built from the config.
 */
package com.elsavo.app.v2.widgets.hporderedItem

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.AddItemBinding
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPAddItemView
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.utilities.formatMoney
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPOrderedItemWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    override fun getScrollStateKey(): String? =
        null

    /**
     * Inflated with attachToParent false so that init adds the root itself. Its first access, in
     * init, triggers the inflation.
     */
    private val binding: AddItemBinding by lazy {
        AddItemBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        val widgetConfig = config as HPOrderedItemWidgetConfig

        // A hidden row takes no space. Nothing else is rebound, so the views keep their previous
        // contents.
        if (widgetConfig.isHidden) {
            binding.container.visibility = View.GONE
        } else {
            binding.container.visibility = View.VISIBLE
            val rupeeSymbol = WApplication.getInstance().resources.getString(R.string.rupee_symbol)

            val cartProduct = widgetConfig.cartProduct
            val title = cartProduct?.productName
            // A missing product or detail gives 0.0 for both quantities. The shortfall test 0.0 <
            // 0.0 is then false, so the row takes the no-shortfall layout.
            val quantity = cartProduct?.detailsV2?.qtyOrdered?.getQty() ?: 0.0
            val price = cartProduct?.detailsV2?.qtyOrdered?.getPrice() ?: 0.0

            val quantityDelivered = cartProduct?.detailsV2?.qtyDelivered?.getQty() ?: 0.0
            val priceDelivered = cartProduct?.detailsV2?.qtyDelivered?.getPrice() ?: 0.0
            val priceDeliveredCTA = cartProduct?.detailsV2?.qtyDelivered?.getPriceCTA()
            val priceOrderedCTA = cartProduct?.detailsV2?.qtyOrdered?.getPriceCTA()

            val unit = cartProduct?.detailsV2?.unit ?: ""

            // Without a shortfall only the ordered price is shown, in the delivered slot
            val shownPriceDeliveredCTA = if (quantityDelivered < quantity) {
                // Example: 3 delivered of 5 ordered puts the delivered price here and the ordered
                // price in the second slot. 5 of 5, or more, puts the ordered price here and
                // leaves the second slot null.
                priceDeliveredCTA
            } else {
                priceOrderedCTA
            }
            val shownPriceOrderedCTA = if (quantityDelivered < quantity) priceOrderedCTA else null

            // In a shortfall the delivered amount gets a different color from the ordered one.
            // Without a shortfall this slot shows the ordered amount instead.
            val quantityDeliveredCTA =
                if (quantityDelivered < quantity) CTA(
                    text = quantityDelivered.formatMoney() + " " + unit,
                    textColor = "#BF2938"
                )
                else CTA(text = quantity.formatMoney() + " " + unit, textColor = "#1C1C1C")

            // A null CTA leaves the ordered-quantity view hidden, because its visibility follows
            // non-blank text.
            val quantityOrderedCTA =
                if (quantityDelivered < quantity) CTA(
                    text = quantity.formatMoney() + " " + unit,
                    textColor = "#1C1C1C"
                )
                else null


            val productInfo = HPOrderedItemWidgetConfig.ProductInfo(
                discountCTA = CTA(text = cartProduct?.discountMsg),
                imagePath = cartProduct?.imagePath,

                productNameCTA = CTA(text = title),
                qtyLabelCTA = CTA(text = "Qty:"),
                qtyDeliveredCTA = quantityDeliveredCTA,
                qtyOrderedCTA = quantityOrderedCTA,

                priceLabelCTA = CTA(text = "Price:"),
                priceDeliveredCTA = shownPriceDeliveredCTA,
                priceOrderedCTA = shownPriceOrderedCTA,
                productMsgCTA = CTA(text = cartProduct?.shortfallErrMessage),
                status = widgetConfig.status ?: HPAddItemView.Status.ADD
            )
            Glide.with(context)
                .load(productInfo.imagePath)
                .placeholder(R.drawable.ic_product_placeholder)
                .into(binding.image)
            binding.offHitv.setData(
                text = productInfo.discountCTA?.text,
                visible = productInfo.discountCTA?.text?.isNotBlank() ?: false
            )
            binding.titleHitv.setData(
                text = productInfo.productNameCTA?.text,
                visible = productInfo.productNameCTA?.text?.isNotBlank() ?: false
            )
            binding.quantityLabelHitv.setData(
                text = productInfo.qtyLabelCTA?.text,
                visible = productInfo.qtyLabelCTA?.text?.isNotBlank() ?: false
            )
            binding.quantityDeliveredHitv.setData(
                text = productInfo.qtyDeliveredCTA?.text,
                textColor = productInfo.qtyDeliveredCTA?.textColor,
                visible = productInfo.qtyDeliveredCTA?.text?.isNotBlank() ?: false
            )
            binding.quantityOrderedHitv.setData(
                text = productInfo.qtyOrderedCTA?.text,
                textColor = productInfo.qtyOrderedCTA?.textColor,
                visible = productInfo.qtyOrderedCTA?.text?.isNotBlank() ?: false
            )

            // Adds strike-through to the flags read from the delivered-quantity view. This runs on
            // every bind, whether or not the ordered view is visible.
            binding.quantityOrderedHitv.let {
                it.paintFlags = binding.quantityDeliveredHitv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            binding.priceLabelHitv.setData(
                text = productInfo.priceLabelCTA?.text,
                visible = productInfo.priceLabelCTA?.text?.isNotBlank() ?: false
            )
            binding.priceDeliveredHitv.setData(
                text = productInfo.priceDeliveredCTA?.text,
                textColor = productInfo.priceDeliveredCTA?.textColor,
                visible = productInfo.priceDeliveredCTA?.text?.isNotBlank() ?: false
            )
            binding.priceOrderedHitv.setData(
                text = productInfo.priceOrderedCTA?.text,
                textColor = productInfo.priceOrderedCTA?.textColor,
                visible = productInfo.priceOrderedCTA?.text?.isNotBlank() ?: false
            )
            binding.priceOrderedHitv.let {
                it.paintFlags = binding.quantityDeliveredHitv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            binding.productMsgHitv.setData(
                text = productInfo.productMsgCTA?.text,
                visible = productInfo.productMsgCTA?.text?.isNotBlank() ?: false
            )
            val addItem = binding.addItem

            // status was defaulted to ADD when productInfo was built, so this assertion cannot
            // fail.
            addItem.setStatus(productInfo.status!!)

            // Each bind attaches a new listener for the current config, replacing the previous
            // one.
            addItem.itemUpdated = OrderedItemAddStatusListener(widgetConfig)
        }
    }
}
