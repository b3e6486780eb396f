/*
 * Serializable payload of optional text and enabled flag, each null by default.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import java.io.Serializable

data class UpdateTimerAndVisibilityPayload(
    val text: String? = null,
    val enabled: Boolean? = null,
): Serializable
