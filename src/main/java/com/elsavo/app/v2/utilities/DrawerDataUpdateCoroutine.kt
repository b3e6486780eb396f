package com.elsavo.app.v2.utilities

import com.elsavo.app.v2.beans.DrawerDataResponse

// Loads the drawer data and hands it to the callback, if one is given.
suspend fun fetchDrawerData(onFetched: ((DrawerDataResponse?) -> Unit)?) {
    // The drawer data is still fetched when no callback is given, but the result is dropped.
    onFetched?.invoke(GetDrawerDataTask.getDrawerData())
}

/** [fetchDrawerData] under the name the host's drawer calls it by. */
suspend fun drawerDataUpdateCoroutine(onFetched: ((DrawerDataResponse?) -> Unit)?) = fetchDrawerData(onFetched)
