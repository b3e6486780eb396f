/*
 * Shows a helpline screen: a list with two tappable text rows, and a toolbar whose title depends
 * on whether a helpline email is stored in preferences. onCreateView inflates the layout and keeps
 * it in binding until onDestroyView clears it. onActivityCreated runs after that and builds the
 * adapter, view model, list items and toolbar. The list renderer is given this fragment as its
 * listener, so taps come back to onItemClicked. That method branches on the item's type: one row
 * emails or dials the helpline, the other opens the delivery-status screen, and each tap tracks an
 * analytics event.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ParcelAndStringHelpers
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.databinding.FilterChipBinding
import com.application.services.partner.ui.viewmodels.MoreFragmentViewModel
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewrenderers.ClickableTextModel
import com.application.services.partner.ui.viewrenderers.ResourceMappings
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.ResourceTextUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class HelplineFragment : BaseFragment(), ItemActionListener {
    var binding: FilterChipBinding? = null
    lateinit var fragmentViewModel: MoreFragmentViewModel
    lateinit var mAdapter: ListAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The non-null assertion depends on onCreateView having set binding, which the fragment
        // lifecycle does before this callback.
        binding!!.apply {
            mAdapter = ListAdapter(
                arrayListOf(
                    ResourceMappings(listener = this@HelplineFragment)
                )
            )
            list.adapter = mAdapter
            // The lateinit view model is assigned only inside this let, so an activity must be
            // attached; the run block below reads the property.
            activity?.let {
                fragmentViewModel = ViewModelProvider(
                    this@HelplineFragment,
                    PartnerViewModelFactory(it.applicationContext)
                ).get(MoreFragmentViewModel::class)
            }

            // The items are only submitted once the view model is in place
            mAdapter.submitList(
                fragmentViewModel.run {
                    // The type values are the keys onItemClicked switches on: 8 opens the
                    // delivery-status fragment and 9 contacts the helpline.
                    arrayListOf<ListItem>(
                        ClickableTextModel(title = ResourceTextUtils.stringOrHomeOutletLabel(
                            R.string.why_res_offline, false
                        ), type = 8, showSeparator = false),
                        ClickableTextModel(title = ParcelAndStringHelpers.getString(AppContextHolder.mContext,
                            R.string.any_other_issue, "getString(...)"), type = 9, showSeparator = false)
                    )
                }
            )
            // A missing key falls back to an empty string, which counts as blank, so the phone
            // title is shown. onItemClicked repeats the same check, so the title always matches
            // what the tap does.
            if(AppPreferences2.getString("helpline_email", "").isNotBlank()){
                toolbar.title = AppContextHolder.mContext.resources.getString(R.string.zomato_helpline_email)
            }else{
                toolbar.title = AppContextHolder.mContext.resources.getString(R.string.zomato_helpline)
            }
            toolbar.navigationIcon = AppContextHolder.mContext.resources.getDrawable(R.drawable.ic_back_arrow, AppContextHolder.mContext.theme)
            // Back navigation finishes the whole hosting activity instead of popping a back stack
            // entry.
            toolbar.setNavigationOnClickListener {
                this@HelplineFragment.activity?.finish()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = FilterChipBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the destroyed view from being held; a later onActivityCreated
        // needs a fresh onCreateView first.
        binding = null
    }

    /**
     * Item changes are ignored; this screen reacts only to clicks.
     */
    override fun onItemChanged(item: ListItem?, requestCode: Int, action: String?) {}

    override fun onItemClicked(item: ListItem?, requestCode: Int) {
        // Clicks on other item types, or on ClickableTextModel types other than 8 and 9, do
        // nothing.
        if(item is ClickableTextModel) {
            when (item.type) {
                9 -> {
                    if (AppPreferences2.getString("helpline_email", "").isNotBlank()) {
                        // Without an attached context the email is not sent, but the analytics
                        // event below is still tracked.
                        context?.let { AppUtils2.sendEmail(it, AppPreferences2.getString("helpline_email", ""), AppPreferences2.getHelplineSubject(), AppPreferences2.getString("helpline_body", "")) }
                    } else {
                        // An absent helpline number comes back as an empty string and is passed to
                        // the dialer as is.
                        val phoneNum = AppPreferences2.getString("ZOMATO_HELPLINE", "")
                        context?.let { AppUtils2.dialPhoneNumber(it, phoneNum) }
                    }
                    // The event is tracked whether the email or the dial branch ran, tagged with
                    // the screen name and the stored res id.
                    AnalyticsEvent(
                        "acme_call_helpline_tap",
                        arrayOf(
                            "acme_helpline_screen",
                            AppPreferences2.getResId()
                        )
                    ).track()
                }
                8 -> {
                    // The event is tracked after the navigation call.
                    showFragmentInActivity(ResDeliveryStatusFragment())
                    AnalyticsEvent(
                        "acme_helpline_issue_selected",
                        arrayOf(
                            "acme_helpline_screen",
                            AppPreferences2.getResId()
                        )
                    ).track()
                }
            }
        }
    }
}
