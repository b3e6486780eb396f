/*
 * Replaces eighthStreams with a copy of the given list, then republishes the merged primary feed.
 */
package com.zeus.data.dataStreams

import com.zeus.data.interfaces.StreamItem
import java.util.concurrent.CopyOnWriteArrayList

object EighthStreamsSetter : Function1<List<StreamItem>, Unit> by ({ streams ->
    AllDataStreamProvider.eighthStreams = CopyOnWriteArrayList(streams)
    AllDataStreamProvider.refreshPrimaryStreams()
})
