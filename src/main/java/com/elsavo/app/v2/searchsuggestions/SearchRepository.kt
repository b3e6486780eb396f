/*
 * A repository with no members of its own; everything comes from BaseHPRepository.
 */
package com.elsavo.app.v2.searchsuggestions

import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.CoroutineScope

class SearchRepository(scope: CoroutineScope) : BaseHPRepository(scope) {
}
