/*
 * Binds one pricing row of a payment breakdown: a title, a subtitle, a value with an optional
 * icon, a struck-through amount and an optional tooltip panel that can hold a list of key/value
 * rows. bind casts the item to PricingDetails and keeps it in pricingDetails, which the click
 * listeners set up in init read later. Whether only the title or only the subtitle is present
 * decides which of spacer, rowDivider and the top and bottom dividers show. The tooltip's rows are
 * rebuilt on every bind by inflating one item view per list entry into tooltipList.
 */
package com.elsavo.app.v2.viewholders

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.application.services.partner.R
import com.elsavo.app.databinding.AdapterItemHpPaymentDetailsItemBinding
import com.elsavo.app.databinding.ViewItemTooltipListItemBinding
import com.elsavo.app.hpuikit.utilities.setTintFromResource
import com.elsavo.app.hpuikit.utilities.setCornerRadiusBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.PricingDetails
import com.elsavo.app.v2.beans.TooltipListItem
import com.elsavo.app.v2.offers.OffersClickDispatcher
import com.elsavo.app.v2.orderdetails.reportissues.ReportIssueClickListener
import com.elsavo.app.v2.parchi.ViewClickHandler
import com.elsavo.app.v2.utilities.dpFloatToPx

class PaymentDetailsViewHolder(
    val binding: ViewDataBinding,
    val listener: OnItemClickListener?
) : WidgetAdapter.WidgetViewHolder(binding.root) {

    /**
     * The last bound item; null before the first bind, or when the bound item was not a
     * PricingDetails.
     */
    var pricingDetails: PricingDetails? = null

    /**
     * Listeners are attached once per holder; each reads pricingDetails when clicked (an empty
     * one when none is bound).
     */
    init {
        (binding as AdapterItemHpPaymentDetailsItemBinding).apply {
            // Each of the three reports the row's info click (the tooltip toggles).
            subheaderText.setOnClickListener(ReportIssueClickListener(this@PaymentDetailsViewHolder, 24))
            endIcon.setOnClickListener(ViewClickHandler(this@PaymentDetailsViewHolder, 21))
            tooltipContainer.setOnClickListener(OffersClickDispatcher(this@PaymentDetailsViewHolder, 27))
        }
    }
    override fun bind(item: Any?) {
        // The safe cast means a wrong item type binds as an empty row instead of throwing.
        pricingDetails = item as? PricingDetails

        val dBinding = (binding as AdapterItemHpPaymentDetailsItemBinding)

        val startText = pricingDetails?.title
        val endText = pricingDetails?.subTitle
        // Each flag holds only when its own text is non-blank and the other is blank or null. For
        // example, title "Delivery" with subtitle "" gives isOnlyStartText true and isOnlyEndText
        // false; both false when both or neither text is set.
        val isOnlyStartText = !startText.isNullOrBlank() &&  endText.isNullOrBlank()
        val isOnlyEndText = !endText.isNullOrBlank() &&  startText.isNullOrBlank()
        dBinding.endIcon.setTextData(
            text = startText,
            isCustomTextActive = true,
            isCustomStyle = isOnlyStartText
        )
        // The spacer shows only for a title-only row that also has a tooltip; every other
        // combination hides it, so a recycled holder never keeps it from an earlier row.
        if (!startText.isNullOrBlank() &&  endText.isNullOrBlank()){
            if (pricingDetails?.tooltip != null){
                dBinding.spacer.visibility = true.toVisibility()
                dBinding.spacer.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#293142"))
            } else {
                dBinding.spacer.visibility = false.toVisibility()
            }
        } else{
            dBinding.spacer.visibility = false.toVisibility()
        }

        dBinding.subheaderText.setTextData(
            text = endText,
            isCustomTextActive = true,
            isCustomStyle = isOnlyEndText,
        )
        // Mirrors the spacer rule for subtitle-only rows with a tooltip, using rowDivider.
        if (!endText.isNullOrBlank() &&  startText.isNullOrBlank()){
            if (pricingDetails?.tooltip != null){
                dBinding.rowDivider.visibility = true.toVisibility()
                dBinding.rowDivider.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#AFB4C0"))
            } else {
                dBinding.rowDivider.visibility = false.toVisibility()
            }
        } else{
            dBinding.rowDivider.visibility = false.toVisibility()
        }

        // Unlike rowDivider, these two follow the subtitle-only case whether or not a tooltip
        // exists.
        dBinding.bottomDivider.visibility = isOnlyEndText.toVisibility()
        dBinding.topDivider.visibility = isOnlyEndText.toVisibility()


        val value = pricingDetails?.value
        val valueIcon = pricingDetails?.valueIcon
        val isValueActive = !value.isNullOrBlank()
        dBinding.valueText.setTextData(
            text = value,
            start = valueIcon,
            isCustomTextActive = true,
            isCustomStyle = isValueActive
        )

        var strikeOffAmount = pricingDetails?.strikeOffValue
        val isActive = !strikeOffAmount.isNullOrBlank()
        dBinding.headerText.setTextData(
            text = strikeOffAmount,
            isCustomTextActive = true,
            isCustomStyle = isActive
        )
        // The flag is OR-ed in on every bind and never cleared, so headerText stays struck through
        // for every row this holder shows.
        dBinding.headerText.paintFlags = dBinding.headerText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        val tooltip = pricingDetails?.tooltip
        val showTooltip = pricingDetails?.showTooltip
        // Stays false when there is no tooltip, or when its list data has no item list
        var isListValid = false

        // With a tooltip, the visibility of the container and the avatar follows showTooltip, and
        // the container gets a 10dp rounded background.
        if (tooltip != null){
            dBinding.tooltipContainer.visibility = showTooltip.toVisibility()
            dBinding.avatarImage.visibility = showTooltip.toVisibility()

            dBinding.avatarImage.setTintFromResource(R.color.bg_color_type11)
            dBinding.tooltipContainer.setCornerRadiusBackground(
                ContextCompat.getColor(dBinding.root.context, R.color.bg_color_type11),
                dpFloatToPx(10f),
                null,
                null
            )

            dBinding.tooltipTextHitv.setTextData(
                text = tooltip?.text,
                isCustomStyle = !tooltip?.text.isNullOrBlank()
            )

            val listData = tooltip?.listData
            // A null list still counts as valid: the list group hides, but the tooltip text panel
            // can still show.
            if(listData == null){
                dBinding.tooltipGroup.visibility = View.GONE
                isListValid = true
            } else {
                dBinding.tooltipGroup.visibility = View.VISIBLE
                dBinding.tooltipLeftHeadingHitv.setTextData(
                    text = listData?.leftHeading,
                    isCustomTextActive = true,
                    isCustomStyle = !listData?.leftHeading.isNullOrBlank()
                )

                dBinding.tooltipRightHeadingHitv.setTextData(
                    text = listData?.rightHeading,
                    isCustomTextActive = true,
                    isCustomStyle = !listData?.rightHeading.isNullOrBlank()
                )

                // Clearing first keeps a recycled holder from stacking rows from earlier binds;
                // each inflate with attachToRoot true adds one row to tooltipList.
                dBinding.tooltipList.removeAllViews()
                listData?.data?.apply {
                    for (it: TooltipListItem in this) {
                        val itemBinding =
                            ViewItemTooltipListItemBinding.inflate(
                                LayoutInflater.from(dBinding.root.context),
                                dBinding.tooltipList,
                                true
                            )

                        itemBinding.keyHitv.setTextData(
                            text = it?.key,
                            isCustomTextActive = true,
                            isCustomStyle = !it?.key.isNullOrBlank()
                        )

                        itemBinding.valueHitv.setTextData(
                            text = it?.value,
                            isCustomTextActive = true,
                            isCustomStyle = !it?.value.isNullOrBlank()
                        )

                    }

                // Reached only when listData.data is non-null, even if it is empty; a listData
                // without its item list leaves this false.
                isListValid = true
                }
            }
        }

        // No tooltip, or list data without an item list, hides the container and the avatar
        // whatever showTooltip says.
        if (!isListValid){
            dBinding.tooltipContainer.visibility = View.GONE
            dBinding.avatarImage.visibility = View.GONE
        }

    }
    companion object{
        const val VIEW_TYPE = 0
        }
}
