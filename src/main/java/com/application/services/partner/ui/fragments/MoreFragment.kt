package com.application.services.partner.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.databinding.FragmentMoreBinding
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.network.socket.LiveDataDispatchObserver
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.viewmodels.MoreFragmentViewModel
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewmodels.TabbedActivityViewModel
import com.application.services.partner.ui.viewrenderers.ActionableVRModel
import com.application.services.partner.ui.viewrenderers.ResourceMappings
import com.application.services.partner.ui.viewrenderers.SettingsPillRenderer
import com.application.services.partner.ui.viewrenderers.SettingsPillRvData
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.uikit.snippet.GridSnippetDelegate
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.ItemClickListener
import com.application.services.uikit.utils.setDebouncedClick
import java.text.SimpleDateFormat

/**
 * The More screen: the outlet's sections of options (orders, settings, help ...) from the view
 * model, a search bar into the help centre, the profile sheet and logout. Its observers and click
 * handlers are the More* classes beside it.
 */
class MoreFragment : BaseFragment(R.layout.fragment_more), ItemClickListener, ResStatusToggleBottomSheet.Callback2 {

    var binding: FragmentMoreBinding? = null

    val viewModel: MoreFragmentViewModel by lazy {
        ViewModelProvider(this, PartnerViewModelFactory(requireContext()))[MoreFragmentViewModel::class.java]
    }

    /** The sections list; rows report their taps back to this screen. */
    val pages: ListAdapter by lazy {
        ListAdapter(viewModel.snippetCurator.getViewRenderers(this).apply {
            add(ResourceMappings(this@MoreFragment)); add(SpaceVR()); add(GridSnippetDelegate(arrayListOf(SettingsPillRenderer(interactionListener = this@MoreFragment)), 4))
        })
    }

    /** The format the offline-period toast shows its start and end in. */
    val dateFormat: SimpleDateFormat
        get() = viewModel.dateFormat

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMoreBinding.bind(view)
        binding?.run {
            rvMore.layoutManager = LinearLayoutManager(view.context)
            rvMore.adapter = pages
            llSearch.setDebouncedClick(MoreSearchClickHandler(this@MoreFragment))
            ivProfile.setDebouncedClick(ProfileClickHandler(this@MoreFragment))
        }
        // Observed with the view lifecycle, so a recreated view does not stack observers.
        viewModel.publicMoreSectionsLiveData.observe(viewLifecycleOwner) { MoreStateObserver(this).invoke(it) }
        viewModel.actionState.observe(viewLifecycleOwner, LiveDataDispatchObserver(this, 10))
        // A failed load with nothing cached shows the no-content view, whose retry loads the sections again.
        viewModel.noContentStateEvents.observe(viewLifecycleOwner) { it?.let(MoreNoContentBinder(this)) }
        // A self delivery switch's answer reloads the sections, so the switch shows the saved state.
        viewModel.selfDeliveryState.observe(viewLifecycleOwner) { viewModel.getMoreSettings() }
        viewModel.getMoreSettings()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** The source the outlet status refresh of this screen reports. */
    val outletSource: String = "more_screen"

    /** True when the screen is opened on its own, not as a tab of the main screen. */
    fun isNestedScreen(): Boolean = activity !is TabbedMainActivity

    /** The main screen's view model (its selected tab), when the screen is one of its tabs. */
    fun tabbedViewModel(): TabbedActivityViewModel? = (activity as? TabbedMainActivity)?.mainViewModel()

    /** True while the fragment is attached and still has its view. */
    fun isViewActive(): Boolean = isAdded && view != null

    /** Runs the tapped option's action; a tap with no option does nothing. */
    fun handleOptionClick(option: ActionableVRModel?) {
        option?.perform()
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        // A section's pill opens its link.
        (item as? SettingsPillRvData)?.deeplink?.let { (activity as? DeepLinkHandler)?.handleDeepLink(Uri.parse(it), null) }
        handleOptionClick(item as? ActionableVRModel)
    }

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {}

    /** The self delivery switch (data type 1) turns self delivery on, or opens the sheet (type 1) that asks when it is to come back on. */
    override fun onCompoundButtonChecked(buttonView: CompoundButton?, position: Int, isChecked: Boolean, item: ListItem?) {
        if ((item as? SwitchIconWithTagModel)?.dataType != 1) return
        if (isChecked) viewModel.toggleSelfDelivery(1) else ResStatusToggleBottomSheet.newInstance(1).show(childFragmentManager, null)
    }

    override fun getToggleStatus(): LiveData<Resource<Pair<Int, ResStatusToggleResponse>>>? = null

    /** The self delivery sheet closed without a choice: the sections reload, so the switch shows self delivery on again. */
    override fun onSheetDismissed() = viewModel.getMoreSettings()

    /** Turns self delivery off with the return time chosen on the sheet as its reason. */
    override fun onStatusToggled(
        itemPosition: Int, resStatus: Int, reasonId: Int, value: Int, dateTime: String?, note: String?, extra: String?
    ) = viewModel.toggleSelfDelivery(0, dateTime)

    /** Asks before logging out; only the positive button runs the logout. */
    fun showLogoutDialog(message: String, positiveText: String, negativeText: String, onLogout: () -> Unit) {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> onLogout() }
            .setNegativeButton(negativeText, null)
            .show()
    }
}
