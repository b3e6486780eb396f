package com.application.services.partner.support.screens.timings.edittime

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The slot a time selection sheet is about: its position in the day's slots. */
@Parcelize
data class TimeSelectionData(val itemPosition: Int) : Parcelable
