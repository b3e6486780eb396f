/*
 * Stores the count in primaryCountB, null as 0, then reposts the primary total.
 */
package com.zeus.data.dataStreams

object SetPrimaryCountB : Function1<Int?, Unit> by ({ it ->
    AllDataStreamProvider.primaryCountB = it ?: 0
    AllDataStreamProvider.refreshPrimaryCount()
})
