/*
 * Shows an outlet's profile screen: the cover and logo photos with their review status, one or two
 * rating views, a list of snippet rows from the view model, and a player and recorder for the
 * outlet's location audio instruction. The cached restaurant from AppPreferences2 seeds
 * OutletDetailsViewModel in onViewCreated. After that, view-model LiveData drive the list, the
 * deep-link events and the photo and audio state, and list clicks become deep links, bottom sheets
 * or new screens. A deep link that arrives before outlet info has loaded is parked in the fragment
 * arguments under "deeplink" and retried when the location audio instruction loads. A photo edit
 * sets viewModel.lastText to "cover" or "profile", and that value then selects the guideline
 * screen, the picker options and the size constraints. viewModel must be assigned before
 * listAdapter is first read, because the adapter's binders depend on it.
 */
package com.application.services.partner.support.ui.fragments

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.PhotoData
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.photoshoot.NextStepListener
import com.application.services.partner.photoshoot.PhotoGuidelineFragment
import com.application.services.partner.photoshoot.PhotoRejectInfoBottomSheet
import com.application.services.partner.photoshoot.PhotoRejectionInfoData
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.screens.accountmanager.AccountManagerBottomSheet
import com.application.services.partner.screens.locationaudio.AudioPlayerViewModel
import com.application.services.partner.screens.locationaudio.AudioRecorderViewModel
import com.application.services.partner.screens.locationaudio.LocationAudioBottomSheet
import com.application.services.partner.screens.locationaudio.model.LocationAudioResponse
import com.application.services.partner.screens.locationaudio.model.RecordAudioInstruction
import com.application.services.partner.support.databinding.RatingDetailBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.screens.tapes.addressinput.AddressInputCallbacks
import com.application.services.partner.support.screens.tapes.tapesize.ScreenResultDispatcher
import com.application.services.partner.support.screens.timings.edittime.ActionRunnable
import com.application.services.partner.support.ui.viewmodels.OutletDetailsViewModel
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.SelectCuisineFragment
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewmodels.TabbedActivityViewModel
import com.application.services.partner.ui.viewrenderers.AudioPlayerActionListener
import com.application.services.partner.ui.viewrenderers.AudioPlayerDelegate
import com.application.services.partner.ui.viewrenderers.AudioPlayerRVData
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.support.ui.fragments.SupportDataProvider
import com.application.services.partner.utils.UrlUtils
import com.application.services.partner.utils.dynamicfeatures.SupportFeedbackApi
import com.application.services.partner.utils.photoshoot.ui.fragment.SelectPhotoFragment
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.partner.zmfeaturesupport.R as ZR
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconData
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconVR
import com.application.services.uikit.snippet.MultiLineTextSnippetRvData
import com.application.services.uikit.snippet.MultiLineTextSnippetVR
import com.application.services.uikit.snippet.TextSeparatorVR
import com.application.services.uikit.snippet.TextWithArrowData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.setCornerRadiiBackground
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.showShortToast
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.google.android.material.shape.ShapeAppearanceModel
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.zimageloader.ZImageLoader
import kotlin.math.roundToInt
import com.google.android.play.core.appupdate.featureNavigation

/**
 * Acts as the NextStepListener of the photo guideline screen, so its Next button comes back to
 * onNextClicked. It also handles deep links directly and receives the click callbacks of every
 * list row binder.
 */
class OutletInfoFragment : Fragment(), NextStepListener, DeepLinkHandler, ItemActionListener {
    /**
     * The lazy block runs once, on the first read, and its result is cached. If viewModel is still
     * null at that moment, the adapter is built with no binders and stays that way. The first read
     * is in onViewCreated, right after viewModel is assigned, so the binders are in place before
     * any item is submitted.
     */
    val listAdapter: ListAdapter by lazy {
        val itemBinders = ArrayList<ItemViewBinder<*, *>>()
        if (viewModel != null) {
            itemBinders.addAll(arrayListOf(
                SpaceVR(),
                TextSeparatorVR(),
                TitleVR(this),
                MultiLineTextSnippetVR(this),
                LeftImageWithTitleAndIconVR(this),
                AudioPlayerDelegate(audioPlayerListener),
            ))
        }
        ListAdapter(itemBinders)
    }

    /**
     * Bridges the audio row's buttons to the two audio view models. It is passed to
     * AudioPlayerDelegate when the adapter is built.
     */
    val audioPlayerListener = object : OutletAudioPlayerListener {
        override fun onPlayPauseClick() {
            // Playback state changes reach the list through the playbackState, progress and
            // timerText observers registered in onViewCreated. Only the analytics event is sent
            // here.
            audioPlayerViewModel.togglePlayPause()
            AnalyticsEvent(
                "click_action",
                arrayOf(
                    "rider_instruction_audio_play_pause_tap",
                    AppPreferences2.getResId(),
                    "outlet_info_screen",
                )
            ).send()
        }

        override fun onDeleteClick() {
            // Show loader
            val currentList = listAdapter.currentList
            val index = currentList.indexOfFirst { it is AudioPlayerRVData }

            // indexOfFirst returns -1 when there is no audio row. In that case the loader step is
            // skipped, but the delete request and the analytics event still go out.
            if (index >= 0) {
                (currentList.getOrNull(index) as? AudioPlayerRVData)?.apply {
                    isLoading = true
                }
                // Passing a payload asks the binder for a partial rebind of just this row instead
                // of a full bind. The value 5 reaches the binder unchanged.
                listAdapter.notifyItemChanged(index, 5)
            }

            // Each tap starts a new delete request and attaches a new observer to the LiveData it
            // returns. The observer is bound to the view lifecycle, so it is dropped when the view
            // is destroyed.
            locationAudioViewModel.deleteVoiceInstruction()
                .observe(viewLifecycleOwner, Observer(AudioDeleteResultObserver(this@OutletInfoFragment)))

            AnalyticsEvent(
                "location_audio_delete_tap",
                arrayOf("outlet_info_screen", AppPreferences2.getResId())
            ).send()
        }

        // showLocationAudioSheet opens nothing while a recording is in progress, so a record tap
        // during recording has no effect.
        override fun onRecordClick(instruction: RecordAudioInstruction) {
            showLocationAudioSheet(instruction)
        }
    }

