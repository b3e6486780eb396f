package com.elsavo.app.v2.utilities

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.DrawerDataPOJO
import com.elsavo.app.v2.beans.DrawerDataResponse
import com.elsavo.network.GsonHolder

/** Loads the host's side drawer (its header, sections and footer) from the module's server. */
object GetDrawerDataTask {

    /** Placeholder path (relative to NetworkConstants.BASE_URL) of the drawer data. */
    private const val DRAWER_DATA = "drawer-data"

    /** The drawer, or null when the request or its reading fails. */
    suspend fun getDrawerData(): DrawerDataResponse? {
        val (json, _) = BaseHPRepository().rawGet(DRAWER_DATA)
        return json?.let {
            runCatching { GsonHolder.getGson().fromJson(it, DrawerDataPOJO::class.java) }.getOrNull()
        }?.response
    }
}
