package com.elsavo.app.user

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.utilities.HPError
import kotlinx.coroutines.CoroutineScope

/**
 * Requests of the Credit-Note Detail screen.
 */
class CreditNoteDetailRepository(coroutineScope: CoroutineScope) : BaseHPRepository(coroutineScope) {

    /**
     * GETs the credit note's detail at [endPoint] with [params] as the query; the raw JSON body
     * with a null error, or a null body with the request's error.
     */
    suspend fun getCreditNoteDetail(endPoint: String, params: HashMap<String, String>): Pair<String?, HPError?> =
        rawGet(endPoint, HashMap<String, Any?>(params))
}
