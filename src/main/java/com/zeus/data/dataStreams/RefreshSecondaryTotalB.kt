/*
 * On each call, recomputes the secondaryCount sum and posts it to countLiveData.
 */
package com.zeus.data.dataStreams

object RefreshSecondaryTotalB : Function1<Int?, Unit> by ({ count ->
    if (count != null) {
        count.toInt()
    }
    AllDataStreamProvider.refreshSecondaryCount()
})
