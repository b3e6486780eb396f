/*
 * Shows the learning centre as one vertical RecyclerView of video sections, social cards and
 * banners, built from LiveData held by LearningCentreViewModel. onViewCreated binds the view,
 * builds the adapter, wires the back button and, behind a remote flag, the language picker, then
 * observes the list and connection-state streams and calls observeVideos to start loading. Search
 * text in onQueryChanged filters the view model's videosBySection by keyword and writes a new list
 * to videoItems; a blank query restores originalRVDataList. Clicks in onItemClicked open video
 * URLs, deep links or browser links, or swap a section's videos for a tag's subset and restyle
 * that section's tab row. Most actions also send an AnalyticsEvent tagged with
 * AppPreferences2.getResId().
 */
package com.application.services.partner.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.video.TagData
import com.application.services.partner.data.model.video.VideoData
import com.application.services.partner.databinding.LearningCentreBinding
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.screens.radioselection.RadioSelectionBottomSheet
import com.application.services.partner.screens.radioselection.RadioSelectionData
import com.application.services.partner.screens.radioselection.RadioSelectionItem
import com.application.services.partner.ui.viewmodels.LearningCentreViewModel
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.parseUriSafe
import com.application.services.uikit.snippet.BannerImageVR
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.snippet.DateRangeRenderer
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.snippet.HorizontalItemsVR
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.snippet.SocialCardData
import com.application.services.uikit.snippet.SocialCardVR
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import io.perfmark.NavigationHelpers

/**
 * Passed as the listener to several view renderers in setupRecyclerView, so taps inside rows come
 * back to onItemClicked here.
 */
