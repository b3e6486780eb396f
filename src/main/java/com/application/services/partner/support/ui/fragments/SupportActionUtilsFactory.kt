/*
 * Builds a new SupportActionUtils on each invoke. Only the factory itself is shared, through the
 * companion's instance.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.support.utils.SupportActionUtils

private class SupportActionUtilsFactory : Function0<SupportActionUtils> {
    override fun invoke(): SupportActionUtils {
        return SupportActionUtils()
    }

    companion object {
        val instance = SupportActionUtilsFactory()
    }
}