    /**
     * One listener instance serves three result keys: "cx_info_registeration" and "edit_cuisines"
     * on the parent manager, and "replace_photo" on the child manager.
     */
    val fragmentResultListener: FragmentResultListener = FragmentResultHandler(this, 1)

    /**
     * Registered in openPhotoPicker on the activity's fragment manager for "pick_photo_request"
     * and "preview_photo_request". It is separate from fragmentResultListener above.
     */
    val fragmentResultDispatcher: FragmentResultListener = FragmentResultDispatcher(1, this)

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException, and after onDestroyView it still points at the old
     * view's bindings.
     */
    lateinit var binding: RatingDetailBinding

    /**
     * Scoped to the hosting activity, so any fragment of that activity that asks for it gets the
     * same instance. requireActivity throws if the first read happens while the fragment is
     * detached.
     */
    val sharedViewModel by lazy {
        TabbedActivityViewModel.forActivity(requireActivity())
    }

    /**
     * Both audio view models are scoped to this fragment, not to its view. Recording and playback
     * state therefore survives view re-creation for as long as the fragment lives.
     */
    val locationAudioViewModel by lazy {
        ViewModelProvider(this, PartnerViewModelFactory(requireContext().applicationContext))
            .get(AudioRecorderViewModel::class.java)
    }
    val audioPlayerViewModel by lazy {
        ViewModelProvider(this, PartnerViewModelFactory(requireContext().applicationContext))
            .get(AudioPlayerViewModel::class.java)
    }

    /**
     * Posted by showUploadSuccess to hide the upload snackbar 5000 ms later. Each new call removes
     * it first, so only the latest timer is pending.
     */
    val hideSnackbarRunnable: Runnable = ActionRunnable(this, 1)

