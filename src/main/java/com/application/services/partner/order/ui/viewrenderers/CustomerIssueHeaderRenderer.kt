/*
 * Binds a customer issue header row whose action label, text color, background and stroke depend
 * on the item's issueType. The three known states are "OPENED", "EXPIRED" and "RESOLVED".
 * createViewHolder inflates the layout, wraps it in a view-binding holder and attaches one
 * debounced click listener per holder. bindItem then restyles that holder for each item. The label
 * shows the item's issueStatusTag when it is non-blank, otherwise a state-specific string
 * resource.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.order.databinding.CustomerIssueHeaderBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide

class CustomerIssueHeaderRenderer(val universalInteractionListener: ItemActionListener?) :
    ItemViewBinder<CustomerIssueDetailsRVData, ViewBindingViewHolder<CustomerIssueDetailsRVData>>(
        CustomerIssueDetailsRVData::class.java
    ) {

    override fun bindItem(
        item: CustomerIssueDetailsRVData,
        holder: ViewBindingViewHolder<CustomerIssueDetailsRVData>
    ) {
        (holder.binding as? CustomerIssueHeaderBinding)?.run {
            // These defaults stay in effect when issueType is null or unrecognized, so the card
            // still gets a background and stroke while the label is hidden.
            var bg = AppContextHolder.getColor(R.color.colorPrimary)
            var stroke = AppContextHolder.getColor(R.color.colorTertiary)
            tvAction.let {
                rootLayout.apply {
                    // A null issueType hides the action label; an unknown non-null value hides it
                    // as well.
                    item.issueType?.run {
                        // The label must be made visible first, because a recycled holder may have
                        // been hidden by an earlier item.
                        it.visibility = View.VISIBLE
                        when (this) {
                            "OPENED" -> {
                                // For example, issueType "OPENED" with tag "  " is blank, so the
                                // label reads the refund_requested string in red, and the open
                                // background and stroke colors are used.
                                val tag = item.issueStatusTag
                                (if (tag?.isNotBlank() == true) tag else context.getString(R.string.refund_requested)).let { text ->
                                    it.text = text
                                }
                                it.setTextColor(AppContextHolder.getColor(R.color.sushi_red_500))
                                bg = AppContextHolder.getColor(R.color.complaint_open_bg_color)
                                stroke = AppContextHolder.getColor(R.color.complaint_open_stroke_color)
                            }
                            "EXPIRED" -> {
                                val tag = item.issueStatusTag
                                (if (tag?.isNotBlank() == true) tag else context.getString(R.string.tag_issue_expired)).let { text ->
                                    it.text = text
                                }
                                it.setTextColor(AppContextHolder.getColor(R.color.textColorSecondaryVariant))
                                bg = AppContextHolder.getColor(R.color.complaint_expired_bg_color)
                                stroke = AppContextHolder.getColor(R.color.complaint_expired_stroke_color)
                            }
                            "RESOLVED" -> {
                                val tag = item.issueStatusTag
                                (if (tag?.isNotBlank() == true) tag else context.getString(R.string.tag_issue_resolved)).let { text ->
                                    it.text = text
                                }
                                it.setTextColor(AppContextHolder.getColor(R.color.sushi_green_600))
                                bg = AppContextHolder.getColor(R.color.complaint_resolved_bg_color)
                                stroke = AppContextHolder.getColor(R.color.complaint_resolved_stroke_color)
                            }
                            else -> it.visibility = View.GONE
                        }
                    } ?: run { it.visibility = View.GONE }
                    // The description is bound for every issueType, including null and unknown
                    // ones, independently of the label.
                    tvdesc.setTextOrHide(item.description)
                    // Runs after the when block so it picks up whichever bg and stroke the matched
                    // state assigned; it styles rootLayout with a micro corner radius and a pico
                    // stroke width.
                    applyBackgroundConfig(
                        backgroundColor = bg,
                        cornerRadiusResId = R.dimen.sushi_spacing_micro,
                        strokeColor = stroke,
                        strokeWidthResId = R.dimen.sushi_spacing_pico
                    )
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<CustomerIssueDetailsRVData> {
        // The layout comes from the zmfeatureorder R class, while colors, strings and dimens come
        // from the partner R class.
        val root = LayoutInflater.from(parent.context)
            .inflate(com.application.services.partner.zmfeatureorder.R.layout.item_view_cutomer_issue_header, parent, false)
        val viewHolder =
            ViewBindingViewHolder<CustomerIssueDetailsRVData>(CustomerIssueHeaderBinding.bind(root))

        // The listener is attached once, at creation, and receives both this renderer and the
        // holder, so it can read whichever item the holder is bound to when the click happens.
        root.setOnDebouncedClickListener(
            CustomerIssueDetailsClickListener(
                this,
                viewHolder
            )
        )
        return viewHolder
    }
}
