/*
 * Binds each DaySlotData row of the edit-time list: a slot number from the row position, start and
 * end time boxes with AM/PM spinners, the duration between them, a start-time error and a delete
 * button. Click and spinner listeners are attached once per view holder in createViewHolder and
 * report the holder's current position and item to the Listener, with time type 1 for start and 2
 * for end. A full bind redraws everything, while SlotAction.EditTime payloads redraw only the
 * changed time plus the error and duration that depend on it.
 */
package com.application.services.partner.support.screens.timings.edittime.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Spinner
import com.application.services.partner.R
import com.application.services.partner.support.databinding.DaySlotBinding
import com.application.services.partner.utils.CalendarUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.setCircleBackground
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.zomato.sushilib.atoms.textviews.SushiTextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DaySlotDelegate(
        val listener: Listener?,
    ) : ItemViewBinder<DaySlotData, ViewBindingViewHolder<DaySlotData>>(DaySlotData::class.java) {
        /**
         * Twelve-hour text without a marker, since the spinner carries AM or PM; 14:05 shows 02:05
         * with spinner index 1.
         */
        private val timeFormat = SimpleDateFormat("hh:mm", Locale.getDefault())

        override fun bind(
            item: DaySlotData,
            holder: ViewBindingViewHolder<DaySlotData>,
        ) {
            (holder.binding as? DaySlotBinding)?.apply {
                // bindWithPayloads leaves this text alone, so slot numbers shift after a removal
                // only when rows are fully bound again.
                val slotNumber = holder.adapterPosition + 1
                daySlotNumberText.text =
                    AppContextHolder.mContext.resources.getString(
                        com.application.services.partner.zmfeaturesupport.R.string.slot_no_with_dash,
                        slotNumber,
                    )

                bindTimeDifference(item)

                bindStartTime(item)

                bindEndTime(item)

                bindStartTimeError(item)
            }
        }

        override fun bindWithPayloads(
            item: DaySlotData,
            holder: ViewBindingViewHolder<DaySlotData>,
            payloads: List<Any>,
        ) {
            // Only SlotAction payloads whose slotId matches this item are applied; other payload
            // objects are ignored.
            val slotActions =
                payloads
                    .filterIsInstance<SlotAction>()
                    .filter { it.slotId == item.id }

            val binding = holder.binding as? DaySlotBinding ?: return

            slotActions.forEach {
                when (it) {
                    is SlotAction.EditTime -> {
                        // Type 1 redraws the start box and 2 the end box; any other value still
                        // refreshes the error and duration below.
                        when (it.actionType) {
                            1 -> {
                                binding.apply {
                                    bindStartTime(it.data)
                                }
                            }

                            2 -> {
                                binding.bindEndTime(it.data)
                            }
                        }
                        // Both run for every matching action because the error border and the
                        // duration depend on the changed time.
                        binding.bindStartTimeError(it.data)
                        binding.bindTimeDifference(it.data)
                    }
                }
            }
        }

        /**
         * Listeners are created once here and read holder.item and adapterPosition only when
         * fired, so they follow the row through later rebinds.
         */
        override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<DaySlotData> {
            val binding =
                DaySlotBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return ViewBindingViewHolder<DaySlotData>(binding).apply {
                with(binding) {
                    (daySlotStartTimeSpinner as? Spinner)?.setupAmOrPmSpinner(this@apply, 1)

                    (daySlotEndTimeSpinner as? Spinner)?.setupAmOrPmSpinner(this@apply, 2)

                    daySlotStartTimeText.setOnDebouncedClickListener(
                        StartTimeClickListener(this@DaySlotDelegate, this@apply),
                    )

                    // Only the end box gets a fixed border here; the start box border is drawn in
                    // bindStartTimeError because it turns red when an error message is set.
                    daySlotEndTimeText.applyBackgroundConfig(
                        AppContextHolder.getColor(R.color.colorPrimary),
                        R.dimen.sushi_spacing_mini,
                        AppContextHolder.getColor(R.color.colorTertiaryVariant),
                        R.dimen.separator_thin_height,
                    )

                    daySlotEndTimeText.setOnDebouncedClickListener(
                        EndTimeClickListener(this@DaySlotDelegate, this@apply),
                    )

                    daySlotDelete.setCircleBackground(
                        AppContextHolder.getColor(R.color.sushi_red_100),
                        AppContextHolder.getColor(R.color.color_transparent),
                        null,
                    )
                    daySlotDelete.setOnDebouncedClickListener {
                        // Only the position reaches the Listener; the item itself is not passed.
                        listener?.onSlotDeleted(adapterPosition)
                    }
                }
            }
        }

        private fun Spinner.setupAmOrPmSpinner(
            holder: ViewBindingViewHolder<DaySlotData>,
            timeType: Int,
        ) {
            adapter =
                AmPmSpinnerAdapter(
                    context,
                )
            // Spinners also call onItemSelected after a programmatic setSelection changes the
            // choice, so bindStartTime and bindEndTime can trigger onSpinnerItemSelected too.
            onItemSelectedListener = SpinnerItemSelectedListener(this@DaySlotDelegate, holder, timeType)
        }

        /**
         * Draws the end box and picks its AM/PM index from the hour: 17:00 selects 1, while 09:00
         * or no time selects 0.
         */
        private fun DaySlotBinding.bindEndTime(item: DaySlotData) {
            bindTimeText(daySlotEndTimeText, item.endTime)
            // Index 1 is PM for hours 12 to 23; a missing time shows AM.
            // The layout's spinner views are Spinners; the binding types them as View.
            (daySlotEndTimeSpinner as? Spinner)?.setSelection(
                if (item.endTime != null &&
                    CalendarUtils.getHourOfDay(item.endTime) >= 12
                ) {
                    1
                } else {
                    0
                },
            )
        }

        /**
         * Same as bindEndTime for the start box; noon 12:00 selects index 1 because the test is
         * hour >= 12, and midnight 00:00 selects 0.
         */
        private fun DaySlotBinding.bindStartTime(item: DaySlotData) {
            bindTimeText(daySlotStartTimeText, item.startTime)
            (daySlotStartTimeSpinner as? Spinner)?.setSelection(
                if (item.startTime != null &&
                    CalendarUtils.getHourOfDay(item.startTime) >= 12
                ) {
                    1
                } else {
                    0
                },
            )
        }

        /**
         * A missing time shows the add_time prompt in blue, centred and without an icon; a set
         * time shows the formatted value in the primary text colour, vertically centred, with a
         * pencil icon at the end.
         */
        private fun bindTimeText(
            textView: SushiTextView,
            time: Calendar?,
        ) {
            textView.text = time?.time?.let { timeFormat.format(it) } ?: AppContextHolder.mContext.resources.getString(R.string.add_time)

            textView.setTextColor(
                AppContextHolder.mContext.resources
                    .getColor(if (time != null) R.color.textColorPrimary else R.color.sushi_blue_500, AppContextHolder.mContext.theme),
            )

            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                if (time != null) {
                    AppContextHolder.mContext.resources.getDrawable(R.drawable.ic_edit_pencil, AppContextHolder.mContext.theme)
                } else {
                    null
                },
                null,
            )

            textView.gravity =
                if (time != null) {
                    Gravity.CENTER_VERTICAL
                } else {
                    Gravity.CENTER
                }
        }

        /**
         * Callbacks for the hosting screen; timeType is 1 for start and 2 for end, and value is
         * the chosen spinner position.
         */
        interface Listener {
            fun onSlotAction(
                item: DaySlotData?,
                adapterPosition: Int,
                timeType: Int,
            )

            fun onSlotDeleted(adapterPosition: Int)

            fun onSpinnerItemSelected(
                adapterPosition: Int,
                timeType: Int,
                value: Int,
            )
        }

        companion object {
            /**
             * Recolours only the start box border, red when startTimeErrorMessage is non-null, and
             * shows or hides the message text; the end box has no error state here.
             */
            private fun DaySlotBinding.bindStartTimeError(item: DaySlotData) =
                daySlotStartTimeText.run {
                    applyBackgroundConfig(
                        AppContextHolder.mContext.resources
                            .getColor(R.color.colorPrimary, AppContextHolder.mContext.theme),
                        R.dimen.sushi_spacing_mini,
                        AppContextHolder.mContext.resources
                            .getColor(
                                if (item.startTimeErrorMessage == null) R.color.colorTertiaryVariant else R.color.sushi_red_500,
                                AppContextHolder.mContext.theme,
                            ),
                        R.dimen.separator_thin_height,
                    )

                    daySlotStarttimeErrorMessage.setTextOrHide(item.startTimeErrorMessage)
                }

            /**
             * Example: 09:00 to 17:30 gives 30,600,000 ms, which CalendarUtils.formatDuration
             * formats and which is shown in parentheses; a zero, negative, missing or blank result
             * hides the text.
             */
            private fun DaySlotBinding.bindTimeDifference(item: DaySlotData) {
                val timeDifferenceText =
                    item.durationMillis().takeIf { it > 0 }?.let {
                        CalendarUtils.formatDuration(it)
                    }.orEmpty()
                txtTimeDIff.setTextOrHide(
                    timeDifferenceText.takeUnless { it.isBlank() }?.let { "($it)" },
                )
            }
        }
    }
