/*
 * Empties both the selection map and the section map held by the fragment's activity view model,
 * on every call whatever flag arrives.
 */
package com.elsavo.app.v2.orderscheduling.itemschedule

internal class ClearMappingsHandler(private val fragment: HPItemScheduleFragment) :
    (Boolean) -> Unit {
    override fun invoke(clearMap: Boolean) {
        fragment.activityViewModel.run {
            selectionMap.clear()
            sectionMap.clear()
        }
    }
}
