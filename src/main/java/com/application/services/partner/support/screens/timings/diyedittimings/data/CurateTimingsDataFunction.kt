/*
 * Turns a fetched timings response into per-service-type lists of rows for the edit-timings
 * screen, and caches each list in the shared curator's slotsByDay map. For every timing entry
 * whose type is not yet cached, it builds an optional header row (a copy-timings prompt or a
 * read-only message), then one day row per day with its formatted time slots, and then expands the
 * row for today. The result is the cached list for the first entry of dayList. Because cached
 * types are skipped, calling it again after the map is filled leaves those lists unchanged.
 */
package com.application.services.partner.support.screens.timings.diyedittimings.data

import com.application.services.partner.R
import com.application.services.partner.support.screens.timings.diyedittimings.ServiceTypesData
import com.application.services.partner.support.screens.timings.diyedittimings.model.RestaurantTimingsResponse
import com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers.CopyTimingsData
import com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers.DIYDaySlotRVData
import com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers.DIYTimeSlotRVData
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import java.util.Calendar

class CurateTimingsDataFunction(
    private val curator: DIYRestaurantTimingsCuratorImpl,
    private val timingsModel : RestaurantTimingsResponse,
    private val dayList: List<ServiceTypesData>,) {
    fun invoke() : List<ListItem>{
        // Reset on every call; the rows built below go into slotsByDay, not into this field.
        curator.timingsItems = mutableListOf()
        // Null or empty timings add no rows, so the return falls back to a list cached earlier or
        // to an empty list.
        timingsModel.data?.timings?.takeIf{!it.isNullOrEmpty()}?.forEach{ t ->
            t.type?.let{s->
                // Service types that are already curated are skipped
                if(curator.slotsByDay[s]!=null){
                    return@let
                }
                val itemList = mutableListOf<ListItem>()
                // The first copy-eligible entry is the copy source; if there is none, no copy
                // prompt is shown for any type.
                var copySlug = dayList.find{it.isCopyEligible==true}
                // The prompt needs an editable response with at least two timing entries, so there
                // is another type to copy from; the !! calls assume that copySlug's serviceType
                // and displayText and t.type are all set.
                if(t.shouldCopy==false && timingsModel.data?.isEditable==true && timingsModel.data!!.timings!!.size >1 && copySlug!=null){
                    itemList.add(
                        CopyTimingsData(
                            s, AppContextHolder.mContext.resources.getString(
                                com.application.services.partner.zmfeaturesupport.R.string.copy_timings_to, ListUtils2.nullToEmpty(copySlug.displayText).trim(), ListUtils2.nullToEmpty(t.displayText).trim()) , copySlug.serviceType!!, t.type!!, false, copySlug.displayText!!, t.displayText)
                    )
                    itemList.add(SpaceView())
                }else{
                    // A message row appears only for a read-only response; when the response is
                    // editable, str is null and nothing is added.
                    val str =
                        if(timingsModel.data?.isEditable==true) null else timingsModel.data?.message
                    if(str!=null){
                        // This branch runs only when isEditable is not true, so the colour
                        // condition always picks the red colour.
                        itemList.add(
                            SimpleStringModel(
                                str,
                                AppContextHolder.getDimenFloat(R.dimen.sushi_textsize_300),
                                if(timingsModel.data?.message.isNullOrBlank().not() || timingsModel.data?.isEditable!=true) AppContextHolder.getColor(R.color.sushi_red_500) else AppContextHolder.getColor(
                                    R.color.textColorPrimary),
                                AppContextHolder.getColor(R.color.colorSecondary),
                                null,
                                false,
                                false,
                                500,
                                0,
                                AppContextHolder.getDimenPixelSize(R.dimen.sushi_spacing_base)
                            )
                        )
                    }
                }
                // Each day becomes one row; a day with no slots still gets a row, with empty text
                // and an empty slot list.
                t.days?.takeIf { !it.isNullOrEmpty()}?.forEach{ day->
                    var timeList = mutableListOf<DIYTimeSlotRVData>()
                    val timingText = StringBuilder()
                    day.timeSlots?.takeIf { !it.isNullOrEmpty() }
                        ?.forEachIndexed { index, timings ->
                            var startTime = CalendarUtils.formatTime(
                                curator.displayFormat, timings.startTime,
                                curator.timeFormat
                            )
                            var endTime = CalendarUtils.formatTime(
                                curator.displayFormat, timings.endTime,
                                curator.timeFormat
                            )
                            timeList.add(
                                DIYTimeSlotRVData(
                                    startTime = startTime,
                                    endTime = endTime,
                                    isDeleteSelected = false,
                                    serviceType = s,
                                    timeDiff = timings.formatDuration(curator.timeFormat)
                                )
                            )

                            // Build display text
                            timingText.append(startTime+" - "+ endTime)
                            // Add separator except after last item
                            if (index != day.timeSlots.orEmpty().size-1) {
                                // For example, two slots A-B and C-D give the text "A - B | C -
                                // D".
                                timingText.append(" | ")
                            }
                        }

                    itemList.add(
                        DIYDaySlotRVData(
                            day.displaySlug,
                            day.displayText,
                            timingText.toString(),
                            true,
                            1,
                            timeList,
                            s,
                            day.isActive,
                            timingsModel.data?.isEditable
                        )
                    )
                }
                val calendar = Calendar.getInstance()
                val javaDay = calendar.get(Calendar.DAY_OF_WEEK)
                // Maps Calendar's Sunday=1..Saturday=7 to 0..6 with Sunday as 0: Monday (2) gives
                // 1 and Sunday (1) gives 0.
                val startIndex = (javaDay + 6) % 7
                // Expand the current day's slot
                itemList.filterIsInstance<DIYDaySlotRVData>().let {
                    // Converts to a Monday-first index: Monday (1) becomes 0 and Sunday (0)
                    // becomes 6, so the day rows are expected to start with Monday; getOrNull
                    // skips the expansion when there are fewer rows.
                    it.getOrNull(if (startIndex == 0) 6 else startIndex - 1)?.isCollapsed = false
                }
                // Cached under the service type, so later calls and RefreshDataListFunction find
                // this list.
                curator.slotsByDay.put(s, itemList)
            }
        }
        // Only the list for the first dayList entry is returned; a null or uncached type gives an
        // empty list.
        return curator.slotsByDay[dayList.getOrNull(0)?.serviceType] ?: mutableListOf()
    }
}
