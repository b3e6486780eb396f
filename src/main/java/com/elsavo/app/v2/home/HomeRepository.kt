package com.elsavo.app.v2.home

import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Adds nothing to BaseHPRepository.
 */
class HomeRepository(scope: CoroutineScope) : BaseHPRepository(scope = scope) {}
