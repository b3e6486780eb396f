/*
 * Shows a personal-details form with name and e-mail fields, a submit button and a widget list,
 * and wires it to HpRestPersonalDetailsVM. onCreate gets the view model first, then inflates the
 * layout through the lazy binding and attaches the adapter. It then asks the view model for the
 * outlet type, installs click and text listeners, and subscribes one helper observer per LiveData
 * stream, each given the activity. Submission comes back through submitPersonalDetails, which
 * reads both fields and passes them to savePersonalDetails.
 */
package com.elsavo.app.v2.documents

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ClickDispatcher
import com.elsavo.app.databinding.ActivityHpRestPersonalDetailsBinding
import com.elsavo.app.profilev2.ViewClickDispatcher
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPActivity

class HpRestPersonalDetailsActivity : BaseHPActivity() {
    /**
     * Assigned in onCreate before anything reads binding or adapter. The adapter's initializer
     * reads it, so touching adapter any earlier would throw UninitializedPropertyAccessException.
     */
    lateinit var viewModel: HpRestPersonalDetailsVM

    /**
     * The first access calls setContentView, which inflates and installs the layout. Here that
     * happens at the with(binding) call, after super.onCreate and after viewModel is set.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<ActivityHpRestPersonalDetailsBinding>(
            this,
            R.layout.activity_hp_rest_personal_details
        )
    }
    /**
     * Built once, on first use, with the view model as its argument; rvWidgets receives this
     * single instance.
     */
    val adapter by lazy { WidgetAdapter<WidgetType<*>>(viewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(HpRestPersonalDetailsVM::class)
        with(binding) {
            rvWidgets.setAdapter(this@HpRestPersonalDetailsActivity.adapter)
            // Called before any observer is registered. A value the LiveData already holds is
            // still delivered once an observer is attached and the activity is started.
            viewModel.getOutletType()
            ivBack.setOnClickListener(ViewClickDispatcher(this@HpRestPersonalDetailsActivity, 6))
            userNameTiet.addTextChangedListener(
                PersonalDetailsTextWatcher(
                    this@HpRestPersonalDetailsActivity
                )
            )
            userEmailTiet.addTextChangedListener(
                EmailTextWatcher(
                    this@HpRestPersonalDetailsActivity
                )
            )
            // Inside with(binding) the bare this is the binding, so the dispatcher receives the
            // constant 10, the binding and the activity.
            btnSubmit.setOnClickListener(
                ClickDispatcher(
                    10,
                    this,
                    this@HpRestPersonalDetailsActivity
                )
            )
            // Every observe call uses the activity as lifecycle owner, so updates arrive only
            // while it is started, and the observers are removed when it is destroyed.
            viewModel.loaderLiveData.observe(
                this@HpRestPersonalDetailsActivity,
                Observer(RestPersonalProgressObserver(this@HpRestPersonalDetailsActivity))
            )
            viewModel.errorLiveData
                .observe(
                    this@HpRestPersonalDetailsActivity,
                    Observer(RestPersonalErrorObserver(this@HpRestPersonalDetailsActivity))
                )
            viewModel.redirectionLiveData
                .observe(
                    this@HpRestPersonalDetailsActivity,
                    Observer(
                        RestPersonalRedirectionHandler(
                            this@HpRestPersonalDetailsActivity
                        )
                    )
                )
            viewModel.backNavigationLiveData
                .observe(
                    this@HpRestPersonalDetailsActivity,
                    Observer(
                        RestPersonalBackHandler(
                            this@HpRestPersonalDetailsActivity
                        )
                    )
                )
            viewModel.widgetsLiveData
                .observe(
                    this@HpRestPersonalDetailsActivity,
                    Observer(
                        RestPersonalWidgetsObserver(
                            this@HpRestPersonalDetailsActivity
                        )
                    )
                )
            viewModel.tagLiveData
                .observe(
                    this@HpRestPersonalDetailsActivity,
                    Observer(RestPersonalTagBinder(this@HpRestPersonalDetailsActivity))
                )
            viewModel.restaurantTitleLiveData
                .observe(
                    this@HpRestPersonalDetailsActivity,
                    Observer(
                        RestPersonalTitleBinder(
                            this@HpRestPersonalDetailsActivity
                        )
                    )
                )
            viewModel.personalDetailsTitleLiveData
                .observe(
                    this@HpRestPersonalDetailsActivity,
                    Observer(
                        PersonalDetailsTitleBinder(
                            this@HpRestPersonalDetailsActivity
                        )
                    )
                )
            viewModel.submitButtonStateLiveData
                .observe(
                    this@HpRestPersonalDetailsActivity,
                    Observer(
                        PersonalDetailsButtonToggler(
                            this@HpRestPersonalDetailsActivity
                        )
                    )
                )
        }
    }

    companion object {
        // Hands the entered name and e-mail over to the view model
        @JvmStatic
        fun submitPersonalDetails(activity: HpRestPersonalDetailsActivity) {
            // Requires onCreate to have run, since this reads the lazy binding and the lateinit
            // viewModel.
            with(activity.binding) {
                // Field text is passed on as is: an empty field yields an empty string, and
                // nothing is trimmed or checked here.
                val name = userNameTiet.text.toString()
                val email = userEmailTiet.text.toString()
                activity.viewModel.savePersonalDetails(name, email)
            }
        }
    }
}
