package com.application.services.partner.support.databinding

import com.application.services.partner.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

/* Views of a day row (day_slot) that DaySlotBinding does not hold as fields, looked up by id. */

val DaySlotBinding.tvDayTitle: SushiTextView get() = root.findViewById(R.id.tvDayTitle)

val DaySlotBinding.daySlotToggleText: SushiTextView get() = root.findViewById(R.id.daySlotToggleText)
