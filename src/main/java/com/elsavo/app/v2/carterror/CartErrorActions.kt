package com.elsavo.app.v2.carterror

import android.app.Activity
import com.elsavo.app.v2.notification.utilities.RedirectionController

/**
 * The cart error screen's remaining view model events: its redirections (a tapped product opens
 * its page) and its dismissal, which closes the screen with RESULT_OK when the cart is to be
 * loaded again ([HPCartErrorVM.dismissModal] posts false only for the cart page's own error, which
 * closes the cart).
 */
internal fun HPCartErrorActivityV2.additionalActions(viewModel: HPCartErrorVM) {
    viewModel.redirectionEvent.observe(this) { RedirectionController.handleActivityAction(this, it) }
    viewModel.dismissLiveData.observe(this) { reload ->
        if (reload == true) setResult(Activity.RESULT_OK)
        finish()
    }
}
