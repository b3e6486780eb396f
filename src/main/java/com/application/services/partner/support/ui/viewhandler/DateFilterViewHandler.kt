package com.application.services.partner.support.ui.viewhandler

import com.application.services.partner.support.usecase.DateFilterUseCase
import com.application.services.uikit.customviews.ZButton
import java.lang.ref.WeakReference

class DateFilterViewHandler {
    /**
     * Held weakly so this handler does not keep the button alive.
     */
    var dateButton: WeakReference<ZButton>? = null
    var useCase: DateFilterUseCase? = null
}
