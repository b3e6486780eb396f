/*
 * Shows one page of a story campaign: it draws the page's background as an image, a Lottie
 * animation or a cached video, and runs the page's button action (share, download to the gallery,
 * or a generic click action). The view model shared with the outermost parent fragment decides
 * which campaign and story are on screen, so play, pause, mute and the overlay reveal key off it.
 * The per-story view model loads the page content in the background; flows collected while the
 * view is STARTED inflate the overlay and animate it in once. The player, the running animators
 * and the fragment-lifecycle callback are released in onDestroy and onDestroyView.
 */
package com.application.services.partner.ui.fragments.stories

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import com.airbnb.lottie.LottieAnimationView
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.stories.BackgroundMedia
import com.application.services.partner.data.model.stories.BaseStoryPageData
import com.application.services.partner.data.model.stories.Story
import com.application.services.partner.data.model.stories.StoryPageType
import com.application.services.partner.databinding.PlayerScreenBinding
import com.application.services.partner.databinding.ToggleTextBinding
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.model.ShareAction
import com.application.services.partner.ui.viewinteractions.ShareHelper
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewmodels.StoriesViewModel
import com.application.services.partner.utils.AnimationEndListener
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.AppUtils2 as CommonUtils
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.mediaCaching.StoriesPreloader
import com.application.services.uikit.customviews.LottieImageView
import com.application.services.uikit.permissions.PermissionRequester
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LottiePreloadHelper
import com.application.services.uikit.utils.setButtonData
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.google.android.material.snackbar.Snackbar
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CopyOnWriteArrayList

class SingleStoryFragment : BaseFragment() {
    private val storyViewModel by viewModels<StoryViewModel> { PartnerViewModelFactory(requireContext()) }
    internal var player: ExoPlayer? = null

