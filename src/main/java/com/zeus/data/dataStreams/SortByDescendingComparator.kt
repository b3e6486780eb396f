/*
 * Orders stream items newest first; null items or null timestamps sort last.
 */
package com.zeus.data.dataStreams

import com.zeus.data.interfaces.StreamItem

object SortByDescendingComparator : Comparator<StreamItem> {
    override fun compare(o1: StreamItem?, o2: StreamItem?): Int {
        // Arguments are swapped for descending order: timestamps 5 and 9 give compareValues(9, 5)
        // > 0, so 9 comes first.
        return compareValues(o2?.timestamp, o1?.timestamp)
    }

}
