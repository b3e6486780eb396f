package com.library.zomato.ordering.dateRangePicker

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.dateRangePicker.interfaces.DateRangePickerListener
import com.zomato.android.zcommons.utils.DefaultLiveData
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date

class DateRangePickerViewModel : ViewModel() {

    var startDate: Date? = null
    var endDate: Date? = null
    val loadingState = DefaultLiveData(false)
    /**
     * Held weakly so this ViewModel does not keep a destroyed view alive.
     */
    var listener: WeakReference<DateRangePickerListener> = WeakReference(null)

    /**
     * Uses the device default locale, so month abbreviations follow it.
     */
    val dateFormat = SimpleDateFormat("d MMM")

    // Handling delay logic for notifying the View Layer.
    val handler = Handler(Looper.getMainLooper())
    /**
     * A single reusable Runnable, so a pending notification can be removed and reposted to
     * debounce.
     */
    val notifier = DateRangeNotifier()
    /**
     * Milliseconds to wait before notifying the listener.
     */
    val debounceDelay = 300L

    init {
        // Forwards the selected dates to the current listener, if any
        notifier.callback = { start, end -> listener.get()?.onDateRangeSelected(start, end) }
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * A wrapper around the view layer delegate
     * which will be notified with the selected dates
     */
    inner class DateRangeNotifier : Runnable {

        /**
         * Current selected start date
         */
        var startDate: Date? = null

        /**
         * Current selected end date
         */
        var endDate: Date? = null

        /**
         * View layer delegate
         */
        var callback: (startDate: Date?, endDate: Date?) -> Unit = { _, _ -> }

        override fun run() {
            // Uses the notifier's own dates, not the outer startDate and endDate.
            callback(startDate, endDate)
        }
    }
}
