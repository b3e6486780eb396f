package com.elsavo.app.v2.quicklinksdetail

import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.base.BaseHPVM

/** Shows what [viewModel] publishes through BaseHPVM (toasts, errors, redirections, loader). */
fun BaseHPFragment.setupBaseObservers(viewModel: BaseHPVM<*, *>) = observeBaseViewModel(viewModel)

/**
 * Whether the module runs as the Elsavo app itself rather than inside a partner host: no host
 * listener is registered (the same test AnalyticsTracker makes for its "elsavo" app name).
 */
fun isElsavoPackage(): Boolean = com.elsavo.app.v2.utilities.ElsaVoManager.listener == null
