package com.elsavo.app.v2.base

import com.elsavo.app.v2.beans.CartUpdateErrorData
import com.elsavo.network.GsonHolder
import com.google.gson.JsonElement
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the screens' interactors, which hold a screen's state between requests; the scope is
 * the one of the view model that owns it, when given.
 */
open class BaseHPInteractor(
    val scope: CoroutineScope? = null
) {

    /** The app events (such as "SWITCH_OUTLET") this interactor's screen refreshes on; none by default. */
    open val tags: MutableList<String> = arrayListOf()

    /** The page name this interactor's screen reports in its events; none by default. */
    open val title: String? = null

    /** The details of a failed cart update (such as an alternate product), from the error's data. */
    fun parseCartUpdateError(data: JsonElement?): CartUpdateErrorData? = Companion.parseCartUpdateError(data)

    companion object {
        /** Reads a failed cart update's error data; null when there is none or it does not parse. */
        fun parseCartUpdateError(data: JsonElement?): CartUpdateErrorData? {
            if (data == null || data.isJsonNull) return null
            return try {
                GsonHolder.getGson().fromJson(data, CartUpdateErrorData::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
