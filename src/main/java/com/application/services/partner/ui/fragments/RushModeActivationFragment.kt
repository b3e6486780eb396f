/*
 * Shows the screen where a partner picks a rush-mode time and confirms turning it on. On view
 * creation it asks its own RushModeViewModel for the "activate" snippet. An observer on
 * rushHourData rebuilds the radio group from the timing options, and the checked button id is kept
 * in pendingSelection for the confirm handler, which receives this fragment. The source argument
 * decides what back and close do: with "new_order_flow" they finish the activity, otherwise they
 * pop the back stack. The binding lives from onCreateView to onDestroyView, so every view access
 * goes through safe calls.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.databinding.FragmentRushHourBinding
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewmodels.RushModeViewModel
import com.application.services.partner.ui.viewmodels.TabbedActivityViewModel
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setDebouncedClick

class RushModeActivationFragment : Fragment(), EditableChecker {
    
    /**
     * Set in onCreateView and nulled in onDestroyView, so an observer or click that fires after
     * the view is gone touches nothing.
     */
    var binding: FragmentRushHourBinding?= null
    var viewModel: RushModeViewModel?= null
    val sharedViewModel = lazy {
        activity?.let {
            ViewModelProvider(it, PartnerViewModelFactory(it)).get(
                TabbedActivityViewModel::class.java
            )
        }
    }
    /**
     * Read once from arguments; when there are no arguments it is null, every "new_order_flow"
     * check fails, and back pops the stack.
     */
    val source by lazy { arguments?.getString(KEY_SOURCE) }
    /**
     * Id of the last checked radio button, which equals the option's value when that parses as an
     * Int; null until the user picks one.
     */
    var pendingSelection :Int?= null
    val analyticsInfo = lazy {
        val interactionListener =(this.activity as? ViewInteractionListener)
        ClickActionHandler(interactionListener, null, "mx_rush_hour_activate_screen: $source")
    }
    
    companion object {
        private const val KEY_SOURCE = "key_source"
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val view = inflater.inflate(R.layout.fragment_rush_hour, container, false)
            binding = FragmentRushHourBinding.bind(view)
        // Scoped to this fragment, so each instance gets its own RushModeViewModel; the factory is
        // given the application context, not the activity.
        viewModel = ViewModelProvider(this, PartnerViewModelFactory(requireContext().applicationContext)).get(RushModeViewModel::class)
        return binding?.root
    }
    
    override fun onDestroyView() {
        binding =null
        super.onDestroyView()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No back arrow in the new order flow, where the close icon below is used instead.
        binding?.toolbar?.navigationIcon = if(source == "new_order_flow") null else AppContextHolder.mContext.resources.getDrawable(R.drawable.ic_back_arrow, AppContextHolder.mContext.theme)
        binding?.toolbar?.setNavigationOnClickListener {
            if(source == "new_order_flow")
            {
                activity?.finish()
            }else{
                parentFragmentManager.popBackStack()
            }
        }
        
        binding?.btnConfirm?.setDebouncedClick(RushModeClickLambda(this@RushModeActivationFragment))
        
        // The close icon is only offered when the screen is opened from the new order flow.
        binding?.tvCloseIcon?.visibility = if(source == "new_order_flow") View.VISIBLE else View.GONE
        binding?.tvCloseIcon?.setDebouncedClick {
            activity?.finish()
        }
        
        binding?.btnEdit?.setDebouncedClick {
            parentFragmentManager.popBackStack()
        }
        
        binding?.rgOptions?.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == -1) return@setOnCheckedChangeListener
            pendingSelection = checkedId
        }
        
        viewModel?.rushHourData?.observe(viewLifecycleOwner) { result ->
            binding?.progressBar?.visibility = View.GONE
            // The spinner is hidden on any emission; ncvRushHour is shown only when the emitted
            // result itself is null.
            binding?.ncvRushHour?.visibility = if (result == null) View.VISIBLE else View.GONE
            // The times to choose from: a radio button each, whose id is the time it sends.
            result?.data?.rushMActivateUI?.timingOptions?.takeIf { result.status == Resource.Status.SUCCESS }?.let { options ->
                binding?.rgOptions?.removeAllViews()
                // For example, a value of "30" gives the button id 30, while a null or non-numeric
                // value gets a generated id. Old buttons are removed first, so repeated emissions
                // don't duplicate options.
                options.forEach { binding?.rgOptions?.addView(RadioButton(context).apply { id = it.value?.toIntOrNull() ?: View.generateViewId(); text = it.displayText }) }
            }
        }
        
        viewModel?.connectionStateEvents?.observe(viewLifecycleOwner) {
            // Pops only when the back stack has an entry, so a connection event on the first
            // screen leaves it in place.
            if(parentFragmentManager.backStackEntryCount>0)
                parentFragmentManager.popBackStack()
        }
        
        // Requested after both observers are registered, so the answer reaches them.
        viewModel?.getRushHourUiSnippet("activate")
        
        // Sent on every view creation, so coming back to this screen from the back stack logs the
        // impression again.
        AnalyticsEvent("screen_impression", arrayOf("mx_rush_hour_activate_screen", AppPreferences.resId), impression = true).send()
    }
    
    /**
     * Always reports false to the EditableChecker caller.
     */
    override fun isEditable(): Boolean {
        return false
    }
}
