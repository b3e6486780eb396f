package com.zomato.chatsdk.utils.helpers

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateRangeValidatorTest {

    @Test
    fun rangeSurvivesTheParcelAndKeepsBothEndsInclusive() {
        val parcel = Parcel.obtain()
        DateRangeValidator(100L, 200L).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val validator = DateRangeValidator.createFromParcel(parcel)
        parcel.recycle()

        assertTrue(validator.isValid(100L))
        assertTrue(validator.isValid(200L))
        assertFalse(validator.isValid(99L))
        assertFalse(validator.isValid(201L))
    }
}
