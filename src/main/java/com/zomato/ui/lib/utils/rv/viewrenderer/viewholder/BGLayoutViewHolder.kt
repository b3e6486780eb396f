/*
 * Binds one horizontal carousel row and the background layout drawn behind it, which is one of
 * several types. The init block sets up the horizontal Container with its layout manager, edge
 * spacers, per-item spacing and video playback settings. The bind methods fill the views of their
 * background type: bindType4 for the footer, bindLottieType5 for the Lottie header, bindType6 for
 * the media card, and bindHeader for the title. onAttachToWindow reads horizontalData to pick the
 * layout data, then adds the scroll listeners that move or fade the header and footer, restores
 * the scroll position and starts the shimmer and flipper. onDetachFromWindow undoes this, saves
 * the scroll position, reports video completion and releases the player, so horizontalData must be
 * assigned before the view attaches.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ShimmerData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.CustomHorizontalScrollIndicator
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.percentOf
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.LeftEdgeSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.RightEdgeSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.ScrollStateUtil
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.video.toro.CacheManager
import com.zomato.ui.atomiclib.utils.video.toro.PlayerSelector
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType1Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType2Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType3Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType5Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType6Data
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType2
import com.zomato.ui.lib.utils.ImageViewUtils
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import kotlin.math.roundToInt

/**
 * Holds the row's views and the bound state for every background type. The listener receives the
 * click actions from the footer button, the type 6 card and the taps intercepted on the list.
 */
