package com.application.services.partner.ads.view

import android.view.View
import com.application.services.partner.ads.models.network.ads.OfferInfoData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.applyBackgroundConfig

/*
 * The billing info sheet's helpers under the names it calls.
 */

/** The offer's text (its title line), shown in the sheet's offer box. */
internal val OfferInfoData.text: String?
    get() = title

/**
 * Paints [view]'s background [bgColor] with corners of the dimen [radius] and a [borderColor]
 * border of the dimen [strokeWidth] (sizes are dimen resource ids, as background configs hold them).
 */
internal fun applyBackgroundConfig(view: View?, bgColor: Int, radius: Int, borderColor: Int, strokeWidth: Int) =
    applyBackgroundConfig(
        view,
        BgConfigData(strokeColor = borderColor, bckColor = bgColor, strokeWidth = strokeWidth, cornerRadius = radius)
    )
