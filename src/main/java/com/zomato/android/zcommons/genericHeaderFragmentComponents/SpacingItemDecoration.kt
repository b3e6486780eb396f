/*
 * Builds the spacing helper for one adapter from this package's pieces: uniform base spacing, the
 * type filter, the separator predicate, per-position spacing and a callback that does nothing. The
 * slots passed as null are left unset.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationHelper

class SpacingItemDecoration(adapter: ItemAdapter) : SpacingConfigurationHelper(
    BaseSpacingProvider.INSTANCE,
    DividableItemFilter(adapter),
    null,
    SeparatorNeededPredicate(adapter),
    SpacingCalculator(adapter),
    null,
    null,
    null,
    NoOpCallback.INSTANCE
)
