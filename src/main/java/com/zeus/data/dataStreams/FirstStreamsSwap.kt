/*
 * Replaces AllDataStreamProvider.firstStreams with a copy of the given list, then calls
 * refreshPrimaryStreams.
 */
package com.zeus.data.dataStreams

import com.zeus.data.interfaces.StreamItem
import java.util.concurrent.CopyOnWriteArrayList

object FirstStreamsSwap : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        AllDataStreamProvider.firstStreams = CopyOnWriteArrayList(value as List<StreamItem>)
        AllDataStreamProvider.refreshPrimaryStreams()
    }
}
