/*
 * Receives filter changes with a click flag, plus apply and clear events.
 */
package com.application.services.uikit.snippet

interface FilterListener {
    fun onFilterChanged(filter: FilterRVData, isClicked: Boolean)
    fun onApply()
    fun onClear()
}
