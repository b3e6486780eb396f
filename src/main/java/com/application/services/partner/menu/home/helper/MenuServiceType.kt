/*
 * Resolves the display label and icon code for a service type by matching its slug among the
 * menu's shortcuts.
 */
package com.application.services.partner.menu.home.helper

import com.application.services.partner.R
import com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo
import com.application.services.uikit.utils.AppContextHolder

class MenuServiceType {
    companion object {

        /** Find a display string and associated icon for the given serviceType from within menuSecondaryInfo */
        fun findServiceDisplay(menuSecondaryInfo: MenuSecondaryInfo?, serviceType: String?): Pair<String, String?> {
            // A null serviceType is matched as an empty slug; when nothing matches, the label
            // falls back to the generic service string and the icon is null.
            val shortcut = menuSecondaryInfo?.serviceData?.shortcuts?.firstOrNull {
                it.slug == (serviceType ?: "")
            }

            return Pair(
                (shortcut?.displayText ?: AppContextHolder.mContext.resources.getString(R.string.service)),
                shortcut?.iconCode)
        }
    }
}
