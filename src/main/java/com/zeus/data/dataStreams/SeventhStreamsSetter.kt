/*
 * Replaces seventhStreams with a copy of the given list, then republishes the merged primary feed.
 */
package com.zeus.data.dataStreams

import com.zeus.data.interfaces.StreamItem
import java.util.concurrent.CopyOnWriteArrayList

object SeventhStreamsSetter : Function1<List<StreamItem>, Unit> by ({ streams ->
    AllDataStreamProvider.seventhStreams = CopyOnWriteArrayList(streams)
    AllDataStreamProvider.refreshPrimaryStreams()
})
