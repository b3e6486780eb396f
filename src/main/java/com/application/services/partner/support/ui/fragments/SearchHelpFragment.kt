/*
 * Runs the help-centre search screen. Each edit of the search box is pushed to the view model's
 * searchQuery. Results and connection state come back through observers tied to the view lifecycle
 * and are shown in a list whose only renderer is a TitleVR that reports taps to this fragment. A
 * tapped TitleData whose extra data is a non-blank string is treated as a URL and either routed
 * in-app or opened externally, then logged. binding is only set between onViewCreated and
 * onDestroyView.
 */
package com.application.services.partner.support.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.support.databinding.SearchBinding
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.HelpSearchViewModel
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class SearchHelpFragment :
    BaseFragment(R.layout.fragment_search_help),
    ItemActionListener {

    /**
     * Null before onViewCreated and after onDestroyView, so callers must go through safe calls.
     */
    var binding: SearchBinding? = null
    /**
     * Created on first read, which happens in onViewCreated while the fragment is attached, so
     * requireContext does not throw there.
     */
    val viewModel: HelpSearchViewModel by lazy {
        ViewModelProvider(this, PartnerViewModelFactory(requireContext())).get(HelpSearchViewModel::class.java)
    }

    val source: String? by lazy {
        arguments?.getString("source")
    }

    var adapter: ListAdapter? = null

    /**
     * newInstance stores null under this key, so for fragments built there the layout's own hint
     * is kept.
     */
    private val hint: String? by lazy { arguments?.getString("arg_hint") }

    companion object {
        fun newInstance(source: String? = null): SearchHelpFragment {
            return SearchHelpFragment().apply {
                val bundle = Bundle()
                bundle.putString("arg_hint", null)
                bundle.putString("source", source)
                arguments = bundle
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is not held by the fragment.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = SearchBinding.bind(view)
        // Sent on every view creation, including a return from the back stack, not once per
        // fragment instance.
        AnalyticsEvent(
            "event_search_page_impression",
            arrayOf(AppPreferences2.resId, source)
        ).track()
        binding?.run {
            val manager = LinearLayoutManager(requireContext())
            recyclerResults.layoutManager = manager
            adapter =
                ListAdapter(
                    arrayListOf(TitleVR(this@SearchHelpFragment)),
                )
            recyclerResults.adapter = adapter
            recyclerResults.setHasFixedSize(true)

            hint?.let {
                searchHelp.hint = it
            }
            // Setting empty text fires afterTextChanged, which hides this icon and pushes an empty
            // query.
            ivClear.setOnDebouncedClickListener {
                searchHelp.setText("")
            }
            searchHelp.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // The clear icon is visible only while there is text. Every change, typed or
                    // programmatic, sends the whole current text as the query.
                    ivClear.isVisible = p0?.isNotEmpty() == true
                    viewModel.searchQuery.value = "$p0"
                }
            })
            // The keyboard is opened only if the field actually took focus.
            if (searchHelp.requestFocus()) {
                AppUtils2.showKeyboard(activity, searchHelp)
            }
            ivBack.setOnDebouncedClickListener {
                activity?.onBackPressed()
                AnalyticsEvent(
                    "search_page_back_tapped",
                    arrayOf(AppPreferences2.resId, source)
                ).track()
            }

            // The listener receives both the binding and this fragment.
            searchHelp.setOnEditorActionListener(SearchHelpEditorActionListener(this, this@SearchHelpFragment))
        }

        // Bound to viewLifecycleOwner so the observers stop when the view is destroyed and are not
        // stacked on re-creation.
        viewModel.searchResults.observe(
            viewLifecycleOwner,
            SearchHelpResultsHandler(this)
        )
        viewModel.connectionStateEvents.observe(
            viewLifecycleOwner,
            SearchHelpStateObserver(this)
        )
    }

    /**
     * Item changes need no handling here.
     */
    override fun onItemChanged(
        item: ListItem?,
        index: Int,
        reason: String?,
    ) {
    }

    override fun onItemClicked(
        item: ListItem?,
        type: Int,
    ) {
        // Only TitleData taps act; other item types fall through silently.
        when (item) {
            is TitleData -> {
                item.extraData?.let {
                    // Extra data that is not a String, or is blank, ends the tap with no
                    // navigation and no event.
                    val url = it as? String
                    url?.takeIf { u -> u.isNotBlank() }?.let { url ->
                        val uri = ListUtils2.parseUriSafe(url)
                        // App deep links are routed in-app; anything else is opened externally
                        if (uri?.scheme.equals("zomato-merchant", true)) {
                            (activity as? DeepLinkHandler)?.handleDeepLink(uri)
                            // After an in-app route the keyboard is hidden, because the search
                            // field may still hold focus.
                            activity?.let { currentActivity -> AppUtils2.hideKeyboard(currentActivity, null) }
                        }else{
                            // FLAG_ACTIVITY_NEW_TASK lets the view intent open in its own task,
                            // such as a browser.
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                uri,
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // Guarding on resolveActivity avoids ActivityNotFoundException. When
                            // nothing can open the URI, the tap does nothing visible.
                            if (intent.resolveActivity(MerchantApp.getInstance2().packageManager) != null) {
                                startActivity(intent)
                            }
                        }

                        // Logged after either branch, even when no activity resolved. Example:
                        // title "Payments" with a web URL logs the source tag, resId, "Payments"
                        // and that URL.
                        AnalyticsEvent(
                            "searched_result_tapped",
                            arrayOf("source_help_centre_search", AppPreferences2.resId, "${item.title?.text}",url)
                        ).track()
                    }
                }
            }
        }
    }
}
