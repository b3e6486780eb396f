/*
 * Stores the count in secondaryCountE, null as 0, then reposts the secondary total.
 */
package com.zeus.data.dataStreams

object SetSecondaryCountE : Function1<Int?, Unit> by ({ it ->
    AllDataStreamProvider.secondaryCountE = it ?: 0
    AllDataStreamProvider.refreshSecondaryCount()
})
