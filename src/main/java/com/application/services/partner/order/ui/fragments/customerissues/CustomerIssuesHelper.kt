package com.application.services.partner.order.ui.fragments.customerissues

import com.application.services.partner.order.viewmodels.customerissues.CustomerIssuesVM
import com.application.services.partner.order.viewmodels.customerissues.ImageTextType16ClickHandler

/** The view model's list builder, under the property name the screens read (getHelper()). */
val CustomerIssuesVM.helper: ImageTextType16ClickHandler
    get() = getHelper()
