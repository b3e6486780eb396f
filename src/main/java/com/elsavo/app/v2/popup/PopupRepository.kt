/*
 * A repository bound to the given coroutine scope that adds nothing to BaseHPRepository.
 */
package com.elsavo.app.v2.popup

import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.CoroutineScope

class PopupRepository(scope: CoroutineScope) : BaseHPRepository(scope)