    /**
     * API 33 and later use the typed getParcelable; older versions read an untyped Parcelable and
     * safe-cast it. A missing key or a wrong type gives null.
     */
    internal val story: Story? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("story", Story::class.java)
            } else {
                it.getParcelable<Parcelable>("story") as? Story
            }
        }
    }
    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through a null-safe
     * call.
     */
    var binding: PlayerScreenBinding? = null

    internal var overlayBinding: ToggleTextBinding? = null
    /**
     * Makes revealStoryContent animate only once per fragment instance, even though both the
     * UI-state collector and the page-content collector call it on every emission.
     */
    internal var hasAnimatedIn = false

    /**
     * Receives pause and resume calls from the player listener, the button click and onResume. It
     * stays null when the parent fragment does not implement StoryPlaybackListener.
     */
    internal var parentListener: StoryPlaybackListener? = null

    private val interactionsHelper by lazy {
        ClickActionHandler(
            activity as? ViewInteractionListener,
            this,
            "screen_stories"
        )
    }
    /**
     * Keeps backStackCallback from being registered twice. onDestroyView uses it to know whether
     * it must unregister.
     */
    private var callbackRegistered = false
    private val storyPlayerListener = StoryPlayerListener()

    /**
     * Request code 1005 must match the code passed to requestPermissions and the one checked in
     * onRequestPermissionsResult.
     */
    internal val permissionChecker by lazy {
        PermissionRequester.PermissionRequestBuilder(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).run {
            requestCode = 1005
            showRationale = true
            required = true
            build()
        }
    }

    val pageData: BaseStoryPageData? by lazy {
        story?.pageData
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so this value is null only when the fragment has
     * no arguments at all. The same holds for campaignId.
     */
    private val storyIndex: Int? by lazy {
        arguments?.getInt("arg_index")
    }

    private val campaignId: Int? by lazy {
        arguments?.getInt("arg_campaign")
    }

    /**
     * A copy-on-write list lets onDestroy iterate over a snapshot while animateIn may still be
     * adding to it.
     */
    internal val runningAnimators = CopyOnWriteArrayList<AnimatorSet>()

    // Shared with the outermost parent fragment, so all stories of a campaign see the same state
    internal val campaignViewModel: StoriesViewModel by viewModels(
        ownerProducer = {
            var fragment: Fragment = this
            while (true) {
                // With no parent, the loop stops at once and this fragment owns the view model.
                fragment = fragment.parentFragment ?: break
            }
            fragment
        }
    ) { PartnerViewModelFactory(requireContext()) }

    /**
     * Registered only after a generic click action has been handled. When any fragment resumes and
     * the last fragment in that manager is CampaignsFragment, it runs this fragment's onResume so
     * playback can resume after returning.
     */
    private val backStackCallback = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            val topFragment = fm.fragments.lastOrNull()
            if (topFragment is CampaignsFragment) {
                onResume()
            }
        }
    }

    override fun onAttach(context: Context) {
        // The listener is taken only when the direct parent implements StoryPlaybackListener.
        if (parentFragment is StoryPlaybackListener) {
            parentListener = parentFragment as? StoryPlaybackListener
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated directly and the binding is built by hand from the looked-up
        // views.
        val normalGraph = inflater.inflate(R.layout.mx_single_story, container, false)

        // A missing view ID fails fast with an exception naming the resource, instead of a null
        // binding field.
        fun <T : View> requireChild(id: Int): T = normalGraph.findViewById<T>(id)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(normalGraph.resources.getResourceName(id))
            )

        val centreImage = requireChild<ImageView>(R.id.centre_image)
        val lottie = requireChild<LottieAnimationView>(R.id.lottie)
        val progressBar = requireChild<ProgressBar>(R.id.progress_bar)
        val shareStory = requireChild<SushiButton>(R.id.share_story)
        val storyImage = requireChild<ImageView>(R.id.story_image)
        val storyVideo = requireChild<PlayerView>(R.id.story_video)
        val thumbnail = requireChild<ImageView>(R.id.thumbnail)
        val topImage = requireChild<ImageView>(R.id.top_image)
        val subtitle = requireChild<SushiTextView>(R.id.tv_subtitle)
        val title = requireChild<SushiTextView>(R.id.tv_title)
        val holder = requireChild<ViewStub>(R.id.type_7)
        val videoProgressBar = requireChild<ProgressBar>(R.id.video_progress_bar)
        // The arguments are positional, so their order must follow the PlayerScreenBinding
        // constructor.
        binding = PlayerScreenBinding(
            normalGraph as ConstraintLayout,
            centreImage,
            lottie,
            progressBar,
            shareStory,
            storyImage,
            storyVideo,
            thumbnail,
            topImage,
            subtitle,
            title,
            holder,
            videoProgressBar
        )
        // The story must be set before loadStory runs. Loading runs on Dispatchers.Default in the
        // view model's scope, and its results reach the UI through the flows collected below.
        storyViewModel.story = story
        storyViewModel.viewModelScope.launch(Dispatchers.Default) {
            storyViewModel.loadStory()
        }

        // Only image, Lottie and video backgrounds are drawn. Any other value, including null,
        // leaves the background untouched.
        val media = pageData?.getBackgroundMedia()
        when (media) {
            is BackgroundMedia.Image -> {
                binding?.storyImage?.visibility = View.VISIBLE
                val imageUrl = media.imageUrl
                binding?.storyImage?.visibility = View.VISIBLE
                // A bitmap already held by the preloader is shown at once and the progress bar is
                // hidden here. Otherwise ZImageLoader gets the view, the progress bar, the URL and
                // a gradient drawable.
                StoriesPreloader.getInstance().getCachedBitmap(imageUrl)?.let { bitmap ->
                    binding?.storyImage?.setImageBitmap(bitmap)
                    binding?.progressBar?.visibility = View.GONE
                } ?: run {
                    ZImageLoader.loadUrlWithDrawable(
                        binding?.storyImage, binding?.progressBar, imageUrl,
                        AppContextHolder.context.resources.getDrawable(
                            R.drawable.gradient_bottom_black,
                            AppContextHolder.context.theme
                        ),
                        null
                    )
                }
                // Scales the image to 115% over 2000 ms.
                if (pageData?.animateBackground == true) {
                    binding?.storyImage?.animate()?.scaleX(1.15f)?.scaleY(1.15f)?.setDuration(2000L)?.start()
                }
            }
            is BackgroundMedia.Lottie -> {
                val lottieUrl = media.lottieUrl
                val repeatCount = media.repeatCount
                if (lottieUrl != null) {
                    // Cancels the animation, resets its progress and drops old listeners before
                    // loading, so the view starts from a clean state.
                    binding?.lottie?.let {
                        it.progress = 0f
                        it.cancelAnimation()
                        it.removeAllUpdateListeners()
                        it.removeAllAnimatorListeners()
                    }
                    binding?.lottie?.visibility = View.VISIBLE
                    LottiePreloadHelper.loadAnimation(binding?.lottie, lottieUrl)
                    binding?.lottie?.repeatCount = repeatCount
                    binding?.lottie?.playAnimation()
                }
            }
            is BackgroundMedia.Video -> {
                // A player is created only for video pages and is reused if one already exists.
                if (player == null) {
                    player = ExoPlayer.Builder(requireContext()).build()
                }
                playVideo(media.videoUrl)
            }
            else -> {}
        }

        val uiStateOwner = viewLifecycleOwner
        // Collection runs only while the view is at least STARTED and restarts after that. Each
        // UI-state emission plays the video and reveals the overlay on the current story and
        // pauses it on every other story.
        uiStateOwner.lifecycleScope.launch {
            uiStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                campaignViewModel.storyUiState.collect {
                    if (isCurrentStory()) {
                        player?.play()
                        revealStoryContent(overlayBinding)
                    } else {
                        player?.pause()
                    }
                }
            }
        }
        // A null value counts as not paused, so the video plays. Pages that are not current ignore
        // the event.
        campaignViewModel.storyEvent.observe(viewLifecycleOwner) { isPaused ->
            if (isCurrentStory()) {
                if (isPaused == true) player?.pause() else player?.play()
            }
        }
        // Applies to every page, current or not. A null value counts as not muted, so the volume
        // is 1.
        campaignViewModel.isMuted.observe(viewLifecycleOwner) { muted ->
            player?.volume = if (muted == true) 0f else 1f
        }
        storyViewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            binding?.videoProgressBar?.visibility = if (loading == true) View.VISIBLE else View.GONE
        }

        // The button shows only when a button config exists and its text is not blank. Type 7
        // pages hide it regardless.
        binding?.shareStory?.visibility =
            if (pageData?.button != null && !pageData?.button?.text.isNullOrBlank()) View.VISIBLE else View.GONE
        // The button data is copied with both horizontal paddings set to sushi_spacing_alone.
        binding?.shareStory?.setButtonData(
            pageData?.button?.let { config ->
                config.buttonData.copy(
                    layoutConfigData = LayoutConfigData(paddingStart = R.dimen.sushi_spacing_alone,
                        paddingEnd = R.dimen.sushi_spacing_alone)
                )
            }
        )
        if (story?.pageType == StoryPageType.STORY_PAGE_TYPE_7) {
            binding?.shareStory?.visibility = View.GONE
        }

        val overlayOwner = viewLifecycleOwner
        overlayOwner.lifecycleScope.launch {
            overlayOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The stub is inflated only while overlayBinding is null, because a ViewStub can
                // be inflated only once. Nothing is inflated until content is non-null.
                storyViewModel.pageContent.collect { content ->
                    if (content != null && overlayBinding == null) {
                        binding?.type7?.let { stub -> overlayBinding = ToggleTextBinding.bind(stub.inflate()) }
                    }
                    if (isCurrentStory()) {
                        revealStoryContent(overlayBinding)
                    }
                }
            }
        }

        overlayOwner.lifecycleScope.launch {
            // Every layout emission is handed to SingleStoryContentCollector along with this
            // fragment.
            overlayOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { storyViewModel.storyLayoutFlow.collect(SingleStoryContentCollector(this@SingleStoryFragment)) }
        }

        // The color is applied after toInt(), so it must fit the packed int color that
        // setBackgroundColor expects.
        media?.bgColor?.let { color ->
            binding?.root?.setBackgroundColor(color.toInt())
        }

        binding?.shareStory?.setOnDebouncedClickListener {
            // Parent playback is paused before any action runs.
            parentListener?.pause()
            when (pageData?.button?.clickAction?.label) {
                "share" -> {
                    // The button is hidden around the shareView call, which receives the root
                    // view, and shown again after it.
                    binding?.shareStory?.visibility = View.GONE
                    val shareAction = pageData?.button?.clickAction?.actionData as? ShareAction
                    ShareHelper.shareView(
                        binding?.root,
                        "share_image.png",
                        CommonUtils.nullToEmpty(shareAction?.text),
                        requireContext()
                    )
                    binding?.shareStory?.visibility = View.VISIBLE
                    AnalyticsEvent(
                        "click_action",
                        arrayOf(
                            PartnerSettings.getUserId(),
                            pageData?.button?.clickAction?.label,
                            "screen_single_story",
                            storyIndex.toString(),
                            pageData?.title?.value,
                            pageData?.trackingId
                        ),
                        sendImmediately = true
                    ).send()
                }
                "download" -> {
                    // Hiding the button keeps it out of the bitmap that saveImageToGallery draws
                    // from the root view.
                    binding?.shareStory?.visibility = View.GONE
                    // From API 29 the save goes through MediaStore with no permission check. Older
                    // versions check WRITE_EXTERNAL_STORAGE first.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        saveImageToGallery()
                    } else {
                        val status = permissionChecker.checkPermission(requireActivity()).status
                        // Status 0 saves at once. Status 1 shows a rationale and then requests the
                        // permission, and onRequestPermissionsResult finishes the save. Any other
                        // status does nothing.
                        if (status == 0) {
                            saveImageToGallery()
                        }
                        if (status == 1) {
                            CommonUtils.showPermissionRationale(activity) {
                                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1005)
                            }
                        }
                    }
                    binding?.shareStory?.visibility = View.VISIBLE
                }
                else -> {
                    // The callback is registered only when the handler reports that it handled the
                    // action, and only once until onDestroyView unregisters it.
                    if (interactionsHelper.handleClickAction(pageData?.button?.clickAction) && !callbackRegistered) {
                        activity?.supportFragmentManager
                            ?.registerFragmentLifecycleCallbacks(backStackCallback, false)
                        callbackRegistered = true
                    }
                }
            }
        }
        return binding?.root
    }

    /**
     * Drives the parent from the player's state. READY hides the thumbnail and resumes the parent,
     * and BUFFERING pauses it, but only on the current story. Other states are ignored.
     */
    private inner class StoryPlayerListener : Player.Listener {
        override fun onPlaybackStateChanged(@Player.State playbackState: Int) {
            if (playbackState == Player.STATE_READY) {
                binding?.thumbnail?.visibility = View.GONE
                if (isCurrentStory()) parentListener?.resume()
            } else if (playbackState == Player.STATE_BUFFERING) {
                if (isCurrentStory()) parentListener?.pause()
            }
        }
    }

    /**
     * A null URL does nothing. The thumbnail covers the player view until the listener sees
     * STATE_READY.
     */
    internal fun playVideo(storyUrl: String?) {
        storyUrl?.let { url ->
            binding?.thumbnail?.visibility = View.VISIBLE
            val thumbnailUrl = pageData?.getVideoThumbnailUrl()
            // A thumbnail bitmap already in the preloader cache is used directly. Otherwise it
            // loads through ZImageLoader with no progress bar.
            StoriesPreloader.getInstance().getCachedBitmap(thumbnailUrl)?.let { bitmap ->
                binding?.thumbnail?.setImageBitmap(bitmap)
            } ?: run {
                ZImageLoader.loadUrlWithDrawable(
                    binding?.thumbnail, null, thumbnailUrl,
                    AppContextHolder.context.resources.getDrawable(
                        R.drawable.rounded_blue_black,
                        AppContextHolder.context.theme
                    ),
                    null
                )
            }
            binding?.storyVideo?.player = player
            // Removing before adding keeps the listener from being attached twice when playVideo
            // runs again on the same player.
            player?.removeListener(storyPlayerListener)
            player?.addListener(storyPlayerListener)

            val mediaItem = MediaItem.Builder()
                .setUri(Uri.parse(url))
                .setMimeType("application/mp4")
                .build()
            // Media is read through the campaign-wide preloader's data source factory, so segments
            // already cached can be served from it.
            val mediaSource = ProgressiveMediaSource.Factory(
                campaignViewModel.videoPreloader.dataSourceFactory() as CacheDataSource.Factory
            ).createMediaSource(mediaItem)

            // Playback always restarts from position 0 of the first item and starts as soon as the
            // player is prepared. The UI-state collector pauses it again if this page is not
            // current.
            player?.apply {
                setMediaSource(mediaSource)
                playWhenReady = true
                seekTo(0, 0)
                prepare()
                binding?.storyVideo?.useController = false
            }
        }
    }

    override fun onDestroy() {
        // Animators are cancelled and stripped of listeners so their onFinish callbacks cannot
        // touch views after destruction.
        runningAnimators.forEach { animator ->
            animator.cancel()
            animator.removeAllListeners()
        }
        super.onDestroy()
        // The player is released in onDestroy, not onDestroyView, so it outlives view recreation.
        player?.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings point at views of the destroyed view, so they are dropped here.
        binding = null
        overlayBinding = null
        if (callbackRegistered) {
            activity?.supportFragmentManager
                ?.unregisterFragmentLifecycleCallbacks(backStackCallback)
            callbackRegistered = false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request 1005 is handled, and only when the first result is a grant. An empty
        // results array does nothing.
        if (requestCode == 1005 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            // The share button is hidden while the root is drawn to a bitmap and then restored.
            binding?.shareStory?.visibility = View.GONE
            saveImageToGallery()
            binding?.shareStory?.visibility = View.VISIBLE
        }
    }

    private fun revealStoryContent(overlay: ToggleTextBinding?) {
        // Returns early until the overlay stub has been inflated by the page-content collector.
        if (overlay == null)
            return

        if (!hasAnimatedIn) {
            hasAnimatedIn = true
            binding?.shareStory?.visibility = View.GONE
            (overlay.dividerView as LottieImageView).resetAnimation()

            val rootContainer = (overlay.extraHolder as com.application.services.uikit.databinding.CenterTitleBinding).root
            // Kept invisible until the label finishes animating in.
            rootContainer.visibility = View.INVISIBLE

            val revealExtras = {
                if (isActiveStory() && rootContainer.isAttachedToWindow) {
                    animateIn(rootContainer, 300L)
                }
            }

            animateIn(overlay.labelText, onFinish = {
                revealExtras()
            })
        }
    }

    /**
     * Fades the view from alpha 0 to 1 while sliding it up from translationY 100 to 0 over
     * durationMs, then runs onFinish. A null view returns at once and onFinish never runs.
     */
    internal fun animateIn(view: View?, durationMs: Long = 700L, onFinish: () -> Unit = {}) {
        if (view == null) return

        val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        val translationAnimator = ObjectAnimator.ofFloat(view, "translationY", 100f, 0f)

        val animatorSet = AnimatorSet().apply {
            setDuration(durationMs)
            playTogether(alphaAnimator, translationAnimator)
            addListener(AnimationEndListener(onFinish))
            start()
        }
        // Tracked so onDestroy can cancel it.
        runningAnimators.add(animatorSet)
    }

    /**
     * True only when this page's campaign and index both match the shared UI state. For example,
     * with currentCampaign 3 and currentStory 2, only the fragment with arg_campaign 3 and
     * arg_index 2 passes.
     */
    private fun isCurrentStory(): Boolean {
        if (isActiveStory()) {
            val currentStory = campaignViewModel.storyUiState.value.currentStory
            val index = storyIndex
            if (index != null && currentStory == index) {
                return true
            }
        }
        return false
    }

    /** Whether this page is the story on screen (StoryPlayerListener asks before driving the parent). */
    fun isCurrentStoryShown(): Boolean = isCurrentStory()

    /**
     * Compares only the campaign, so every page of the on-screen campaign counts as active.
     */
    private fun isActiveStory(): Boolean {
        return campaignId != null && campaignId == campaignViewModel.storyUiState.value.currentCampaign
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onResume() {
        // Resumes the parent only for the active campaign, and only when the activity's last
        // fragment is CampaignsFragment. For a video page, the resume is skipped while buffering
        // and the player listener resumes the parent at STATE_READY instead.
        if (isActiveStory()) {
            val rootActivity = activity
            val topFragment = rootActivity?.supportFragmentManager
                ?.fragments?.lastOrNull()
            val isCampaignOnTop = topFragment is CampaignsFragment
            if (isCampaignOnTop) {
                val videoUrl = pageData?.getVideoUrl()
                if (videoUrl != null) {
                    if (player?.playbackState != Player.STATE_BUFFERING) parentListener?.resume()
                } else {
                    parentListener?.resume()
                }
            }
        }
        super.onResume()
    }

    private fun saveImageToGallery() {
        // Captures whatever the root view shows, so callers hide the share button first.
        val bitmap = binding?.root?.drawToBitmap()

        if (bitmap != null) {
            val context = requireContext()
            // The file name is the current time in milliseconds with a .jpg suffix, for example
            // 1700000000000.jpg.
            val name = System.currentTimeMillis().toString() + ".jpg"
            fun addToGallery(uri: Uri) {
                activity?.let {
                    val action = pageData?.button?.clickAction?.actionData as? ShareAction
                    // The snackbar text is the share action's text when present, otherwise the
                    // story_downloaded string.
                    val msg = action?.text ?: AppContextHolder.context.getString(R.string.story_downloaded)

                    Snackbar.make(
                        it.findViewById(android.R.id.content),
                        CommonUtils.nullToEmpty(msg),
                        Snackbar.LENGTH_SHORT
                    ).setAction("View") {
                        // The View action opens the saved image and grants read access to the
                        // receiving app.
                        startActivity(
                            Intent(Intent.ACTION_VIEW)
                                .setDataAndType(uri, "image/*")
                                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        )
                    }.show()
                }
            }
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val resolver = context.contentResolver
                    val values = ContentValues()
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
                    // A null URI from insert is turned into an exception so that the catch below
                    // handles it.
                    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                        ?: throw NullPointerException()
                    val outStream = resolver.openOutputStream(uri)
                    outStream?.use { stream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    }
                    // A null stream means nothing was written, so the snackbar is skipped by
                    // throwing into the catch.
                    if (outStream == null) throw NullPointerException()
                    addToGallery(uri)
                } else {
                    // Before API 29 the image is written straight into the public Pictures
                    // directory.
                    val file = File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        name
                    )
                    FileOutputStream(file).use { fos ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    }
                    addToGallery(Uri.fromFile(file))
                }
            } catch (e: Exception) {
                // Every failure is only logged, and no message is shown to the user.
                Log.d("error", e.toString())
            }
        }

        // Sent after every attempt, even when the bitmap was null or saving failed. It matches the
        // share event with an extra "download" field.
        AnalyticsEvent(
            "click_action",
            arrayOf(
                PartnerSettings.getUserId(),
                pageData?.button?.clickAction?.label,
                "screen_single_story",
                storyIndex.toString(),
                pageData?.title?.value,
                pageData?.trackingId,
                "download"
            ),
            sendImmediately = true
        ).send()
    }
}
