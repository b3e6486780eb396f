package com.application.services.partner.utils

import com.google.firebase.dynamiclinks.DynamicLink

/**
 * This can be passed wherever a builder lambda is expected. It sets nothing, so the builder keeps
 * its defaults.
 */
object AndroidParametersConfigurer : (DynamicLink.AndroidParameters.Builder) -> Unit {
    // Leaves the Android parameters at their defaults.
    override fun invoke(androidParameters: DynamicLink.AndroidParameters.Builder) {
    }
}
