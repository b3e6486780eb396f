/*
 * Renders an image-and-text card from V2ImageTextSnippetDataType9 by inflating a fixed layout,
 * caching its child views once, then binding everything in a single setData pass. That pass sets
 * padding guidelines, shows either a Lottie animation or a static image, fills texts and tags,
 * shows an optional checkbox row and bottom button, applies a loading state and bottom spacing,
 * and finishes with a background image or a drawn background. setData must store the data in
 * snippetData before anything else, because applyBackground and resetButton read it instead of
 * taking parameters. applyBackground also writes corner radii into the data's gradientColorData,
 * so the last call during a bind decides what that object holds.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieDrawable
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.CheckedChangeHandler
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.lottie.AnimationDataListener
import com.zomato.ui.atomiclib.utils.applyBackgroundDrawable
import com.zomato.ui.atomiclib.utils.applyImageSpacing
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindImage
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindImageData
import com.zomato.ui.atomiclib.utils.buildSpannableText
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPxInt
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveDimen
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderClickListener
import com.zomato.ui.lib.organisms.snippets.helper.TagViewHelper
import com.zomato.ui.atomiclib.utils.ViewUtils2.sizeRoundedImage as bindSmallImage
import com.zomato.ui.lib.utils.setDummySpaceHeight
import com.zomato.ui.lib.utils.setupImageContainer

class ImageTextV2Type9Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextInteraction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType9>, AttachAwareViewRenderer {

  /**
   * Set only by setData. applyBackground, resetButton and onAttachToWindow read it, so before the
   * first bind they see null and fall back to defaults.
   */
  var snippetData: V2ImageTextSnippetDataType9? = null

  companion object {
    const val defaultCount = 0
  }

  /**
   * Fallback stroke width in pixels, used by applyBackground when neither the gradient data nor
   * the border gives a width.
   */
  private val strokeWidth: Int = context.resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)
  /**
   * Pixel size passed to TagViewHelper.computeSize as both the base width and the base height for
   * the Lottie view.
   */
  private val imageSize: Int = resolveDimen(R.dimen.size_52, context)
  /**
   * Pixel size handed to setupImageContainer when laying out the overlay image container.
   */
  private val bigImageSize: Int = resolveDimen(R.dimen.size_88, context)
  /**
   * This holds a resource id, not a pixel value. setData converts it with
   * AtomicLibUtils.getDimenPx when no padding config is present.
   */
  private val zeroDimen: Int = R.dimen.dimen_0

  val actionButton : ZButton
  private val bottomTag : ZTag
  private val centerTag : ZTag
  private val buttonContainer: FrameLayout
  private val buttonProgressBar: ProgressBar
  private val checkBoxContainer: LinearLayout
  private val checkBox: ZCheckBox
  private val checkBoxTitle: ZTextView
  private val containerImage: ZRoundedImageView
  private val imageContainer: FrameLayout
  private val imageBottomTag: ZTag
  private val overlayImage: ZRoundedImageView
  private val subtitle1: ZTextView
  private val subtitle2: ZTextView
  private val titleView: ZTextView
  private val bgImage: ZRoundedImageView
  private val lottieView: ZLottieAnimationView
  private val topGuideline: Guideline
  private val bottomGuideline: Guideline
  private val startGuideline: Guideline
  private val endGuideline: Guideline
  private val dummySpace: View

  init {
    // The layout has to be inflated into this view first, because every findViewById below looks
    // inside it.
    inflate(getContext(), R.layout.layout_v2_image_text_snippet_type_9, this)
    actionButton = findViewById(R.id.action_button)
    bottomTag = findViewById(R.id.bottom_tag)
    centerTag = findViewById(R.id.center_tag)
    buttonContainer = findViewById(R.id.button_container)
    buttonProgressBar = findViewById(R.id.button_progressbar)
    checkBoxContainer = findViewById(R.id.check_box_container)
    checkBox = findViewById(R.id.checkbox)
    checkBoxTitle = findViewById(R.id.checkbox_title)
    containerImage = findViewById(R.id.container_image)
    imageContainer = findViewById(R.id.imageContainer)
    imageBottomTag = findViewById(R.id.image_bottom_tag)
    overlayImage = findViewById(R.id.overlay_image)
    subtitle1 = findViewById(R.id.subtitle1)
    subtitle2 = findViewById(R.id.subtitle2)
    titleView = findViewById(R.id.title)
    bgImage = findViewById(R.id.bg_image)
    lottieView = findViewById(R.id.container_lottie)
    topGuideline = findViewById(R.id.top_guideline)
    bottomGuideline = findViewById(R.id.bottom_guideline)
    startGuideline = findViewById(R.id.start_guideline)
    endGuideline = findViewById(R.id.end_guideline)
    dummySpace = findViewById(R.id.dummyspace)


    // The snippet takes its parent's full width and wraps its content's height.
    layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // Both listeners are attached once here rather than in setData, so rebinding with new data
    // never stacks extra click or check handlers.
    actionButton.setOnClickListener(HeaderClickListener(this, 18))
    checkBox.setOnCheckedChangeListener(CheckedChangeHandler(this, 10))
  }



  /**
   * Builds a drawable for view from the fill and border colors, with rounded or square corners.
   * Worked case: withRadius false and no per-corner data makes all eight radii 0f.
   */
  fun applyBackground(
    view: View,
    color: ColorData?,
    borderColor: ColorData?,
    withRadius: Boolean,
  ) {
    // With withRadius set, the default is the data's cornerRadius converted from dp, or else the
    // corner_radius_base dimension. Without it, every corner defaults to 0.
    val defaultCornerRadius =
      if (withRadius) {
        snippetData?.cornerRadius?.let { it.dpToPxFloat() }
          ?: context.resources
            .getDimensionPixelOffset(R.dimen.corner_radius_base)
            .toFloat()
      } else {
        0f
      }
    // When resolveColor yields null, the stroke becomes transparent.
    val strokeColor =
      context?.resolveColor(borderColor)
        ?: ContextCompat.getColor(context, android.R.color.transparent)

    // Two entries (x and y radius) per corner
    val cornerRadii =
      floatArrayOf(
        snippetData?.snippetCornerRadiusData?.topLeftRadius?.dpToPxFloat()
          ?: defaultCornerRadius,
        snippetData?.snippetCornerRadiusData?.topLeftRadius?.dpToPxFloat()
          ?: defaultCornerRadius,
        snippetData?.snippetCornerRadiusData?.topRightRadius?.dpToPxFloat()
          ?: defaultCornerRadius,
        snippetData?.snippetCornerRadiusData?.topRightRadius?.dpToPxFloat()
          ?: defaultCornerRadius,
        snippetData?.snippetCornerRadiusData?.bottomLeftRadius?.dpToPxFloat()
          ?: defaultCornerRadius,
        snippetData?.snippetCornerRadiusData?.bottomLeftRadius?.dpToPxFloat()
          ?: defaultCornerRadius,
        snippetData?.snippetCornerRadiusData?.bottomRightRadius?.dpToPxFloat()
          ?: defaultCornerRadius,
        snippetData?.snippetCornerRadiusData?.bottomRightRadius?.dpToPxFloat()
          ?: defaultCornerRadius,
      )

    // When per-corner data exists, the array carries the shape and the scalar radius is zeroed.
    // Otherwise the array is cleared and the default scalar is used. Both writes land in
    // snippetData's gradientColorData and stay there until the next applyBackground call.
    snippetData?.takeIf { it.snippetCornerRadiusData != null }?.let {
      snippetData?.gradientColorData?.cornerRadiusArray = cornerRadii.toList()
      snippetData?.gradientColorData?.cornerRadius = 0f
    } ?: run {
      snippetData?.gradientColorData?.cornerRadiusArray = null
      snippetData?.gradientColorData?.cornerRadius = defaultCornerRadius
    }

    // Stroke width priority is the gradient's strokeWidth, then the border width converted from
    // dp, then stepper_stroke_width.
    applyBackgroundDrawable(
      view = view,
      bgColor = color,
      gradientColorData = snippetData?.gradientColorData,
      defaultCornerRadius = defaultCornerRadius,
      defaultStrokeWidth =
        snippetData?.gradientColorData?.strokeWidth ?: (snippetData?.border?.width?.dpToPxInt()
          ?: strokeWidth),
      strokeColor = strokeColor,
      cornerRadii = cornerRadii,
    )
  }

  /**
   * Puts the button area into its loading look. setData calls it whenever showLoader is not false.
   */
  fun resetButton() {
    buttonProgressBar.visibility = View.VISIBLE
    actionButton?.text = ""
    actionButton?.isEnabled = snippetData?.bottomButton?.isActionDisabled == 1
    checkBox.isClickable = false
  }

  /**
   * Plays only when the bound animation has autoPlay set. Nothing happens if no data has been
   * bound yet.
   */
  override fun onAttachToWindow() {
    snippetData?.imageData?.animation?.let {
      if (it.autoPlay) {
        lottieView.playAnimation()
      }
    }
  }

  override fun onDetachFromWindow() {
    // Cancelling on detach stops the animation while the view is off the window.
    lottieView.cancelAnimation()
  }

  override fun setData(data: V2ImageTextSnippetDataType9?) {
    // Null data leaves both the views and snippetData unchanged.
    data ?: return
    // This must come first, because applyBackground and resetButton, called later in this method,
    // read snippetData.
    snippetData = data

    // Padding precedence: layoutConfig values (dimension resources) first, then spacingConfigData
    // in dp, then zero on all four guidelines. Example: spacingConfigData with only topPadding 8
    // sets the top guideline to 8dp in pixels and the other three to 0.
    data.layoutConfig?.let {
      topGuideline?.setGuidelineBegin(AtomicLibUtils.getDimenPx(it.paddingTop))
      bottomGuideline?.setGuidelineEnd(AtomicLibUtils.getDimenPx(it.paddingBottom))
      startGuideline?.setGuidelineBegin(AtomicLibUtils.getDimenPx(it.paddingStart))
      endGuideline?.setGuidelineEnd(AtomicLibUtils.getDimenPx(it.paddingEnd))
    } ?: data.spacingConfigData?.let {
      topGuideline?.setGuidelineBegin(it.topPadding?.dpToPx() ?: 0)
      bottomGuideline?.setGuidelineEnd(it.bottomPadding?.dpToPx() ?: 0)
      startGuideline?.setGuidelineBegin(it.startPadding?.dpToPx() ?: 0)
      endGuideline?.setGuidelineEnd(it.endPadding?.dpToPx() ?: 0)
    } ?: run {
      topGuideline?.setGuidelineBegin(AtomicLibUtils.getDimenPx(zeroDimen))
      bottomGuideline?.setGuidelineEnd(AtomicLibUtils.getDimenPx(zeroDimen))
      startGuideline?.setGuidelineBegin(AtomicLibUtils.getDimenPx(zeroDimen))
      endGuideline?.setGuidelineEnd(AtomicLibUtils.getDimenPx(zeroDimen))
    }

    // The Lottie path runs only when the animation url is non-empty. Otherwise the static image
    // path runs.
    val animationData2 = snippetData?.imageData?.animation?.takeIf {
      it.url.isNullOrEmpty().not()
    }
    if (animationData2 != null) {
      lottieView?.visibility = View.VISIBLE
      containerImage?.visibility = View.GONE
      val viewHeight = snippetData?.imageData?.animation?.height?.toInt()
      val viewWidth = snippetData?.imageData?.animation?.width?.toInt()
      val scaleFactor = snippetData?.imageData?.animation?.aspectRatio

      // The size comes from TagViewHelper.computeSize, given imageSize as the base and the
      // animation's height, width and aspect ratio.
      var (width, height) = TagViewHelper.computeSize(
        imageSize,
        imageSize,
        viewHeight,
        viewWidth,
        scaleFactor
      )

      val currentLayoutParams = lottieView?.layoutParams
      // The existing layout params object is edited in place, and only when the computed size
      // differs from the current one.
      if (lottieView.layoutParams.height != height || lottieView.layoutParams.width != width) {
        currentLayoutParams?.apply {
          this.width = width
          this.height = height
        }
      }
      lottieView?.apply {
        setAnimationFromUrl(animationData2.url)
        // A missing repeatCount becomes 0. RESTART mode replays from the first frame on each
        // repeat.
        repeatCount = animationData2.repeatCount ?: 0
        repeatMode = LottieDrawable.RESTART
        prepareAnimation()
        restartAnimation()
        addAnimatorListener(AnimationDataListener(animationData2))
      }
    } else {
      // Static image path: both bindings use aspect ratio 1f, and sizeRoundedImage also gets the
      // size_52 dimension.
      lottieView?.visibility = View.GONE
      bindSmallImage(
        containerImage,
        snippetData?.imageData,
        1f,
        R.dimen.size_52
      )
      containerImage.bindImage(
        snippetData?.imageData,
        1f
      )
    }

    // Elvis binds tighter than <=, so this reads as (imageTopSpacing ?: 0) <= 0. Null, zero and
    // negative values give a top spacing of 0, and only positive values are converted from dp.
    if (snippetData?.imageTopSpacing == null || snippetData?.imageTopSpacing ?: 0 <= 0) {
      containerImage.applyImageSpacing(topSpacing = 0)
    } else {
      containerImage.applyImageSpacing(
        topSpacing = snippetData?.imageTopSpacing?.dpToPx() ?: 0
      )
    }
    // Same rule as the image spacing: only a positive titleTopSpacing becomes top padding, and the
    // other three paddings keep their current values.
    if (snippetData?.titleTopSpacing == null || snippetData?.titleTopSpacing ?: 0 <= 0) {
      titleView?.setPadding(
        titleView.paddingLeft,
        0,
        titleView.paddingRight,
        titleView.paddingBottom
      )
    } else {
      titleView?.setPadding(
        titleView.paddingLeft,
        snippetData?.titleTopSpacing?.dpToPx() ?: 0,
        titleView.paddingRight,
        titleView.paddingBottom
      )
    }

    overlayImage.bindImage(snippetData?.overlayImageData, 1f)
    // The overlay image is bound first, then its container is set up with bigImageSize.
    setupImageContainer(imageContainer, overlayImage, snippetData?.overlayImageData, bigImageSize, false)

    titleView?.setTextData(ZTextData.create(34, data.titleData, textColorAttr = R.attr.color_text_default))
    // Each tag is given fixed fallback colors for background, text and border.
    centerTag?.bindTagIfTextPresent(data.centerTagData, R.color.sushi_grey_600, textColor = R.color.sushi_white, borderColor = R.color.sushi_grey_600)
    subtitle1?.setTextData(ZTextData.create(13, data.subtitleData, textColor = R.color.sushi_grey_800))
    subtitle2?.setTextData(ZTextData.create(24, data.subtitle2Data, textColor = R.color.sushi_orange_600))
    bottomTag?.bindTagIfTextPresent(data.bottomTagData, R.color.sushi_grey_600, textColor = R.color.sushi_white, borderColor = R.color.sushi_grey_600)
    imageBottomTag?.bindTagIfTextPresent(data.imageTagData, R.color.sushi_blue_050, textColor = R.color.sushi_blue_500, borderColor = R.color.sushi_blue_200)

    val bottomButton = snippetData?.bottomButton
    val checkBox = checkBox
    val checkBoxTitle = checkBoxTitle
    val checkBoxContainerView = checkBoxContainer
    val buttonContainerView = buttonContainer

    // The checkbox row counts as rendered only when its title text is non-empty. Rendering it also
    // makes the button container visible.
    val checkBoxRendered = snippetData?.checkBoxData?.takeIf {
      it.titleData?.text.isNullOrEmpty().not()
    }?.let {
      checkBoxContainerView.visibility = View.VISIBLE
      buttonContainerView.visibility = View.VISIBLE
      with(checkBoxTitle) {
        movementMethod = LinkMovementMethod.getInstance()
        // The title gets a trailing newline and partial spans. LinkMovementMethod lets link spans
        // inside it respond to taps.
        text = buildSpannableText(
          context,
          it.titleData?.text?.plus("\n"),
          isPartialSpan = true,
          maxLines = snippetData?.checkBoxData?.titleData?.maxLines
        )
        scrollable = false
        setTextColor(context?.resolveColor(snippetData?.checkBoxData?.titleData?.color)
          ?: ContextCompat.getColor(context, R.color.sushi_black))
      }
      checkBox?.isChecked = snippetData?.checkBoxData?.isChecked ?: false
     }

    // A skipped checkbox row hides both containers, but the button block below can show the button
    // container again. So bottomButton alone decides that container's final visibility. Example:
    // empty checkbox title with a bottomButton present leaves the row gone and the button
    // container visible.
    if (checkBoxRendered == null) {
      checkBoxContainerView.visibility = View.GONE
      buttonContainerView.visibility = View.GONE
    }
    // A missing type or size is written back into the data as "solid" or "large" before bind, so
    // later reads of this button data see those defaults.
    actionButton.apply {
      bottomButton?.let {
        buttonContainerView.visibility = View.VISIBLE
        val finalType = it.type ?: "solid"
        it.type = finalType
        val finalSize = it.size ?: "large"
        it.size = finalSize
        it.isActionDisabled = it.isActionDisabled
        bind(snippetData?.bottomButton)
      } ?: run {
        buttonContainerView.visibility = View.GONE
      }
    }
    // A missing flag counts as loading, so the button shows the progress bar, loses its text and
    // the checkbox stops taking taps until the data sets showLoader to false.
    if (snippetData?.showLoader != false) {
      resetButton()
    } else {
      buttonProgressBar.visibility = View.GONE
      checkBox.isClickable = true
      actionButton.text = snippetData?.bottomButton?.text
      actionButton.isEnabled = (snippetData?.bottomButton?.isActionDisabled == 1)
    }

    // Same positive-only rule: a positive bottomSpacing shows the dummy space at that height
    // converted from dp, otherwise it is gone.
    if (snippetData?.bottomSpacing == null || snippetData?.bottomSpacing ?: 0 <= 0) {
      dummySpace?.visibility = View.GONE
    } else {
      dummySpace?.visibility = View.VISIBLE
      setDummySpaceHeight(
        snippetData?.bottomSpacing?.dpToPx() ?: 0,
        dummySpace
      )
    }

    // The checkbox row always gets a background with square corners, falling back to
    // ColorData("yellow", "050") for both fill and border. This call also rewrites
    // gradientColorData's radii, which the root background call below overwrites if it runs.
    applyBackground(checkBoxContainerView,snippetData?.checkBoxData?.bgColor?: ColorData("yellow",
      "050"),snippetData?.checkBoxData?.borderColor?: ColorData("yellow", "050"), false)

    // A background image with a non-empty url takes precedence. bgImage is shown, and the
    // snippet's own background is left as it was.
    snippetData?.bgImageData?.takeIf {
      it.url.isNullOrEmpty().not()
    }?.let {
      with(bgImage) {
        visibility = VISIBLE
        bindImageData(this, ResolvedImageData.create(snippetData?.bgImageData))
      }
    } ?: run {
      with(bgImage) {
        visibility = GONE
        // Without a background image, a drawn background goes on the whole snippet only when a
        // fill color or gradient exists. Its border color is borderColor or the first entry of
        // border.colors, and corners are rounded only when overlay image data is present.
        if (data?.snippetBgColor != null || data?.gradientColorData != null) {
          val colorData = data?.snippetBgColor
          val borderColorData =
            (data?.borderColor ?: data?.border?.colors?.let { getOrNull(0, it) })
          val isImageTagAvailable = data?.overlayImageData != null

          applyBackground(
            view = this@ImageTextV2Type9Snippet,
            color = colorData,
            borderColor = borderColorData,
            withRadius = isImageTagAvailable
          )
        } else {
          // Clearing it removes any drawable set on this view by an earlier setData call.
          this@ImageTextV2Type9Snippet.background = null
        }
      }
    }
  }
}
