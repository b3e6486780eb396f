/*
 * Configures SpacingConfigurationHelper with fixed values. The base, secondary and tertiary
 * spacings default to dimension resources. All three position predicates accept every index, so
 * the same constants apply at every position.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationHelper

/**
 * Default arguments are evaluated when each instance is constructed, so the resources are read
 * once per instance.
 */
class GenericHeaderSpacing(
    baseSpacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), adapter: ItemAdapter,
    secondarySpacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
    tertiarySpacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
) : SpacingConfigurationHelper(
    BaseSpacingProvider(baseSpacing), AlwaysTrueFirst, AlwaysTrueSecond, AlwaysTrueThird,
    SecondarySpacingProvider(secondarySpacing), TertiarySpacingProvider(tertiarySpacing)
)
