/*
 * An interactor bound to the given coroutine scope that adds nothing to BaseHPInteractor.
 */
package com.elsavo.app.v2.popup

import com.elsavo.app.v2.base.BaseHPInteractor
import kotlinx.coroutines.CoroutineScope

class PopupInteractor(scope: CoroutineScope) : BaseHPInteractor(scope)
