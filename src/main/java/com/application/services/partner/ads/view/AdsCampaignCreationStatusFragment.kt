/*
 * Shows the outcome of creating ad campaigns. Arguments built by newInstance carry a campaign
 * value, an optional list of campaign IDs and an optional dismiss deeplink. onStubViewCreated
 * binds the layout, observes the view model's info LiveData and asks it to load the list for that
 * value and those IDs. Clicking a status row can open a deeplink, and reloadData repeats the same
 * load. isEditable opens the dismiss deeplink when one was passed. The progress view given to the
 * base class is the binding's progress bar.
 */
package com.application.services.partner.ads.view

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.openDeepLink
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.viewmodels.AdsCreateStatusViewModel
import com.application.services.partner.ads.viewmodels.AdsViewModelFactory
import com.application.services.partner.ads.viewrenderers.AdCampaignCreationStatusRvData
import com.application.services.partner.ads.viewrenderers.AdsCampaignStatusDelegate
import com.application.services.partner.ads.view.AdsCreationStatusBinding as OffersHomeBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.partner.zmfeaturepromos.R
import com.zomato.sushilib.atoms.buttons.SushiButton

class AdsCampaignCreationStatusFragment : AdsPaymentFragment(), ItemActionListener, EditableChecker {
    lateinit var adsCreateStatusVM: AdsCreateStatusViewModel
    var binding: OffersHomeBinding? = null
    /**
     * Read from the arguments on first access; null when the fragment has no arguments or no value
     * under this key.
     */
    private val campaignVal by lazy { arguments?.getString(ARG_CAMPAIGN_VAL) }

    /** The request the status is loaded for: the campaign value it was opened with. */
    val requestId: String?
        get() = campaignVal
    /**
     * Turns the stored string array back into a list. It is null when a null list was stored;
     * newInstanceWithDefaultRedirect stores an empty array, which reads back as an empty list.
     */
    val campaignIds by lazy { arguments?.getStringArray(ARG_CAMPAIGN_IDS)?.toList() }
    /**
     * Replaced on each view creation and handed to the RecyclerView below.
     */
    var adapter: ListAdapter? = null
    override fun getStubLayoutId(): Int {
        return R.layout.ads_campaign_creation_status_fragment
    }

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each of the six lookups throws a NullPointerException naming the missing resource, so
        // the binding is built only from views that are present.
        val bottomButtons = ViewBindings.findChildViewById<LinearLayout>(view, R.id.bottomButtons)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bottomButtons))
        val btn1 = ViewBindings.findChildViewById<SushiButton>(view, R.id.btn1)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn1))
        val btn2 = ViewBindings.findChildViewById<SushiButton>(view, R.id.btn2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn2))
        val infoRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.infoRv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.infoRv))
        val ncv = ViewBindings.findChildViewById<NoContentView>(view, R.id.ncv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ncv))
        val pbLoading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pbLoading)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pbLoading))
        // OffersHomeBinding is an import alias for AdsCreationStatusBinding; the root cast
        // requires a ConstraintLayout.
        binding = OffersHomeBinding(view as ConstraintLayout, bottomButtons, btn1, btn2, infoRv, ncv, pbLoading, 0)
        adsCreateStatusVM = ViewModelProvider(this, AdsViewModelFactory(MerchantApp.getInstance())).get(
            AdsCreateStatusViewModel::class.java
        )
        adapter = ListAdapter(arrayListOf(AdsCampaignStatusDelegate(this)))
        binding?.infoRv?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            // The labelled this is needed: inside apply, a plain adapter would mean the
            // RecyclerView's own adapter property.
            adapter = this@AdsCampaignCreationStatusFragment.adapter
        }
        adsCreateStatusVM.adsInfoView.observe(
            viewLifecycleOwner,
            ObserverDispatcher(this@AdsCampaignCreationStatusFragment, 0)
        )
        // Uses the same arguments as reloadData, so a reload fetches exactly what the first load
        // did.
        adsCreateStatusVM.loadAdsInfoList(campaignVal, campaignIds)
    }

    override fun getScreenName(): String {
        return "campaign_create_status_screen"
    }

    override fun getProgressView(): View? {
        // Null while binding is unset.
        return binding?.progressBar
    }

    /**
     * Only AdCampaignCreationStatusRvData items react; a null item or any other type is ignored.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        when (item) {
            is AdCampaignCreationStatusRvData -> {
                item.adSummaryClickableText?.let {
                    // The deeplink is opened only when the action is exactly "DEEPLINK"; a null
                    // deeplink string passes null to openDeepLink instead of skipping the call.
                    if (it.action == "DEEPLINK") openDeepLink(
                        it.deeplink?.let { it1 -> Uri.parse(it1) })
                }
            }
        }
    }

    /**
     * Item changes need no handling on this screen.
     */
    override fun onItemChanged(item: ListItem?, position: Int, changePayload: String?) {
    }

    override fun reloadData() {
        adsCreateStatusVM.loadAdsInfoList(campaignVal, campaignIds)
    }

    /**
     * Returns true only after opening the dismiss deeplink; with no such argument it returns
     * false.
     */
    override fun isEditable(): Boolean {
        arguments?.getString(ARG_ON_DISMISS_REDIRECT_DEEPLINK)?.let { dismissDeeplink ->
            Uri.parse(dismissDeeplink)?.let {
                openDeepLink(it)
                return true
            }
        }
        return false
    }

    companion object {
        const val ARG_CAMPAIGN_VAL = "arg_campaign_val"
        const val ARG_CAMPAIGN_IDS = "arg_campaign_ids"
        const val ARG_ON_DISMISS_REDIRECT_DEEPLINK = "arg_dismiss_redirect_deeplink"
        /**
         * campaignIds has no default, so callers must pass it explicitly. A null list is stored as
         * a null array, and campaignIds later reads that back as null.
         */
        fun newInstance(
            campaignsVal: String? = null,
            dismissRedirectDeeplink: String? = null,
            campaignIds: List<String>?
        ): AdsCampaignCreationStatusFragment {
            val fragment = AdsCampaignCreationStatusFragment()
            val args = Bundle()
            args.putString(ARG_CAMPAIGN_VAL, campaignsVal)
            args.putStringArray(ARG_CAMPAIGN_IDS, campaignIds?.toTypedArray())
            args.putString(
                ARG_ON_DISMISS_REDIRECT_DEEPLINK,
                dismissRedirectDeeplink
            )
            fragment.arguments = args
            return fragment
        }

        /**
         * Fixes the dismiss deeplink to the ads home list and passes an empty ID list.
         */
        fun newInstanceWithDefaultRedirect(campaignVal: String? = null): AdsCampaignCreationStatusFragment {
            return newInstance(
                campaignVal,
                "merchantapp://ads/ad-home-list",
                emptyList()
            )
        }
    }
}
