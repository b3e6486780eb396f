package com.application.services.partner.base.approval.pending

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

/**
 * The approval list's spacing: [horizontalSpacingId] start and end, [verticalSpacingId] top and
 * bottom margins (dimen ids), as LayoutConfigData.createSymmetricMargins lays them out.
 */
internal fun LayoutConfigData.Presets.spacingConfig(horizontalSpacingId: Int, verticalSpacingId: Int): LayoutConfigData =
    createSymmetricMargins(horizontalSpacingId, verticalSpacingId)

/** A checkbox row of an approval card: inset by the base spacing at the start and end, as the card's texts are. */
internal fun LayoutConfigData.Presets.checkboxConfig(): LayoutConfigData =
    withHorizontalMargins(R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base)

/** The line under an approval card's details: the full card width, the default spacings for the caller to adjust. */
internal fun LayoutConfigData.Presets.separatorConfig(): LayoutConfigData = defaultConfig()
