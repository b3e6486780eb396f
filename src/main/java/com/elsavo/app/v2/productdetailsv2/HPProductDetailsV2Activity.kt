/*
 * Hosts the product details screen. onCreate observes the activity-scoped view model's single and
 * activity events. It then places a details fragment, given the intent's extras as arguments, into
 * the frame layout.
 */
package com.elsavo.app.v2.productdetailsv2

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.FrameBinding
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.merchantonboarding.MerchantOnboardingObserver

class HPProductDetailsV2Activity : BaseHPActivity() {

    /**
     * The content view is set only when binding is first read, which happens in onCreate when the
     * container id is taken.
     */
    val binding: FrameBinding by lazy {
        DataBindingUtil.setContentView<FrameBinding>(this, R.layout.activity_hp_product_details)
    }

    /**
     * Scoped to this activity, so fragments that call ViewModelProvider(requireActivity()) get
     * this same instance.
     */
    private val viewModel: HPProductDetailsV2VM by lazy {
        ViewModelProvider(this).get(HPProductDetailsV2VM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.singleLiveEvent.observe(this, ActivityEventHandler(this))
        viewModel.activityEvent.observe(this, MerchantOnboardingObserver(this, 12))
        val fragment: Fragment = HPProductDetailsV2Fragment().apply {
            arguments = intent.extras
        }
        // A fragment is added only on a fresh start; a recreated activity keeps the restored one.
        val containerId = binding.frame.id
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().run {
                add(containerId, fragment)
                commit()
            }
        }
    }

    private companion object {
        internal const val DEFAULT_POSITION = 0
    }
}
