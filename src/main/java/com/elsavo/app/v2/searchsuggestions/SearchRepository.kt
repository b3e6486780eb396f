package com.elsavo.app.v2.searchsuggestions

import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.d0

/**
 * Adds nothing to BaseHPRepository; it only ties it to the scope.
 */
class SearchRepository(scope: d0) : BaseHPRepository(scope) {
}
