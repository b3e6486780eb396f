/*
 * Shows a merchant onboarding promotion screen whose title and subtitle come from the "promotion"
 * and "valid_till" arguments. When a key is absent its view is made INVISIBLE, keeping its space
 * in the layout. onViewCreated stops early when the activity is not active; otherwise it fetches
 * the view model, wires the button to a ClickDispatcher and sends an onboarded-screen impression
 * event.
 */
package com.elsavo.app.v2.merchantonboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.databinding.HPButtonTextsBinding
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.utilities.AnalyticsTracker

class MerchantPromotionFragment : BaseHPFragment() {

    companion object { const val DEFAULT_FLAG = 0 }

    lateinit var binding: HPButtonTextsBinding
    lateinit var viewModel: MerchantTCViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HPButtonTextsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isActivityActive()) return
        // Scoped to the activity, so this is the same MerchantTCViewModel instance that
        // MerchantTCFragment gets.
        viewModel = ViewModelProvider(activity!!).get(MerchantTCViewModel::class)

        val args = arguments
        // A key present with a null value still takes this branch and sets the text to null.
        if (args != null && args.containsKey("promotion")) {
            binding.titleView.text = args.getString("promotion")
        } else {
            binding.titleView.visibility = View.INVISIBLE
        }
        if (args != null && args.containsKey("valid_till")) {
            binding.subtitleView.text = args.getString("valid_till")
        } else {
            binding.subtitleView.visibility = View.INVISIBLE
        }

        binding.button.setOnClickListener(ClickDispatcher(this, 24))
        AnalyticsTracker.sendEventWithDefaults("hp_onboarded_impression", arrayOf("on_boarded_screen"))
    }
}
