/*
 * Hosts HPCreditFragment in one container and hands it the launching intent's extras as its
 * arguments. When the intent asked for it, back press first sends a HOME redirection and then does
 * the default back handling.
 */
package com.elsavo.app.v2.credit

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentHostBinding
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController

class HPCreditActivity : BaseHPActivity() {

    /**
     * Lazy, so setContentView runs the first time this is read, which is the container lookup in
     * onCreate.
     */
    val binding: FragmentHostBinding by lazy {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_hpcredit
        )
    }

    private var refreshHomePage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        refreshHomePage = intent.getBooleanExtra("refresh_home_page", false)
        val bundle = intent.extras
        val fragment = HPCreditFragment().apply {
            arguments = bundle
        }
        supportFragmentManager.commit(allowStateLoss = false) {
            add(binding.container.id, fragment, null)
        }
    }

    override fun onBackPressed() {
        // Set from the "refresh_home_page" extra in onCreate, false when that extra is absent.
        if (refreshHomePage) {
            RedirectionController.handleActivityAction(
                this,
                RedirectionController.RedirectionRequest(
                    actionType = "HOME"
                )
            )
        }
        super.onBackPressed()
    }

}
