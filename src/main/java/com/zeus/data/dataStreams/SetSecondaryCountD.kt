/*
 * Stores the count in secondaryCountD, null as 0, then reposts the secondary total.
 */
package com.zeus.data.dataStreams

object SetSecondaryCountD : Function1<Int?, Unit> by ({ it ->
    AllDataStreamProvider.secondaryCountD = it ?: 0
    AllDataStreamProvider.refreshSecondaryCount()
})
