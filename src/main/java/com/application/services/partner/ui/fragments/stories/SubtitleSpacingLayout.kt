/*
 * Passed to buildLayoutConfigData for story subtitles. It sets the base margins, centers the
 * gravity and gives the same base dimen for start and end padding.
 */
package com.application.services.partner.ui.fragments.stories

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

internal object SubtitleSpacingLayout : (LayoutConfigData) -> Unit {
    override fun invoke(data: LayoutConfigData) = data.run {
        setMargins(R.dimen.sushi_spacing_base)
        gravity = Gravity.CENTER
        paddingStart = R.dimen.sushi_spacing_base
        paddingEnd = R.dimen.sushi_spacing_base
    }
}
