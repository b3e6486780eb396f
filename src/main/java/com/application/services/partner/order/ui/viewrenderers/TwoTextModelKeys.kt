package com.application.services.partner.order.ui.viewrenderers

import com.application.services.partner.ui.viewrenderers.TwoTextModel

/**
 * The key a bill row is looked up by (its amount breakup): the row's id, which the page builders
 * set to the charge id (the hash code when none was set).
 */
val TwoTextModel.stableId: String?
    get() = id
