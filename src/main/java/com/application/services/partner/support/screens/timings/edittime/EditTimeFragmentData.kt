/*
 * Parcelable arguments for EditTimeFragment. The slot list seeds the store, the optional row data
 * supplies the toolbar title, and serviceTypeText becomes the subtitle.
 */
package com.application.services.partner.support.screens.timings.edittime

import android.os.Parcelable
import com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers.DIYDaySlotRVData
import com.application.services.partner.support.screens.timings.edittime.ui.DaySlotData
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditTimeFragmentData(
  val daySlotList: List<DaySlotData>,
  val daySlotRVData: DIYDaySlotRVData?,
  val serviceTypeText: String,
) : Parcelable