    /**
     * AndroidX requires result launchers to be registered before the fragment is created, which is
     * why this is a field initializer and not code in openPhotoPicker. The picked Uri, or null
     * when the user cancels, is passed to AddressInputCallbacks.
     */
    val pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        { AddressInputCallbacks(this, 3).onActivityResult(it) }
    )

    /**
     * Set only in onViewCreated, and only while an activity is attached. Every use goes through a
     * safe call, so calls made before that assignment do nothing.
     */
    var viewModel: OutletDetailsViewModel? = null
    /**
     * Read only by the companion openSupportOptionDetail, which stops when this value is null or
     * blank.
     */
    val supportOptionId by lazy {
        SupportDataProvider()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(ZR.layout.fragment_outlet_info_new, container, false)
        binding = RatingDetailBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener(
            BackButtonClickListener(this, 4)
        )

        binding.toolbar.title =
            AppContextHolder.mContext.resources.getString(R.string.outlet_info)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All view-model setup, the list wiring and the image sizing happen only while an activity
        // is attached. Without one, viewModel stays null and every viewModel call below is
        // skipped.
        activity?.let { context ->
            viewModel =
                ViewModelProvider(
                    this,
                    SupportViewModelFactory(context.applicationContext)
                ).get(
                    OutletDetailsViewModel::class
                )
            // Each URL is sanitized, and blank results are dropped. The rest is forwarded to the
            // host activity only if that activity handles deep links. This is how an empty
            // destination from onItemClicked ends up doing nothing.
            viewModel?.deeplinkEvent?.observe(viewLifecycleOwner) { url ->
                UrlUtils.sanitize(url).takeIf { it.isNotBlank() }?.let {
                    (activity as? DeepLinkHandler)?.handleDeepLink(UrlUtils.parse(it))
                }
            }
            binding.apply {
                // The qualified binding here is the same object as the apply receiver.
                this@OutletInfoFragment.binding.resInfoRV.layoutManager =
                    LinearLayoutManager(requireContext())
                this@OutletInfoFragment.binding.resInfoRV.adapter = listAdapter

                val params = resImage.layoutParams
                // Sizes the cover image to a quarter of the screen height, rounded. For example, a
                // 2400 px tall screen gives 2400 × 0.25 = 600 px.
                params.height = (AppContextHolder.mContext.resources.displayMetrics.heightPixels * 0.25f).roundToInt()
                resImage.layoutParams = params
            }
        }

        // These two keys are registered on the parent manager with the fragment, not its view, as
        // lifecycle owner, so they outlive a destroyed view. Registering a key again replaces its
        // earlier listener. onDestroyView clears only the first key.
        parentFragmentManager.setFragmentResultListener("cx_info_registeration", this, fragmentResultListener)
        parentFragmentManager.setFragmentResultListener("edit_cuisines", this, fragmentResultListener)

        // The "replace_photo" result comes through the child manager, the same manager the
        // rejection bottom sheets are shown on. It is bound to the view lifecycle.
        childFragmentManager.setFragmentResultListener("replace_photo", viewLifecycleOwner, fragmentResultListener)

        // When nothing is cached, the restaurant block below is skipped entirely: no ratings,
        // photos, click handlers or outlet-info-state fetch.
        val restaurant = AppPreferences2.getRestaurant()

        if (restaurant != null) {
            viewModel?.let {
                it.restaurant = restaurant
                // audioEnabled is true only for an explicit true; a null flag gives false.
                it.audioEnabled = restaurant.isAudioEnabled == true
            }
            binding.apply {
                // If the restaurant has no split rating data, both rating views keep their
                // inflated state and get no click handlers.
                restaurant.splitRatingData?.let { ratings ->
                    rrv1.setDebouncedClick(OutletInfoEditClickListener(this@OutletInfoFragment))
                    rrv2.setDebouncedClick(OutletInfoEditClickHandler(this@OutletInfoFragment))
                    // The branches are checked in order, so a newly opened outlet that is also
                    // flagged suspicious shows the new-outlet label.
                    when {
                        ratings.isNewlyOpened -> {
                            rrv2.visibility = View.GONE
                            rrv1.setRatingForNew(AppContextHolder.mContext.resources.getString(R.string.outlet))
                        }

                        ratings.isSuspicious -> {
                            rrv2.visibility = View.GONE
                            rrv1.setRatingForSuspicious(
                                AppContextHolder.mContext.resources.getString(R.string.suspicious)
                            )
                        }

                        else -> {
                            // With a single rating, only rrv1 shows and the delivery and dining
                            // steps are skipped. Otherwise rrv1 shows the delivery rating and rrv2
                            // shows the dining rating, and each view falls back to a rating-type
                            // placeholder or is hidden.
                            ratings.splitRatings?.let { splitRatings ->
                                var isRRV1Updated = false
                                splitRatings.singleRating?.let { splitRatingData ->
                                    rrv2.visibility = View.GONE
                                    splitRatingData.rating?.let {
                                        // A rating string counts only when it parses to at least
                                        // 1. For example, "4.2" is shown as 4.2, while "0.5",
                                        // "abc" (which parses to null and becomes 0) or a missing
                                        // value all fall through to the placeholder.
                                        if ((it.toFloatOrNull() ?: 0f) >= 1f) {
                                            val rating = it.toFloat()
                                            val votes = splitRatingData.ratingCount?.let { count ->
                                                com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.shortRatingCount(count)
                                            }
                                            val reviews =
                                                AppContextHolder.mContext.resources.getString(R.string.reviews)
                                            val text = com.google.android.play.core.splitinstall.l0.spannableOf("$votes $reviews")
                                            val chevronSymbol =
                                                AppContextHolder.mContext.resources.getString(R.string.iconfont_right_arrow_filled_small)
                                            ColorUtils.appendIconFont(
                                                text,
                                                chevronSymbol,
                                                text.length,
                                                null
                                            )
                                            rrv1.updateRating(text, rating)
                                            isRRV1Updated = true
                                        }
                                    }

                                    // setRatingType(0) is the single-rating placeholder; delivery
                                    // uses 1 and dining uses 2 further down.
                                    if (!isRRV1Updated) {
                                        rrv1.setRatingType(0)
                                    }

                                    // Forced to true even when the placeholder was used, so the
                                    // delivery and dining block below never runs once a single
                                    // rating exists.
                                    isRRV1Updated = true
                                }

                                if (!isRRV1Updated) {
                                    // A newly opened delivery outlet gets the "new" label on rrv1
                                    // instead of a delivery rating, but the dining step below
                                    // still runs for rrv2.
                                    if (ratings.isNewlyOpenedForDelivery) {
                                        rrv1.setRatingForNew(
                                            AppContextHolder.mContext.resources.getString(R.string.delivery_reviews)
                                        )
                                    } else {
                                        when {
                                            // isRRV1Updated is reset because it doubles as the
                                            // flag telling whether this delivery rating was drawn.
                                            splitRatings.deliveryRating != null -> {
                                                isRRV1Updated = false
                                                splitRatings.deliveryRating?.rating?.let {
                                                    if ((it.toFloatOrNull() ?: 0f) >= 1f) {
                                                        val rating = it.toFloat()
                                                        val votes = splitRatings.deliveryRating?.ratingCount?.let { count ->
                                                            com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.shortRatingCount(count)
                                                        }
                                                        val reviews =
                                                            AppContextHolder.mContext.resources.getString(R.string.delivery_reviews)
                                                        val text = com.google.android.play.core.splitinstall.l0.spannableOf(
                                                            "$votes $reviews"
                                                        )
                                                        val chevronSymbol =
                                                            AppContextHolder.mContext.resources.getString(R.string.iconfont_right_arrow_filled_small)
                                                        ColorUtils.appendIconFont(
                                                            text,
                                                            chevronSymbol,
                                                            text.length,
                                                            null
                                                        )
                                                        rrv1.updateRating(
                                                            text,
                                                            rating
                                                        )
                                                        isRRV1Updated = true
                                                    }
                                                }
                                                if (!isRRV1Updated) {
                                                    rrv1.setRatingType(1)
                                                }
                                            }
                                            else -> {
                                                // With no delivery rating at all, rrv1 is hidden
                                                // instead of showing a placeholder.
                                                rrv1.visibility = View.GONE
                                            }
                                        }
                                    }

                                    // Tracks rrv2 the same way isRRV1Updated tracks rrv1. It ends
                                    // up true whenever a dining rating object exists, even one
                                    // whose value is unusable.
                                    var isRRV2Set = false
                                    splitRatings.diningRating?.let { splitRating ->
                                        splitRating.rating?.let {
                                            if ((it.toFloatOrNull() ?: 0f) >= 1f) {
                                                val rating = it.toFloat()
                                                val votes = splitRating.ratingCount?.let { count ->
                                                    com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.shortRatingCount(count)
                                                }
                                                val reviews =
                                                    AppContextHolder.mContext.resources.getString(R.string.dining_reviews)
                                                val spannableBuilder =
                                                    com.google.android.play.core.splitinstall.l0.spannableOf("$votes $reviews")
                                                val chevronSymbol =
                                                    AppContextHolder.mContext.resources.getString(R.string.iconfont_right_arrow_filled_small)
                                                ColorUtils.appendIconFont(
                                                    spannableBuilder,
                                                    chevronSymbol,
                                                    spannableBuilder.length,
                                                    null
                                                )
                                                rrv2.updateRating(spannableBuilder, rating)
                                                isRRV2Set = true
                                            }
                                        }
                                        if (!isRRV2Set) {
                                            rrv2.setRatingType(2)
                                        }

                                        // Set after the placeholder step so that the hide check
                                        // below treats a present dining rating as handled.
                                        isRRV2Set = true
                                    }

                                    if (!isRRV2Set) {
                                        // rrv2 is hidden only when there is no dining rating
                                        // object at all.
                                        rrv2.visibility = View.GONE
                                    }
                                }
                            } ?: run {
                                // When split ratings are missing, both rating views are hidden.
                                rrv1.visibility = View.GONE
                                rrv2.visibility = View.GONE
                            }
                        }
                    }
                }

                // Reads viewModel.restaurant, which was assigned a few lines above. When viewModel
                // is null, nothing is bound.
                bindPhotoSection()

                tvRequestStatus.setDebouncedClick(OutletCoverPhotoClickHandler(this@OutletInfoFragment))
                tvRequestStatusPP.setDebouncedClick(OutletProfileClickHandler(this@OutletInfoFragment))

                // A missing restaurant id is formatted as 0, not left blank.
                resIdText.setTextOrHide(
                    AppContextHolder.getStringFormatted(
                        R.string.res_id,
                        restaurant.resId ?: 0
                    )
                )
                // ToggleItemAdapter is passed as the click handler as it stands.
                resIdText.setDebouncedClick(ToggleItemAdapter)

                tvEditPhoto.setDebouncedClick(OutletInfoEditLogoClickHandler(this@OutletInfoFragment))
                tvEditResImage.setDebouncedClick(OutletCoverEditClickHandler(this@OutletInfoFragment))

                tvEditResImage.applyBackgroundConfig(
                    backgroundColor = AppContextHolder.getColor(R.color.colorPrimary),
                    cornerRadiusResId = R.dimen.sushi_spacing_micro,
                    strokeColor = AppContextHolder.getColor(R.color.colorTertiary),
                    strokeWidthResId = R.dimen.sushi_spacing_femto
                )
                // The handler receives the restaurant read from preferences at this point in
                // onViewCreated.
                resImage.setDebouncedClick(
                    OutletCoverPicClickHandler(this@OutletInfoFragment, restaurant)
                )
                ivProfilePhoto.setDebouncedClick(OutletLogoClickHandler(this@OutletInfoFragment))
                // Rounds all four corners of the logo image with the same size.
                ivProfilePhoto.shapeAppearanceModel = ShapeAppearanceModel.Builder()
                    .setAllCornerSizes(AppContextHolder.getDimension(R.dimen.sushi_spacing_macro))
                    .build()
                iconShare.setDebouncedClick(ShareLinkClickHandler(this@OutletInfoFragment))
            }
        }

        // Observers are attached before fetchOutletInfo is called below, so the first response is
        // not missed. Each is bound to the view lifecycle and is re-attached when the view is
        // rebuilt.
        viewModel?.outletInfoResponse?.observe(
            viewLifecycleOwner,
            Observer(OutletInfoListObserver(this))
        )

        viewModel?.refreshEvent?.observe(
            viewLifecycleOwner,
            Observer(OutletInfoRefreshHandler(this))
        )

        // The recorder's file path and the player's progress, duration, timer text and playback
        // state each get their own observer.
        locationAudioViewModel.filePathData.observe(
            viewLifecycleOwner,
            Observer(OutletInfoAudioHandler(this)),
        )

        audioPlayerViewModel.progress.observe(
            viewLifecycleOwner,
            Observer(OutletInfoBadgeUpdater(this)),
        )

        audioPlayerViewModel.audioDuration.observe(
            viewLifecycleOwner,
            Observer(OutletInfoPayloadUpdater(this)),
        )

        audioPlayerViewModel.timerText.observe(
            viewLifecycleOwner,
            Observer(OutletInfoItemUpdater(this)),
        )

        audioPlayerViewModel.playbackState.observe(
            viewLifecycleOwner,
            Observer(OutletInfoItemUpdater2(this)),
        )

        // Observes the audio instruction request. observeLocationAudioDeeplink calls
        // fetchRecordAudioInstruction again below and attaches its own observer to that result.
        locationAudioViewModel.fetchRecordAudioInstruction().observe(
            viewLifecycleOwner,
            Observer(OutletInfoStateHandler(this)),
        )

        // Listens on the same child manager that LocationAudioBottomSheet is shown on.
        childFragmentManager.setFragmentResultListener(
            "audio_recorded",
            viewLifecycleOwner,
            ScreenResultDispatcher(this, 4)
        )

        viewModel?.connectionState?.observe(
            viewLifecycleOwner,
            Observer(LoadingStateObserver(this))
        )

        viewModel?.redirectToWebviewEvent?.observe(
            viewLifecycleOwner,
            Observer(WebviewRedirectObserver(this))
        )

        viewModel?.fetchOutletInfo()

        // This observer also retries any parked deep link, which is why it must be attached on
        // every view creation.
        observeLocationAudioDeeplink()

        // Outlet info state is fetched only when the restaurant assigned above has a profile or
        // cover photo. When no restaurant was cached, this is never true.
        if (viewModel?.restaurant?.profilePhoto != null || viewModel?.restaurant?.coverPhoto != null) {
            viewModel?.fetchOutletInfoState()
                ?.observe(
                    viewLifecycleOwner,
                    Observer(OutletInfoStateObserver(this)),
                )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the "cx_info_registeration" key is cleared here. "edit_cuisines" stays registered
        // against the fragment lifecycle.
        parentFragmentManager.clearFragmentResultListener("cx_info_registeration")
    }

    /**
     * Called by PhotoGuidelineFragment when its user moves on, so the picker opens after the
     * guidelines.
     */
    override fun onNextClicked() {
        openPhotoPicker()
    }

    /**
     * List value changes are not handled on this screen.
     */
    override fun onItemChanged(clickedItem: ListItem?, position: Int, value: String?) {
    }

    /**
     * Reports for every back press that this fragment does not consume it.
     */
    override fun shouldHandleBack(): Boolean {
        return false
    }

    override fun handleDeepLink(deepLinkUri: Uri?, extras: Bundle?) {
        // Prefers the view model's restaurant and falls back to the preferences copy, for example
        // when viewModel is still null.
        val restaurant = viewModel?.restaurant ?: AppPreferences2.getRestaurant()

        // Deep links that arrive before outlet info has loaded are stored, as is the unhandled
        // case below, so addData can replay them.
        if (viewModel?.outletInfo == null) {
            // When arguments is null, the link is neither stored nor handled.
            deepLinkUri?.let { arguments?.putString("deeplink", it.toString()) }
            return
        }

        val uri = if (deepLinkUri != null) {
            deepLinkUri
        } else {
            // Fall back to the deep link the activity was started with.
            activity?.intent?.let { io.perfmark.NavigationHelpers.deepLinkOf(it) }
        }

        if (uri != null) {
            // The action segment's index depends on the host. The "restaurant-info" host uses
            // index 0 and is matched case-sensitively. The web host uses index 2 and is matched
            // ignoring case. Every other host uses index 1. For example, path segments ["a", "b",
            // "update-cover"] on the web host resolve to "update-cover".
            val path = if (uri.host.equals("restaurant-info", false)) {
                0
            } else if (uri.host.equals("www.partnerapp.example", true)) {
                // Web links carry the action at path index 2.
                2
            } else {
                1
            }

            // First clear it, so remove stale intent deep link.
            arguments?.putString("deeplink", null)

            // getOrNull returns null when the path is shorter than the chosen index, and a null
            // matches no branch, so the link falls through and is stored again.
            when (uri.pathSegments!!.getOrNull(path)) {
                "update-cuisine" -> {
                    // cuisine is checked before the fragment is shown, so a non-editable cuisine
                    // only shows a toast.
                    val updatedRestaurant = restaurant

                    if (updatedRestaurant?.cuisine?.isEditable != true) {
                        context?.showShortToast(
                            AppContextHolder.mContext.resources.getString(
                                R.string.cannot_edit,
                                "cuisine"
                            )
                        )
                    } else {
                        (activity as? BaseActivity)?.showFragment(
                            fragment = SelectCuisineFragment.newInstance(
                                updatedRestaurant.cuisine?.ids
                            )
                        )

                        AnalyticsEvent(
                            "edit_cuisine_tap",
                            arrayOf(AppPreferences2.getResId(), "deeplink")
                        ).send()
                    }

                    return
                }
                "update-location-audio" -> {
                    // audioInfo is filled by observeLocationAudioDeeplink. Until then, this branch
                    // consumes the link without opening the sheet.
                    viewModel?.audioInfo?.locationAudio?.recordAudio?.instruction?.let { instruction ->
                        showLocationAudioSheet(instruction)
                    }

                    return
                }
                "update-profile-image" -> {
                    if (restaurant?.profilePhoto?.isEditable != true) {
                        context?.showShortToast(
                            AppContextHolder.mContext.resources.getString(
                                R.string.cannot_edit,
                                "profile image"
                            )
                        )
                    } else {
                        // lastText must be set before openPhotoGuidelines, because the guideline
                        // check, the picker's aspect ratio option and the size constraints all
                        // read it.
                        viewModel?.lastText = "profile"
                        // isEdit is false for both deep-link photo paths, and the crop UI is
                        // requested.
                        openPhotoGuidelines(isEdit = false, showCropUI = true)

                        AnalyticsEvent(
                            "edit_logo_tap",
                            arrayOf(AppPreferences2.getResId(), "deeplink")
                        ).send()
                    }
                    return
                }
                "update-cover" -> {
                    if (restaurant?.coverPhoto?.isEditable != true) {
                        context?.showShortToast(
                            AppContextHolder.mContext.resources.getString(
                                R.string.cannot_edit,
                                "cover image"
                            )
                        )
                    } else {
                        viewModel?.lastText = "cover"
                        openPhotoGuidelines(isEdit = false, showCropUI = true)

                        AnalyticsEvent(
                            "edit_cover_pic_tap",
                            arrayOf(AppPreferences2.getResId(), "deeplink")
                        ).send()
                    }
                    return
                }
                "am-details" -> {
                    // showAccountManager opens nothing when the cached restaurant has no account
                    // manager, but the link still counts as handled.
                    showAccountManager()
                    return
                }
            }

            // Not handled? Enqueue it then.
            arguments?.putString("deeplink", uri.toString())
        }
    }

    fun observeLocationAudioDeeplink() {
        // Only SUCCESS results are used; loading and error emissions are ignored.
        locationAudioViewModel.fetchRecordAudioInstruction().observe(viewLifecycleOwner) { res ->
            if (res.status == Resource.Status.SUCCESS) {
                // Updates the record row in the current list using the latest recording state,
                // which may be null before any recording.
                viewModel?.updateRecordItem(
                    listAdapter.currentList,
                    locationAudioViewModel.recordingStateData.value,
                    res.data
                )

                // Must come before addData, because the replayed deep link reads audioInfo in its
                // "update-location-audio" branch.
                viewModel?.audioInfo = res.data

                addData(res.data)
            }
        }
    }

    private fun addData(response: LocationAudioResponse?) {
        // A parked link is retried only when the response carries a record instruction. Otherwise
        // it stays in the arguments.
        response?.locationAudio?.let { locationAudio ->
            if (locationAudio.recordAudio?.instruction != null) {
                arguments?.getString("deeplink")?.let {
                    val uri = Uri.parse(it)
                    uri?.let {
                        // handleDeepLink parks the link again if outlet info has still not loaded.
                        handleDeepLink(it)
                    }
                }
            }
        }
    }

    /** Opens the support option screen of the outlet's ratings (see the companion function). */
    fun openSupportOptionDetail(): Unit = openSupportOptionDetail(this)

    fun openOutletAddressEditor(source: String?) {
        // Navigation needs both the view model's permission and a host activity that handles deep
        // links. The analytics event below is sent either way, with the caller's source label.
        if (viewModel?.isOutletEditAllowed() == true && activity is DeepLinkHandler) {
            (activity as? DeepLinkHandler)?.handleDeepLink(
                UrlUtils.parse(
                    UrlUtils.sanitize(viewModel?.editOutletDeepLink)
                )
            )
        }

        AnalyticsEvent(
            "click_action",
            arrayOf("edit_outlet_address_tap", AppPreferences2.getResId(), "outlet_info_screen", source)
        ).send()
    }

    fun showLocationAudioSheet(instruction: RecordAudioInstruction) {
        // 2 is the recording state; no sheet while a recording is running
        if (locationAudioViewModel.recordingStateData.value != 2) {
            // The instruction travels as the parcelable "instruction" argument. The sheet is shown
            // on the child manager, whose "audio_recorded" result is observed in onViewCreated.
            LocationAudioBottomSheet().apply { arguments = Bundle().apply { putParcelable(
                    "instruction",
                    instruction
                )
            } }.show(childFragmentManager, "LocationAudioBottomSheet")

            // Sent only when the sheet is actually shown.
            AnalyticsEvent(
                "location_audio_tap",
                arrayOf("outlet_info_screen", AppPreferences2.getResId())
            ).send()
        }
    }

    fun bindPhotoSection() {
        binding.apply {
            // Nothing is bound until viewModel.restaurant is set; onViewCreated assigns it just
            // before the first call.
            viewModel?.restaurant?.let { restaurant ->

                val fallbackUrl = restaurant.coverPhoto?.url?.takeIf { it.isNotBlank() } ?: restaurant.coverImageUrl

                // A missing or blank cover photo URL falls back to coverImageUrl.
                ZImageLoader.loadUrlSimple(resImage, fallbackUrl, null)

                // Shows a rejected or under-review tag on the cover, or hides the tag.
                bindRequestStatus(tvRequestStatus, restaurant.coverPhoto?.status)

                // Each edit control is shown only for an explicit true isEditable; null hides it.
                tvEditResImage.visibility = if (restaurant.coverPhoto?.isEditable == true) View.VISIBLE else View.GONE

                ZImageLoader.loadUrlSimple(ivProfilePhoto, restaurant.profilePhoto?.url, null)
                // The logo view is hidden when the restaurant has no profile photo object, even
                // though a load was just requested for it.
                ivProfilePhoto.visibility = if (restaurant.profilePhoto != null) View.VISIBLE else View.GONE

                bindRequestStatus(tvRequestStatusPP, restaurant.profilePhoto?.status)

                tvEditPhoto.visibility = if (restaurant.profilePhoto?.isEditable == true) View.VISIBLE else View.GONE

                // The add icon shows only when a profile photo object exists but its URL is null
                // or blank. The edit label below then reads "add photo" instead of "edit photo".
                iconAddImage.visibility =
                    if (ivProfilePhoto.visibility == View.VISIBLE && restaurant.profilePhoto?.url.isNullOrBlank()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // The add icon is blue when the profile photo is editable and uses the disabled
                // color otherwise.
                iconAddImage.setTextColor(
                    AppContextHolder.mContext.resources.getColor(
                        if (restaurant.profilePhoto?.isEditable == true) R.color.sushi_blue_500 else R.color.sushi_color_disabled,
                        AppContextHolder.mContext.theme
                    )
                )

                tvEditPhoto.text = AppContextHolder.mContext.resources.getString(
                    if (iconAddImage.visibility == View.VISIBLE) {
                        R.string.add_photo
                    } else {
                        R.string.edit_photo
                    }
                )

                val corner = FloatArray(8) { 0f }
                val cornerRadius = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
                // Reuses the color that bindRequestStatus just set on the profile tag.
                // setBackgroundColor leaves a ColorDrawable, and when the background is anything
                // else the code falls back to orange.
                val colorAccent = (tvRequestStatusPP.background as? ColorDrawable)?.color ?: AppContextHolder.mContext.resources.getColor(R.color.sushi_orange_600, AppContextHolder.mContext.theme)

                // Only the last four entries of the eight-value radii array get the radius; the
                // first four stay 0.
                corner[4] = cornerRadius
                corner[5] = cornerRadius
                corner[6] = cornerRadius
                corner[7] = cornerRadius

                tvRequestStatusPP.setCornerRadiiBackground(colorAccent, corner, null, null)
            }
        }
    }

    fun showAccountManager() {
        // Does nothing when no restaurant is cached or it has no account manager. The sheet reads
        // its own data; nothing is passed in.
        AppPreferences2.getRestaurant()?.let {
            if (it.accountManager == null) {
                return
            }

            AccountManagerBottomSheet().show(
                childFragmentManager, "AccountManagerBottomSheet"
            )

            return
        }
    }

    fun openPhotoGuidelines(isEdit: Boolean, showCropUI: Boolean) {
        val outletInfo = viewModel?.outletInfo
        val guideline = outletInfo?.imageGuidelines

        // The picker opens directly when there are no guidelines or guideline photos, or when the
        // logo is being edited. Cover edits with guidelines show PhotoGuidelineFragment first.
        if (guideline == null || guideline.photos.isNullOrEmpty() || (viewModel?.lastText == "profile")) {
            openPhotoPicker()
        } else {
            val baseActivity = activity as? BaseActivity
            if (baseActivity != null) {
                // The fragment is pushed with its class name as back-stack tag, which
                // openPhotoPicker later pops by.
                BaseActivity.showFragment(
                    baseActivity,
                    fragment = PhotoGuidelineFragment.createInstance(
                        guideline,
                        "outlet_info_screen",
                        this,
                        isEdit,
                        showCropUI,
                        false
                    ),
                    stackTag = PhotoGuidelineFragment::class.java.canonicalName,
                )
            } else {
                // Without a BaseActivity host, the guidelines are skipped and the picker opens
                // directly.
                openPhotoPicker()
            }
        }
    }

    fun openPhotoPicker() {
        activity?.let {
            // The result listeners live on the activity's fragment manager but are bound to this
            // fragment's view lifecycle, so they are dropped with the view.
            it.supportFragmentManager.setFragmentResultListener(
                "pick_photo_request",
                viewLifecycleOwner,
                fragmentResultDispatcher
            )

            it.supportFragmentManager.setFragmentResultListener(
                "preview_photo_request",
                viewLifecycleOwner,
                fragmentResultDispatcher
            )

            // Aspect-ratio changes are allowed only for non-profile images whose guidelines
            // include photos.
            val shouldAllowChangeAspectRatio = viewModel?.outletInfo?.imageGuidelines?.photos?.isNotEmpty() == true && viewModel?.lastText != "profile"

            // When the flag is on, the system photo picker is used and its result goes to
            // pickMediaLauncher's callback. Otherwise SelectPhotoFragment is shown with the size
            // limits from buildPhotoAdditionalInfo.
            if (FeatureFlags.isPhotoPickerEnabled()) {
                pickMediaLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )

                activity?.supportFragmentManager?.apply {
                    // Pops the guideline screen and everything above it by its tag. When that
                    // screen is not on the stack, nothing is popped.
                    popBackStack(PhotoGuidelineFragment::class.java.canonicalName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            } else {
                (activity as? BaseActivity)?.showFragment(
                    fragment = SelectPhotoFragment.newInstance(
                        shouldAllowChangeAspectRatio,
                        "OutletInfoFragment",
                        this.buildPhotoAdditionalInfo(),
                        OutletPhotoshootCallback(this),
                        photosPaths = null,
                        sourceScreen = "outlet_info_screen"
                    )
                )
            }
        }
    }

    fun buildPhotoAdditionalInfo(): PhotoAdditionalInfo {
        // Any lastText other than "cover", including null and "profile", selects the logo
        // constraints.
        val imageType = viewModel?.lastText
        val coverConstraints = viewModel?.outletInfo?.imageGuidelines?.coverPicConstraints
        val profileConstraints = viewModel?.outletInfo?.imageGuidelines?.logoPicConstraints

        val isCover = (imageType == "cover")

        // The kilobyte limit is multiplied by 1024; for example, 500 becomes 512000. A missing
        // limit stays null.
        val maxKb = (if (isCover) coverConstraints?.maxSizeKb else profileConstraints?.maxSizeKb)?.times(1024)

        // The defaults apply per field when the guideline value is missing: a cover falls back to
        // 2:1 and at least 850×500, a logo to 1:1 and at least 400×400.
        val aspectW = if (isCover) coverConstraints?.aspectRatioX ?: 2 else profileConstraints?.aspectRatioX ?: 1
        val aspectH = if (isCover) coverConstraints?.aspectRatioY ?: 1 else profileConstraints?.aspectRatioY ?: 1

        val width = if (isCover) coverConstraints?.minWidth ?: 850 else profileConstraints?.minWidth ?: 400
        val height = if (isCover) coverConstraints?.minHeight ?: 500 else profileConstraints?.minHeight ?: 400

        return PhotoAdditionalInfo(
            maxKb,
            null,
            false,
            true,
            aspectW,
            aspectH,
            width,
            height,
        )
    }

    fun showUploadSuccess(url: String?, isShow: Boolean) {
        // Cancels any pending hide first, so repeated uploads restart the 5000 ms timer instead of
        // hiding early.
        view?.removeCallbacks(hideSnackbarRunnable)

        binding.apply {
            // Animates the show or hide with a slide transition on the snackbar root.
            TransitionManager.beginDelayedTransition(
                snackbar.root,
                Slide()
            )
            snackbar.root.visibility = if (isShow) View.VISIBLE else View.GONE
            if (isShow) {
                (snackbar.title as SushiTextView).text = AppContextHolder.mContext.resources.getString(R.string.photo_upload_success_title_msg)
                ZImageLoader.loadUrlSimple(
                    snackbar.image as SushiRoundedImageView,
                    url,
                    null
                )

                // Posting through the view means no hide is scheduled when the view is already
                // gone.
                view?.postDelayed(hideSnackbarRunnable, 5000)
            }
        }
    }

    override fun onItemClicked(clickedItem: ListItem?, action: Int) {
        // Same fallback as handleDeepLink; only the "view_on_maps" branch reads it.
        val restaurant = viewModel?.restaurant ?: AppPreferences2.getRestaurant()

        when (clickedItem) {
            is TitleData -> {
                viewModel?.let { model ->
                    val destination = when (clickedItem.id?.toIntOrNull()) {
                        1 -> "partnerapp://timings"
                        2 -> if (AppPreferences2.getBoolean("is_contact_migrated", false)) {
                            "partnerapp://contact-details-v2"
                        } else {
                            "partnerapp://contact-details"
                        }

                        4 -> "https://short.example/r/" + AppPreferences2.getResId()
                        5 -> "partnerapp://cx-info-register"
                        6 -> "partnerapp://cx-info-unregister"
                        7 -> "partnerapp://delivery-settings"
                        else -> ""
                    }

                    // The value goes through the observer in onViewCreated, which sanitizes it and
                    // forwards it to the host activity.
                    model.deeplinkEvent.value = destination
                }

                // Sent for every title tap, even when viewModel is null or the destination is
                // empty.
                AnalyticsEvent(
                    "update_contact_time_diy_click",
                    arrayOf(
                        "outlet_info_screen",
                        AppPreferences2.getResId(),
                        AppPreferences2.getUserId(),
                        clickedItem.title?.text?.toString()
                    )
                ).send()
            }

            is MultiLineTextSnippetRvData -> {
                // Actions are matched by label: "0" edits the outlet name and "9" edits the
                // cuisines; other labels are ignored.
                when (clickedItem.clickAction?.getLabel()) {
                    "0" -> {
                        if (viewModel?.isOutletEditAllowed() == true && activity is DeepLinkHandler) {
                            (activity as? DeepLinkHandler)?.handleDeepLink(
                                UrlUtils.parse(
                                    UrlUtils.sanitize(
                                        viewModel?.editOutletDeepLink
                                    )
                                )
                            )
                        }
                        AnalyticsEvent(
                            "click_action",
                            arrayOf(
                                "edit_outlet_name",
                                AppPreferences2.getResId(),
                                "outlet_info_screen",
                                clickedItem.firstTitle?.text?.toString()
                            ),
                            isClickEvent = true
                        ).send()
                    }

                    "9" -> {
                        val cuisines = viewModel?.restaurant?.cuisine

                        if (cuisines?.isEditable == true) {
                            // Cuisines with review comments show the comments in the rejection
                            // sheet instead of opening the editor. The title is "rejected" only
                            // for status "REJECTED" and "under review" for anything else.
                            if (cuisines.comments?.isNotBlank() == true) {
                                val title = if ("REJECTED" == cuisines.status) {
                                    AppContextHolder.mContext.resources.getString(R.string.rejected)
                                } else {
                                    AppContextHolder.mContext.resources.getString(R.string.tag_under_review)
                                }

                                val rejectionSubtitle = cuisines.comments
                                val buttonText = AppContextHolder.mContext.resources.getString(R.string.edit_cuisines)

                                // imageActionType is "edit_cuisines", the same string registered
                                // as a result key in onViewCreated, and no image URL is passed.
                                PhotoRejectionInfoData(
                                    pageTitle = title,
                                    rejectedImgUrl = null,
                                    rejectionReasonTitle = title,
                                    rejectionReasonSubTitle = rejectionSubtitle,
                                    shouldEnableReplacePhotoOption = true,
                                    imageActionType = "edit_cuisines",
                                    buttonText = buttonText
                                ).also {
                                    PhotoRejectInfoBottomSheet().apply {
                                        arguments = Bundle().apply {
                                            putParcelable(
                                                "key_rejected_photo_data",
                                                it
                                            )
                                        }
                                    }.show(childFragmentManager, "PhotoRejectInfoBottomSheet")

                                    AnalyticsEvent(
                                        "cuisine_rejected_tag_clicked",
                                        arrayOf(AppPreferences2.getResId(), "outlet_info_screen")
                                    ).send()
                                }
                            } else {
                                (activity as? BaseActivity)?.showFragment(
                                    SelectCuisineFragment.newInstance(
                                        cuisines.ids
                                    )
                                )
                                AnalyticsEvent(
                                    "edit_cuisine_tap",
                                    arrayOf(AppPreferences2.getResId(), "outlet_info_screen")
                                ).send()
                            }
                        }
                    }
                }
            }

            is LeftImageWithTitleAndIconData -> {
                // Only label "10" is handled; it opens the address editor with the row title as
                // the analytics source.
                if (clickedItem.clickAction?.getLabel() == "10") {
                    openOutletAddressEditor(clickedItem.title?.text?.toString())
                }
            }

            is TextData -> {
                when (clickedItem.clickAction?.getLabel()) {
                    "10" -> {
                        openOutletAddressEditor(clickedItem.text?.toString())
                    }
                    "view_on_maps" -> {
                        // Latitude and longitude are passed as they stand and may be null when no
                        // restaurant is available.
                        val context = requireContext()
                        AppUtils2.openMap(
                            context,
                            restaurant?.latitude,
                            restaurant?.longitude
                        )

                        AnalyticsEvent(
                            "click_action",
                            arrayOf(
                                "view_on_google_maps",
                                AppPreferences2.getResId(),
                                "outlet_info_screen",
                                restaurant?.latitude?.toString(),
                                restaurant?.longitude?.toString()
                            )
                        ).send()
                    }
                }
            }

            is TextWithArrowData -> {
                // Only the row with id "3" opens the account manager sheet.
                if (clickedItem.getId() == "3") {
                    showAccountManager()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun bindRequestStatus(textView: SushiTextView, status: String?) {
            // A rejected status shows a red "photo rejected" tag and a submitted status shows an
            // orange "under review" tag. Any other value, including null, hides the tag.
            if ("REJECTED" == status) {
                textView.visibility = View.VISIBLE
                textView.text =
                    AppContextHolder.mContext.resources.getString(R.string.photo_rejected)
                textView.setBackgroundColor(
                    AppContextHolder.mContext.resources.getColor(
                        R.color.sushi_red_600,
                        AppContextHolder.mContext.theme
                    )
                )
            } else if ("SUBMITTED" == status) {
                textView.visibility = View.VISIBLE
                textView.text =
                    AppContextHolder.mContext.resources.getString(R.string.tag_under_review)
                textView.setBackgroundColor(
                    AppContextHolder.mContext.resources.getColor(
                        R.color.sushi_orange_600,
                        AppContextHolder.mContext.theme
                    )
                )
            } else {
                textView.visibility = View.GONE
            }
        }

        @JvmStatic
        fun openSupportOptionDetail(fragment: OutletInfoFragment) {
            // Navigation stops when the option id is null or blank, or when viewModel has not been
            // set.
            val optionId = fragment.supportOptionId

            if (optionId.isNullOrBlank()) {
                return
            }

            val viewModel = fragment.viewModel ?: return

            // Looks up navigation for the "zmfeaturesupport" feature through the view model's
            // feature manager.
            val featureNavigation = com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.featureNavigation(
                viewModel.featureManager,
                "zmfeaturesupport"
            )

            // If the result is not a SupportFeedbackApi, or createFragment returns null, nothing
            // is shown.
            val supportFeedbackApi = featureNavigation as? SupportFeedbackApi
            supportFeedbackApi?.createFragment("SupportOptionDetailFragment",
                Bundle().apply {
                    putString(
                        "support_option_id",
                        optionId
                    )
                    // The source list always has the single entry "Outlet info".
                    putStringArray(
                        "source_list",
                        arrayOf("Outlet info")
                    )
                })?.let {
                (fragment.activity as? BaseActivity)?.showFragment(it)
            }
        }

        @JvmStatic
        fun showPhotoRejectionInfo(fragment: OutletInfoFragment, photoData: PhotoData?) {
            if (photoData == null) {
                return
            }

            // The sheet opens only when the photo has non-blank comments; a photo without a reason
            // opens nothing.
            val imageReason = photoData.comments?.takeIf { it.isNotBlank() } ?: return

            // The same status check as bindRequestStatus: only "REJECTED" gives the rejected
            // title, and every other status reads as under review.
            val title = if ("REJECTED" == photoData.status) {
                AppContextHolder.mContext.resources.getString(R.string.photo_rejected)
            } else {
                AppContextHolder.mContext.resources.getString(R.string.tag_under_review)
            }

            val imgUrl = photoData.url
            val rejectionReasonTitle = AppContextHolder.mContext.resources.getString(R.string.reason_for_rejection)
            // Replacement is offered only for an explicit true isEditable.
            val shouldEnableReplacePhotoOption = photoData.isEditable == true
            // The current lastText is passed as the action type, so the sheet reports which photo
            // (cover or profile) it concerns.
            val replaceType = fragment.viewModel?.lastText

            PhotoRejectionInfoData(
                pageTitle = title,
                rejectedImgUrl = imgUrl,
                rejectionReasonTitle = rejectionReasonTitle,
                rejectionReasonSubTitle = imageReason,
                shouldEnableReplacePhotoOption = shouldEnableReplacePhotoOption,
                imageActionType = replaceType
            ).also {
                PhotoRejectInfoBottomSheet().apply {
                    arguments = Bundle().apply {
                        putParcelable(
                            "key_rejected_photo_data",
                            it
                        )
                    }
                }.show(fragment.childFragmentManager, "PhotoRejectInfoBottomSheet")

                // The event carries lastText, which may be null if no photo edit has set it yet.
                AnalyticsEvent(
                    "image_rejected_tag_clicked",
                    arrayOf(AppPreferences2.getResId(), fragment.viewModel?.lastText)
                ).send()
            }
        }
    }
}
