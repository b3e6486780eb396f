/*
 * Binds OfferDateSelectionData into the offer date-selection layout of a RecyclerView list.
 * createViewHolder sets up the parts that do not depend on the item: the drop-down icon, the
 * date-selector click handler and a horizontal days-of-week list. bind writes the title, a styled
 * start-to-end date text, an equal-dates error and a bottom text with its {start_date} and
 * {start_time} placeholders filled. It ends in updateDaysOfWeek, which refreshes the day list and
 * reports the item to listener.
 */
package com.application.services.partner.offer.viewrenderer

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.OfferDateSelectionBinding
import com.application.services.partner.utils.clearTimeOfDay
import com.application.services.partner.utils.AppUtils2.createDateTimeFormat
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.utils.parseDateOrNull
import com.application.services.partner.zmfeaturepromos.R as PromosR
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.AppContextHolder.getColor
import com.application.services.uikit.utils.AppContextHolder.getFont
import com.application.services.uikit.utils.AppContextHolder.getString
import com.application.services.uikit.utils.AppContextHolder.mContext as appContext
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.spans.TypefaceSpan
import com.zomato.sushilib.atoms.drawables.IconDrawable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class OfferDateSelectionRenderer(
    val listener: ItemActionListener?
) : ItemViewBinder<OfferDateSelectionData, ViewBindingViewHolder<OfferDateSelectionData>>(OfferDateSelectionData::class.java) {

    /**
     * Twelve-hour time with an AM/PM marker, used only for the {start_time} text when the start
     * falls on or before the current day.
     */
    private val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())

    companion object {
        // Shared by every renderer and by OfferDateSelectionData.getAnalyticsParams: abbreviated
        // month name, two-digit day and four-digit year, in the default locale at first use.
        val DATE_FORMAT = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<OfferDateSelectionData> {

        val binding =  OfferDateSelectionBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                PromosR.layout.layout_offer_date_selection,
                parent,
                false
            )
        )

        val holder = ViewBindingViewHolder<OfferDateSelectionData>(binding)

        val holderBinding = holder.binding as? OfferDateSelectionBinding

        holderBinding?.apply rowBinding@{
            // dateSelector
            dateSelector.apply {

            val iconBuilder = IconDrawable.IconDrawableBuilder(context)
            iconBuilder.apply {
                setIcon(context.getString(R.string.iconfont_down_triangle))
                setColorRes(R.color.textColorSecondary)
                setSizeRes(R.dimen.sushi_spacing_base)
            }
             // The down-triangle icon goes in the right-hand slot, and the other three slots stay
             // empty.
             setCompoundDrawablesWithIntrinsicBounds(
                 null, null, iconBuilder.drawable, null
             )
                // Attached once per holder; the handler reads holder.item only when tapped, so it
                // acts on whatever item is bound at that moment.
                setOnDebouncedClickListener(this, OfferDateClickHandler(holder,this@OfferDateSelectionRenderer))
            }


            // daysOfWeekRv
            daysOfWeekRv.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                val clickListener = SelectableItemClickListener(this, this@OfferDateSelectionRenderer, this@rowBinding, holder)
                // This adapter gets its items later, on every bind, through updateDaysOfWeek's
                // submitList.
                adapter = ListAdapter(arrayListOf(OfferSelectableItemRenderer(clickListener)))
            }
        }


        return holder
    }

    override fun bind(item: OfferDateSelectionData, holder: ViewBindingViewHolder<OfferDateSelectionData>) {
        // Holders whose binding is not an OfferDateSelectionBinding are left untouched.
        val binding = holder.binding as? OfferDateSelectionBinding ?: return

        holder.bind(item)
        applyLayoutMargins(binding.root, item.layoutConfigData)

        // Bind title
        binding.apply {
        setTextOrHide(offerDateSelectionTitle, item.title)

        // Bind date selector
        var startDateStr = nullToEmpty(DATE_FORMAT.format(item.startDate.time))
        val dateBuilder = SpannableStringBuilder()

        // The colour span covers both the start and the end date
        val colorSpan = ForegroundColorSpan(getColor(R.color.textColorSecondaryVariant))
        // colorStart and startLen are both 0 because the builder is still empty, so the colour
        // span set at the end starts at the first character.
        val colorStart = dateBuilder.length
        val startTypeface = TypefaceSpan(getFont(R.font.okra_semibold))
        val startLen = dateBuilder.length
        dateBuilder.append(startDateStr)
        dateBuilder.setSpan(
            startTypeface,
            startLen,
            dateBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // End date (if available)
        item.endDate?.time?.let { endDate ->
            val endDateStr = DATE_FORMAT.format(endDate)
            // The separator gets no typeface span but still falls inside the colour span.
            dateBuilder.append("  ${getString(R.string.to)}  ")
            val okraTypeface = TypefaceSpan(getFont(R.font.okra_semibold))
            val endLen = dateBuilder.length
            dateBuilder.append(endDateStr)
            dateBuilder.setSpan(
                okraTypeface,
                endLen,
                dateBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // Set only after the optional end date is appended, so its range reaches the full text
        // length.
        dateBuilder.setSpan(
            colorSpan,
            colorStart,
            dateBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

            dateSelector.apply {
            text = dateBuilder
            hint = getString(
                if (item.endDate != null) R.string.duration else R.string.start_date
            )

            // Calendar.compareTo compares exact instants, so the error shows only when start and
            // end match to the millisecond. Otherwise error is set to null, which clears any error
            // left on a recycled view.
            error = if (item.endDate?.compareTo(item.startDate) == 0 ) appContext.resources.getString(
                PromosR.string.start_date_end_date_cant_be_same
            ) else null
            }

            val bottomTextBuilder = SpannableStringBuilder(nullToEmpty(item.bottomText))
            // Replace placeholders in bottomText
            val currentTime = item.currentDayStartTime
            val futureTime = item.futureDayStartTime

            // Both start times are needed. If either is blank, {start_time} becomes an empty
            // string and startDateStr keeps the item's start date.
            val startDateInBottomText = if (!currentTime.isNullOrBlank() && !futureTime.isNullOrBlank()) {
                val currentDayTimeFormat = createDateTimeFormat()

                // If currentTime does not parse, calCurrent stays at the present moment.
                val parsedTime = parseDateOrNull(nullToEmpty(currentTime), currentDayTimeFormat)
                val calCurrent = Calendar.getInstance().apply {
                    parsedTime?.let { time = it }
                }
                val startDateCal = item.startDate

                // startDateCal is the item's own Calendar, not a copy, so whatever clearTimeOfDay
                // does to it stays on the item and later getRequestParams calls see it.
                startDateCal.clearTimeOfDay()
                calCurrent.clearTimeOfDay()

                // Both are compared after clearTimeOfDay. A start after calCurrent shows
                // futureTime as given. Otherwise {start_date} gets the parsed day and {start_time}
                // gets the "at" text plus a time such as 09:30 AM.
                if (startDateCal > calCurrent) {
                    nullToEmpty(futureTime)
                } else {
                    // Starting today: both placeholders show the current day's start
                    startDateStr = nullToEmpty(parsedTime?.let { DATE_FORMAT.format(it) })
                    getString(R.string.text_at) + " " + nullToEmpty(parsedTime?.let { timeFormat.format(it) })
                }
            } else {
                ""
            }

            val startDateKey = "{start_date}"
            // indexOf finds only the first occurrence, so a second {start_date} stays as literal
            // text.
            val startDateKeyIndex = bottomTextBuilder.indexOf(startDateKey)
            if (startDateKeyIndex >= 0) {
                bottomTextBuilder.replace(startDateKeyIndex, startDateKeyIndex + startDateKey.length, startDateStr)
                val okraTypeface = TypefaceSpan(getFont(R.font.okra_semibold))
                // The span length is startDateStr's, which may be the current-day replacement
                // rather than the item's start date.
                bottomTextBuilder.setSpan(okraTypeface, startDateKeyIndex, startDateKeyIndex + startDateStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            val startTimeKey = "{start_time}"
            val startTimeKeyIndex = bottomTextBuilder.indexOf(startTimeKey)
            if (startTimeKeyIndex >= 0) {
                // Only the first {start_time} is replaced, and the inserted time gets no typeface
                // span.
                bottomTextBuilder.replace(startTimeKeyIndex, startTimeKeyIndex + startTimeKey.length, startDateInBottomText)
            }

            setTextOrHide(offerDateSelectionBottomText, bottomTextBuilder)

            updateDaysOfWeek(this, item, holder.adapterPosition)
        }
    }

    /**
     * Shows the days-of-week container only when the item has days data, then refreshes its title
     * and day list and reports the item to listener at position i. Because bind always ends here,
     * the listener hears from every bind, not only from user changes.
     */
    fun updateDaysOfWeek(
        binding: OfferDateSelectionBinding?,
        item: OfferDateSelectionData?,
        i: Int) {
        // Set visibility based on whether daysOfWeekData exists
        binding?.daysOfWeekContainer?.visibility = if (item?.daysOfWeekData != null) View.VISIBLE else View.GONE

        // Update title if provided
        binding?.daysOfWeekTitle?.let { view ->
            setTextOrHide(view, item?.daysOfWeekData?.title)
        }

        // Update the adapter
        val adapter = binding?.daysOfWeekRv?.adapter as? ListAdapter
        // When there are no days data or no values, null is passed to submitList.
        adapter?.submitList(item?.daysOfWeekData?.values)
        adapter?.notifyDataSetChanged()

        // 2 marks an update coming from the days-of-week section
        item?.actionType = 2
        // The listener receives the item even when it is null.
        listener?.onItemClicked(item, i)
    }
}
