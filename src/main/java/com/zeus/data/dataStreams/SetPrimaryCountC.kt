/*
 * Stores the count in primaryCountC, null as 0, then reposts the primary total.
 */
package com.zeus.data.dataStreams

object SetPrimaryCountC : Function1<Int?, Unit> by ({ it ->
    AllDataStreamProvider.primaryCountC = it ?: 0
    AllDataStreamProvider.refreshPrimaryCount()
})
