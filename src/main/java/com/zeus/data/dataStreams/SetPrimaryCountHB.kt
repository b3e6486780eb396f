/*
 * Writes the count, null as 0, into primaryCountH and reposts the primary total.
 */
package com.zeus.data.dataStreams

object SetPrimaryCountHB : Function1<Int?, Unit> by ({ it ->
    AllDataStreamProvider.primaryCountH = it ?: 0
    AllDataStreamProvider.refreshPrimaryCount()
})
