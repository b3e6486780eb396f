package com.elsavo.app.model

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

// MerchantApp is not in the build yet, so these tests run on a plain Application.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppInfoTest {

    @Test
    fun titleCaseUppersTheFirstLetterOfEachWord() {
        assertEquals("3M Co", AppInfo.toTitleCase("3m co"))
        assertEquals("", AppInfo.toTitleCase(""))
    }

    @Test
    fun deviceNameAddsTheManufacturerOnlyWhenTheModelLacksIt() {
        ShadowBuild.setManufacturer("google")
        ShadowBuild.setModel("Pixel 7")
        assertEquals("Google Pixel 7", AppInfo.deviceName)

        ShadowBuild.setManufacturer("Google")
        ShadowBuild.setModel("Google pixel 7")
        assertEquals("Google Pixel 7", AppInfo.deviceName)
    }
}
