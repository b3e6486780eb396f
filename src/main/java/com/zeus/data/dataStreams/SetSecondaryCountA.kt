/*
 * Stores the count in secondaryCountA, null as 0, then reposts the secondary total.
 */
package com.zeus.data.dataStreams

object SetSecondaryCountA : Function1<Int?, Unit> by ({ it ->
    AllDataStreamProvider.secondaryCountA = it ?: 0
    AllDataStreamProvider.refreshSecondaryCount()
})
