/*
 * Shows a refund: title, total and subtitle text, plus a footer with one row per payment method.
 * The binding root is added in init at full width and wrap-content height, and bind fills it from
 * the config's RefundData.
 */
package com.elsavo.app.v2.widgets.hpordereditemrefund

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.AdapterItemHpOrderedItemRefundBinding
import com.elsavo.app.databinding.LayoutRefundItemBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPOrderedItemRefundWidgetView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attributeSet,
    defStyleAttr
), HPWidgetView {
    private val binding by lazy {
        AdapterItemHpOrderedItemRefundBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        // The cast throws ClassCastException for other config types and smart-casts config for the
        // code below.
        config as HPOrderedItemRefundWidgetConfig
        // When refundData is null nothing is rebound, so the content is hidden instead of keeping
        // whatever the previous bind showed.
        binding.root.visibility = if (config.refundData == null) View.GONE else View.VISIBLE
        config.refundData?.let { data ->
            binding.refundTitleHitv.setData(data.title)
            binding.refundPriceHitv.setData(data.totalRefund)
            binding.refundInitiatedHitv.setData(data.subTitle)
            // Clearing the footer first stops rows from an earlier bind piling up when the view is
            // reused.
            binding.footer.removeAllViews()
            val inflater = LayoutInflater.from(context)
            // One refund row per payment method, attached directly to the container
            data.paymentMethods?.forEach {
                // attachToRoot true adds each row to the footer as it is inflated, in
                // paymentMethods order; a null list leaves the footer empty.
                LayoutRefundItemBinding.inflate(inflater, binding.footer, true).apply {
                    refundLabelHitv.setData(it.text, imagePath = it.imagePath)
                    refundValueHitv.setData(it.value)
                }
            }
        }
    }

    override fun getScrollStateKey(): String? {
        return null
    }
}
