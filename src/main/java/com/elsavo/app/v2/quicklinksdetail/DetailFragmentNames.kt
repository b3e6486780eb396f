package com.elsavo.app.v2.quicklinksdetail

import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.base.BaseHPVM

/** Shows what [viewModel] publishes through BaseHPVM (toasts, errors, redirections, loader). */
fun BaseHPFragment.setupBaseObservers(viewModel: BaseHPVM<*, *>) = observeBaseViewModel(viewModel)
