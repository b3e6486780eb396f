/*
 * Contract for reporting a bottom sheet's event maps and dismissing it.
 */
package com.zomato.android.zcommons.genericbottomsheet

interface GenericBottomSheetTracker {

    fun trackEvent(callBacksMap: LinkedHashMap<*, *>)
    fun dismiss()

}
