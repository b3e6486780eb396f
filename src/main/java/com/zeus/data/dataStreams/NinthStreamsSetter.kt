/*
 * Copies the given list into ninthStreams, then reposts the merged primary feed.
 */
package com.zeus.data.dataStreams

import com.zeus.data.interfaces.StreamItem
import java.util.concurrent.CopyOnWriteArrayList

object NinthStreamsSetter : Function1<List<StreamItem>, Unit> by ({ streams ->
    AllDataStreamProvider.ninthStreams = CopyOnWriteArrayList(streams)
    AllDataStreamProvider.refreshPrimaryStreams()
})
