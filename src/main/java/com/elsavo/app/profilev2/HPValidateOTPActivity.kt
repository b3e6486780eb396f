/*
 * Hosts HPValidateOTPFragment and passes the launching intent's extras to it unchanged as its
 * arguments.
 */
package com.elsavo.app.profilev2

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.SecondaryFragmentBinding
import com.elsavo.app.v2.base.BaseHPActivity

class HPValidateOTPActivity : BaseHPActivity() {
    /**
     * The first read, in onCreate, sets the content view, so inflation happens then and must come
     * after super.onCreate.
     */
    private val binding: SecondaryFragmentBinding by lazy {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_hp_profile
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragment = HPValidateOTPFragment()
        fragment.arguments = intent.extras

        supportFragmentManager.beginTransaction().apply {
            // Replace runs on every onCreate, so after recreation a new fragment with the intent
            // extras takes the container.
            replace(binding.fragmentContainer.id, fragment)
            commit()
        }
    }

    companion object {
        const val OTP_REQUEST_CODE = 902
    }

}
