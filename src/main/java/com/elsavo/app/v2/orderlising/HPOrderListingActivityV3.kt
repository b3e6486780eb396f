/*
 * Hosts HPOrderListingFragment. On creation it hands the launching intent's extras to the fragment
 * as its arguments and puts the fragment into the layout's container.
 */
package com.elsavo.app.v2.orderlising

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentContainerBinding
import com.elsavo.app.v2.base.BaseHPActivity

class HPOrderListingActivityV3 : BaseHPActivity() {
    /**
     * setContentView runs only on first access, which is the container lookup inside the
     * transaction. The layout is therefore set just before the fragment replaces the container's
     * content.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<FragmentContainerBinding>(this, R.layout.activity_hp_order_listing_v3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HPOrderListingFragment().let {
            val arguments = intent.extras
            it.arguments = arguments

            supportFragmentManager.beginTransaction().run {
                replace(binding.container.id, it, null)
                commit()
            }
        }
    }
}
