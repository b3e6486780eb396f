package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import kotlin.jvm.functions.Function1

/**
 * Gives base spacing for every position and ignores the index.
 */
class BaseSpacingProvider : Function1<Int, Int?> {
    override fun invoke(p: Int): Int? {
        return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    companion object {
        /**
         * Shared instance, since the provider holds no state.
         */
        val INSTANCE = BaseSpacingProvider()
    }
}
