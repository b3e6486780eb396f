/*
 * Runs the chat list screen. It fetches an activity-scoped view model, collects the view model's
 * state flow through a collector built on this fragment, and passes the view model's click events
 * to a handler. Every load goes through loadKamChats, which forwards the arguments stored under
 * the "bundle" key. Loads run on each resume, on swipe-to-refresh and from refreshData. The view
 * binding exists only between onStubViewCreated and onDestroyView.
 */
package com.application.services.partner.epicentre.kamchat.domain

import com.application.services.partner.epicentre.kamchat.model.KamChatListState
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.epicentre.EpicentreViewModelFactory
import com.application.services.partner.epicentre.databinding.GrowthCentreGovCmDetailsBinding
import com.application.services.partner.epicentre.kamchat.ui.KamChatListViewModel
import com.application.services.partner.epicentre.kamchat.ui.SpacingLayoutConfigurer
import com.application.services.partner.ui.customviews.ncv.NoContentViewVR
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.bundleToMap
import com.application.services.partner.zmfeatureepicentre.R
import com.application.services.uikit.customviews.SearchBarView
import com.application.services.uikit.snippet.LeftImageTitleSubtitleTagDelegate
import com.application.services.uikit.snippet.LineSeparatorVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.snippet.model.SnippetItem
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.expandcollapse.DummyViewVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.google.android.play.core.splitinstall.l0
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import kotlinx.coroutines.launch

class KamChatListFragment: TabsBaseFragment() {

    /**
     * Set in onStubViewCreated and cleared in onDestroyView, so every use goes through a null-safe
     * call.
     */
    var binding: GrowthCentreGovCmDetailsBinding? = null

    /**
     * The view model is scoped to the activity, so it outlives this fragment's view. If the
     * fragment has no activity on first read, the lazy caches null for good.
     */
    private val viewModelLazy: KamChatListViewModel? by lazy {
        activity?.let {
            ViewModelProvider(
                it,
                EpicentreViewModelFactory(requireContext().applicationContext)
            ).get(KamChatListViewModel::class.java)
        }
    }

    val adapterLazy: ListAdapter by lazy {
        ListAdapter(
            renderers = mutableListOf<ItemViewBinder<*, *>>().apply {
                // If the view model is null when the adapter is first built, no renderers are
                // added, and the lazy keeps that empty list.
                viewModel?.also {
                    add(LeftImageTitleSubtitleTagDelegate(it))
                    add(LineSeparatorVR())
                    add(DummyViewVR())
                    add(TitleVR(it))
                    add(NoContentViewVR(it))
                }
            }
        )
    }

    /**
     * Gets null as its listener when the activity does not implement ViewInteractionListener. It
     * is a different class from the domain-package handler that observes click events.
     */
    internal val interactionHelperLazy: ClickActionHandler by lazy {
        ClickActionHandler(
            activity as? ViewInteractionListener,
            this,
            "kam_chat_list_screen"
        )
    }

    private fun loadKamChats(){
        viewModel?.run {
            // Without a nested "bundle" argument, the view model is called with an empty map.
            val args = arguments?.getBundle("bundle")?.bundleToMap() ?: emptyMap()
            getKamChatList(args)
        }
    }

    /** Reloads the list with the screen's arguments (pull to refresh, no-content retry). */
    internal fun refreshData() = loadKamChats()

    companion object KamChatListFragmentCompanion{

    }

    override fun getStubLayoutId() = R.layout.fragment_kam_chat_list

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        binding  = GrowthCentreGovCmDetailsBinding.bind(view)
        binding?.rv?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = adapterLazy
            // Turns off item animations, so replacing list content does not animate.
            itemAnimator = null
        }
        binding?.viewSwipeRefresh?.setOnRefreshListener {
            loadKamChats()
        }
        // The search bar is added only when a context exists. Its hint is set only when a view
        // model exists.
        context?.also {
            val mSearchBarView = SearchBarView(it).apply {
                setInteractionListener(SearchQueryListener(this@KamChatListFragment))
            }
            binding?.searchContainer?.addView(mSearchBarView)
            viewModel?.also{
                mSearchBarView.setSearchBarRVData(
                    SnippetItem(
                        name = null,
                        text = TextData(AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.kam_search_hint)),
                        layoutConfigData = LayoutConfigData().apply(SpacingLayoutConfigurer)
                    )
                )
            }
        }

        // With no view model, no state is collected and the list stays empty.
        viewModel?.readOnlyState?.also{ state ->
            val lifecycleOwner = viewLifecycleOwner
            val collector = KamChatStateCollector<KamChatListState>(this)
            // Collect the list state only while the view is at least started
            l0.lifecycleScopeOf(lifecycleOwner).launch {
                // Collection restarts each time the view reaches STARTED again and is cancelled
                // when it drops below that state.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    state.collect(collector)
                }
            }
        }

        // The observer is tied to the view lifecycle, so it is removed together with the view.
        viewModel?.clickActionEvents?.observe(viewLifecycleOwner, Observer(com.application.services.partner.epicentre.kamchat.domain.ClickActionHandler(this)))
        // Sent on every view creation, carrying the screen name and the stored resource id.
        AnalyticsEvent(
            "screen_impression",
            arrayOf("kam_chat_list_screen", AppPreferences2.getResId()),
            sendImmediately = true
        ).send()
    }

    /**
     * Clears the unread flag on every tracked view, whatever the position or scroll offset.
     */
    override fun trackScreenView(position: Int, scrollOffset: Float?) {
        super.trackScreenView(position, scrollOffset)
        // Marks kam chats as read once the list is viewed.
        AppPreferences2.putBoolean2("has_unread_kam_mx_chats", false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the fragment keeps no reference to the destroyed views.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including returns from other screens, in addition to the swipe
        // and refreshData reloads.
        loadKamChats()
    }

    /**
     * Every read returns the same lazily cached value, including a cached null.
     */
    internal val viewModel: KamChatListViewModel?
        get() = viewModelLazy
}
