/*
 * Shows a screen of complaint tips as a tab strip above a vertical list, with one tab for each
 * non-null tip entry. onViewCreated sets up the toolbar, the list adapter and a scroll listener,
 * then observes the view model's no-content event and its tips request; renderComplaintsTips
 * handles SUCCESS, LOADING and ERROR. Tabs and list rows are linked by key: each tab's tag holds
 * an entry's reasonId, and title rows are found by matching their item key to that tag. Tab
 * clicks, highlightTabForTitle and scrolling all restyle the tab buttons through
 * applyTabButtonColors, and clicks and highlightTabForTitle move the list through scrollListTo.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.Status
import com.application.services.partner.data.model.customerissues.ComplaintsTipsResponse
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.order.databinding.FragmentComplaintsTipsBinding
import com.application.services.partner.order.ui.OrderScreenObserver
import com.application.services.partner.order.viewmodels.OrderViewModelFactory
import com.application.services.partner.order.viewmodels.customerissues.ComplaintsTipsViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.snippet.CarouselItemVR
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showShortToast
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

class ComplaintsTipsFragment : BaseFragment(), DeepLinkHandler {

    /**
     * Built on first access with requireContext(), so it must not be read before the fragment is
     * attached; later reads reuse the same instance.
     */
    val viewModel: ComplaintsTipsViewModel by lazy {
        ViewModelProvider(
            this,
            OrderViewModelFactory(requireContext())
        )[ComplaintsTipsViewModel::class.java]
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through ?. so callbacks
     * that run after the view is gone do nothing.
     */
    var binding: FragmentComplaintsTipsBinding? = null
    private var adapter: ListAdapter? = null
    /**
     * While true, onScrolled skips all tab syncing; it is cleared once the list comes to rest.
     */
    var isScrolling = false

    override fun shouldHandleBack(): Boolean {
        return false
    }

    override fun handleDeepLink(deeplink: Uri?, extraData: Bundle?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentComplaintsTipsBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        // Dropped here because the fragment can outlive its view, and it should not keep the
        // destroyed view tree.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything below runs only if onCreateView has set the binding; the back icon is loaded
        // with the app-wide context and theme.
        binding?.let { b ->
            val drawable = AppContextHolder.mContext.resources.getDrawable(
                R.drawable.ic_back_arrow,
                AppContextHolder.mContext.theme
            )
            b.toolbar.navigationIcon = drawable

            b.toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }

            val ncv = b.listView
            val context = ncv.context
            ncv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Two renderers are registered, a TitleVR and a CarouselItemVR whose item actions go
            // to NoOpItemActionListener; the rows themselves arrive later from
            // renderComplaintsTips.
            adapter = ListAdapter(arrayListOf(TitleVR(null), CarouselItemVR(NoOpItemActionListener)))
            ncv.adapter = adapter

            // Keeps the tab strip in sync with the section shown at the top of the list
            binding?.listView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        isScrolling = false
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (isScrolling) return
                    val ncv = binding?.listView
                    // Any layout manager other than LinearLayoutManager ends the sync here.
                    val layoutManager = ncv?.layoutManager as? LinearLayoutManager ?: return

                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                    // Both positions are -1 when no row is visible, for example while the list is
                    // empty, and then no tab is restyled or selected.
                    if (firstVisibleItemPosition >= 0 && lastVisibleItemPosition >= 0) {
                        // The key of the top visible row decides the active tab; a position past
                        // the end of currentList or a row with no key leads to the else branch.
                        val firstVisibleItemTitle = adapter?.currentList
                            ?.getOrNull(firstVisibleItemPosition)
                            ?.getItemKey()

                        if (firstVisibleItemTitle != null) {
                            binding?.tabLayout?.run {
                                // If no tab's tag equals the key, tab 0 is selected even though
                                // every button is styled inactive; if several tabs match, the last
                                // one wins.
                                var selectedIndex = 0
                                for (i in 0 until tabCount) {
                                    val tab = getTabAt(i)
                                    if (tab?.tag == firstVisibleItemTitle) {
                                        selectedIndex = i
                                    }
                                    val customView = tab?.customView
                                    val btn = customView as? ZButton
                                    if (tab != null && btn != null) {
                                        val fontStyle = if (tab.tag == firstVisibleItemTitle) 0 else 1
                                        val textColor =
                                            if (tab.tag == firstVisibleItemTitle)
                                                AppContextHolder.mContext.resources.getColor(
                                                    R.color.sushi_blue_500,
                                                    AppContextHolder.mContext.theme
                                                )
                                            else
                                                AppContextHolder.mContext.resources.getColor(
                                                    R.color.textColorSecondaryVariant,
                                                    AppContextHolder.mContext.theme
                                                )
                                        applyTabButtonColors(btn, fontStyle, textColor, 1)
                                    }
                                }
                                // Selection is posted so that it runs after this scroll callback
                                // has returned, not inside it.
                                binding?.tabLayout?.let { tabs ->
                                    tabs.post { tabs.getTabAt(selectedIndex)?.select() }
                                }
                            }
                        } else {
                            // With no key at the top, every button is styled inactive and the
                            // selected tab is left as it was.
                            binding?.tabLayout?.run {
                                for (i in 0 until tabCount) {
                                    val tab = getTabAt(i)
                                    val customView = tab?.customView
                                    val btn = customView as? ZButton
                                    if (btn != null) {
                                        applyTabButtonColors(
                                            btn,
                                            1,
                                            AppContextHolder.mContext.resources.getColor(
                                                R.color.textColorSecondaryVariant,
                                                AppContextHolder.mContext.theme
                                            ),
                                            1
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            })

            // The no-content state goes to the empty state view (with a retry for states 2, 8
            // and 1) for this view's lifetime.
            viewModel.noContentEvent.observe(viewLifecycleOwner, ComplaintsTipsChangeObserver(fun(o: Any?) { NoContentStateObserver(this@ComplaintsTipsFragment)(o as Int?) }))
            // A missing or blank res_id leaves viewModel.resId at its current value; the
            // assignment happens before getComplaintsTips() is called below.
            val resId = arguments?.getString("res_id")
            if (!resId.isNullOrBlank()) {
                viewModel.resId = resId
            }
            // Observed with viewLifecycleOwner, so updates stop when the view is destroyed.
            viewModel.getComplaintsTips().observe(viewLifecycleOwner, OrderScreenObserver(this, 4))
        }
    }

    /**
     * SUCCESS reveals the content and rebuilds the tabs and the list from the same filtered
     * entries. LOADING only shows the spinner. ERROR hides the spinner and shows the message as a
     * toast, leaving any earlier content in place.
     */
    fun renderComplaintsTips(loadedData: Resource<ComplaintsTipsResponse?>) {
        val status = (loadedData.status)
        when (status) {
            Status.SUCCESS -> {
                binding?.let { b ->
                    b.progressBar.visibility = View.GONE
                    b.headerView.visibility = View.VISIBLE
                    b.bodyView.visibility = View.VISIBLE
                    b.footerView.visibility = View.VISIBLE
                    b.listView.setBackgroundColor(
                        AppContextHolder.mContext.resources.getColor(
                            R.color.colorSecondaryVariant,
                            AppContextHolder.mContext.theme
                        )
                    )

                    b.toolbar.title = loadedData.data?.pageTitle

                    val bannerText = loadedData.data?.banner?.text
                    // A null or blank banner leaves actionView's visibility and tvBanner's text as
                    // they were.
                    if (!bannerText.isNullOrBlank()) {
                        b.actionView.visibility = View.VISIBLE
                        b.tvBanner.text = bannerText
                    }

                    b.tabLayout.run {
                        // Null entries are dropped here and again for submitList, so tab i and
                        // list data keep the same order of entries.
                        val complaintsTips = loadedData.data?.complaintsTips?.filterNotNull()
                        // Each SUCCESS replaces the earlier tabs and listener with one tab for
                        // each non-null entry.
                        clearOnTabSelectedListeners()
                        removeAllTabs()
                        complaintsTips?.forEach { _ ->
                            val tab = newTab()
                            // Inflated against the tab strip for its layout params but not
                            // attached; those params are then replaced with wrap-content.
                            val inflate = LayoutInflater.from(requireContext()).inflate(R.layout.button_item, this, false)
                            inflate.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            tab.setCustomView(inflate)
                            this.addTab(tab)
                        }
                        // Index i is used on the same filtered list the tabs were made from.
                        for (i in 0 until tabCount) {
                            val tab = getTabAt(i)
                            val customView = tab?.customView
                            val btn = customView as? ZButton
                            if (btn != null) {
                                // Each handler captures its own tab, whose tag is set a few lines
                                // below, before any click can arrive.
                                val tabClickHandler = TabClickHandler(this@ComplaintsTipsFragment, tab)
                                btn.setDebouncedClick { tabClickHandler.onClick(btn) }
                                btn.text = complaintsTips?.get(i)?.reasonName
                                val textColor = AppContextHolder.mContext.resources.getColor(
                                    R.color.textColorSecondaryVariant,
                                    AppContextHolder.mContext.theme
                                )
                                applyTabButtonColors(
                                    btn, 1,
                                    textColor,
                                    1
                                )
                            }
                            // The tag is set even when the custom view is not a ZButton; a null
                            // reasonId gives a null tag, which TabClickHandler turns into the
                            // string "null" when it searches for a title.
                            tab?.tag = complaintsTips?.get(i)?.reasonId
                        }
                        // Added after the tabs, so selecting the first new tab is not reported.
                        this.addOnTabSelectedListener(ComplaintsTipsTabListener(this@ComplaintsTipsFragment))
                    }
                }

                // The rows come from viewModel.curator applied to the non-null entries, and
                // submitList replaces whatever rows were shown before.
                lifecycleScope.launch {
                    adapter?.let { listAdapter ->
                        listAdapter.submitList(
                            viewModel.curator.value.curate(loadedData.data?.complaintsTips?.filterNotNull())
                        )
                    }
                }
            }
            Status.LOADING -> {
                binding?.progressBar?.visibility = View.VISIBLE
            }
            Status.ERROR -> {
                binding?.progressBar?.visibility = View.GONE
                // context is null once the fragment is detached, and then no toast is shown.
                context?.let { showShortToast(it, loadedData.message) }
            }
        }
    }

    /**
     * Click handler for one tab button: it restyles every button so that only tabs whose tag
     * equals this tab's tag look active, then scrolls the list to that tag's title row. It does
     * not call select() on the tab itself.
     */
    private class TabClickHandler(private val fragment: ComplaintsTipsFragment, private val tab: TabLayout.Tab?) : View.OnClickListener {
        override fun onClick(v: View) {
            fragment.binding?.tabLayout?.run {
                for (i in 0 until tabCount) {
                    val t = getTabAt(i)
                    val customView = t?.customView
                    val view = customView as? ZButton
                    if (t != null && view != null) {
                        // Tags are compared with equals, so two tabs with equal reasonIds both
                        // look active.
                        val fontStyle = if (t.tag == tab?.tag) 0 else 1
                        val textColor =
                            if (t.tag == tab?.tag)
                                AppContextHolder.mContext.resources.getColor(
                                    R.color.sushi_blue_500,
                                    AppContextHolder.mContext.theme
                                )
                            else
                                AppContextHolder.mContext.resources.getColor(
                                    R.color.textColorSecondaryVariant,
                                    AppContextHolder.mContext.theme
                                )
                        applyTabButtonColors(view, fontStyle, textColor, 1)
                    }
                }
            }
            // The tag is turned into a string for the title search; when no title matches, the
            // result is -1 and scrollListTo does nothing.
            val position = fragment.findTitlePosition(tab?.tag.toString())
            fragment.binding?.listView?.let { scrollListTo(it, position) }
        }
    }

    // Returns the adapter position of the title item with the given key, or -1
    fun findTitlePosition(title: String): Int {
        // Scans in order and returns the first TitleData row whose key matches, skipping other row
        // types; for example, rows [title "a", card, title "b", card] searched for "b" give 2.
        adapter?.currentList?.forEachIndexed { index, item ->
            if (item is TitleData && item.getItemKey() == title) {
                return index
            }
        }
        return -1
    }

    companion object {
        /**
         * Restyles the tabs so that those whose tag equals title look active and scrolls the list
         * to that title row, but only when the row lies within adapter.itemCount; otherwise
         * nothing changes, and a null adapter counts as zero items. Unlike TabClickHandler, each
         * tag is compared with the String title itself, so a tag of another type never matches.
         */
        fun highlightTabForTitle(fragment: ComplaintsTipsFragment, title: String) {
            val position = fragment.findTitlePosition(title)
            val itemCount = fragment.adapter?.itemCount
            if (position >= 0 && position < (itemCount ?: 0)) {
                val tabCount = fragment.binding?.tabLayout?.tabCount
                if (tabCount != null) {
                    for (i in 0 until tabCount) {
                        val tab = fragment.binding?.tabLayout?.getTabAt(i)
                        val customView = tab?.customView
                        val btn = customView as? ZButton
                        if (tab != null && btn != null) {
                            val fontStyle = if (tab.tag == title) 0 else 1
                            val textColor =
                                if (tab.tag == title)
                                    AppContextHolder.mContext.resources.getColor(
                                        R.color.sushi_blue_500,
                                        AppContextHolder.mContext.theme
                                    )
                                else
                                    AppContextHolder.mContext.resources.getColor(
                                        R.color.textColorSecondaryVariant,
                                        AppContextHolder.mContext.theme
                                    )
                            applyTabButtonColors(btn, fontStyle, textColor, 1)
                        }
                    }
                }
                fragment.binding?.listView?.let { scrollListTo(it, position) }
            }
        }
    }
}

/** The tip cards of this screen have no click handling. */
private object NoOpItemActionListener : ItemActionListener {
    override fun onItemClicked(item: ListItem?, position: Int) {}
    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {}
}

/**
 * Styles a tab button: [fontStyle] 0 marks the active tab (bold text) and 1 an inactive one
 * (regular text). The text and the outline take [textColor]; [dimension] is the button size
 * preset (0 large, 1 medium, 2 small).
 */
private fun applyTabButtonColors(button: ZButton, fontStyle: Int, textColor: Int, dimension: Int) {
    button.configure(dimension = dimension, buttonType = 1, buttonColor = textColor)
    button.setTextColor(textColor)
    // Any fontStyle other than 0 gets weight 400, so 0 gives 600 and 1 or 2 give 400.
    button.setTextFontWeight(if (fontStyle == 0) 600 else 400)
}

/**
 * Scrolls [list] so that the row at [position] is at the top. A negative position does nothing.
 */
private fun scrollListTo(list: RecyclerView, position: Int) {
    if (position < 0) return
    val layoutManager = list.layoutManager as? LinearLayoutManager
    if (layoutManager != null) {
        // An offset of 0 puts the top of the row at the list's top edge.
        layoutManager.scrollToPositionWithOffset(position, 0)
    } else {
        // Other layout managers only scroll until the row is visible, which need not place it at
        // the top.
        list.scrollToPosition(position)
    }
}
