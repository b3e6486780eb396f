package com.elsavo.app.v2.navigationview

import android.os.Bundle
import android.view.View
import com.application.services.partner.R
import com.elsavo.app.profilev2.ViewClickDispatcher
import com.elsavo.app.v2.base.BaseHPActivity

/**
 * Hosts one HPAccountFragment (activity_hp_account) with the intent extras as its arguments; the
 * back icon finishes the activity.
 */
class HPAccountActivity : BaseHPActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hp_account)
        findViewById<View>(R.id.backHiv).setOnClickListener(ViewClickDispatcher(this, 18))
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            HPAccountFragment().let {
                it.arguments = intent.extras
                supportFragmentManager.beginTransaction().run {
                    replace(R.id.main_container, it, null)
                    commit()
                }
            }
        }
    }
}
