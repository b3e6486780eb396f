/*
 * Stores a copy of each update as the provider's eleventhAltStreams, then calls
 * refreshSecondaryStreams, so the refresh sees the new list.
 */
package com.zeus.data.dataStreams

import com.zeus.data.interfaces.StreamItem
import java.util.concurrent.CopyOnWriteArrayList

object PrimaryListSetter : (List<StreamItem>) -> Unit {
    override fun invoke(update: List<StreamItem>) {
        AllDataStreamProvider.eleventhAltStreams = CopyOnWriteArrayList(update)
        AllDataStreamProvider.refreshSecondaryStreams()
    }

}
