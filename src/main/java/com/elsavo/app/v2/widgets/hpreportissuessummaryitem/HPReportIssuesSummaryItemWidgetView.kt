/*
 * Renders one product row of an issue summary. bind casts the config and fills an inflated layout
 * with the image, title, an Edit action, issue quantity and type, a note of added photos and
 * comment, and a price. The lazy binding is forced in init, so the views exist before bind runs.
 */
package com.elsavo.app.v2.widgets.hpreportissuessummaryitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.AdapterItemHpReportIssuesSummaryItemBinding
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.utilities.formatMoney
import com.elsavo.app.v2.utilities.nullIfBlank
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPReportIssuesSummaryItemWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflated without being attached to this view; init adds the root itself, once.
     */
    private val binding: AdapterItemHpReportIssuesSummaryItemBinding by lazy {
        AdapterItemHpReportIssuesSummaryItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun getScrollStateKey(): String? =
        null

    override fun bind(config: HPWidgetConfig) {
        // A config of any other type makes this cast throw a ClassCastException.
        val typedConfig = config as HPReportIssuesSummaryItemWidgetConfig
        with(binding) {

            // With a null product nothing is set, so the views keep whatever they showed before.
            typedConfig.product?.run {
                val imageUrl = imagePath
                Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_product_placeholder)
                    .into(productIv)

                titleHitv.setData(productName, isVisible = !productName.isNullOrBlank())

                editHitv.setData("Edit")
                // Reports ACTION_REPORT_ISSUE_SUMMARY_PRODUCT_EDIT with this config.
                editHitv.setOnClickListener(
                    com.elsavo.app.v2.widgets.hpadbanner.WidgetClickListener(typedConfig, 21)
                )

                quantityLabelHitv.setData("Issue qty:")

                // Missing values default to zero, an empty unit and a zero price.
                val qty = issueInQuantity ?: 0.0
                val qtyTotal = detailsV2?.qtyEligible?.getQty() ?: 0.0
                val unit = detailsV2?.unit ?: ""
                val pricePerUnit = detailsV2?.pricePerUnit ?: 0.0
                // When the issue quantity equals the eligible quantity, only one number is shown,
                // e.g. "2 kg". Otherwise both are shown, e.g. "1 of 3 kg". A null unit prints as
                // empty text.
                val qtyText =
                    if (qty == qtyTotal) "${qty.formatMoney()} $unit" else "${qty.formatMoney()} of ${qtyTotal.formatMoney()} $unit"
                quantityValueHitv.setData(qtyText)

                issueTypeLabelHitv.setData("Issue type:")
                // A null or blank reason text shows NA.
                issueTypeValueHitv.setData(issueReason?.text.nullIfBlank() ?: "NA")


                // One image gives "1 photo" and three give "3 photos"; no images give empty text.
                val imageText = if (!issueImages.isNullOrEmpty()) {
                    "${issueImages?.size} ${if ((issueImages?.size ?: 0) > 1) "photos" else "photo"}"
                } else {
                    ""
                }

                // The comma goes in only when photo text comes before it, e.g. "3 photos,
                // comment"; with no images the text is just "comment".
                val commentText = if (!comment.isNullOrBlank()) {
                    "${if (issueImages.isNullOrEmpty()) "" else ", "}comment"
                } else {
                    ""
                }
                // Either part being present adds the suffix, e.g. "1 photo, comment added"; with
                // neither part, null is passed.
                issueResolutionDescHitv.setData(
                    if (imageText.isNotBlank() || commentText.isNotBlank()) "$imageText$commentText added" else null
                )
                refundAmountLabelHitv.setData("Price:")
                // Price is the price per unit times the issue quantity, e.g. 50.0 per unit and 2.0
                // issued give 100.0, which formatMoney formats and the rupee symbol string
                // prefixes.
                refundAmountValueHitv.setData(
                    "${WApplication.instance.getString(R.string.rupee_symbol)}${(pricePerUnit * qty).formatMoney()}"
                )

            }
        }
    }
}
