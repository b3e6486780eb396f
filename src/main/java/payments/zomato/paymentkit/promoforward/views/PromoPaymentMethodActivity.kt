/*
 * Transparent host activity that builds a PromoPaymentMethodViewModel from the intent's flow_type
 * and page_data extras. It shows whichever flow the view model selects. Observers are registered
 * before handlePage runs, and each one-shot event opens NoneEligibleFragment or
 * MultipleEligibleFragment as a dialog under a fixed tag.
 */
package payments.zomato.paymentkit.promoforward.views

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import payments.zomato.paymentkit.base.BaseTransparentActivity
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.common.EventObserver
import payments.zomato.paymentkit.promoforward.viewmodels.PromoPaymentMethodViewModel

class PromoPaymentMethodActivity : BaseTransparentActivity() {

    private lateinit var viewModel: PromoPaymentMethodViewModel

    private fun setUpObservers() {
        viewModel.openNoneEligibleFlow.observe(this, EventObserver {
            NoneEligibleFragment.newInstance(it).show(supportFragmentManager, "none_eligible_fragment")
        })

        viewModel.openMultipleEligibleFlow.observe(this, EventObserver {
            MultipleEligibleFragment.newInstance(it).show(supportFragmentManager, "multiple_eligible_fragment")
        })
    }

    /**
     * Only the none-eligible fragment receives results, found by the tag it was shown with.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (supportFragmentManager.findFragmentByTag("none_eligible_fragment") as? NoneEligibleFragment)
                ?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extras bundle or flow_type makes this cast throw.
        val flowType = intent.extras?.getString("flow_type") as String
        val data: Any? = intent.extras?.get("page_data")
        viewModel = ViewModelProvider(this, BaseViewModelFactory {
            PromoPaymentMethodViewModel(flowType, data)
        }).get(PromoPaymentMethodViewModel::class.java)

        setUpObservers()

        // Runs only on first creation; after recreation the provider returns the retained view
        // model and the shown dialog fragments are restored.
        if(savedInstanceState == null) {
            viewModel.handlePage()
        }

    }
}