class LearningCentreFragment :
    BaseFragment(R.layout.fragment_learning_centre),
    ItemActionListener,
    DateRangeRenderer.DateRangeListener {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so every later use goes through binding?.
     * and does nothing once the view is gone.
     */
    internal var binding: LearningCentreBinding? = null
    /**
     * Built on the first getViewModel call and owned by this fragment through
     * ViewModelProvider(this, ...), so the same instance, with its cached lists and language,
     * survives configuration changes.
     */
    private val viewModelLazy: LearningCentreViewModel by lazy {
        ViewModelProvider(
            this,
            PartnerViewModelFactory(MerchantApp.getInstance())
        )[LearningCentreViewModel::class]
    }
    /**
     * Replaced with a fresh ListAdapter each time setupRecyclerView runs for a new view.
     */
    internal var adapter: ListAdapter? = null

    fun getViewModel() = viewModelLazy

    /**
     * Clearing needs no action of its own here; the list is rebuilt only from onQueryChanged.
     */
    override fun onClearClicked() {

    }

    override fun onSearchSubmitted(oldQuery: String, newQuery: String) {

    }

    /**
     * Rebuilds the list for each change of the search text: a non-blank query becomes a results
     * list; anything else restores the unfiltered list. The query is logged to analytics only when
     * it is non-blank.
     */
    override fun onQueryChanged(query: String) {
        val vm = getViewModel()
        val videoList = vm.videoItems
        var handled = false

        // A whitespace-only query such as "  " fails isNotBlank, skips filtering and falls to the
        // reset branch below.
        if (query != null && query.isNotBlank()) {
            val q = query.trim()
            val updatedVideos = mutableListOf<VideoData>()

            // Sections are scanned in the map's iteration order, and each matching video is added
            // once per section list it appears in; null lists and null videos are skipped.
            for (list in vm.videosBySection.values) {
                if (list != null) {
                    for (video in list.filterNotNull()) {
                        // Keyword matching ignores case and checks for a substring, so the
                        // query "menu" matches both "Menu setup" and "menu setup".
                        if (video.searchKeywords?.any { it.contains(q, ignoreCase = true) } == true) {
                            updatedVideos.add(video)
                        }
                    }
                }
            }

            // For example, three matches for " menu " give the title 3 Results for "menu", since q
            // is already trimmed.
            val sectionTitle = "%s Results for \"%s\"".format(updatedVideos.size, q)
            val items = mutableListOf<ListItem>()

            // The top section rows stay above the results, so searching replaces only the section
            // part of the screen.
            items.addAll(vm.topSectionRVDataList)
            items.add(vm.createSectionHeader(sectionTitle))

            // All search results are shown together in one list below the header
            val resultsData = HorizontalItemsRVData(
                "1001",
                vm.buildVideoItems(updatedVideos, false),
                null,
                null,
                true
            )
            resultsData.layoutConfigData = LayoutConfigData(
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base,
                0,
                0,
                0,
                R.dimen.sushi_spacing_mini,
                0,
                R.dimen.sushi_spacing_base
            )
            items.add(resultsData)

            // toList hands the LiveData a snapshot rather than the mutable builder list.
            videoList.value = items.toList()
            // Kept on the view model so video-tap analytics can report which search the tap came
            // from; it is reset to null when the query is cleared.
            vm.currentVideoTitle = sectionTitle
            handled = true
        }

        // handled is true only after a results list was posted; otherwise the original list and a
        // null title are restored.
        if (!handled) {
            vm.currentVideoTitle = null
            videoList.value = vm.originalRVDataList
        }

        // ANALYTICS – log when text is non‑blank
        if (query != null && query.isNotBlank()) {
            AnalyticsEvent(
                "learning_centre_search_video",
                arrayOf(
                    AppPreferences2.getResId(),
                    query.trim(),
                )
            ).send()
        }
    }

    /**
     * The binding is dropped before super so no later callback touches views of a destroyed
     * layout.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * The renderer list decides which ListItem types the adapter can draw; ImageVR and ButtonVR
     * are nested inside HorizontalItemsVR, so video thumbnails and tag buttons appear in
     * horizontal rows.
     */
    private fun setupRecyclerView(binding: LearningCentreBinding) {
        // Initialize adapter with static view renderers
        adapter = ListAdapter(
            listOf(
                SocialCardVR(this),
                TitleVR(this),
                BannerImageVR(),
                DateRangeRenderer(this),
                HorizontalItemsVR(
                    listOf(ImageVR(this), ButtonVR(this))
                ),
                SpaceVR(),
                SimpleTextViewVR(this)
            )
        )

        // Setup RecyclerView
        binding.rvLearningList.apply {
            // The fragment's adapter is set explicitly, because inside apply the plain name
            // adapter would refer to the RecyclerView's own property.
            layoutManager = LinearLayoutManager(this@LearningCentreFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = this@LearningCentreFragment.adapter
            // Tells RecyclerView that item changes do not resize the RecyclerView itself, so it
            // can skip a full relayout on updates.
            setHasFixedSize(true)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Inside apply the binding field is still null, which is why setupRecyclerView takes the
        // binding as a parameter rather than reading the field.
        binding = LearningCentreBinding.bind(view).apply {
            // Setup RecyclerView
            setupRecyclerView(this)

            // Setup toolbar navigation
            toolbar.setNavigationOnClickListener {
                // Going through the dispatcher lets any registered back callbacks run before the
                // default back behaviour.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            // Setup language button based on remote flag
            if (FeatureFlags.isNewLearningCenterEnabled()) {
                // The language button is shown only when the flag is on; otherwise it keeps its
                // layout visibility and gets no click listener.
                ivLanguageOption.visibility = View.VISIBLE
                ivLanguageOption.setOnDebouncedClickListener {
                    val viewModel = getViewModel()
                    // Each language option becomes a radio item, pre-selected when its code equals
                    // the current languageCode; a null languageOptions list makes data null, so no
                    // sheet is shown.
                    val data = viewModel.languageOptions?.map {
                        RadioSelectionItem(
                            it.text,
                            it.code,
                            it.code == viewModel.languageCode
                        )
                    }?.let {
                        RadioSelectionData(
                            AppContextHolder.getString(R.string.select_the_language),
                            it,
                            AppContextHolder.getString(R.string.apply_changes),
                            TextData(
                                AppContextHolder.getString(R.string.more_languages_coming_soon),
                                AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
                                AppContextHolder.getColor(R.color.textColorTertiaryVariant),
                                0,
                                500
                            ).apply {
                                layoutConfigData = LayoutConfigData.Presets.createBasePaddings()
                            }
                        )
                    }

                    if (data != null) {
                        // The sheet is shown in childFragmentManager, matching the result listener
                        // registered on childFragmentManager below.
                        RadioSelectionBottomSheet.newInstance(
                            data,
                            "learning_centre"
                        ).show(
                            childFragmentManager,
                            RadioSelectionBottomSheet.TAG
                        )
                    }

                    // ANALYTICS – log language button tap
                    AnalyticsEvent(
                        "learning_centre_locale_tap",
                        arrayOf(
                            AppPreferences2.getResId(),
                            getViewModel().languageCode,
                        )
                    ).send()
                }
            }
        }

        val viewModel = getViewModel()

        // post delays the list update until the RecyclerView's queued work has run; if the view
        // has been destroyed by then, binding is null and the update is skipped.
        viewModel.videoItemsLiveData.observe(viewLifecycleOwner) {
            binding?.rvLearningList?.post {
                LearningCentreListCallback(this).invoke(it)
            }
        }

        viewModel.connectionStateEvents.observe(viewLifecycleOwner) {
            // Any no-content state (offline, cached, error) hides the loader and list and shows
            // the no-connection view with its retry; null, posted as a load starts, shows the list.
            LearningCentreEmptyLambda(this)(it)
            // Visible is set first, so a null event always shows the list, and the block below
            // overrides it for any non-null state.
            binding?.rvLearningList?.visibility = View.VISIBLE
            if (it != null) {
                binding?.pbLoader?.visibility = View.GONE
                binding?.rvLearningList?.visibility = View.GONE
                binding?.ncv?.visibility = View.VISIBLE
            }
        }

        // Setup fragment result listener for language selection
        childFragmentManager.setFragmentResultListener(
            "radio_selection",
            viewLifecycleOwner
        ) { _, result ->
            val selectedCode = result.getString(RadioSelectionData.KEY_SELECTED_ITEM_DATA)
            // A null or blank code from the sheet is ignored; a real code is stored on the view
            // model and triggers a fresh load in that language.
            if (!selectedCode.isNullOrBlank()) {
                viewModel.languageCode = selectedCode
                observeVideos()
            }
        }
        observeVideos()
    }

    /**
     * Loads the videos of all sections and observes the result.
     */
    fun observeVideos() {
        getViewModel().getVideosForAllSections().observe(viewLifecycleOwner) {
            // The result goes to LearningCentreDataLambda: the loader while loading, the list and
            // its impression on success, the error's toast on failure.
            binding?.pbLoader?.visibility = View.GONE
            LearningCentreDataLambda(this).invoke(it)
        }
    }

    /**
     * Dispatches on the item's type; other types, and a null item, are ignored.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        when (item) {

            is ImageSnippetData -> {
                // The keyboard is hidden first so an open search keyboard does not stay up over
                // the video that is opened.
                AppUtils2.hideKeyboard(requireActivity(), null)
                // Video thumbnail click handler
                val videoData =
                    item.extraData as? VideoData
                videoData?.let { video ->
                    val videoUrl = video.videoUrl
                    if (!videoUrl.isNullOrBlank()) {
                        val context = requireContext()
                        // parseUriSafe builds the Uri, and NEW_TASK is set before the intent goes
                        // to NavigationHelpers.startOutsideApp; the analytics event below is sent
                        // even when the URL is blank.
                        val intent = Intent(Intent.ACTION_VIEW, videoUrl.parseUriSafe())
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        NavigationHelpers.startOutsideApp(context, intent)
                    }
                    // ANALYTICS – log video card click
                    AnalyticsEvent(
                        "learning_centre_video_tap",
                        arrayOf(
                            AppPreferences2.getResId(),
                            video.categoryTitle,
                            video.videoTitle,
                            video.videoUrl,
                            getViewModel().languageCode,
                            getViewModel().currentVideoTitle
                        )
                    ).send()
                }

            }

            is SocialCardData -> {
                // ANALYTICS – log social icon click
                AnalyticsEvent(
                    "social_card_tap",
                    arrayOf(
                        AppPreferences2.getResId(),
                        item.name,
                        item.link
                    )
                ).send()
                // Analytics are sent before this check, so taps on cards with a null or blank link
                // are still logged but open nothing.
                item.link?.takeIf { it.isNotBlank() }?.let { link ->
                    val uri = link.parseUriSafe()

                    // The case-insensitive match accepts PARTNERAPP-MERCHANT as well; a Uri with
                    // no scheme yields null here, which compares unequal and takes the browser
                    // path.
                    if (uri.scheme.equals("partnerapp-merchant", ignoreCase = true)) {
                        // Route through DeepLinkHandler
                        (activity as? DeepLinkHandler)?.handleDeepLink(link.parseUriSafe())
                    } else {
                        // Open as browser link
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // Starting only when some activity resolves the intent avoids
                        // ActivityNotFoundException for links no installed app can handle.
                        if (intent.resolveActivity(AppContextHolder.mContext.packageManager) != null) {
                            startActivity(intent)
                        }
                    }
                }
            }

            is TitleData -> {
                // ANALYTICS – log tour card click
                AnalyticsEvent(
                    "tour_card_tap",
                    arrayOf(
                        AppPreferences2.getResId(),
                        item.extraData.toString()
                    )
                ).send()
                (item.extraData as? String)?.takeIf { it.isNotBlank() }?.let {
                    // The same routing as social cards, but the link comes from extraData; a
                    // non-String extraData is logged via toString and then opens nothing.
                    val uri = it.parseUriSafe()
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    if (uri.scheme.equals("partnerapp-merchant", ignoreCase = true)) {
                        (activity as? DeepLinkHandler)?.handleDeepLink(it.parseUriSafe())
                    } else {
                        if (intent.resolveActivity(AppContextHolder.mContext.packageManager) != null) {
                            startActivity(intent)
                        }
                    }
                }
            }

            is ButtonData -> {
                // Tag buttons carry their section id and TagData as a Pair in extraData; any other
                // extraData ends the click here.
                val (sectionId, tag) = item.extraData as? Pair<String, TagData>
                    ?: return
                val vm = getViewModel()
                // The list is copied from the LiveData's current value; if nothing has been posted
                // yet there is nothing to update.
                val currentList = vm.videoItemsLiveData.value?.toMutableList() ?: return
                // Update the selected section
                val sectionIndex = currentList.indexOfFirst {
                    // The section row is found by its id; if no row matches, the video swap is
                    // skipped but the tabs are still restyled.
                    it is HorizontalItemsRVData && it.id == sectionId
                }

                if (sectionIndex >= 0) {
                    // Keeps only videos whose id is in tag.videoIds, so a tag with null videoIds,
                    // or a section missing from the map, yields an empty row.
                    val videosInTag = vm.videosBySection[sectionId]
                        ?.filter { video -> tag.videoIds?.contains(video?.id) == true }
                        .orEmpty()
                    val section = currentList.getOrNull(sectionIndex) as? HorizontalItemsRVData
                    if (section != null) {
                        // The section's Boolean extraData, defaulting to false, is passed on to
                        // buildVideoItems along with the filtered videos.
                        currentList[sectionIndex] = section.copy(
                            horizontalListItems = vm.buildVideoItems(
                                videosInTag,
                                (section.extraData as? Boolean) ?: false
                            )
                        )
                    }
                }

                // Restyle the tab buttons, highlighting the selected one
                val tabIndex = currentList.indexOfFirst {
                    // The tab row for section "s1" has the id "TABSs1", built from the prefix and
                    // the section id with no separator.
                    it is HorizontalItemsRVData && it.id == "TABS$sectionId"
                }

                if (tabIndex >= 0) {
                    val currentTabs = currentList.getOrNull(tabIndex) as? HorizontalItemsRVData
                    val updatedButtonList = ArrayList<ListItem>()
                    currentTabs?.horizontalListItems?.forEachIndexed { index, btn ->
                        (btn as? ButtonData)?.let {
                            val colorRes =
                                if (index == position) R.color.sushi_blue_500 else R.color.colorTertiaryVariant
                            val updatedButton = it.copy(
                                strokeColor = AppContextHolder.mContext.resources.getColor(
                                    colorRes,
                                    AppContextHolder.mContext.theme
                                ),
                            ).apply {
                                // Every button in the row gets its layout config from the row's
                                // index tabIndex, not from its own position in the row.
                                layoutConfigData = vm.buildSectionLayoutConfig(
                                    index = tabIndex
                                ) // Update layout config for end icon
                            }
                            // Only ButtonData entries are carried over, so any other item type in
                            // the tab row is dropped from the rebuilt row.
                            updatedButtonList.add(updatedButton)
                        }
                    }
                    val tabs = currentList.getOrNull(tabIndex) as? HorizontalItemsRVData
                    if (tabs != null) {
                        currentList[tabIndex] = tabs.copy(horizontalListItems = updatedButtonList)
                    }
                }

                // Emit updated video items so adapter refreshes
                vm.videoItems.value = currentList
            }
        }
    }

    /**
     * Item change callbacks from the renderers are ignored.
     */
    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {}
}
