/*
 * For any received count, reposts the summed primaryCount fields to altCountLiveData.
 */
package com.zeus.data.dataStreams

object RefreshPrimaryTotalA : Function1<Int?, Unit> by ({ count ->
    if (count != null) {
        count.toInt()
    }
    AllDataStreamProvider.refreshPrimaryCount()
})
