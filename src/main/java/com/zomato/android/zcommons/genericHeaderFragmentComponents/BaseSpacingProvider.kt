package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils

/**
 * Gives the same spacing for every position and ignores the index: the given spacing, or the base
 * spacing when none is given.
 */
class BaseSpacingProvider(private val spacing: Int? = null) : Function1<Int, Int> {
    override fun invoke(p: Int): Int {
        return spacing ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    companion object {
        /**
         * Shared instance, since the provider holds no state.
         */
        val INSTANCE = BaseSpacingProvider()
    }
}
