package com.application.services.partner.ui.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SettingsFragmentTest {
    @get:Rule val api = AppServer()

    /** Settings (partnerapp://settings): the automatic KOT printing switch asks for Bluetooth; once granted, the setting is saved on. */
    @Test
    fun autoPrintSwitchSavesOnceBluetoothIsAllowed() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://settings"), null)
        val list = { home.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.listRv) }
        val switch = { list()?.also { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }?.findViewById<CompoundButton>(R.id.sdSwitch) }
        api.awaitMain { switch() != null }
        switch()!!.apply { isPressed = true }.performClick()

        val asked = shadowOf(home).lastRequestedPermission!!
        shadowOf(home.application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        api.awaitMain { PartnerSettings.getBoolean("is_auto_print_kot_enabled", false) }
        assertTrue(PartnerSettings.getBoolean("is_auto_print_kot_enabled", false))
    }
}