class BGLayoutViewHolder(
    view: View,
    list: List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>,
    val listener: BGLayoutListener? = null
) : RecyclerView.ViewHolder(view), AttachAwareViewRenderer {

  /**
   * The horizontal list itself. The init block gives it the layout manager, the decorations and
   * the player cache and selector that the video items use.
   */
  val container: Container = itemView.findViewById(R.id.recyclerView)
  private val headerTitle: StaticTextView? = itemView.findViewById(R.id.list_header_title)

  /**
   * These are found by id and are nullable, so a layout without a given container leaves it null
   * and every use goes through a safe call.
   */
  val type3Container: LinearLayout? = itemView.findViewById(R.id.type_3_container)
  val type4Container: LinearLayout? = itemView.findViewById(R.id.type_4_container)
  private val type4FooterContainer: LinearLayout? = itemView.findViewById(R.id.type_4_footer_container)
  private val type6Container: FrameLayout? = itemView.findViewById(R.id.type_6_container)

  /** The type 6 container, which takes the touches of the video area laid over it. */
  val bgLayoutView: FrameLayout?
    get() = type6Container

  private val headerTitleShimmer: ShimmerFrameLayout? = itemView.findViewById(R.id.list_header_title_shimmer)
  private val headerPrefixImage: ZRoundedImageView? = itemView.findViewById(R.id.list_header_prefix_image)
  private val headerSubtitle: StaticTextView? = itemView.findViewById(R.id.list_header_subtitle)
  val listBgImage: ZRoundedImageView? = itemView.findViewById(R.id.list_bg_image)
  val bgLottie: ZLottieAnimationView? = itemView.findViewById(R.id.bg_lottie)

  private val featureSetText: ZTextView? = itemView.findViewById(R.id.tv_feature_set)
  /**
   * Assigned only by bindType4, from the footer container. Until then resumeScrolling,
   * pauseScrolling and the detach cleanup do nothing.
   */
  var viewFlipper: ViewFlipper? = null
  private val overlayImage: ImageView? = itemView.findViewById(R.id.overlay_image)
  private val rootContainer: ConstraintLayout? = itemView.findViewById(R.id.root_container)
  val lottieAnimationView: ZLottieAnimationView? = itemView.findViewById(R.id.lottie_animation_view)

  private val scrollIndicator: CustomHorizontalScrollIndicator? = itemView.findViewById(R.id.scroll_indicator)

  /**
   * Built from the renderer list given to the constructor. The span lookup and the three spacing
   * providers in init all read its items by position.
   */
  val itemAdapter: ItemAdapter = ItemAdapter(renderers = list)
  /**
   * Nothing in this class assigns it, yet onAttachToWindow, bindType6's margins, the shimmer
   * highlight colour and trackVideoCompletion all read it.
   */
  var horizontalData: HorizontalOverlayRvData? = null
  // Last widths applied by HorizontalOverlayVR to the main and footer containers (0 = none).
  var mainWidth: Int = 0
  var footerWidth: Int = 0
  // The edge spacers set up in init; HorizontalOverlayVR sizes them to the main and footer widths.
  var leftSpacing: LeftEdgeSpacingDecoration? = null
  var rightSpacing: RightEdgeSpacingDecoration? = null
  /**
   * Width-to-height ratio for the type 6 card when its media gives none. For example, a width of
   * 1000 px gives a height of 1000 / 0.6132, about 1630 px.
   */
  private val aspectRatio = 0.6132f
  /**
   * Pixel sizes of the mini and micro spacing dimensions, read once from the list's resources.
   */
  val miniSpacing: Int = container.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
  val microSpacing: Int = container.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
  /**
   * Set by setupTouchInterceptor, which also registers it on the list.
   */
  var touchInterceptor: TouchInterceptor?= null
  private var firstFlag: Int = 0
  private var secondFlag: Int = 0
  /**
   * Created by bindType6 for a network video. It is released before each rebind and again on
   * detach.
   */
  private var videoViewModel: VideoPlayerViewModel? = null

  /**
   * The view model of the header's video, while one is bound.
   */
  val playbackViewModel: VideoPlayerViewModel?
    get() = videoViewModel

  /**
   * The bound list as the deferred width fix (ActionRunnable 11) reads it: its items, none before
   * a bind.
   */
  val snippetData: BoundList
    get() = BoundList(horizontalData?.itemList.orEmpty())

  /** The header beside the list: the type 4 container (the holder's view when the layout has none). */
  val headerView: View
    get() = type4Container ?: itemView

  /** The items of the bound list. */
  class BoundList(val items: List<SnippetItem>)

  companion object {}

  /**
   * Both edge spacers reserve half the screen width, so a 1080 px screen gives 540 px on each
   * side. They are kept in leftSpacing and rightSpacing so that other code can resize them later.
   */
  init {
    val leftSpacingConfig =
      LeftEdgeSpacingDecoration(
        percentOf(
          ViewUtils.getScreenWidth(itemView.context),
          50
        )
      )
    val rightSpacingConfig =
      RightEdgeSpacingDecoration(
        percentOf(
          ViewUtils.getScreenWidth(itemView.context),
          50
        ), itemAdapter
      )
    // The lambda maps each adapter position to its item, so the grid layout manager can read
    // per-item span settings.
    val layoutManager: LinearLayoutManager =
      SpanLayoutConfigGridLayoutManager(
        itemView.context,
        orientation = RecyclerView.HORIZONTAL
      ) {
        itemAdapter.getItem(it)
      }
    // Hands the children back to the recycled pool when the list detaches, instead of keeping them
    // attached to the layout manager.
    layoutManager.recycleChildrenOnDetach = true

    container.layoutManager = layoutManager
    container.addItemDecoration(leftSpacingConfig)
    container.addItemDecoration(rightSpacingConfig)
    leftSpacing = leftSpacingConfig
    rightSpacing = rightSpacingConfig

    // Each provider fetches the item with getOrNull, so a position outside the list gets the base
    // spacing. VideoSnippetDataType4 items get macro horizontal spacing and a size_24 vertical
    // gap. V2ImageTextSnippetDataType19 items get a 16 dp vertical gap and 16 dp side spacing. All
    // other items get the base spacing everywhere.
    container.addItemDecoration(
      SpacingDecoration(
        spacingConfigurationHelper = SpacingConfigurationHelper(
          horizontalSpacingProvider = {
            val snippet = getOrNull(it, itemAdapter.items)
            if(snippet is VideoSnippetDataType4){
              container.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            }else{
              container.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            }
          },
          verticalSpacingProvider = {
            val snippet = getOrNull(it, itemAdapter.items)
            when {
              snippet is V2ImageTextSnippetDataType19 -> ViewUtils.getDimenPixels(
                R.dimen.dimen_16,
                container.context
              )

              snippet is VideoSnippetDataType4 -> ViewUtils.getDimenPixels(
                R.dimen.size_24,
                container.context
              )

              else ->
                container.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)

            }

          },
          sideSpacingProvider = {
            val snippet = getOrNull(it, itemAdapter.items)
            if(snippet is V2ImageTextSnippetDataType19){
              ViewUtils.getDimenPixels(
                R.dimen.dimen_16,
                container.context
              )
            }else{
              container.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            }
          }
        )
      )
    )

    // Allows children to draw outside the list's own bounds.
    container.setClipChildren(false)
    // These are the player cache manager and player selector the Container uses to choose and keep
    // players for its video children. Selection by visible percentage is turned off.
    container.setCacheManager(CacheManager.DEFAULT)
    container.setPlayerSelector(PlayerSelector.DEFAULT)
    container.selectWithPercentage = false
  }

  /**
   * Shows the Lottie header for a type 5 background, makes the root transparent, and hides the
   * views that belong to types 1 and 2.
   */
  fun bindLottieType5(data: BGLayoutType5Data) {

    rootContainer?.let {
      it.setBackgroundColor(
        it.resources.getColor(
          R.color.color_transparent
        )
      )
    }
    lottieAnimationView?.let {
      // Keeps the Lottie view's proportions: height = width / aspect ratio, with 1.33 as the
      // default. For example, a width of 400 gives a height of 301.
      val lp = it.layoutParams
      lp?.let {
        lp.height = (lp.width / (data.image?.aspectRatio ?: 1.33f))
          .roundToInt()
      }
    }
    // With no non-empty animation URL, the run branch below hides the Lottie view entirely.
    data.image?.animation?.takeIf { !it.url.isNullOrEmpty() }?.let {
      // Only an explicit false shows the last frame at once. A null value takes the animated path.
      if (data.shouldPlayLottie == false) {
        lottieAnimationView?.visibility = View.VISIBLE
        lottieAnimationView?.setAnimationFromUrl(it.url)
        lottieAnimationView?.setProgress(1.0F)
      } else {
        // The list stays fully transparent until the Lottie animation ends. The end listener then
        // fades it in over 300 ms and starts video playback in the container.
        container.alpha = 0f
        lottieAnimationView?.visibility = View.INVISIBLE
        lottieAnimationView?.setRepeatCount(it.repeatCount ?: 0)

        // The holder is recycled, so the animation and listeners from an earlier bind are cleared
        // first. Otherwise a second end listener would also fade the list in and start playback.
        lottieAnimationView?.cancelAnimation()
        lottieAnimationView?.clearAnimation()
        lottieAnimationView?.removeAllAnimatorListeners()

        lottieAnimationView?.addAnimatorListener(object : Animator.AnimatorListener {
          override fun onAnimationCancel(animation: Animator) {}

          override fun onAnimationEnd(animation: Animator) {
            val animator = ValueAnimator.ofFloat(0f, 1f).apply {
              duration = 300L
              addUpdateListener { valueAnimator ->
                container.alpha = valueAnimator.animatedValue as Float
              }
            }
            animator.start()
            container.playbackStart()
          }

          override fun onAnimationRepeat(animation: Animator) {}

          override fun onAnimationStart(animation: Animator) {}
        })

        // Loading and playing start on the main thread after the data's delay, or at once when the
        // delay is null.
        Handler(Looper.getMainLooper()).postDelayed({
          lottieAnimationView?.setAnimationFromUrl(it.url)
          lottieAnimationView?.playAnimation()
        }, data.delay ?: 0L)

      }

    } ?: kotlin.run {
      lottieAnimationView?.visibility = View.GONE
    }

    // Hides the views of the other background types, since the same holder may have shown one of
    // them before.
    featureSetText?.visibility = View.GONE
    overlayImage?.visibility = View.GONE

    container.visibility = View.VISIBLE
  }

  /**
   * Binds the type 6 media card: its padding, background image, title, inline video, height from
   * the aspect ratio, margins, click handling and impression. The card then stays visible while
   * the header views of other types are hidden.
   */
  fun bindType6(data: BGLayoutType6Data, context: Context) {
    val videoSelectiveControlsType2: ZVideoSelectiveControlsType2? =
      type6Container?.findViewById(R.id.videoSelectiveControlsType2)
    // The ratio comes from the image or the video when the content is one of those, and falls back
    // to aspectRatio otherwise.
    val ratio = data.media?.content?.let { renderable ->
      if (renderable is ImageData2) {
        renderable.aspectRatio
      } else if (renderable is NetworkVideoData) {
        renderable.aspectRatio
      } else {
        null
      }
    } ?: aspectRatio
    rootContainer?.let {
      it.setBackgroundColor(
        it.resources.getColor(
          R.color.color_transparent
        )
      )
    }
    // Loads the scale state list animator, so the card animates with its pressed state.
    type6Container?.stateListAnimator =
      AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    // Horizontal padding is the data's sidePadding converted from dp, or the extra spacing
    // dimension when none is given.
    data.sidePadding?.let {
      ViewUtils.setSymmetricPadding(
        ViewUtils.dpToPx(it),
        0,
        type6Container
      )
    } ?: run {
      ViewUtils.setSymmetricPadding(
        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
        0,
        type6Container
      )
    }

    // The cast yields null when the content is a video, so the image view then gets no image data.
    type6Container?.findViewById<ZRoundedImageView>(R.id.bg_image)?.let {
      ViewUtils.setImage(
        it,
        data.media?.content as? ImageData2,
        null
      )
    }

    type6Container?.findViewById<ZTextView>(R.id.title)?.let {
      val icon = data.title?.prefixIcon
      // With a prefix icon, the title text is rebuilt with the icon code drawn in grey 200.
      // Otherwise the title data is bound as it is.
      if (icon != null) {

        ViewUtils.setTextData(
          it, ZTextData.create(
            34,
            text = ViewUtils.getTextWithIcon(
              context,
              data.title?.text,
              context.resources.getColor(R.color.sushi_grey_200),
              icon.code,
              null,
              null,
              null
            ),
            textColorId = R.color.sushi_grey_200
          )
        )

      } else {

        ViewUtils.setTextData(
          it, ZTextData.create(
            34,
            data = data.title,
            textColorId = R.color.sushi_grey_200
          )
        )
      }

    }

    // Hides the show/hide toggle, the control group and the share button, so only the player
    // surface shows.
    videoSelectiveControlsType2?.let {
      it.findViewById<View>(R.id.controlsShowHideView)?.visibility = View.GONE
      it.findViewById<View>(R.id.controlsViewGroup)?.visibility = View.GONE
      it.findViewById<View>(R.id.shareButton)?.visibility = View.GONE
    }
    // Runs after layout, so measuredWidth is known. The height is set to width / ratio, for
    // example 900 / 1.5 = 600, and is only set when it differs, which avoids another layout pass.
    type6Container?.post {
      type6Container?.let { frame ->
        val width = frame.measuredWidth
        val height = (width / ratio).toInt()
        if (frame.measuredHeight != height) {
          frame.updateLayoutParams<ViewGroup.LayoutParams> {
            this.height = (width / ratio).toInt()
          }
        }
      }
    }
    val videoPlayerView = videoSelectiveControlsType2?.findViewById<PlayerView>(R.id.playerView)
    // The earlier view model is released first, so a recycled holder never drives two players on
    // the same PlayerView.
    if (videoPlayerView != null) {
      videoViewModel?.release()
      videoViewModel = null
      val videoData = data.media?.content as? NetworkVideoData
      if (videoData != null) {
        val controlsType1Data = VideoAllControlsType1Data(videoData)
        // Auto play is switched off, so the video waits for the controls to be used or for
        // playback to be started elsewhere.
        videoViewModel = VideoPlayerViewModel(
          videoPlayerView,
          controlsType1Data,
          context,
          this@BGLayoutViewHolder,
          PlaybackInfo()
        ).apply { setAutoPlayEnabled(false) }

        videoViewModel?.let { viewModel ->
          (videoSelectiveControlsType2 as? ZVideoSelectiveControlsType2)?.setupVideoVMInteraction(viewModel)
        }
        videoSelectiveControlsType2?.visibility = View.VISIBLE
        videoPlayerView.visibility = View.VISIBLE

        videoSelectiveControlsType2?.setData(
          VideoSelectiveControlsType1Data(controlsType1Data)
        )

      } else {
        // Non-video content hides both the player and its controls.
        videoPlayerView.visibility = View.GONE
        videoSelectiveControlsType2?.visibility = View.GONE
      }

    }

    // The start and end margins become 20 dp only when the bound background is type 6 and the
    // first horizontal item is ZV2ImageTextSnippetDataType16. In every other case the spacing
    // passed is null.
    val spacing = if ((horizontalData?.bgLayoutModel?.bgLayoutData as? BGLayoutType6Data) != null) {
      if (horizontalData?.horizontalListItems?.let { getOrNull(0, it) } is ZV2ImageTextSnippetDataType16) {
        itemView.context?.let {
          ViewUtils.getDimenPixels(R.dimen.dimen_20, it)
        }
      } else {
        itemView.context?.let {
          ViewUtils.getDimenPixels(R.dimen.dimen_10, it)
        }
        null
      }
    } else {
      null
    }
    ViewUtils.updateMargins(
      type6Container,
      start = spacing, end = spacing,
    )

    type6Container?.setOnClickListener {
      listener?.onBGActionButtonClicked(data.clickAction)
    }

    // Touches on the video controls are passed to the card, so its press animation and click
    // listener also work over the video area.
    videoSelectiveControlsType2?.setOnTouchListener { _, event ->
      type6Container?.onTouchEvent(event) ?: false
    }

    // The flag lives on the data object, so rebinding the same data does not report its impression
    // again.
    if(!data.isTracked){
      data.isTracked = true
      AtomicLibUtils.providers?.getTracker()?.trackImpression(data, null)
    }

    featureSetText?.visibility = View.GONE
    overlayImage?.visibility = View.GONE
    lottieAnimationView?.visibility = View.GONE
    type6Container?.visibility = View.VISIBLE
  }

  /**
   * Reports a view event when the button data is present, then forwards its click action to the
   * listener. With null data the listener receives null.
   */
  fun handleButtonClick(data: ButtonData?) {
    data?.let { AtomicLibUtils.providers?.getTracker()?.trackView(it) }
    listener?.onBGActionButtonClicked(data?.clickAction)
  }

  interface BGLayoutListener {
    fun onBGActionButtonClicked(actionItemData: ActionItemData?)
  }

  /**
   * Calls resumePlayback only when the player helper already reports that it is playing. With no
   * view model it does nothing.
   */
  fun resumeVideo() {
    videoViewModel?.takeIf { it.playerHelper?.isPlaying() == true }?.resumePlayback()
  }

  // Restarts the footer's vertical titles, which flip only when there is more than one.
  fun resumeScrolling() {
    if ((viewFlipper?.childCount ?: 0) > 1) {
      viewFlipper?.startFlipping()
    }
  }

  fun pauseScrolling() {
    viewFlipper?.stopFlipping()
  }

  /**
   * Pauses only a view model whose helper reports that it is playing.
   */
  fun pauseVideo() {
    videoViewModel?.takeIf { it.playerHelper?.isPlaying() == true }?.let {
      it.pausePlayback()
    }
  }


  /**
   * Runs every touch the list sees through the gesture detector, and intercepts only when the
   * detector reports the event as handled.
   */
  class TouchInterceptor(private val detector: GestureDetector) :
    RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
      return detector.onTouchEvent(e)
    }
  }
  /**
   * Binds the type 4 footer: the flipping subtitles, the bottom button, the top image, the title
   * and the subtitle. It returns before touching anything else when the layout has no footer
   * container.
   */
  fun bindType4(data: BGLayoutType4Data, context: Context) {

    rootContainer?.let {
      it.setBackgroundColor(
        it.resources.getColor(
          R.color.color_transparent
        )
      )
    }

    val footerContainer = type4FooterContainer ?: return
    footerContainer.visibility = View.VISIBLE

    viewFlipper = footerContainer.findViewById(R.id.viewFlipper)
    setupFlipper(data.verticalSubtitles, viewFlipper, context)
    // The button is hidden when there is no button data. It is clickable only when there is a
    // click action, and its taps go through handleButtonClick.
    footerContainer.findViewById<ZButton>(R.id.bottom_button)?.let {
      applyButtonElevation(context, it, data.button)
      it.setButtonData(data.button)
      it.visibility = if (data.button == null) View.GONE else View.VISIBLE

      it.setOnClickListener { handleButtonClick(data.button) }
      it.isClickable = data.button?.clickAction != null
    }

    footerContainer.findViewById<ZRoundedImageView>(R.id.top_image)?.let {
      // Sizes the top image from its data with 1.5 as the ratio and 56 dp as the size dimension,
      // then centres it horizontally.
      ImageViewUtils.setImageSize(
        it,
        data.topImage,
        1.5f,
        R.dimen.size_56,
      )
      ViewUtils.setImage(
        it,
        data.topImage,
        null,
      )
      ViewUtils.setViewGravity(
        Gravity.CENTER_HORIZONTAL,
        it,
      )
    }

    footerContainer.findViewById<ZTextView?>(R.id.title)?.let {
      ViewUtils.setTextData(
        it,
        ZTextData.create(
          12,
          data = data.title,
          textColorAttr = R.attr.color_text_default,
        )
      )

      (it.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
        params.gravity = data.title?.alignment?.let { ViewUtils.getGravityFromAlignment(it) }
          ?: Gravity.START
      }

      it.gravity = data.title?.alignment?.let { ViewUtils.getGravityFromAlignment(it) }
        ?: Gravity.START
      it.visibility = if (data.title?.text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    footerContainer.findViewById<ZTextView?>(R.id.subtitle)?.let {
      ViewUtils.setTextData(
        it,
        ZTextData.create(
          36,
          data = data.subtitle,
          textColorAttr = R.attr.brandColor,
          textColorId = R.color.sushi_zred,
        )
      )
      it.visibility = if (data.subtitle?.text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    // A tap anywhere on the footer triggers the same action as the bottom button.
    footerContainer.setOnClickListener { handleButtonClick(data.button) }

    featureSetText?.visibility = View.GONE
    overlayImage?.visibility = View.GONE

    lottieAnimationView?.visibility = View.GONE
  }

  /**
   * Rebuilds the flipper's children from the list on every call, one ZTextView per subtitle. A
   * null list hides the flipper. An empty list leaves it visible with no children and not
   * flipping.
   */
  fun setupFlipper(list: List<TextData2>?, viewFlipper: ViewFlipper?, context: Context) {
    list?.let { items ->
      viewFlipper?.apply {
        visibility = View.VISIBLE
        removeAllViews()
        items.forEach {
          val textView = ZTextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
              ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
            )

            textAlignment = View.TEXT_ALIGNMENT_CENTER
            gravity = Gravity.START
            ViewUtils.setViewGravity(
              Gravity.START,
              this,
            )
          }
          ViewUtils.setTextData(
            textView,
            ZTextData.create(
              37,
              data = it,
              textColorAttr = R.attr.color_text_default,
            )
          )
          addView(textView)
        }

        // Auto flipping starts only with at least two subtitles. For example, three subtitles
        // cycle, while a single one stays still.
        if (items.size > 1) {
          viewFlipper.setAutoStart(true)
          viewFlipper.startFlipping()
        } else {
          viewFlipper.setAutoStart(false)
          viewFlipper.stopFlipping()
        }
      }
    } ?: run {
      viewFlipper?.visibility = View.GONE
    }
  }

  /**
   * Handles single taps that land where the list has no child under the touch point, so the
   * buttons drawn under the list can still be tapped. A button counts only when its container is
   * not fully faded, and the first button is checked before the second.
   */
  class TapGestureHandler(
    private val parent: RecyclerView,
    private val firstButton: View? = null,
    private val secondButton: View? = null,
    private val firstContainer: View? = null,
    private val secondContainer: View? = null,
    private val onFirstButtonClick: (() -> Unit)? = null,
    private val onSecondButtonClick: (() -> Unit)? = null,
  ) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
      val child = parent.findChildViewUnder(e.x, e.y)
      if (child == null
        && firstContainer?.alpha?.let { it > 0 } == true
        && isInside(e, firstButton, firstContainer)) {
        onFirstButtonClick?.invoke()
        // Every path returns false, so the tap is never reported as consumed.
        return false
      }

      if (child == null && secondContainer?.alpha?.let { it > 0 } == true && isInside(e, secondButton, secondContainer)) {
        onSecondButtonClick?.invoke()
      }

      return false
    }

    companion object {
      // Checks whether the touch falls on the inner view, offset by its parent's position.
      private fun isInside(e: MotionEvent, rect1: View?, rect2: View?): Boolean {
        rect1 ?: return false
        rect2 ?: return false
        return e.x >= rect1.left + rect2.left
            && e.x <= rect1.right + rect2.left
            && e.y >= rect1.top + rect2.top
            && e.y <= rect1.bottom + rect2.top
      }
    }
  }

  /**
   * Solid buttons get the micro elevation, and every other type gets zero.
   */
  fun applyButtonElevation(context: Context, button: ZButton, data: ButtonData?) {
    val elevation = if (data?.type == "solid") {
      context.resources.getDimensionPixelOffset(R.dimen.elevation_micro).toFloat()
    } else {
      context.resources.getDimensionPixelOffset(R.dimen.dimen_0).toFloat()
    }
    button.elevation = elevation
  }

  /**
   * When showHeader is true, binds the prefix image at 18 dp, the title, the subtitle and the
   * title shimmer, and passes extra spacing as the second padding argument. Otherwise it hides
   * those views and uses femto spacing on all four sides.
   */
  fun bindHeader(data: HorizontalOverlayRvData) {
    val isFirst = data.showHeader == true
    val space = R.dimen.sushi_spacing_femto
    val space1 = R.dimen.sushi_spacing_extra

    container.apply {
      if (isFirst) {
        ViewUtils.setImage(
          headerPrefixImage,
          data.titleData?.prefixImage,
          null
        )
        ImageViewUtils.resizeImageToData(
          headerPrefixImage,
          data.titleData?.prefixImage,
          R.dimen.dimen_18,
          R.dimen.dimen_18,
        )

        StaticViewBinder.bindText(
          headerTitle, ZTextData.create(
            15,
            data = data.titleData,
            textColorId = R.color.sushi_grey_700,
          )
        )

        StaticViewBinder.bindText(
          headerSubtitle, ZTextData.create(
            14,
            data = data.subtitleData,
            textColorId = R.color.sushi_grey_400,
          )
        )

        // Only animations of type shimmer configure the title shimmer. This only builds it;
        // onAttachToWindow starts it.
        val titleAnimList = data.titleData?.animations?.takeIf { it.isNotEmpty() }
        if (titleAnimList != null) {
          titleAnimList.forEach { containerAnim ->
            if (containerAnim.type == "shimmer" && headerTitleShimmer != null) {
              val baseAlpha = 1.0f

              val builder = Shimmer.ColorHighlightBuilder()
              // Config times are in seconds and are turned into milliseconds. For example, 2.5
              // becomes 2500. The defaults are 3500 ms for duration, 3 repeats and 2000 ms for the
              // repeat delay.
              val duration = containerAnim.config?.duration?.let { (it * 1000).toLong() } ?: 3500L
              builder.setDuration(duration)

              val repeatCount = containerAnim.config?.repeatCount ?: 3
              builder.setRepeatCount(repeatCount)

              containerAnim.config?.repeatDelay?.let {
                builder.setRepeatDelay((it * 1000).toLong())
              } ?: builder.setRepeatDelay(2000L)

              builder.setFixedWidth(ViewUtils.getDimenPixels(R.dimen.size_330, AtomicLibUtils.context))
              builder.setDirection(0)
              builder.setBaseAlpha(baseAlpha)

              // The highlight uses the colour of horizontalData's title, or indigo 700. The base
              // uses the shimmer data's colour, or purple 400.
              builder.setHighlightColor(
                ViewUtils.getColorOrNull(
                  AtomicLibUtils.context,
                  horizontalData?.titleData?.color
                ) ?: ContextCompat.getColor(AtomicLibUtils.context, R.color.sushi_indigo_700)
              )

              builder.setHighlightAlpha(1f)
              builder.setBaseColor(ViewUtils.getColorOrNull(
                AtomicLibUtils.context,
                (containerAnim.data as? ShimmerData)?.color
              ) ?: ContextCompat.getColor(AtomicLibUtils.context, R.color.sushi_purple_400))
              headerTitleShimmer.setShimmer(builder.build())
            }
          }
        } else {
          headerTitleShimmer?.stopShimmer()
        }
        ViewUtils.setPaddingRes(this, space, space1, space, space)

      } else {
        headerPrefixImage?.visibility = View.GONE
        headerTitle?.visibility = View.GONE
        headerSubtitle?.visibility = View.GONE

        ViewUtils.setPaddingRes(this, space, space, space, space)
      }
    }
  }


  /**
   * Connects taps that land on empty list space to the bottom buttons of the type 4 container and
   * the footer. Each call registers another interceptor on the list.
   */
  fun setupTouchInterceptor(context: Context, firstButton: ButtonData?, secondButton: ButtonData?) {
    val type4ImageContainer = itemView.findViewById<LinearLayout>(R.id.type_4_container)
    val type4ImageFooterContainer = itemView.findViewById<LinearLayout>(R.id.type_4_footer_container)
    val recyclerView = container

    val button1 = type4ImageContainer?.findViewById<View>(R.id.bottom_button)
    val button2 = type4ImageFooterContainer?.findViewById<ZButton>(R.id.bottom_button)

    val firstButtonAction: () -> Unit = {
      handleButtonClick(firstButton)
    }

    val secondButtonAction: () -> Unit = {
      handleButtonClick(secondButton)
    }

    val detector = GestureDetector(
      context,
      TapGestureHandler(recyclerView,
        button1,
        button2,
        type4ImageContainer,
        type4ImageFooterContainer,
        firstButtonAction,
        secondButtonAction
      )
    )
    touchInterceptor = TouchInterceptor(detector).apply {
      recyclerView.addOnItemTouchListener(this)
    }

  }

  /**
   * Reports a completed event for a type 6 background at most once per data object, sending the
   * current position as var4. For example, 12000 of a 30000 ms video is sent as 12000.
   */
  fun trackVideoCompletion() {
    val eventData = (horizontalData?.bgLayoutModel?.bgLayoutData as? BGLayoutType6Data) ?: return

    val currentPosition = videoViewModel?.progressData?.currentPosition ?: 0L
    val totalDuration = videoViewModel?.progressData?.duration ?: 0L

    // Returns without reporting when the position is zero or lies past the duration. A missing
    // view model gives 0 for both values, so nothing is sent then either.
    if (eventData.isVideoDurationTracked || currentPosition <= 0L || currentPosition > totalDuration) {
      return
    }

    eventData.isVideoDurationTracked = true

    AtomicLibUtils.providers?.getTracker()?.trackTrackingData(
      eventData,
      "completed",
      mapOf(
        "var4" to (currentPosition)
      )
    )
  }

  /**
   * Prefers the background layout data, and falls back to the footer's data when no background
   * layout data exists. The scroll listeners added here are all removed on detach, so every attach
   * starts without them.
   */
  override fun onAttachToWindow() {
    val eventData = when {
      this.horizontalData?.bgLayoutModel != null && this.horizontalData?.bgLayoutModel?.bgLayoutData != null -> {
        this.horizontalData?.bgLayoutModel?.bgLayoutData
      }
      this.horizontalData != null -> this.horizontalData?.footerData?.bgLayoutData
      else -> null
    }

    // Each type moves its own header view with a HeaderFooterScrollListener; only type 2 turns
    // fading off. Types 4 and 6 also get a LinearScrollAlphaListener on the footer container, with
    // the footer data cast to type 4.
    when (eventData) {
      is BGLayoutType1Data -> {
        container.addOnScrollListener(HeaderFooterScrollListener(
          this,
          this.horizontalData?.bgLayoutModel?.bgLayoutData as? BGLayoutType1Data,
          featureSetText,
          fadeEnabled = true
        ))
      }
      is BGLayoutType2Data -> {
        container.addOnScrollListener(HeaderFooterScrollListener(
          this,
          this.horizontalData?.bgLayoutModel?.bgLayoutData as? BGLayoutType2Data,
          overlayImage,
          fadeEnabled = false
        ))
      }
      is BGLayoutType3Data -> {
        container.addOnScrollListener(HeaderFooterScrollListener(
          this,
          this.horizontalData?.bgLayoutModel?.bgLayoutData as? BGLayoutType3Data,
          itemView.findViewById<View>(R.id.type_3_container),
          fadeEnabled = true
        ))
      }
      is BGLayoutType4Data -> {
        container.addOnScrollListener(HeaderFooterScrollListener(
          this,
          this.horizontalData?.bgLayoutModel?.bgLayoutData as? BGLayoutType4Data,
          itemView.findViewById<View>(R.id.type_4_container),
          fadeEnabled = true
        ))
        container.addOnScrollListener(LinearScrollAlphaListener(
          this,
          this.horizontalData?.footerData?.bgLayoutData as? BGLayoutType4Data,
          itemView.findViewById<LinearLayout>(R.id.type_4_footer_container)
        ))
        // Restarts auto flipping, which stopped on detach, only when the footer has more than one
        // subtitle.
        if ((this.horizontalData?.footerData?.bgLayoutData as? BGLayoutType4Data)?.verticalSubtitles?.size?.let { it > 1 } == true) {
          viewFlipper?.setAutoStart(true)
          viewFlipper?.startFlipping()
        }
      }
      is BGLayoutType5Data -> {
        container.addOnScrollListener(HeaderFooterScrollListener(
          this,
          this.horizontalData?.bgLayoutModel?.bgLayoutData as? BGLayoutType5Data,
          lottieAnimationView,
          fadeEnabled = true
        ))
      }
      is BGLayoutType6Data -> {
        val footer = itemView.findViewById<LinearLayout>(R.id.type_4_footer_container)
        container.addOnScrollListener(HeaderFooterScrollListener(
          this,
          this.horizontalData?.bgLayoutModel?.bgLayoutData as? BGLayoutType6Data,
          itemView.findViewById<View>(R.id.type_6_container),
          fadeEnabled = true
        ))
        container.addOnScrollListener(LinearScrollAlphaListener(
          this,
          this.horizontalData?.footerData?.bgLayoutData as? BGLayoutType4Data,
          footer
        ))
      }
    }

    // Puts the list back at the position saved in horizontalData's scroll data on the last detach.
    ScrollStateUtil.restoreScrollState(container, horizontalData?.getScrollData())
    videoViewModel?.onViewAttached()
    container.addOnScrollListener(scrollListener)

    // Starts the shimmer when any title animation is of type shimmer, and stops it when there are
    // none.
    val titleAnimList = horizontalData?.titleData?.animations?.takeIf { it.isNotEmpty() }
    if (titleAnimList != null) {
      titleAnimList.forEach { containerAnim ->
        if (containerAnim.type == "shimmer" && headerTitleShimmer != null) {
          headerTitleShimmer.startShimmer()
        }
      }
    } else {
      headerTitleShimmer?.stopShimmer()
    }
    bgLottie?.resumeAnimation()
  }

  /**
   * Removes every scroll listener on the list, including scrollListener, before saving the
   * position. Completion is reported before the view model is released, because it reads the view
   * model's progress.
   */
  override fun onDetachFromWindow() {
    container.clearOnScrollListeners()
    ScrollStateUtil.saveScrollState(container, horizontalData?.getScrollData())
    viewFlipper?.stopFlipping()
    trackVideoCompletion()
    videoViewModel?.release()
    headerTitleShimmer?.stopShimmer()
    bgLottie?.pauseAnimation()
  }

  /**
   * Moves the scroll indicator to offset / (range - extent). For example, with a range of 3000, a
   * visible extent of 1000 and an offset of 500, progress is 0.25.
   */
  val scrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      super.onScrolled(recyclerView, dx, dy)
      val offset = recyclerView.computeHorizontalScrollOffset()
      val extent = recyclerView.computeHorizontalScrollRange()
      val horizontalScrollExtent = recyclerView.computeHorizontalScrollExtent()
      scrollIndicator?.setProgress(offset.toFloat() / (extent - horizontalScrollExtent))
    }
  }
}
