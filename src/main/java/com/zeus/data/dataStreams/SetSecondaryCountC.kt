/*
 * Stores the count in secondaryCountC, null as 0, then reposts the secondary total.
 */
package com.zeus.data.dataStreams

object SetSecondaryCountC : Function1<Int?, Unit> by ({ it ->
    AllDataStreamProvider.secondaryCountC = it ?: 0
    AllDataStreamProvider.refreshSecondaryCount()
})
