/*
 * Turns a network payload of type V2ImageTextSnippetType70Data into the UI model for this
 * image-and-text snippet. The class mostly holds display fields, and exposes a few of them through
 * the provider interfaces it implements. fromNetworkData copies the payload field by field and
 * turns the text models into styled text. On Android N and lower it also works out a pixel width
 * and height for the card and stores them in indexValue and maxItems. Row, grid and corner-radius
 * settings and tracking data are set on the built object after construction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type70

import android.os.Build
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.ZTextData as TextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.BottomContainersProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.TopContainerData
import kotlin.math.ceil

/**
 * Nearly every field is nullable and defaults to null. indexValue and maxItems have no default, so
 * every caller must pass them, even as null. bgColor, isShowcase and dimensions are vars and can
 * be changed after construction.
 */
class ImageTextSnippetType70Data(
  val snippetId: String? = null,
  val titleData: TextData? = null,
  val gradientColorData: GradientColorData? = null,
  val subtitleData: TextData? = null,
  val detailData: TextData? = null,
  val subtextData: TextData? = null,
  val labelData: TextData? = null,
  val infoData: TextData? = null,
  val footerData: TextData? = null,
  val topContainerData: TopContainerData? = null,
  val buttonData: ButtonData? = null,
  val icon: IconData? = null,
  val primaryImageData: ImageData? = null,
  val secondaryImageData: ImageData? = null,
  val tertiaryImageData: ImageData? = null,
  val ctaData: TagSnippetData? = null,
  override val bottomContainers: List<ResBottomContainer>? = null,
  val topImageTagContainer: ImageTagBottomContainer? = null,
  val bottomImageTagContainer: ImageTagBottomContainer? = null,
  override var bgColor: ColorData? = null,
  val startRatingData: RatingSnippetItemData? = null,
  val endRatingData: RatingSnippetItemData? = null,
  val countValue: Int? = null,
  val stepperData: StepperData? = null,
  val rvSpacingData: Spacing? = null,
  val extraData: Any? = null,
  val listData: kotlin.collections.List<TagSnippetData>? = null,
  val toggleButtonData: ToggleButtonData? = null,
  val boolFlag: Boolean? = null,
  val clickAction: ActionItemData? = null,
  val singleTapAction: ActionItemData? = null,
  val doubleTapAction: ActionItemData? = null,
  val secondaryGradientData: GradientColorData? = null,
  val countData: Int? = null,
  val overlayImageData: ImageData? = null,
  private val cardCount: Int = 0,
  var isShowcase: Boolean = false,
  var dimensions: IntArray? = null,
  val indexValue: Int?,
  val maxItems: Int?,
) : BaseSnippetData(), BackgroundColorProvider, Identifiable, SnippetItem, IntegerProvider, AnimatableItem, SpacingWrapper,BottomContainersProvider,  YProvider, ToggleButtonProvider {
  // Identifiable consumers see the network id through snippetId.
  override val id: String?
    get() = snippetId

  // cardCount is private, so this getter is the only way to read it. It is 0 when not given.
  fun getCardCount(): Int {
    return cardCount
  }

  // Gives ToggleButtonProvider callers the toggle built from the payload's top-right toggle
  // button.
  override val toggleButton: ToggleButtonData?
      get() {
    return toggleButtonData
  }

  // Returns countData, the payload's own getInteger() value, not countValue, which holds the
  // rating count.
  override fun getInteger(): Int? {
    return countData
  }

  // The spacing comes from the payload's spacingConfiguration and can be null.
  override fun getSpacingData(): Spacing? {
    return rvSpacingData
  }

  companion object {
    /**
     * JvmStatic lets Java callers call this on the class without going through Companion. The
     * dimension lookups use the global AtomicLibUtils context, so it must be set before this runs.
     */
    @JvmStatic
    fun fromNetworkData(networkData: V2ImageTextSnippetType70Data): ImageTextSnippetType70Data {
      // Both values stay null on API levels above N, so indexValue and maxItems end up null there.
      var imageWidth: Int? = null
      var imageHeight: Float? = null
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
        // If the image gives no aspect ratio, 1.57 is the width-to-height ratio assumed. A zero
        // ratio makes height infinite, so the loop below shrinks width all the way to zero.
        val aspectRatio = networkData.imageData?.aspectRatio ?: 1.57f
        // quantity may be fractional, for example 1.2 cards on screen. Without visibleCards it
        // falls back to a dimension resource read as a float.
        val quantity = networkData.visibleCards ?: ViewUtils.getDimenFloat(R.dimen.items_per_screen_image_text_v2_type_70, AtomicLibUtils.context)
        // Rounds up so that a partly visible card still counts toward the gaps: 1.2 becomes 2,
        // which leaves one gap between cards.
        val itemCount = ceil(quantity).toInt()
        val spacing = ViewUtils.getDimenPixelSize(R.dimen.sushi_spacing_page_side, AtomicLibUtils.context)
        // One page-side spacing is taken off the screen width before the gaps between cards are
        // removed.
        val maxWidth = ViewUtils.getScreenWidth(AtomicLibUtils.context) - spacing

        // With a screen width of 1080, spacing 48 and quantity 1.2, maxWidth is 1032 and itemCount
        // is 2, so width = (1032 - 48) / 1.2 = 820 after truncation to Int.
        var width = ((maxWidth - spacing * (itemCount - 1)) / quantity).toInt()
        // The Float division keeps the fraction: 820 / 1.57 is about 522.3.
        var height = width / aspectRatio
        // Shrink the card until its height fits into the screen below the status bar
        while (height > ViewUtils.getDisplayHeight(AtomicLibUtils.context) - ViewUtils.getDimenPixelSize(R.dimen.status_bar_height, AtomicLibUtils.context)) {
          // Each pass cuts about a ninth of the width, with integer division, and recomputes
          // height from the same aspect ratio. Once width drops below 9 the cut is one pixel, so
          // the loop always ends.
          width -= maxOf(width / 9, 1)
          height = width / aspectRatio
        }
        // Width is in pixels and is later stored as indexValue.
        imageWidth = width
        imageHeight = height
      }
      // Each text field passes its own number and colour to TextData.fromTextModel, mostly white
      // with one grey, and only detailData caps lines at 4. Each fromTextModel call gets its text
      // model from the payload, which may be null.
      val newBgSnippetType70Data = ImageTextSnippetType70Data(
        snippetId = networkData.id,      
        titleData = TextData.fromTextModel(57, networkData.titleData, textColor = R.color.sushi_white),
        gradientColorData = networkData.titleBgGradientColorData,
        subtitleData = TextData.fromTextModel(22, networkData.subtitleData, textColor = R.color.sushi_white),
        detailData = TextData.fromTextModel(34, networkData.subtitle2Data, textColor = R.color.sushi_white, maxLines = 4),
        subtextData = TextData.fromTextModel(25, networkData.subtitle3Data, textColor = R.color.sushi_grey_500),
        labelData = TextData.fromTextModel(57, networkData.subtitle4Data, textColor = R.color.sushi_white),
        infoData = TextData.fromTextModel(57, networkData.subtitle5Data, textColor = R.color.sushi_white),
        footerData = TextData.fromTextModel(57, networkData.subtitle6Data, textColor = R.color.sushi_white),
        topContainerData = networkData.topContainerData,
        buttonData = networkData.rightButton,
        icon = networkData.rightIcon,
        primaryImageData = networkData.imageData,
        secondaryImageData = networkData.topLeftImageData,
        tertiaryImageData = networkData.topLeftImage2Data,
        ctaData = networkData.topTagData,
        bottomContainers = networkData.bottomContainers,
        topImageTagContainer = networkData.imageTagTopContainer,
        bottomImageTagContainer = networkData.imageTagBottomContainer,
        bgColor = networkData.bgColor,
        startRatingData = networkData.ratingData,
        endRatingData = networkData.rightRatingData,
        countValue = networkData.ratingCount,
        stepperData = networkData.stepperData,
        rvSpacingData = networkData.spacingConfiguration,
        extraData = networkData.metadata,
        listData = networkData.tags,
        toggleButtonData = networkData.topRightToggleButton,
        boolFlag = networkData.shouldAutoApplyGradient,
        clickAction = networkData.clickAction,
        singleTapAction = networkData.singleTapAction,
        doubleTapAction = networkData.doubleTapAction,
        secondaryGradientData = networkData.customGradient,
        countData = networkData.getInteger(),
        overlayImageData = networkData.topRightImage,
        cardCount = networkData.quantity,
        isShowcase = networkData.isShowcase,
        dimensions = networkData.gradientColorArray,
        indexValue = imageWidth,
        maxItems = imageHeight?.toInt()
      )
      // These layout flags are not constructor parameters, so they are copied one by one after the
      // object exists. Leaving one out would give it its default on the snippet.
      newBgSnippetType70Data.isFirstRowItem = networkData.isFirstRowItem
      newBgSnippetType70Data.isLastRowItem = networkData.isLastRowItem
      newBgSnippetType70Data.isGridItem = networkData.isGridItem
      newBgSnippetType70Data.totalGridItems = networkData.totalGridItems
      newBgSnippetType70Data.visibleCards = networkData.visibleCards
      newBgSnippetType70Data.sectionCount = networkData.sectionCount
      newBgSnippetType70Data.topRadius = networkData.topRadius
      newBgSnippetType70Data.bottomRadius = networkData.bottomRadius
      // Copies the base tracking data from the payload so the built snippet keeps the same
      // tracking as its source.
      newBgSnippetType70Data.extractAndSaveBaseTrackingData(networkData)
      return newBgSnippetType70Data
    }
  }
}
