/*
 * Stores the count in secondaryCountH, null as 0, then reposts the secondary total.
 */
package com.zeus.data.dataStreams

object SetSecondaryCountHA : Function1<Int?, Unit> by ({ it ->
    AllDataStreamProvider.secondaryCountH = it ?: 0
    AllDataStreamProvider.refreshSecondaryCount()
})
