/*
 * Writes the count, null as 0, into secondaryCountH and reposts the secondary total.
 */
package com.zeus.data.dataStreams

object SetSecondaryCountHB : Function1<Int?, Unit> by ({ it ->
    AllDataStreamProvider.secondaryCountH = it ?: 0
    AllDataStreamProvider.refreshSecondaryCount()
})
