/*
 * Binds one day row of an editable timings list in a RecyclerView: a day title, an open/closed
 * switch, a fixed container of slot views and an add-slot footer. createViewHolder inflates the
 * row once and attaches click handlers. These handlers read holder.item at click time and send
 * TimingsEvent values to the TimingsRowListener, so a recycled holder reports the day it currently
 * shows. bind then fills the reused views from a DIYDaySlotRVData: it hides every slot child,
 * re-shows one child per slot, and sets colors from isActive, isEditable and isCollapsed. bind
 * also writes item.lastVisibleIndex and each slot view's tag, and the edit-icon handler reads that
 * tag back.
 */
package com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers

import androidx.appcompat.widget.SwitchCompat
import com.application.services.partner.support.databinding.daySlotToggleText
import com.application.services.partner.support.databinding.tvDayTitle
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.support.databinding.DaySlotBinding
import com.application.services.partner.support.databinding.TimeSlotBinding
import com.application.services.partner.support.screens.timings.diyedittimings.TimingsRowListener
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.zmfeaturesupport.R as zmfeaturesupportR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setCornerRadiiBackground
import com.application.services.uikit.utils.setCornerRadiusBackground
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.play.core.splitinstall.l0

/**
 * communicator receives every user action from the rows this delegate creates, and all holders
 * share it.
 */
