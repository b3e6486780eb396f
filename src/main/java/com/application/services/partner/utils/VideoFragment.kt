/*
 * Plays one video from the fragment's arguments in an ExoPlayer and frames it with an optional
 * toolbar title, icon, buttons and top info row. onViewCreated binds every view by hand and builds
 * the seekbar runnable, then calls loadVideo. loadVideo creates the player, and its state changes
 * drive the loader overlay, the status bar color and analytics. Settings reach the fragment only
 * through the argument bundle that newInstance writes, and the lazy properties read them back
 * under the same keys. The status bar color is saved when the view is created and restored in
 * onDestroy; the player is released in onDestroyView.
 */
package com.application.services.partner.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerView
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.databinding.PlayerTipBinding
import com.application.services.partner.databinding.QuantityCounterBinding
import com.application.services.partner.databinding.StatefulScreenBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.ZVideoConfig
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.clickaction.VideoActionTopButtonInfo
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.isDarkMode
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setStatusBarColor
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlinx.coroutines.launch

/**
 * Implements the list and API callbacks so the fragment can be passed as a listener. The list
 * callbacks are empty, and the API callback only toggles the loader overlay.
 */
class VideoFragment : BaseFragment(R.layout.fragment_video), ItemActionListener,
    ClickActionHandler.ResponseCallback {

    val markdownParser: MarkdownParser by lazy { MarkdownParser() }
    var player: ExoPlayer? = null
    /**
     * Main-thread handler shared by the seekbar runnable posts and the delayed controller hide, so
     * both run on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    private var iconBinding: PlayerTipBinding? = null
    var binding: StatefulScreenBinding? = null


    /**
     * Captured in onViewCreated before loadVideo can change the bar. onDestroy restores it only
     * when it is non-null.
     */
    var savedStatusBarColor:Int? = null
    /**
     * Set on the ended state and reported in the onDestroyView event. Nothing resets it, so it
     * stays true after the first completion.
     */
    private var playbackEnded: Boolean = false
    /**
     * Built on first use, with the hosting activity as listener when it implements
     * ViewInteractionListener. A null or blank source screen falls back to
     * "replacement_offer_tracking".
     */
    val screenTracker: ClickActionHandler by lazy {
        ClickActionHandler(
            activity as? ViewInteractionListener, this, sourceScreen.takeIf {
                !it.isNullOrBlank()
            } ?: "replacement_offer_tracking")

    }

    /**
     * Read once from the arguments. It is null when the arguments or the key are missing; blank
     * values are replaced by a fallback at each use.
     */
    val sourceScreen: String? by lazy {
        arguments?.getString(ARG_SOURCE_SCREEN)
    }

    /**
     * Assigned in onViewCreated before loadVideo first runs. loadVideo posts it when the player
     * becomes ready, so reaching that state before assignment would throw an
     * uninitialized-property error.
     */
    lateinit var seekbarPositionRunnable: SeekbarPositionRunnable

    /**
     * Each parcelable argument below uses the typed getParcelable on API 33 and later and the
     * untyped call with a safe cast below that. On older versions, a value of the wrong type
     * yields null instead of a crash.
     */
    val completeAction: ClickActionData? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable(
                ARG_VIDEO_COMPLETE_ACTION, ClickActionData::class.java
            )
            else @Suppress("DEPRECATION") it.getParcelable<Parcelable>(
                ARG_VIDEO_COMPLETE_ACTION
            ) as? ClickActionData
        }
    }
    private val videoConfig: ZVideoConfig? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable(
                "video", ZVideoConfig::class.java
            )
            else @Suppress("DEPRECATION") it.getParcelable<Parcelable>("video") as? ZVideoConfig
        }
    }

    val topButtonInfo: VideoActionTopButtonInfo? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable(
                ARG_INFO, VideoActionTopButtonInfo::class.java
            )
            else @Suppress("DEPRECATION") it.getParcelable<Parcelable>(ARG_INFO) as? VideoActionTopButtonInfo
        }
    }

    private val secondaryButton: ButtonData? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable(
                ARG_SECONDARY_BUTTON, ButtonData::class.java
            )
            else @Suppress("DEPRECATION") it.getParcelable<Parcelable>(
                ARG_SECONDARY_BUTTON
            ) as? ButtonData
        }
    }

    private val primaryButton: ButtonData? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable(
                "button_data", ButtonData::class.java
            )
            else @Suppress("DEPRECATION") it.getParcelable<Parcelable>(
                "button_data"
            ) as? ButtonData
        }
    }

    /**
     * getBoolean returns false when the key is absent, so this is null only when the fragment has
     * no arguments.
     */
    private val disableCompletionActions:Boolean?  by lazy {
        arguments?.getBoolean(ARG_DISABLE_VIDEO_COMPLETION_ACTIONS)
    }

    /**
     * Defaults to true through newInstance. While it is true, the back button stays hidden even
     * when the player controller is shown.
     */
    val disableSeekbarInteraction:Boolean?  by lazy {
        arguments?.getBoolean(ARG_DISABLE_SEEKBAR_INTERACTION)
    }

    /**
     * Builds a fresh player for the URL and wires its state to the loader overlay, status bar and
     * analytics. A null URL returns at once and leaves any current player running.
     */
    private fun loadVideo(url: String?) {
        url ?: return
        // Releases the previous player before replacing it, so a reload through the result
        // listener does not leave two players active.
        player?.release()

        // The MIME type is forced to MP4 instead of being inferred from the URL.
        val mediaItem = MediaItem.Builder().setUri(Uri.parse(url)).setMimeType(
            MimeTypes.APPLICATION_MP4
        ).build()

        player = ExoPlayer.Builder(requireContext()).build().apply {
            setMediaItem(mediaItem)
            prepare()
            // Playback starts as soon as preparation finishes.
            playWhenReady = true
        }

        binding?.videoPlayerView?.player = player
        // Shows the loader overlay until the player reports ready or renders its first frame.
        binding?.contentFrame?.isVisible = true

        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    // The overlay returns whenever playback stalls to buffer.
                    Player.STATE_BUFFERING -> binding?.contentFrame?.isVisible = true
                    // STATE_READY can be entered again after each buffering, so the steps below
                    // repeat each time. These include hiding the overlay, the runnable post and
                    // the video_started event.
                    Player.STATE_READY -> {
                        binding?.contentFrame?.isVisible = false

                        val colorStr = videoConfig?.statusBarColor?.colorHex
                        val color = parseColorOrNull(colorStr)?.toInt()
                        if (color != null) {
                            // Luminance below 0.5 counts as dark. White (1.0) passes true as the
                            // second argument, and black (0.0) passes false. A missing or
                            // unparsable color leaves the status bar untouched.
                            val isDarkColor = ColorUtils.calculateLuminance(color) < 0.5
                            setStatusBarColor(color, !isDarkColor)
                        }
                        handler.post(seekbarPositionRunnable)

                        AnalyticsEvent(
                            "screen_impression",
                            arrayOf(
                                AppPreferences.resId,
                                "video_fragment",
                                sourceScreen.takeIf { screen ->
                                    !screen.isNullOrBlank()
                                } ?: "video_fragment",
                                "video_started"
                            )
                        ).track()
                    }

                    // Marks completion for the onDestroyView event and tracks video_completed with
                    // the same fallback source screen.
                    Player.STATE_ENDED -> {
                        playbackEnded = true
                        AnalyticsEvent(
                            "screen_impression",
                            arrayOf(
                                AppPreferences.resId,
                                "video_fragment",
                                sourceScreen.takeIf { screen ->
                                    !screen.isNullOrBlank()
                                } ?: "video_fragment",
                                "video_completed"
                            )
                        ).track()
                    }
                }
            }

            // Hides the overlay even if the ready state has not been reported yet.
            override fun onRenderedFirstFrame() {
                binding?.contentFrame?.isVisible = false
            }
        })

        binding?.videoPlayerView?.setControllerVisibilityListener(object : PlayerView.ControllerVisibilityListener{
            override fun onVisibilityChanged(visibility: Int) {
                // A null flag counts as not true, so the back button then simply follows
                // controller visibility.
                binding?.backButton?.isVisible = visibility == View.VISIBLE && disableSeekbarInteraction!= true
            }

        })

        // Hides the controller two seconds after each load, so the video starts unobstructed.
        handler.postDelayed({
            binding?.videoPlayerView?.hideController()
        }, 2000L)
    }


    /**
     * Shows the overlay only while a ClickActionHandler response is loading and hides it for any
     * other state.
     */
    override fun onApiResponse(response: Resource<GenericApiResponse>) {
        binding?.apply {
            contentFrame?.isVisible = ListUtils.isLoading(response)
        }
    }

    companion object {
        const val ARG_VIDEO_COMPLETE_ACTION = "arg_video_complete_action"
        const val ARG_DISABLE_VIDEO_COMPLETION_ACTIONS = "arg_disable_video_completion_actions"
        const val ARG_DISABLE_SEEKBAR_INTERACTION = "arg_disable_seekbar_interaction"
        const val ARG_INFO = "arg_info"
        const val ARG_SECONDARY_BUTTON = "arg_secondary_button"
        const val ARG_SOURCE_SCREEN = "arg_source_screen"
        /**
         * Packs every option into the argument bundle. The literal keys "video", "button_data",
         * "page_title" and "right_icon" are read back verbatim elsewhere in this class, so
         * renaming one side alone breaks the link. Null options are stored as null entries.
         */
        fun newInstance(
            config: ZVideoConfig,
            primaryButton: ButtonData? = null,
            pageTitle:String? = null,
            rightIcon:String? = null,
            secondaryButton:ButtonData? = null,
            completeAction: ClickActionData? = null,
            topButtonInfo: VideoActionTopButtonInfo? = null,
            sourceScreen:String? = null,
            disableCompletionActions:Boolean =  false,
            disableSeekbarInteraction:Boolean =  true
        ) =
            VideoFragment().apply { arguments = bundleOf("video" to config,
                "button_data" to primaryButton,
                "page_title" to pageTitle,
                "right_icon" to rightIcon,
                ARG_SECONDARY_BUTTON to secondaryButton,
                ARG_VIDEO_COMPLETE_ACTION to completeAction,
                ARG_INFO to topButtonInfo,
                ARG_SOURCE_SCREEN to sourceScreen,
                ARG_DISABLE_VIDEO_COMPLETION_ACTIONS to disableCompletionActions,
                ARG_DISABLE_SEEKBAR_INTERACTION to disableSeekbarInteraction
            )
            }
    }

    override fun onItemClicked(listItem: ListItem?, position: Int) {
    }

    override fun onItemChanged(listItem: ListItem?, position: Int, payload: String?) {
    }

    /**
     * Restores the color saved in onViewCreated. The second argument comes from the app's dark
     * mode rather than from that color's luminance.
     */
    override fun onDestroy() {
      savedStatusBarColor?.let {
          setStatusBarColor(it, !isDarkMode(MerchantApp.getInstance()))
      }
        super.onDestroy()
    }

    /**
     * Logs whether playback ended and how far it got, then releases the player and drops both
     * bindings. Position and duration are logged as null when no player was ever created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AnalyticsEvent(
            "screen_impression",
            arrayOf(
                AppPreferences.resId,
                "video_fragment",
                sourceScreen.takeIf { screen ->
                    !screen.isNullOrBlank()
                } ?: "video_fragment",
                playbackEnded.toString(),
                player?.currentPosition?.toString(),
                player?.duration?.toString()
            )
        ).track()
        player?.release()
        binding = null
        iconBinding = null
    }

    /**
     * Pauses without releasing, so the player keeps its position and buffered media.
     */
    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
    }

    /**
     * Order matters here: the bindings and the seekbar runnable must exist before loadVideo runs.
     * The result listener is registered after them for the same reason.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before loadVideo can recolor the bar. It is null when the fragment is not attached
        // to an activity.
        savedStatusBarColor = activity?.window?.statusBarColor

        // Every view of the layout is required; a missing one fails with its resource name.
        fun missingView(root: View, id: Int) =
            NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

        val back = view.findViewById<ImageView>(R.id.back) ?: throw missingView(view, R.id.back)
        val bottomButton = view.findViewById<ZButton>(R.id.bottom_button)
            ?: throw missingView(view, R.id.bottom_button)
        val createOfferButton = view.findViewById<ConstraintLayout>(R.id.create_offer_button)
            ?: throw missingView(view, R.id.create_offer_button)
        val gradientContainer = view.findViewById<ConstraintLayout>(R.id.gradient_container)
            ?: throw missingView(view, R.id.gradient_container)
        val leftImageTitleSubtitle = view.findViewById<View>(R.id.left_image_title_subtitle)
            ?: throw missingView(view, R.id.left_image_title_subtitle)
        val image = leftImageTitleSubtitle.findViewById<ImageView>(R.id.image)
            ?: throw missingView(leftImageTitleSubtitle, R.id.image)
        val subtitle = leftImageTitleSubtitle.findViewById<SushiTextView>(R.id.subtitle)
            ?: throw missingView(leftImageTitleSubtitle, R.id.subtitle)
        val title = leftImageTitleSubtitle.findViewById<SushiTextView>(R.id.title)
            ?: throw missingView(leftImageTitleSubtitle, R.id.title)
        // The nested row gets its own binding from the four views found above. The cast throws if
        // its root is not a ConstraintLayout.
        val leftImageTitleSubtitleBinding = QuantityCounterBinding(
            leftImageTitleSubtitle as ConstraintLayout,
            image,
            subtitle,
            title
        )
        val ncv = view.findViewById<NoContentView>(R.id.ncv) ?: throw missingView(view, R.id.ncv)
        val pbLoader = view.findViewById<FrameLayout>(R.id.pbLoader) ?: throw missingView(view, R.id.pbLoader)
        val secondaryButtonView = view.findViewById<ZButton>(R.id.secondary_button)
            ?: throw missingView(view, R.id.secondary_button)
        val tvToolbar = view.findViewById<SushiTextView>(R.id.tv_toolbar)
            ?: throw missingView(view, R.id.tv_toolbar)
        val videoPlayerView = view.findViewById<PlayerView>(R.id.video_player_view)
            ?: throw missingView(view, R.id.video_player_view)

        // The root view must be a ConstraintLayout, or the cast throws before any binding is
        // stored.
        binding = StatefulScreenBinding(
            view as ConstraintLayout,
            back,
            bottomButton,
            createOfferButton,
            gradientContainer,
            leftImageTitleSubtitleBinding,
            ncv,
            pbLoader,
            secondaryButtonView,
            tvToolbar,
            videoPlayerView
        )
        iconBinding = PlayerTipBinding.bindPlayerLayout(view)
        seekbarPositionRunnable =
            SeekbarPositionRunnable(
                this
            )
        // Any result under "url_request" reloads the configured URL; the result bundle itself is
        // not read. Listening stops when the view lifecycle ends.
        parentFragmentManager.setFragmentResultListener("url_request", viewLifecycleOwner) { key, result ->
            loadVideo(videoConfig?.url ?: return@setFragmentResultListener)
        }

        binding?.backButton?.setDebouncedClick(BackPressClickListener(this))

        // First load. A missing config or URL creates no player and leaves the screen without
        // video.
        loadVideo(videoConfig?.url)

        // Either the primary or the secondary button reveals the shared secondary view container.
        primaryButton?.let {
            binding?.secondaryView?.isVisible = true
            binding?.primaryButton?.apply {
                isVisible = true
                text = it.text
                // Enabled only when the completion-actions flag is exactly false, which is the
                // newInstance default.
                isEnabled = disableCompletionActions == false
                setButtonColor(it.buttonColor)
                setDebouncedClick(ButtonTapMetricHandler(it, this@VideoFragment))
            }
        }
        // The title is shown only when the argument is present; otherwise the toolbar keeps its
        // layout visibility.
        arguments?.getString("page_title")?.let {
            binding?.tvToolbar?.isVisible = true
            binding?.tvToolbar?.text = it
        }

        // The argument string is used as the icon character itself. It is drawn white at scaled
        // size 900 on a circular green background. Nothing happens when the tip layout's view is
        // not a SushiIconTextView.
        arguments?.getString("right_icon")?.let {
            (iconBinding?.icGeneric as? com.zomato.sushilib.atoms.textviews.SushiIconTextView)?.apply {
                val iconData = IconData(
                    iconChar = it,
                    iconSize = ResourceResolver.getScaledTextSize(900).toInt(),
                    iconColor = AppContextHolder.mContext.resources.getColor(
                        R.color.sushi_white,
                        AppContextHolder.mContext.theme
                    ),
                )

                iconData.bgConfigData = BgConfigData().copy(
                    bckColor = AppContextHolder.getColor(R.color.sushi_green_900),
                    cornerRadius = R.dimen.sushi_spacing_base,
                    isCircular = true
                )

                iconData.layoutConfigData = LayoutConfigData().apply {
                    setMargins(R.dimen.sushi_spacing_base)
                    setPaddings(R.dimen.sushi_spacing_micro)
                }

                bindIconTextView(
                    iconData

                )

                setDebouncedClick(GenericIconClickListener(this@VideoFragment))
            }

        }


        secondaryButton?.let {
            binding?.secondaryView?.isVisible = true
            (binding?.listView as? ZButton)?.apply {
                // The layout config is set on the data before bindButton, so binding applies it.
                // Nothing is bound if listView is not a ZButton.
                it.layoutConfigData = kotlin.jvm.internal.SharedKitHelpers.buildLayoutConfigData(SushiSpacingLayoutConfig)
                setDebouncedClick(VideoButtonClickListener(it, this@VideoFragment))
                bindButton(this, it)
            }

        }

        // The top row appears only when topButtonInfo is present. Its image is still bound when
        // topButtonInfo is absent, with null image data.
        binding?.leftImageTitleSubtitle?.constraintLayout?.isVisible = topButtonInfo != null
        binding?.leftImageTitleSubtitle?.let {
            it.image.bindImageView(
                topButtonInfo?.image?.toImageData()
            )
            // Runs in the view lifecycle scope, which is cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                VideoTitleLoader(it, this@VideoFragment)
            }
        }

        // The sound icon starts with the unmute glyph. The casts throw if the tip layout holds
        // other view types.
        iconBinding?.let { tipBinding ->
            (tipBinding.icSound as com.zomato.sushilib.atoms.textviews.SushiIconTextView).text =
                AppContextHolder.mContext.resources.getString(R.string.iconfont_unmute)
            (tipBinding.exo_progress as DefaultTimeBar).setOnTouchListener(TouchDispatcher(this, 1))
            tipBinding.icSound.setDebouncedClick(MuteToggleClickHandler(this, tipBinding))
        }

        player?.addListener(object : androidx.media3.common.Player.Listener {
            override fun onCues(cues: MutableList<Cue>) {
                super.onCues(cues)
            }
        })

        binding?.contentGroup?.let {
            val gradientDrawable = GradientDrawable().apply {
                colors = intArrayOf(Color.BLACK, Color.TRANSPARENT)
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                gradientType = GradientDrawable.LINEAR_GRADIENT
                // Alpha 150 of 255 makes the black-to-transparent top fade about 59% opaque.
                alpha = 150
            }
            it.background = gradientDrawable
        }
        // Creation event. A missing primary button is logged as the string "null", because
        // toString is called on a null, while a missing secondary button gives a null entry.
        // Fields are ordered differently from the playback events, which put resId first.
        AnalyticsEvent(
            "screen_impression",
            arrayOf(
                "video_fragment",
                sourceScreen.takeIf { screen ->
                    !screen.isNullOrBlank()
                } ?: "video_fragment",
                AppPreferences.resId,
                arguments?.getString("page_title"),
                primaryButton?.text.toString(),
                secondaryButton?.text?.toString()
            )
        ).track()
    }
}
