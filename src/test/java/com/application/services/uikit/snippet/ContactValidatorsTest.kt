package com.application.services.uikit.snippet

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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactValidatorsTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppContextHolder.mContext = app
    }

    @Test
    fun emailTellsAMissingAddressFromAMalformedOne() {
        val validator = EmailValidator()
        assertEquals(app.getString(R.string.email_mandatory), validator.convert("  "))
        assertEquals(app.getString(R.string.error_email), validator.convert("owner@"))
        assertNull(validator.convert("owner@example.com"))
    }

    @Test
    fun phoneNeedsTheExactLength() {
        val validator = PhoneNumberValidator()
        assertEquals(app.getString(R.string.empty_phone_number), validator.convert(null))
        assertEquals(app.getString(R.string.error_phone_number), validator.convert("98765"))
        assertNull(validator.convert("9876543210"))
        assertNull(PhoneNumberValidator(12).convert("+91987654321"))
    }
}
