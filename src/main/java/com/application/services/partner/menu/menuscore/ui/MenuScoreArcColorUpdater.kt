/*
 * A nullable score is turned into a color resource through the fragment's lazily built color
 * bands, then resolved against the app context theme.
 */
package com.application.services.partner.menu.menuscore.ui

import com.application.services.uikit.customviews.CircularArcProgressView
import com.application.services.uikit.utils.AppContextHolder

// Sets the arc's finished stroke color from the score's color band.
class MenuScoreArcColorUpdater(
    private val progressView: CircularArcProgressView,
    private val fragment: MenuScoreDetailsFragment
) : Function1<Float?, Unit> {

    override fun invoke(score: Float?) {
        // A null score returns early and keeps the previous stroke color.
        val scoreDouble = score?.toDouble() ?: return
        val arcColor  = fragment.colorBandsLazy.value.getColorForPercentage(scoreDouble.toFloat())
        progressView.setFinishedStrokeColor(
            AppContextHolder.mContext.resources.getColor(arcColor, AppContextHolder.mContext.theme)
        )
    }
}
