package com.elsavo.app.v2.quicklinksdetail

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.SingleFrameBinding
import com.elsavo.app.v2.base.BaseHPActivity

/**
 * Hosts one HPQLDetailFragment and passes the activity's intent extras through as its arguments
 * (intent_api_endpoint, intent_data_reference_params), as HPOrderListingActivityV3 does for its list.
 */
class HPQLDetailActivity : BaseHPActivity() {

    private val binding by lazy {
        DataBindingUtil.setContentView<SingleFrameBinding>(this, R.layout.activity_hp_ql_detail)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val containerId = binding.container.id
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            HPQLDetailFragment().let {
                it.arguments = intent.extras
                supportFragmentManager.beginTransaction().run {
                    replace(containerId, it, null)
                    commit()
                }
            }
        }
    }
}
