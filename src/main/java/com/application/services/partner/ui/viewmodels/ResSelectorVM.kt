/*
 * Loads the outlet list for the restaurant picker, turns each outlet into a card and publishes the
 * filtered list with optional header rows through results. getMultiResData fetches with an empty
 * query, may save the response, and falls back to a saved copy on most errors. reloadResults
 * either filters locally or fetches again with the typed query. applyResponse stores the mapped
 * cards in fullResList, and applyFilters derives the visible list from fullResList, showOnlyOpen
 * and searchQuery. connectionState carries the empty or error state that goes with each list.
 */
package com.application.services.partner.ui.viewmodels

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.MultiResMinimalResponse
import com.application.services.partner.data.model.NoOutletConfig
import com.application.services.partner.data.model.RestaurantCardRVData
import com.application.services.partner.data.model.RestaurantMinimal
import com.application.services.partner.data.model.RestaurantMinimalConfig
import com.application.services.partner.data.repos.ResSelectorRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.ui.viewmodels.curators.RestaurantSnippetCurator
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.FuzzySearch
import com.application.services.partner.utils.JsonUtils
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.RestaurantUtils
import com.application.services.partner.utils.CalendarUtils as TimeUtils
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.AppContextHolder.getColor
import com.application.services.uikit.utils.AppContextHolder.getDimension
import com.application.services.uikit.utils.AppContextHolder.getDimensionPixelOffset
import com.application.services.uikit.utils.AppContextHolder.getDimensionPixelSize
import com.application.services.uikit.utils.AppContextHolder.getDrawable
import com.application.services.uikit.utils.AppContextHolder.getFormattedString
import com.application.services.uikit.utils.AppContextHolder.getString
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.valueIfTrue as valueIf
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the full card list and the filter inputs as mutable fields, so later filter passes reuse
 * the last response without another request.
 */
