/*
 * Debug settings screen that shows the two server base URLs as radio choices and checks the one
 * matching JsonHelper's current URL. It also fills the routing field from the user preferences.
 * Switching and applying a URL are left to RadioGroupCheckListener and MultiActionClickListener. A
 * PIN dialog is shown each time the screen is created.
 */
package com.elsavo.app.v2.utilities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.RadioGroupCheckListener
import com.elsavo.app.databinding.DebugSettingsBindingBase
import com.elsavo.app.hpuikit.HPPinNoDialog
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.parchi.ViewClickHandler
import com.elsavo.network.JsonHelper

class HPDebugActivity:BaseHPActivity() {
    companion object {
        const val NO_REQUEST_CODE = 0
    }

    /** The module's preferences, where the chosen server is kept ("network_info"). */
    val sharedPreferences: android.content.SharedPreferences?
        get() = com.elsavo.app.model.WApplication.sharedPreferences

    /** [userPreferences] under the name this screen reads it by. */
    fun getUserPrefs(): android.content.SharedPreferences = userPreferences()

    /**
     * Inflating on first access also calls setContentView, so the first read of binding decides
     * when the layout becomes the content view.
     */
    val binding: DebugSettingsBindingBase by lazy {
        val debugBinding = DataBindingUtil.inflate<DebugSettingsBindingBase>(layoutInflater, R.layout.activity_hp_debug, null, false, null)
        setContentView(debugBinding.root)
        debugBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // JsonHelper is set up before its baseUrl is read below.
        JsonHelper.init()

        binding.apply {

            val url = JsonHelper.baseUrl

            ivBack.setOnClickListener(ViewClickHandler(this@HPDebugActivity, 20))

            rbDeV.text = "https://devapi.supply.example/"
            rbDeV.isChecked = "https://devapi.supply.example/" == url

            rbProd.text = "https://api.supply.example/"
            // If the current URL matches neither text, both radios stay unchecked.
            rbProd.isChecked = "https://api.supply.example/" == url

            buttProcessURL.isEnabled = true
            // Null when no routingContext was saved, which leaves the field empty.
            etProcessURL.setText(getUserPrefs().getString("routingContext", null))

            rgUrls.setOnCheckedChangeListener(RadioGroupCheckListener(this, 1))

            buttProcessURL.setOnClickListener(
                MultiActionClickListener(0,
                    "https://api.supply.example/", this,
                    "https://devapi.supply.example/", this@HPDebugActivity)
            )

            val pinNoDialog = HPPinNoDialog()

            // Shown on every onCreate, including recreation, tagged with the dialog's class name.
            pinNoDialog.show(supportFragmentManager, HPPinNoDialog::class.java.name)
        }
    }
}
