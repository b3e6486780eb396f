/*
 * Shows either a registration prompt or a placeholder tab screen, depending on the saved
 * restaurant. onStubViewCreated binds the inflated stub, picks the container, sets the tab labels
 * and click listeners, and shows an app-update banner when an update is flagged. It then observes
 * view-model and shared events and starts the onboarding load. The load runs in viewModelScope and
 * is tracked in viewModel.loadJob, which is cancelled before each relaunch and in onDestroyView.
 * PlaceholderObserver updates the banner through the nullable bindings held here.
 */
package com.application.services.partner.screens.onboardingplaceholder

import android.os.Bundle
import android.view.View
import androidx.camera.camera2.internal.SharedLiveDataObserver
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.databinding.FragmentOnBoardingPlaceholderBinding
import com.application.services.partner.databinding.UpdateAppBinding
import com.application.services.partner.network.socket.LiveDataDispatchObserver
import com.application.services.partner.network.socket.LiveDataObserver
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.utils.CommonLiveEvents
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.ResourceTextUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.sushilib.atoms.buttons.SushiButton
import kotlinx.coroutines.launch

class OnBoardingPlaceholderFragment : TabsBaseFragment(),
    EditableChecker {


    /**
     * Built on first use from the view model's curator, so first access also creates the view
     * model and needs the fragment attached.
     */
    val adapter: ListAdapter by lazy { ListAdapter(viewModel.curator.getViewRenderers(viewModel)) }
    /**
     * Set in onStubViewCreated and cleared in onDestroyView. Callers must use null-safe access,
     * because a null value means the view is gone.
     */
    var binding: FragmentOnBoardingPlaceholderBinding? = null
    /**
     * Points at the pbUser include inside binding. PlaceholderObserver reads it to hide or show
     * the update banner.
     */
    var updateAppBinding: UpdateAppBinding? = null

    /**
     * Scoped to this fragment. The factory gets the application context rather than the fragment's
     * context.
     */
    internal val viewModel: OnBoardingPlaceholderViewModel by lazy {
        ViewModelProvider(
            this,
            PartnerViewModelFactory(this.requireContext().applicationContext)
        )[OnBoardingPlaceholderViewModel::class.java]
    }

    override fun getStubLayoutId(): Int {
        return R.layout.fragment_on_boarding_placeholder
    }

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentOnBoardingPlaceholderBinding.bind(view)
        updateAppBinding = binding?.pbUser
        binding?.run {
            rvOrders.layoutManager = LinearLayoutManager(requireContext())
            rvOrders.adapter = adapter
            rvOrders.setHasFixedSize(true)
            logout.setOnDebouncedClickListener(LogoutClickListener(this@OnBoardingPlaceholderFragment))

            val restaurant = PartnerSettings.getRestaurant()
            restaurant?.run {
                // This is true only when access is exactly true and isRegistered is exactly false.
                // For example, access true with isRegistered null gives false, so the normal
                // container is shown.
                val shouldRegister = isCustomerInfoAccess == true && isRegistered == false
                binding?.actionContainer?.isVisible = shouldRegister
                binding?.container?.isVisible = !shouldRegister
                if (!shouldRegister) {
                    // Each tab starts with a zero count, for example "Ready (0)".
                    setCountText(pickedupTab, ResourceTextUtils.getPackingLabel())
                    setCountText(readyTab, AppContextHolder.mContext.resources.getString(R.string.tag_ready))
                    setCountText(preparingTab, AppContextHolder.mContext.resources.getString(R.string.tag_dispatched))
                    if(PartnerSettings.appUpdateAvailable){
                        (activity as? BaseActivity)?.let { activity ->
                            updateAppBinding?.root?.isVisible = true
                            // The button is looked up in the activity's view hierarchy, not
                            // through binding.
                            activity.findViewById<SushiButton>(R.id.updateAppBtn).apply {
                                setTextColor(ContextCompat.getColor(activity, R.color.sushi_teal_500))
                                setOnClickListener {
                                    activity.showAppUpdate()
                                }
                            }
                            // Observed with the view lifecycle owner, so the observer is removed
                            // with this view. The observer only touches the binding
                            // through nullable access.
                            activity.inAppUpdateManager
                                ?.updateState
                                ?.observe(viewLifecycleOwner, PlaceholderObserver(this@OnBoardingPlaceholderFragment, activity, 0))
                        }
                    } else {
                        updateAppBinding?.root?.isVisible = false
                    }
                }
            }
            // Visible only when both the saved setting and the remote flag are true.
            binding?.switchOutlet?.apply {
                isVisible = PartnerSettings.getBoolean("is_switch_res_enabled", false) && RemoteConfigHelper.getRemoteFlag("should_use_switch_outlet")
                setOnDebouncedClickListener(SwitchOutletClickListener(this@OnBoardingPlaceholderFragment))
            }
            binding?.switchOutlet?.setOnDebouncedClickListener(ResSelectorClickListener(this@OnBoardingPlaceholderFragment))
            binding?.imgNavDrawer?.setOnDebouncedClickListener(NavigationClickListener(this@OnBoardingPlaceholderFragment))

            // Each observer is tied to viewLifecycleOwner, so it detaches when this view is
            // destroyed.
            viewModel.details.observe(viewLifecycleOwner, LiveDataDispatchObserver(this@OnBoardingPlaceholderFragment, 6))
            viewModel.toastMessageEvents.observe(viewLifecycleOwner, LiveDataObserver(this@OnBoardingPlaceholderFragment, 3))
            CommonLiveEvents.events.observe(viewLifecycleOwner, SharedLiveDataObserver(this@OnBoardingPlaceholderFragment, 8))
            // Cancelling first keeps a recreated view from running a second load alongside the
            // first. viewModelScope outlives the view, so this cancel and the one in onDestroyView
            // are what stop the load.
            viewModel.loadJob?.cancel()
            viewModel.loadJob = viewModel.viewModelScope.launch { viewModel.getOnBoardingDetailsCoroutine() }
        }

        // Sent every time the stub view is created, including after the view is recreated.
        AnalyticsEvent("screen_impression", arrayOf("source_onboarding_placeholder", PartnerSettings.getResId(), PartnerSettings.getUserId())).send()

    }


    /**
     * Returns true when registration is pending, and then also finishes the host activity as a
     * side effect. A missing restaurant returns false.
     */
    override fun isEditable(): Boolean {
        val restaurant = PartnerSettings.getRestaurant()
        restaurant?.run {
            val shouldRegister = isCustomerInfoAccess == true && isRegistered == false
            if (shouldRegister)
                activity?.finish()
            return shouldRegister
        }
        return false
    }

    /**
     * The load is cancelled and the bindings are released before super, so no later callback finds
     * stale views.
     */
    override fun onDestroyView() {
        viewModel.loadJob?.cancel()
        binding = null
        updateAppBinding = null
        super.onDestroyView()
    }

    /**
     * Appends a zero count to the label. A null button is ignored.
     */
    private fun setCountText(button: SushiButton?, s: String) {
        button?.text = "$s (0)"
    }

    companion object {
        fun newInstance() = OnBoardingPlaceholderFragment()
    }

}
