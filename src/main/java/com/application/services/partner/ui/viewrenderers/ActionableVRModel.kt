package com.application.services.partner.ui.viewrenderers

/**
 * Lets a model carry its own action, run by calling perform.
 */
interface ActionableVRModel {
    fun perform()
}
