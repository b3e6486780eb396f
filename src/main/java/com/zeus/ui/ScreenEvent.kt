/*
 * A closed set of screen actions: tag selection, search, clear, mode change, retry and dismiss.
 */
package com.zeus.ui

import com.zeus.data.EventTag
import com.zeus.data.StreamMode

sealed class ScreenEvent {
    class TagSelectEvent(val tag: EventTag): ScreenEvent()

    class SearchEvent(val query: String): ScreenEvent()

    object ClearEvent: ScreenEvent()

    class ModeChangeEvent(val mode: StreamMode): ScreenEvent()

    object RetryEvent: ScreenEvent()

    object DismissEvent: ScreenEvent()
}
