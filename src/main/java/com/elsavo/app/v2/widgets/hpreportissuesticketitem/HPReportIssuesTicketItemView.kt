/*
 * Renders one ticket card in the report-issues list by copying fields of the config's IssueDetail
 * into text items and an image row. Most text rows show only when their text is neither null nor
 * blank, and a fixed "See details" label is always set. A tap anywhere on the card sends the
 * config and the action string REPORT_ISSUES_TICKET_ITEM_SEE_DETAILS to the config's view model.
 * bind requires an HPReportIssuesTicketItemWidgetConfig, because the cast throws on any other
 * config.
 */
package com.elsavo.app.v2.widgets.hpreportissuesticketitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.AdapterItemHpReportIssuesTicketItemBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPReportIssuesTicketItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflated with attachToParent false so that init can attach it exactly once with addView;
     * init is also where the lazy value is first read.
     */
    private val binding by lazy { AdapterItemHpReportIssuesTicketItemBinding.inflate(LayoutInflater.from(context),
        this, false) }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT)
        addView(binding.getRoot())
    }

    override fun bind(config: HPWidgetConfig) {
        val typedConfig = config as HPReportIssuesTicketItemWidgetConfig
        with(binding) {
            // When issueDetail is null nothing below runs, so the card keeps its earlier contents
            // and click listener.
            typedConfig.issueDetail?.let { data ->
                val firstLabelCTA = data.cardTitle?.title
                // The card takes the title tag's background colour when it can be parsed
                val backgroundColor = firstLabelCTA?.bgColor?.let { ViewUtils2.parseColorOrNull(it) }
                // A missing or unparseable bgColor leaves the layout's current background
                // untouched.
                if (backgroundColor != null) {
                    contentLayout.setBackgroundColor(backgroundColor)
                }
                // Visibility follows the text, so a title of only spaces counts as blank and hides
                // this item.
                title1Hitv.bind(
                    text = firstLabelCTA?.text,
                    textColor = firstLabelCTA?.textColor,
                    iconUrl = firstLabelCTA?.imageURL,
                    isVisible = !firstLabelCTA?.text.isNullOrBlank()
                )
                val dateCTA = data.cardTitle?.date
                title2Hitv.bind(
                    text = dateCTA?.text,
                    textColor = dateCTA?.textColor,
                    isVisible = !dateCTA?.text.isNullOrBlank()
                )
                refundHitv.bind(
                    text = data.refundNote,
                    isVisible = !data.refundNote.isNullOrBlank()
                )
                // A null image list becomes an empty array, so setImages still clears the row.
                productsHiiv.setImages(
                    "#EBEBEB",
                    data.productImages?.toTypedArray() ?: emptyArray()
                )
                title3Hitv.bind(
                    text = data.itemCount,
                    isVisible = !data.itemCount.isNullOrBlank()
                )
                // This label is fixed text; the tap is handled by the card's root, not by this
                // item.
                title4Hitv.bind(
                    text = "See details"
                )
                // The listener is replaced on every bind, so it always refers to the config bound
                // last. A null viewModel makes the tap do nothing.
                getRoot().setOnClickListener {
                    typedConfig.viewModel?.handleWidgetAction(typedConfig, "REPORT_ISSUES_TICKET_ITEM_SEE_DETAILS")
                }
                title5Hitv.bind(
                    text = data.ticketNumber,
                    isVisible = !data.ticketNumber.isNullOrBlank()
                )
                val price = data.totalCardPrice
                // Price label and value are bound without an isVisible argument, unlike the
                // optional rows above.
                totalPriceLabelHitv.bind(
                    text = price?.text
                )
                totalPriceValueHitv.bind(
                    text = price?.value
                )
            }
        }
    }

    override fun getScrollStateKey() = null
}
