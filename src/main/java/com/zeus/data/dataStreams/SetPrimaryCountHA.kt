/*
 * Stores the count in primaryCountH, null as 0, then reposts the primary total.
 */
package com.zeus.data.dataStreams

object SetPrimaryCountHA : Function1<Int?, Unit> by ({ it ->
    AllDataStreamProvider.primaryCountH = it ?: 0
    AllDataStreamProvider.refreshPrimaryCount()
})
