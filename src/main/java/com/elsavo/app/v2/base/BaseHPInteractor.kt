package com.elsavo.app.v2.base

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
}
