package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKey

/**
 * Keys of the refresh events. A scratched card refreshes its page: REFRESH_CARD is the page
 * refresh event the scratch card screen also publishes on stop (EventKeyI.REFRESH_PAGE_EVENT).
 */
object RefreshEventTypes {
    val REFRESH_CARD: EventKey
        get() = EventKeyI.REFRESH_PAGE_EVENT
}
