/*
 * Maps a status config to its text value, or an empty string when the config or text is missing.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.support.model.responses.fssai.StatusConfig

object FssaiTextMapper : (StatusConfig?) -> String {
    override fun invoke(config: StatusConfig?): String {
        return config?.textConfig?.value.orEmpty()
    }
}
