/*
 * Feeds the schedule sheet's adapter with the ListItem entries of an observed list; other entries
 * and nulls are dropped, and a null list submits null.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlin.jvm.internal.Lambda

class TimingListUpdateLambda(private val sheet: MenuTimingScheduleSelectionBottomSheet) :
    Lambda<Unit>(1), Function1<List<Any?>?, Unit> {
    override fun invoke(list: List<Any?>?) {
        sheet.adapter?.submitList(list?.filterIsInstance<ListItem>())
    }

}
