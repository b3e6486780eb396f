/*
 * Shows the ads help screen, a RecyclerView of FAQ and support rows fed by AdsFaqViewModel.
 * onStubViewCreated binds the layout and builds the adapter from the curator's renderers, with
 * this fragment as their click listener. It observes the list state and the error state, then
 * starts loading the FAQs for the current res id. List state replaces the adapter data, and a
 * non-null error reveals an error view whose retry reloads. Row taps come back through
 * onItemClicked, which refreshes FAQ rows or opens support, and logs analytics for each.
 */
package com.application.services.partner.ads.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.curator.AdsFaqItemRvData
import com.application.services.partner.ads.viewmodels.AdsFaqViewModel
import com.application.services.partner.ads.viewmodels.AdsViewModelFactory
import com.application.services.partner.ads.viewrenderers.AdsSupportRowData
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.databinding.AdsFaqFragmentBinding
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewmodels.TabbedActivityViewModel
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.partner.R as PartnerR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.showToast

class AdsFAQFragment : AdsBaseFragment(), ItemActionListener {

    /**
     * Valid only between onStubViewCreated and onDestroyView.
     */
    var binding: AdsFaqFragmentBinding? = null

    override fun getStubLayoutId(): Int {
        return R.layout.ads_faq_fragment
    }

    /**
     * Built in onStubViewCreated; it must not be read before that runs.
     */
    private lateinit var mAdapter: ListAdapter

    /**
     * Scoped to this fragment through ViewModelProvider, so it outlives configuration changes of
     * the view.
     */
    lateinit var faqFragmentVM: AdsFaqViewModel

    /**
     * Activity-scoped; its featureManager is used when building the support fragment, and it stays
     * null if no activity is attached.
     */
    private var activityViewModel: TabbedActivityViewModel? = null

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = AdsFaqFragmentBinding.bind(view)
        // The error view's retry loads the FAQs again.
        binding?.ncv?.retryCallback = AdsFaqLoader(this)
        faqFragmentVM = ViewModelProvider(this, AdsViewModelFactory(MerchantApp.getInstance())).get(
                AdsFaqViewModel::class.java)
        activity?.let { activityViewModel = TabbedActivityViewModel.forActivity(it) }
        // The renderers receive this fragment as their ItemActionListener, which routes row taps
        // to onItemClicked.
        mAdapter = ListAdapter(faqFragmentVM.faqCurator.getViewRenderers(this))
        // Observed with viewLifecycleOwner, so each observer is removed when its view is destroyed.
        faqFragmentVM.observableState.observe(viewLifecycleOwner, Observer {
            mAdapter.setData(it)
        })
        faqFragmentVM.coroutineErrorState.observe(viewLifecycleOwner, Observer {
            // The error view is visible exactly when the error value is non-null and hidden
            // otherwise.
            binding?.ncv?.visibility = if (it != null) View.VISIBLE else View.GONE
        })
        binding?.apply {
            faqRv.layoutManager = LinearLayoutManager(faqRv.context, LinearLayoutManager.VERTICAL, false)
            // With no item animator, notifyItemChanged rebinds a row in place without a change
            // animation.
            faqRv.itemAnimator = null
            faqRv.setHasFixedSize(true)
            faqRv.adapter = mAdapter
        }
        // Requests FAQs for a single-element list holding the current res id converted to Int.
        faqFragmentVM.loadFaqs(arrayListOf(PartnerSettings.resId.toInt()))
        binding?.faqToolbar?.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    override fun onItemClicked(data: ListItem?, position: Int) {
        when (data) {
            is AdsFaqItemRvData -> {
                // Rebinds only the tapped FAQ row.
                mAdapter.notifyItemChanged(position)
                AnalyticsEvent(
                    "ads_help_question_tap",
                    arrayOf("ad_campaign_help_page", PartnerSettings.resId, PartnerSettings.userId)
                ).send()
            }
            is AdsSupportRowData -> {
                // Does nothing unless the fragment is attached to an activity.
                if (activity?.supportFragmentManager != null) {
                    AppUtils2.createSupportFragment(activityViewModel?.featureManager, data.supportOptionId)
                        ?.let { (activity as? BaseActivity)?.showFragment(it) }
                        ?: run {
                            // Reached when no support fragment is created, or when the activity is
                            // not a BaseActivity, because the as? cast then makes the let yield
                            // null.
                            context?.let {
                                showToast(
                                    PartnerR.color.sushi_merchant_grey_800,
                                    it,
                                    AppContextHolder.mContext.resources.getString(PartnerR.string.something_went_wrong)
                                )
                            }
                        }
                    // Logged whether or not the support fragment was shown.
                    AnalyticsEvent(
                        "ads_contact_support_tap",
                        arrayOf("ad_campaign_help_page", PartnerSettings.resId, PartnerSettings.userId)
                    ).send()
                }
            }
        }
    }

    /**
     * Intentionally a no-op; this screen does not react to item changes.
     */
    override fun onItemChanged(data: ListItem?, position: Int, payload: String?) {

    }

    /**
     * The binding is cleared after the base class has torn down the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object
}
