package com.application.services.partner.promos.utils

import android.app.Application
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.application.services.partner.zmfeaturepromos.R as PromosR

// MerchantApp is not in the build yet; its onCreate hands the context to AppContextHolder as below.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromoInputValidatorsTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppContextHolder.mContext = app
    }

    @Test
    fun amountAcceptsUpToTwoDecimalPlacesOnly() {
        val validator = AmountValidator()
        assertNull(validator.validate("12.50"))
        assertNull(validator.validate(null))
        val error = app.getString(PromosR.string.please_provide_proper_input)
        assertEquals(error, validator.validate("12."))
        assertEquals(error, validator.validate("1.505"))
        assertEquals(error, validator.validate("-3"))
    }

    @Test
    fun textChecksLengthBeforeCharacters() {
        val validator = TextValidator(3, 5)
        assertEquals("", validator.validate("a$"))
        assertEquals(app.resources.getQuantityString(R.plurals.max_n_characters, 5, 5), validator.validate("abcdef"))
        assertEquals(app.getString(PromosR.string.spl_chars_not_allowed), validator.validate("ab$"))
        assertEquals(app.getString(PromosR.string.spl_chars_not_allowed), validator.validate(" ab"))
        assertNull(validator.validate("it's"))
        // A maximum not above the minimum turns the length cap off.
        assertNull(TextValidator(0, 0).validate("a much longer name"))
    }
}
