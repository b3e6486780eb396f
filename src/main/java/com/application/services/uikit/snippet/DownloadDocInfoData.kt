/*
 * Holds a document name plus background styling whose default is a tertiary fill with a primary
 * stroke, resolved from the app context's resources and theme when the object is built.
 */
package com.application.services.uikit.snippet

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.TextData

data class DownloadDocInfoData(
    val docName: TextData?,
    override var bgConfigData: BgConfigData = BgConfigData(
        bckColor = AppContextHolder.mContext.resources.getColor(R.color.colorTertiary, AppContextHolder.mContext.theme),
        strokeColor = AppContextHolder.mContext.resources.getColor(R.color.colorPrimary, AppContextHolder.mContext.theme)
    ),
) : BackgroundConfigurable {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy.
     */
    val bgConfigHolder: BgConfigHolder = BgConfigHolder()
}
