/*
 * Copies the given list into sixthStreams, then reposts the merged primary feed.
 */
package com.zeus.data.dataStreams

import com.zeus.data.interfaces.StreamItem
import java.util.concurrent.CopyOnWriteArrayList

object SixthStreamsSetter : Function1<List<StreamItem>, Unit> by ({ streams ->
    AllDataStreamProvider.sixthStreams = CopyOnWriteArrayList(streams)
    AllDataStreamProvider.refreshPrimaryStreams()
})