class ResSelectorVM(
    internal val repo: ResSelectorRepo,
    private val markdownParser: MarkdownParser,
) : BaseViewModel() {

    /**
     * Each posted list is the header rows followed by the filtered cards, wrapped in a Resource
     * that can also carry loading or error.
     */
    private val _results = MutableLiveData<Resource<List<ListItem>>>()
    val results: LiveData<Resource<List<ListItem>>> = _results

    /**
     * Fire-once channel for card events; nothing in this class posts to it.
     */
    private val _cardEvents = LiveEvent<RestaurantCardRVData>()
    val cardEvents: LiveEvent<RestaurantCardRVData> = _cardEvents

    /** The no-content state of the list (null: none; 4: nothing matches); the screen shows it. */
    override val connectionState = MutableLiveData<Int?>()

    /**
     * Taken from the last response's count; reloadResults filters locally instead of fetching
     * whenever it is above zero.
     */
    var totalResCount = 0
    /**
     * Passed to the mappers as forceOpenOnly, which permits the highlight on the stored outlet,
     * and makes applyResponse build the two header rows.
     */
    internal var isEmptyMode = true
    /**
     * Every mapped card from the last applied response, before the open-only and search filters.
     */
    var fullResList: List<ListItem> = mutableListOf()
    /**
     * Set only when a response is applied in empty mode, and placed before the cards on each
     * filter pass.
     */
    private var headerItems: List<ListItem> = mutableListOf()
    /**
     * Each mapper clears this set when a call starts, so an id repeated within one response is
     * mapped only once.
     */
    internal val seenRestaurantIds = mutableSetOf<Any?>()
    /**
     * Overwritten only when a response carries its own config, so a response without one keeps the
     * earlier value.
     */
    var noOutletConfig: NoOutletConfig? = null
    private var bannerData: TextData? = null

    /**
     * When true, applyFilters drops cards whose isResOffline flag is set.
     */
    var showOnlyOpen: Boolean = false
    /**
     * Changed through setSearchQuery; a non-empty value makes applyFilters run a fuzzy search over
     * the cards.
     */
    internal var searchQuery: String = ""
    internal var cachedQuery: String? = null

    /**
     * The running filter pass, kept so a new pass can cancel it before it posts.
     */
    private var filterJob: Job? = null
    internal val snippetCurator by lazy { RestaurantSnippetCurator() }
    /**
     * Sent with every list request in both fetch paths.
     */
    internal var queryParams = emptyMap<String, String>()
    private val fuzzySearch by lazy { FuzzySearch() }

    // HELPER TO APPLY DATA
    private suspend fun applyResponse(response: MultiResMinimalResponse) {

        // Runs on a background coroutine; it stores the count, banner and cards from one response,
        // then starts a filter pass.
        totalResCount = response.count
        // A response without its own config leaves the stored one in place.
        response.noOutletConfig?.let { noOutletConfig = it }

        // ✅ Build banner data
        bannerData = response.topBanner?.title
            ?.toTextData(markdownParser)
            ?.apply { layoutConfigData = LayoutConfigData.Presets.createBasePaddings() }

        // An empty multiResList counts as absent, so the snippet list is tried next.
        val resList = response.multiResList?.takeIf { it.isNotEmpty() }

        val allResults = when {

            resList != null -> {
                mapToCards(resList, isEmptyMode)
            }

            else -> {
                // Null snippets are dropped into an ArrayList because mapToCardsLazily takes that
                // type; an empty result ends as an empty card list.
                val snippets = response.resSnippets
                    ?.filterNotNullTo(ArrayList<RestaurantMinimalConfig>())
                    ?.takeIf { it.isNotEmpty() }
                if (snippets != null) {
                    mapToCardsLazily(snippets, isEmptyMode)
                } else emptyList()
            }
        }
        // Replaced whole, so the next filter pass only sees this response's cards.
        fullResList = allResults

        // The header rows are a not-found notice and a red logout row with an icon.
        if (isEmptyMode) {
            headerItems = listOf(
                SimpleStringModel(
                    title = getString(R.string.outlet_not_found),
                    textSize = getDimension(R.dimen.sushi_textsize_400).toFloat(),
                    textColor = getColor(R.color.textColorPrimary),
                    textFontWeight = 400,
                ),
                SimpleStringModel(
                    title = getString(R.string.logout),
                    textSize = getDimension(R.dimen.sushi_textsize_400).toFloat(),
                    textColor = getColor(R.color.sushi_red_500),
                    endDrawableIconData = IconData(
                        null,
                        getDimensionPixelSize(R.dimen.sushi_textsize_500),
                        getColor(R.color.sushi_red_500),
                        getString(R.string.iconfont_logout)
                    ),
                    textFontWeight = 500,
                    startDrawable = getDrawable(R.drawable.ic_logout),
                )
            )
        }


        // Passing null means an empty result with no query and no open-only filter shows no empty
        // state.
        applyFilters(null)
        connectionState.postValue(null)
    }

    companion object {
        const val INITIAL_STATE = 0
    }


    /**
     * Cancels the previous pass so that only the latest filter inputs reach results. The argument
     * is the empty state to show only when the list is empty and no filter is active.
     */
    fun applyFilters(connectionStateAfterFilter: Int?) {
        filterJob?.cancel()
        filterJob = viewModelScope.launch(Dispatchers.Default) {

            // Only RestaurantCardRVData items pass, so any other kind of item in fullResList is
            // dropped. Example: 10 cards, 3 of them offline, with showOnlyOpen true leaves 7.
            val cards = fullResList
                .filterIsInstance<RestaurantCardRVData>()
                .filter { !showOnlyOpen || !it.isResOffline }


            // The fuzzy search narrows the open-filtered cards, and only results that are ListItem
            // are kept.
            val finalList: List<ListItem> = if (searchQuery.isNotEmpty()) {
                fuzzySearch.fuzzySearch(searchQuery, cards).filterIsInstance<ListItem>()
            } else cards

            // Header rows are posted even when no card matches.
            val withHeaders = headerItems + finalList
            // A pass cancelled by a newer applyFilters call stops here, so it cannot overwrite the
            // newer list.
            ensureActive()
            _results.postValue(Resource.success(withHeaders))

            // No query and no open-only filter gives the caller's state (null or 4). Any active
            // filter that leaves nothing gives 4.
            if (finalList.isEmpty()) {
                connectionState.postValue(
                    if (searchQuery.isBlank() && !showOnlyOpen) {
                        connectionStateAfterFilter
                    } else 4
                )

            } else connectionState.postValue(null)
        }
    }

    /**
     * Example: query "pi" with totalResCount 12 filters the cards already loaded and passes 4. The
     * same query with totalResCount 0 sends a new request with that query.
     */
    fun reloadResults() {
        // A blank query or an already loaded count means the local list is enough.
        if (searchQuery.isBlank() || totalResCount > 0) applyFilters(4)
        else {
            _results.postValue(Resource.loading())
            connectionState.postValue(null)
            // A successful result goes through applyResponse, which replaces fullResList and runs
            // a filter pass.
            viewModelScope.launch(Dispatchers.Default) {
                // A failed request posts an error and the matching connection state.
                val result = repo.getResListMinimalV2(searchQuery, queryParams)
                result.getOrNull()?.let { applyResponse(it) }
                result.exceptionOrNull()?.let { error ->
                    _results.postValue(Resource.error(error.message, null))
                    connectionState.postValue(if (error is NoConnectivityException) 1 else 2)
                }
            }
        }
    }

    /**
     * Uses LiveData.setValue for the loading state, so it must be called on the main thread; the
     * request itself runs on Dispatchers.Default.
     */
    fun getMultiResData() {
        // Loading is shown and the empty state is cleared before the request.
        _results.value = Resource.loading()
        connectionState.value = null

        viewModelScope.launch(Dispatchers.Default) {
            val result = repo.getResListMinimalV2(
                "",
                queryParams
            )
            // Only a successful result is saved, applied and followed by helper preloading.
            if (result.isSuccess) {
                val response: MultiResMinimalResponse = result.getOrThrow()
                totalResCount = response.count

                // ✅ ONLY SAVE IF caching is enabled AND (count <= max)
                if (RemoteConfigHelper.getRemoteFlag("should_cache_res_minimal") &&
                    totalResCount <= FirebaseRemoteConfig.getInstance().getLong("max_res_count_for_cache")
                ) {
                    // ✅ ONLY SAVE IF NOT IN GROWTH VIEW MODE
                    if (AppPreferences2.getUserViewMode() != "GROWTH") {
                        // The response is saved only when the remote flag is on, the count is at
                        // most the remote cache limit, and the view mode is not "GROWTH". Example:
                        // with a limit of 50, a count of 40 is saved and 60 is not.
                        AppPreferences2.putString(
                            "res_minimal",
                            JsonUtils.getGson().toJson(response) // whole object
                        )
                    }
                }

                // Applied after saving, so the saved copy and the shown list come from the same
                // response.
                applyResponse(response)
                preloadHelpers()
            }

            val error = result.exceptionOrNull()
            if (error != null) {
                // A ServerException with error code 1800 posts the error with its throwable. It
                // skips the saved-copy fallback and leaves connectionState unchanged.
                if ((error as? ServerException)?.errorResponse?.code == 1800) {
                    _results.postValue(
                        Resource.error(
                            error.message,
                            throwable = error
                        )
                    )
                } else {
                    // Any other error shows the saved response instead, but only if its
                    // multiResList has items. Otherwise the error is posted with state 1 or 2.
                    if (!AppPreferences2.resMinimal?.multiResList.isNullOrEmpty()) {
                        AppPreferences2.resMinimal?.let { applyResponse(it) }
                    } else {
                        _results.postValue(
                            Resource.error(
                                error.message,
                                null
                            )
                        )
                        // State 1 marks a NoConnectivityException and 2 any other failure,
                        // matching reloadResults.
                        val isNoInternet = (error is NoConnectivityException)
                        connectionState.postValue(
                            if (isNoInternet) 1
                            else 2
                        )
                    }
                }
            }
        }
    }

    // Initializes the lazy search helpers off the main thread
    private suspend fun preloadHelpers() {
        // Reading each lazy delegate runs its initializer here, off the main thread, so the first
        // filter or mapping does not pay for it.
        withContext(Dispatchers.Default) {
            fuzzySearch
            snippetCurator
        }
    }


    // backend results map
    internal fun mapToCards(list: List<RestaurantMinimal>, forceOpenOnly: Boolean): List<ListItem> {
        // Cleared per call so ids from an earlier response do not hide cards in this one.
        seenRestaurantIds.clear()


        // The sequence runs filter before map for each item, so a repeated id is dropped before
        // any card is built. The first null id is kept and later ones are not.
        return list
            .asSequence()
            // ✅ Fast de-dupe: HashSet.add returns false if already exists
            .filter { seenRestaurantIds.add(it.id) }

            // ✅ Convert to model once (heavy work happens here)
            .map { model ->
                val curator = snippetCurator
                // Highlighted only when the id's string form equals the stored resId and
                // forceOpenOnly is true.
                val isHighlighted = model.id.toString() == AppPreferences2.resId &&
                        forceOpenOnly

                // Highlighted cards get no arrow icon.
                val arrowIcon = if (isHighlighted) null else IconData(
                    iconSize = getDimensionPixelSize(R.dimen.spacing_large),
                    iconColor = getColor(R.color.textColorTertiary),
                    iconChar = getString(R.string.iconfont_right_arrow_line),
                ).apply { layoutConfigData.marginBottom = R.dimen.sushi_spacing_base }

                // The icon follows the same order as the status text: an active order first, then
                // onboarding, then any other case.
                val statusIcon = IconData(
                    iconSize = getDimensionPixelSize(R.dimen.sushi_textsize_200),
                    iconColor = getColor(R.color.textColorSecondary),
                    iconChar = getString(
                        when {
                            !model.activeOrderString.isNullOrBlank() -> R.string.iconfont_order
                            model.showOnboardingScreens == true -> R.string.iconfont_sand_timer
                            else -> R.string.iconfont_logout
                        }
                    ),
                ).apply { layoutConfigData.marginBottom = R.dimen.sushi_spacing_base }

                val outletIdText = getFormattedString(R.string.outlet_id_placeholder, model.id ?: "")

                // Branches are checked in order. An active order string wins over onboarding,
                // onboarding over the offline flag, and the offline flag over delivery status.
                val statusLine: CharSequence? = when {
                    !model.activeOrderString.isNullOrBlank() -> model.activeOrderString

                    model.showOnboardingScreens == true -> {
                        val builder = SpannableStringBuilder()
                        val span = ForegroundColorSpan(getColor(R.color.sushi_red_500))
                        val start = builder.length
                        builder.append(getString(R.string.onboarding_in_progress))
                        builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        builder
                    }

                    // The outlet's own off reason is used when it is not blank, otherwise the
                    // generic offline text; all of it is red.
                    model.isOffline == true -> {
                        val builder = SpannableStringBuilder()
                        val span = ForegroundColorSpan(getColor(R.color.sushi_red_500))
                        val start = builder.length
                        builder.append(
                            if (!model.resOffReason.isNullOrBlank()) model.resOffReason
                            else getString(R.string.offline)
                        )
                        builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        builder
                    }

                    // Reached only when isOffline is not true but the delivery status is not
                    // online.
                    !RestaurantUtils.isOnline(model.deliveryStatus) -> {
                        // "Offline" alone, or "Offline | Opens at ..." when the next opening time is known
                        val closedText = valueIf(model.resOnTime.isNullOrBlank(), getString(R.string.offline))
                            ?: (getString(R.string.offline) + " | " + getFormattedString(
                                R.string.opens_at,
                                TimeUtils.formatTime(curator.dateFormat, model.resOnTime)
                            ))
                        // Only the leading offline word is red. Example: if the offline string has
                        // 7 characters, the span covers indices 0 to 7, and " | Opens at …" keeps
                        // the default color.
                        val spannable = SpannableString(closedText)
                        spannable.setSpan(
                            ForegroundColorSpan(getColor(R.color.sushi_red_500)),
                            0,
                            getString(R.string.offline).length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannable
                    }

                    else -> ""
                }

                val title = model.name?.let {
                    TextData(
                        it,
                        getDimension(R.dimen.sushi_textsize_400),
                        fontWeight = 500,
                    ).apply { layoutConfigData = LayoutConfigData() }
                }

                // The subzone and the formatted outlet id sit on separate lines in one text.
                val subtitle = TextData(
                    "${model.subzone}\n$outletIdText",
                    getDimension(R.dimen.sushi_textsize_200),
                    getColor(R.color.textColorTertiary)
                )
                val subtitleLayout = LayoutConfigData()
                subtitleLayout.marginStart = R.dimen.sushi_spacing_nano
                subtitle.layoutConfigData = subtitleLayout

                // Bold weight 600 marks active-order text and 400 the rest; the status icon sits
                // at its start, with at most two lines.
                val statusTag = statusLine?.let {
                    TextData(
                        it,
                        getDimension(R.dimen.sushi_textsize_200),
                        getColor(R.color.textColorSecondary),
                        backgroundColor = getColor(R.color.colorSecondary),
                        fontWeight = if (!model.activeOrderString.isNullOrBlank()) 600 else 400,
                        startIconData = statusIcon,
                        drawablePadding = getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                        maxLines = 2,
                    ).apply {
                        val radius = getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
                        // The first four radii are zero and the last four use the macro spacing,
                        // so only some corners are rounded.
                        bgConfigData = BgConfigData(
                            getColor(if (isHighlighted) R.color.sushi_blue_300 else R.color.colorTertiary),
                            getColor(R.color.colorSecondary),
                            cornerRadii = listOf(0f, 0f, 0f, 0f, radius, radius, radius, radius),
                        )
                        layoutConfigData = LayoutConfigData(
                            marginStart = R.dimen.sushi_spacing_base,
                            paddingStart = R.dimen.sushi_spacing_macro,
                            paddingEnd = R.dimen.sushi_spacing_macro,
                            paddingTop = R.dimen.sushi_spacing_base,
                            paddingBottom = R.dimen.sushi_spacing_base,
                        )
                    }
                }

                // Highlighted cards use the blue pair of colors and the rest use the tertiary and
                // primary colors.
                val bg = BgConfigData(
                    getColor(if (isHighlighted) R.color.sushi_blue_300 else R.color.colorTertiary),
                    getColor(if (isHighlighted) R.color.colorBackgroundBlue else R.color.colorPrimary),
                )

                // Dimmed under the same two conditions that give the red offline text.
                val isDimmed = model.isOffline == true || !RestaurantUtils.isOnline(model.deliveryStatus)

                // Positional arguments follow RestaurantCardRVData's constructor order; the null
                // is a slot with no value here.
                RestaurantCardRVData(
                    model.id.toString(),
                    ImageData(model.thumbnail),
                    title,
                    subtitle,
                    statusTag,
                    null,
                    arrowIcon,
                    isDimmed,
                    isHighlighted,
                    bg,
                    model.clickAction,
                    model.deeplink,
                )
            }
            .toList()
    }

    /**
     * Builds minimal cards from snippet configs: only id, image, title, highlight and background
     * are set. None are dimmed, and none carry subtitle, status, arrow or click data.
     */
    internal fun mapToCardsLazily(list: ArrayList<RestaurantMinimalConfig>, forceOpenOnly: Boolean): List<ListItem> {
        seenRestaurantIds.clear()
        return list
            .asSequence()
            .filter { seenRestaurantIds.add(it.id) }
            .map { config ->
                val isHighlighted = config.id.toString() == AppPreferences2.resId &&
                        forceOpenOnly
                // The background colors match mapToCards, so highlighted cards look the same in
                // both paths.
                RestaurantCardRVData(
                    config.id.toString(),
                    config.image?.toImageData(),
                    config.title?.toTextData(),
                    null,
                    null,
                    null,
                    null,
                    false,
                    isHighlighted,
                    BgConfigData(
                        getColor(if (isHighlighted) R.color.sushi_blue_300 else R.color.colorTertiary),
                        getColor(if (isHighlighted) R.color.colorBackgroundBlue else R.color.colorPrimary),
                    ),
                    null,
                    null,
                )
            }
            .toList()
    }

    /**
     * Setting the query triggers a reload, which either filters locally or fetches.
     */
    fun setSearchQuery(query: String) {
        // Repeating the current query does nothing, so no new filter pass or request starts.
        if (searchQuery == query) return
        searchQuery = query
        reloadResults()
    }

    /** Loading, then the count of devices logged in to the outlet, asked for before a switch (the last-device warning). */
    fun getDevicesCount(): LiveData<Resource<Int>> =
        MutableLiveData<Resource<Int>>(Resource.loading()).also { viewModelScope.launch { DeviceCountContinuation(it) } }
}
