/*
 * Holds the mutable search state: the selected suggestion, the current and previous queries, and
 * app mode info. There is no logic, and other classes read and write these fields.
 */
package com.elsavo.app.v2.searchsuggestions

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.Suggestions
import kotlinx.coroutines.CoroutineScope

class SearchInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {
    var suggestions: Suggestions? = null
    var query: String? = null
    var lastQuery: String? = null
    var appModeInfo: AppModeInfo? = null
}