class DaySlotAdapterDelegate(val communicator: TimingsRowListener) :
    ItemViewBinder<DIYDaySlotRVData, ViewBindingViewHolder<DIYDaySlotRVData>>(DIYDaySlotRVData::class.java) {
    override fun bind(item: DIYDaySlotRVData, holder: ViewBindingViewHolder<DIYDaySlotRVData>) {

        // A holder whose binding is not a DaySlotBinding is left untouched.
        val slotHolder = holder.binding as? DaySlotBinding ?: return

        val slots = item.timingsBodyRVData
        // Null and empty slot lists are treated alike: both get the red no-timings suffix and hide
        // the switch and the slot container.
        val isEmpty = slots == null || slots.isEmpty()
        var name: CharSequence? = item.dayTitle
        if (isEmpty) {
            val dayName = item.dayTitle.nullToEmpty()
            val postfixText = "  •  "
            val spannable = SpannableStringBuilder(dayName)
            spannable.append(postfixText)

            var color = AppContextHolder.mContext.resources.getColor(
                R.color.sushi_red_500,
                AppContextHolder.mContext.theme
            )
            val colorSpan = ForegroundColorSpan(color)

            // The span starts after the day name and bullet, so only the appended no-timings text
            // is red. For a title "Mon" the builder holds "Mon  •  " (8 chars), and the span
            // covers index 8 to the end. A null title gives an empty name, so the text begins with
            // the bullet.
            val startIndex = spannable.length
            spannable.append(AppContextHolder.mContext.resources.getString(R.string.no_timings))
            spannable.setSpan(colorSpan, startIndex, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            name = spannable
        }
        slotHolder.tvDayTitle.text = name

        // A null isActive counts as closed here.
        val isOpenString = if (item.isActive == true) {
            AppContextHolder.mContext.resources.getString(R.string.open)
        } else {
            AppContextHolder.mContext.resources.getString(R.string.closed)
        }
        slotHolder.daySlotToggleText.text = isOpenString

        /**  clear last binded views   **/

        val slotContainer = (holder.binding as? DaySlotBinding)?.llTimeSlotContainer
        // Holders are recycled, so any child left visible by a previous day is hidden first; the
        // loop below re-shows only as many children as this day has slots.
        if (slotContainer != null) {
            for (i in (0 until slotContainer.childCount)) {
                val view = slotContainer.getChildAt(i)
                view.visibility = View.GONE
            }
        }



        // After the loop this holds the last slot index (slots.size - 1), or -1 when there are no
        // slots. It advances even for slots that have no matching child view.
        item.lastVisibleIndex = -1
        var colorValue = R.color.textColorPrimary

        val isEditable = item.isEditable

        slots?.forEachIndexed { index, diyTimeSlotRVData ->
            val view = slotHolder.llTimeSlotContainer.getChildAt(index)
            // The container's children come from the inflated layout, so a slot whose index is at
            // or beyond childCount gets no view and is skipped.
            if (view != null) {
                // A failure while binding one slot view is caught, so later slots still bind.
                try {
                    val slotBinding = TimeSlotBinding.bind(view)

                    val deleteClose = slotBinding.deleteIcon
                    val toTextView = slotBinding.endTimeButton
                    val startTime = slotBinding.startTimeButton
                    view.isVisible = slots.isNotEmpty()
                    // The tag lets the edit-icon handler in createViewHolder find which slot data
                    // this child shows now.
                    view.tag = diyTimeSlotRVData
                    // Slot numbers are 1-based: index 0 shows as slot 1.
                    slotBinding.timeSlotTitle.text = AppContextHolder.getStringFormatted(zmfeaturesupportR.string.slot_no, index + 1)

                    slotBinding.timeDiffText.setTextOrHide(diyTimeSlotRVData.timeDiff)

                    startTime.text = diyTimeSlotRVData.startTime ?: ""
                    toTextView.text = diyTimeSlotRVData.endTime ?: ""

                    // Unlike the add-button and switch colors below, the time text is primary only
                    // when isEditable is exactly true; a null isEditable gives tertiary.
                    val textColor = if (item.isActive == true && isEditable == true) {
                        AppContextHolder.getColor(R.color.textColorPrimary)
                    } else {
                        AppContextHolder.getColor(R.color.textColorTertiary)
                    }
                    startTime.setTextColor(textColor)
                    slotBinding.toText.setTextColor(textColor)
                    toTextView.setTextColor(textColor)

                    if (item.isActive == true) {
                        R.color.textColorPrimary
                    } else {
                        R.color.textColorTertiary
                    }
                    // The delete and edit icons are tinted tertiary whatever the day's state.
                    val disableColor = AppContextHolder.getColor(R.color.textColorTertiary)

                    val tint = ColorStateList.valueOf(disableColor)

                    deleteClose.imageTintList = tint
                    slotBinding.timeSlotEditIcon.imageTintList = tint

                    // A new listener is attached on every bind, carrying this slot, its day item,
                    // the holder and the index.
                    deleteClose.setDebouncedClick(TimeSlotClickListener(this, diyTimeSlotRVData, item, holder, index))

                } catch (e: Exception) {
                    l0.J("MerchantLogger", "Error occured", e)
                }
            }

            item.lastVisibleIndex = index
        }

        // A null isEditable or isActive counts as enabled here, so the add text is blue unless
        // either value is false.
        val addTextColor = if (isEditable != false) {
            if (item.isActive != false) {
                R.color.sushi_blue_500
            } else {
                R.color.textColorTertiary
            }
        } else {
            R.color.textColorTertiary
        }
        slotHolder.tvAddTimeSlot.setTextColor(AppContextHolder.getColor(addTextColor))

        colorValue = if (isEditable != false) {
            if (item.isActive == false) {
                R.color.textColorTertiary
            } else {
                R.color.textColorPrimary
            }
        } else {
            R.color.textColorTertiary
        }

        slotHolder.daySlotToggleText.setTextColor(AppContextHolder.getColor(colorValue))

        // The switch and its label show only when the day has at least one slot.
        val toggleAndTextVisibility = if (slots.isNullOrEmpty()) View.GONE else View.VISIBLE
        slotHolder.daySlotToggle.visibility = toggleAndTextVisibility
        slotHolder.daySlotToggleText.visibility = toggleAndTextVisibility
        // Same result as isActive == true: true gives true, while false or null make takeIf keep
        // false.
        slotHolder.daySlotToggle.isChecked = false.takeIf { item.isActive != true } ?: true

        // A null isEditable gets the red or green colors, yet the switch is clickable only when
        // isEditable is exactly true.
        val thumbColor = if (isEditable == null || isEditable) {
            if (item.isActive != true) {
                R.color.sushi_red_600
            } else {
                R.color.sushi_green_600
            }
        } else {
            R.color.colorTertiaryVariant
        }
        (slotHolder.daySlotToggle as? SwitchCompat)?.thumbTintList = ColorStateList.valueOf(AppContextHolder.getColor(thumbColor))
        val tintColor = if (isEditable == null || isEditable) {
            if (item.isActive != true) {
                R.color.sushi_red_300
            } else {
                R.color.sushi_green_300
            }
        } else {
            R.color.colorTertiary
        }
        val tint = AppContextHolder.getColor(tintColor)

        (slotHolder.daySlotToggle as? SwitchCompat)?.trackTintList = ColorStateList.valueOf(tint)
        slotHolder.daySlotToggle.highlightColor = tint

        slotHolder.daySlotToggle.isClickable = isEditable == true

        (holder.binding as? DaySlotBinding)?.run {

            // A null isCollapsed means expanded.
            val isCollapsed = item.isCollapsed == true

            // The slot list shows only when the day is expanded and has slots; the footer shows
            // whenever the day is expanded, even with no slots.
            llTimeSlotContainer.isVisible = !isCollapsed && !slots.isNullOrEmpty()
            llBottomFooterContainer.isVisible = !isCollapsed


            val radiusTop = AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
            // The first four radii values take the top radius and the last four the bottom one.
            // The header's lower corners therefore match the top only when collapsed, and use the
            // smaller femto spacing above expanded content.
            val radiusBottom = AppContextHolder.getDimensionPixelOffset(
                if (isCollapsed) {
                    R.dimen.sushi_spacing_mini
                } else {
                    R.dimen.sushi_spacing_femto
                }
            ).toFloat()
            val backgroundCOlor = AppContextHolder.getColor(
                if (isCollapsed) {
                    R.color.colorPrimary
                } else {
                    R.color.colorSecondary
                }
            )
            llTopHeaderContainer.setCornerRadiiBackground(
                backgroundCOlor,
                floatArrayOf(
                    radiusTop,
                    radiusTop,
                    radiusTop,
                    radiusTop,

                    radiusBottom,
                    radiusBottom,
                    radiusBottom,
                    radiusBottom,
                ),
                AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                AppContextHolder.getColor(R.color.colorTertiary)
            )

            // The arrow keeps its layout orientation when collapsed and is turned half a turn when
            // expanded.
            val rotation = if (isCollapsed) 0f else 180f
            tvArrow.rotation = rotation
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<DIYDaySlotRVData> {
        // Views and click handlers are made once per holder; bind only updates them.
        val view = LayoutInflater.from(parent.context).inflate(
            zmfeaturesupportR.layout.item_view_day_time_slots_diy,
            parent,
            false
        )

        val binding = DaySlotBinding.bind(view)

        val holder = ViewBindingViewHolder<DIYDaySlotRVData>(binding)

        binding.tvAddTimeSlot.setDebouncedClick(DaySlotClickListener(this, holder))

        // Handlers go on every child the layout provides, even those bind later hides. Here i
        // matches the slot index that bind uses for the same child.
        binding.llTimeSlotContainer.children.forEachIndexed { i, v ->
            try {
                val slotBinding = TimeSlotBinding.bind(v)
                // The tag is null until bind has set it, and the safe cast then passes a null slot
                // to the event.
                slotBinding.timeSlotEditIcon.setDebouncedClick { _, _ ->
                    communicator.onTimingSelected(
                        TimingsEvent.TimeSlotLongClick(
                            holder.item,
                            v.tag as? DIYTimeSlotRVData,
                            holder.getAdapterPosition(),
                            i
                        )
                    )
                }
            } catch (e: Exception) {
                l0.J("MerchantLogger", "Error occured", e)
            }
        }

        // Tapping the header sends an ItemLongClick event for the day bound at click time.
        binding.llTopHeaderContainer.setDebouncedClick { _, _ ->
            communicator.onTimingSelected(TimingsEvent.ItemLongClick(holder.item, holder.getAdapterPosition()))
        }

        // isActive is read at click time, so a day whose isActive is null sends no event.
        binding.daySlotToggle.setDebouncedClick { _, _ ->
            val isActive = holder.item?.isActive ?: return@setDebouncedClick
            // The toggle keeps its current state; the requested state goes to the communicator
            binding.daySlotToggle.isChecked = isActive
            communicator.onTimingSelected(
                TimingsEvent.DaySlotAction(
                    holder.item,
                    holder.getAdapterPosition(),
                    !isActive
                )
            )
        }


        // The whole-row background is set once here; bind only restyles the header.
        holder.itemView.setCornerRadiusBackground(
            AppContextHolder.getColor(R.color.colorPrimary),
            AppContextHolder.getDimension(R.dimen.sushi_spacing_mini),
            AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            AppContextHolder.getColor(R.color.colorTertiary)
        )

        return holder
    }
}
