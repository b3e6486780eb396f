package com.application.services.partner.utils

import android.app.Application
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceResolverTest {

    @Before
    fun setUp() {
        AppContextHolder.mContext = RuntimeEnvironment.getApplication()
    }

    private fun dimen(id: Int) = RuntimeEnvironment.getApplication().resources.getDimension(id)

    @Test
    fun textSizesMapTokensAndSizesToOneDimensionAndScaleOtherSmallSizes() {
        assertEquals(dimen(R.dimen.sushi_textsize_300), ResourceResolver.getScaledTextSize(13), 0f)
        assertEquals(dimen(R.dimen.sushi_textsize_300), ResourceResolver.getScaledTextSize(300), 0f)
        assertEquals(dimen(R.dimen.sushi_textsize_800), ResourceResolver.getScaledTextSize(24), 0f)
        val scaledDensity = RuntimeEnvironment.getApplication().resources.displayMetrics.scaledDensity
        assertEquals(14 * scaledDensity, ResourceResolver.getScaledTextSize(14), 0f)
        assertEquals(dimen(R.dimen.sushi_textsize_300), ResourceResolver.getScaledTextSize(null), 0f)
        assertEquals(dimen(R.dimen.sushi_textsize_300), ResourceResolver.getScaledTextSize(99), 0f)
        // Spacing takes no raw values: an unlisted size falls back to the 300 dimension.
        assertEquals(dimen(R.dimen.sushi_textsize_300), ResourceResolver.getDimensionSize(14), 0f)
    }

    @Test
    fun colourNamesAndWeightsResolveWithTheirFallbacks() {
        assertEquals(R.color.tokenised_base_black, ResourceResolver.getColorResId("black", 900, null))
        assertEquals(R.color.sushi_black, ResourceResolver.getColorResId("black", null, null))
        assertEquals(R.color.sushi_red_700, ResourceResolver.getColorResId("red", 700, null))
        assertEquals(R.color.sushi_charcoal_500, ResourceResolver.getColorResId("charcoal", 55, null))
        // Names match exactly: an unknown name gives the caller's fallback, else red 500.
        assertEquals(R.color.sushi_white, ResourceResolver.getColorResId("Red", 500, R.color.sushi_white))
        assertEquals(R.color.sushi_red_500, ResourceResolver.getColorResId(null, 500, null))
    }
}
