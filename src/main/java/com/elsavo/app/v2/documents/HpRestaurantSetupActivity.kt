/*
 * Shows a restaurant setup screen with a step list, a header and a back icon, plus loader and
 * error handling, all fed by HpRestaurantSetupVM. onCreate gets the view model and hands it the
 * intent extras. It then inflates the layout through the lazy binding, attaches the adapter and
 * subscribes one helper observer per LiveData stream. onResume calls resume() on the view model
 * each time the screen comes to the foreground, and back presses check finishAffinityOnBack.
 */
package com.elsavo.app.v2.documents

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityHpRestSetupBinding
import com.elsavo.app.hpuikit.molecule.ViewClickHandler
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPActivity

class HpRestaurantSetupActivity : BaseHPActivity() {
    /**
     * Inflates and installs the layout on first access. That happens at with(binding), after the
     * view model has been created and given the extras.
     */
    val binding
        by lazy { DataBindingUtil.setContentView<ActivityHpRestSetupBinding>(this, R.layout.activity_hp_rest_setup) }
    val adapter by lazy { WidgetAdapter<WidgetType<*>>(viewModel) }
    /**
     * Must be set before adapter is first read, because the adapter's initializer uses it.
     */
    lateinit var viewModel: HpRestaurantSetupVM

    override fun onResume() {
        super.onResume()
        // onResume always follows onCreate, so viewModel is initialized here. This also runs on
        // the first start, not only when the screen returns.
        viewModel.resume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(HpRestaurantSetupVM::class)
        // Runs before any observer is attached. The extras may be null when the intent carries
        // none, and that null is passed through unchanged.
        viewModel.handleExtras(intent?.extras)

        with(binding) {
            stepsRv.setAdapter(this@HpRestaurantSetupActivity.adapter)
            backHiv.setOnClickListener(ViewClickHandler(this@HpRestaurantSetupActivity, 18))
            viewModel.headerLiveData.observe(
                this@HpRestaurantSetupActivity,
                Observer(
                    RestaurantHeaderBinder(this@HpRestaurantSetupActivity)
                )
            )
            viewModel.setupListLiveData
                .observe(
                    this@HpRestaurantSetupActivity,
                    Observer(
                        RestaurantSetupListSubmitter(
                            this@HpRestaurantSetupActivity
                        )
                    )
                )
            viewModel.redirectionLiveData
                .observe(
                    this@HpRestaurantSetupActivity,
                    Observer(
                        RestaurantRedirectHandler(
                            this@HpRestaurantSetupActivity
                        )
                    )
                )
            viewModel.loaderLiveData
                .observe(
                    this@HpRestaurantSetupActivity,
                    Observer(
                        RestaurantProgressToggler(
                            this@HpRestaurantSetupActivity
                        )
                    )
                )
            viewModel.errorLiveData
                .observe(
                    this@HpRestaurantSetupActivity,
                    Observer(RestaurantErrorHandler(this@HpRestaurantSetupActivity))
                )
        }
    }

    // Closes the whole task instead of returning to the previous screen when the view model asks for it
    override fun onBackPressed() {
        if (viewModel.finishAffinityOnBack) finishAffinity()
        else super.onBackPressed()
    }

    companion object
}
