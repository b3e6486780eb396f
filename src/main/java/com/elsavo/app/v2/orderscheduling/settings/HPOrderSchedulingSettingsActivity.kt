/*
 * Hosts the order scheduling settings screen: on first creation it adds the settings fragment to
 * the layout's container and passes it the launching intent's extras. The view model is scoped to
 * the activity. The fragment fetches it from the activity too, so both share one instance. Results
 * for the add-outlet and operating-hours request codes refresh that shared model.
 */
package com.elsavo.app.v2.orderscheduling.settings

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.PrimaryFragmentBinding
import com.elsavo.app.v2.base.BaseHPActivity

class HPOrderSchedulingSettingsActivity: BaseHPActivity() {

    /**
     * Lazy, so the first access in onCreate inflates and sets the content view, which must come
     * after super.onCreate.
     */
    val binding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_hp_order_scheduling_settings) as PrimaryFragmentBinding
    }

    override fun getViewModels(): List<HPOrderSchedulingSettingsVM> {
        return listOf(viewModel)
    }

    lateinit var viewModel: HPOrderSchedulingSettingsVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity scope means the fragment's ViewModelProvider(requireActivity()) call returns
        // this same instance.
        viewModel = ViewModelProvider(this)[HPOrderSchedulingSettingsVM::class]

        val containerId = binding.fragmentContainer.id
        // Only on first creation; after recreation the fragment manager restores the fragment
        // itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = HPOrderSchedulingSettingsFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction()
                .add(containerId, fragment, fragment::class.java.simpleName)
                .commit()
        }
    }

    // ========== REQUEST CODES ==========
    companion object {
        /**
         * Same value as the fragment's constant of this name.
         */
        const val REQUEST_CODE_ADD_OUTLET = 566
        const val REQUEST_CODE_OPERATING_HOURS = 12
    }

    // ========== ACTIVITY RESULT ==========
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result code and data are ignored, so any return from these screens triggers a
        // refresh.
        when (requestCode) {

            REQUEST_CODE_ADD_OUTLET -> {
                viewModel.refreshData()
            }

            REQUEST_CODE_OPERATING_HOURS -> {
                viewModel.refreshData()
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

}
