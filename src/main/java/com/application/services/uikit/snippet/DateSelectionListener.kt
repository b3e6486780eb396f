/*
 * Callback for receiving a chosen start, end or single date.
 */
package com.application.services.uikit.snippet

import java.util.Date

interface DateSelectionListener {
  fun setStartDate(date: Date)
  fun setEndDate(date: Date)
  fun setSelectedDate(date: Date)
}
