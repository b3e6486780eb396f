package com.application.services.partner.order.ui.fragments

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.PosDetails
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.databinding.PosDetailsBinding
import com.application.services.partner.order.viewmodels.OrderViewModelFactory
import com.application.services.partner.order.viewmodels.PosPlaceHolderViewModel
import com.application.services.partner.ui.fragments.ResStatusToggleBottomSheet
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.viewmodels.NotificationCentreViewModel
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewmodels.TabbedActivityViewModel
import com.application.services.partner.utils.PartnerSettings
import com.zomato.zimageloader.ZImageLoader

/**
 * The orders tab of a POS outlet: the POS message (or the POS web page when a url is given) and
 * the outlet's online / offline toggle.
 */
class PosPlaceHolderOrderFragment : TabsBaseFragment(), CompoundButton.OnCheckedChangeListener, ResStatusToggleBottomSheet.Callback2 {

    var binding: PosDetailsBinding? = null
    var orderViewModel: PosPlaceHolderViewModel? = null
    var bellAnimator: ObjectAnimator? = null

    /** The screen was opened before: the update banner is then left as it is. */
    var isAlreadyOpen: Boolean? = null

    val sharedViewModel = lazy {
        activity?.let {
            ViewModelProvider(it, PartnerViewModelFactory(it))[TabbedActivityViewModel::class.java]
        }
    }

    val notificationCentreViewModel: Lazy<NotificationCentreViewModel> = lazy {
        ViewModelProvider(requireActivity(), PartnerViewModelFactory(requireActivity()))[NotificationCentreViewModel::class.java]
    }

    val hasWebViewUrl: Lazy<Boolean> = lazy { !arguments?.getString("webViewUrl").isNullOrBlank() }

    override fun getStubLayoutId(): Int = R.layout.tab_pos_info_fragment

    override fun onStubViewCreated(view: View, bundle: Bundle?) {
        binding = PosDetailsBinding.bind(view)
        orderViewModel = ViewModelProvider(this, OrderViewModelFactory(requireContext()))[PosPlaceHolderViewModel::class.java]
        orderViewModel?.result?.observe(viewLifecycleOwner) {
            @Suppress("UNCHECKED_CAST")
            PosPlaceHolderStateObserver(this).invoke(it as Resource<PosDetails?>)
        }
        orderViewModel?.noContentStateEvents?.observe(viewLifecycleOwner) { state ->
            state?.let { NoContentStateObserver(this).invoke(it) }
        }
        orderViewModel?.toggleEvent?.observe(viewLifecycleOwner) {
            @Suppress("UNCHECKED_CAST")
            PosPlaceHolderStatusObserver(this).invoke(it as Resource<Pair<Int?, ResStatusToggleResponse?>>)
        }
        binding?.let { b -> b.toggleContainer.setOnClickListener(SwitchingClickListener(0, this, b)) }
        // The offline mark opens why the outlet is offline.
        binding?.offlineIcon?.setOnClickListener { ResOfflineDetailsClickHandler(it, it) }
        updateResStatusToggle()

        val webViewUrl = arguments?.getString("webViewUrl")
        if (hasWebViewUrl.value) {
            (binding?.webView as? WebView)?.let { webView ->
                webView.isVisible = true
                webView.loadUrl(webViewUrl.orEmpty())
            }
        }
        val posDetails: PosDetails? = arguments?.getParcelable("pos_details")
        if (posDetails != null) {
            bindPosDetails(posDetails)
        } else {
            orderViewModel?.getTabPosDetails(arguments?.getInt("tab_id"))
        }
    }

    fun bindPosDetails(details: PosDetails) {
        val binding = binding ?: return
        binding.toolbar.title = details.title.orEmpty()
        if (!hasWebViewUrl.value) {
            ZImageLoader.loadUrlWithKey(binding.posInfoIcon, null, details.posEmptyImageUrl, 2, null, null, null)
            binding.messageText.text = details.posMessage.orEmpty()
        }
    }

    /** Shows the offline mark while the outlet takes no orders, and the toggle where it is enabled. */
    fun updateResStatusToggle() {
        val binding = binding ?: return
        binding.offlineIcon.isVisible = !PartnerSettings.deliveryEnabled
        binding.toggleContainer.isVisible = orderViewModel?.resStatusToggleEnabled == true
        // The switch shows the stored status, with this screen as its listener (or locked).
        OfflineToggleUpdater(binding, PartnerSettings.deliveryEnabled, this).run()
    }

    /** The online switch: going online is sent at once, going offline opens the status sheet (OrderToggleRunnable kind 1). */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        buttonView.post(OrderToggleRunnable(isChecked, this, 1))
    }

    override fun getToggleStatus(): LiveData<Resource<Pair<Int, ResStatusToggleResponse>>>? = orderViewModel?.toggleEvent

    /** The status sheet closed without a choice: the switch shows the stored status again. */
    override fun onSheetDismissed() = updateResStatusToggle()

    /** Sends the status chosen on the sheet, with its return time and reason, as the main screen does. */
    override fun onStatusToggled(
        itemPosition: Int, resStatus: Int, reasonId: Int, value: Int, dateTime: String?, note: String?, extra: String?
    ) {
        orderViewModel?.updateOrderStatus(resStatus, dateTime, note.orEmpty(), autoDisableTime = reasonId, ordersCountTime = value)
    }

    override fun onDestroyView() {
        bellAnimator?.cancel()
        bellAnimator = null
        super.onDestroyView()
        binding = null
    }
}
