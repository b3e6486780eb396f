/*
 * Card view for the type 27 image-text snippet: an image, a title, up to five subtitles with
 * icons, tags, a stepper, a toggle button and an optional bottom block with a rating. setData
 * keeps the data in snippetData and binds each part, hiding any section whose data is missing.
 * StepperClickListener and the card's click listener read snippetData later and report to the
 * interaction passed in the constructor. A card tap while the stepper is selected clears that
 * selection instead of being forwarded. The inflate call must come before the findViewById
 * initializers because Kotlin runs initializers and init blocks in source order.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.card.MaterialCardView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.molecules.resetState
import com.zomato.ui.atomiclib.molecules.zStepperManager
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.bindIconText as bindIconFontData
import com.zomato.ui.atomiclib.utils.bindStepperData
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPxInt
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPx
import com.zomato.ui.atomiclib.utils.loadImage as loadImageWithRatio
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setBackgroundWithStroke
import com.zomato.ui.lib.organisms.snippets.helper.TagViewHelper
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.snippets.ZImageTagView

class V2ImageTextSnippetType27View @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  val interaction: ImageTextSnippetType27Interaction? = null,
) : MaterialCardView(context, attrs, defStyleAttr),
  DataBindable<ZV2ImageTextSnippetDataType27> {

  /**
   * Passed with imageData to the image loader on every bind.
   */
  private val imageAspectRatio = 0.8F

  // The layout has to be inflated before the child views below are looked up
  init {
    inflate(context, R.layout.layout_v2_image_text_snippet_type_27, this)
  }

  private val cardContainer: ConstraintLayout = findViewById(R.id.cardContainer)
  private val image: ZRoundedImageView = findViewById(R.id.image)
  private val imageBackground: FrameLayout = findViewById(R.id.imageBackground)
  private val bottomContainerSeparator: ZSeparator = findViewById(R.id.bottom_container_separator)
  private val bottomTitleText: StaticTextView = findViewById(R.id.bottom_container_title)
  private val bottomSubtitleText: StaticTextView = findViewById(R.id.bottom_container_subtitle)
  private val ratingSnippet: RatingSnippetItem = findViewById(R.id.ratingSnippet)
  private val titleText: StaticTextView = findViewById(R.id.title)
  private val subtitleText: StaticTextView = findViewById(R.id.subtitle)
  private val subtitleIcon: ZIconFontTextView = findViewById(R.id.subtitleIcon)
  private val subtitleLayout: LinearLayout = findViewById(R.id.subtitleLayout)
  private val subtitle2Text: StaticTextView = findViewById(R.id.subtitle2)
  private val subtitle2Icon: ZIconFontTextView = findViewById(R.id.subtitle2Icon)
  private val subtitle2Layout: LinearLayout = findViewById(R.id.subtitle2Layout)
  private val subtitle3Text: StaticTextView = findViewById(R.id.subtitle3)
  private val subtitle3Icon: ZIconFontTextView = findViewById(R.id.subtitle3Icon)
  private val subtitle3Layout: LinearLayout = findViewById(R.id.subtitle3Layout)
  private val subtitle4Text: StaticTextView = findViewById(R.id.subtitle4)
  private val subtitle5Text: StaticTextView = findViewById(R.id.subtitle5)
  private val subtitle5Icon: ZIconFontTextView = findViewById(R.id.subtitle5Icon)
  private val tagText: StaticTextView = findViewById(R.id.tag_text)
  /**
   * Public, unlike most children; the second init block attaches its StepperClickListener.
   */
  val stepper: ZStepper = findViewById(R.id.stepper)
  private val topLeftTag: ZTag = findViewById(R.id.top_left_tag)
  private val topTag: FrameLayout = findViewById(R.id.top_tag)
  val toggleButton: ZButton = findViewById(R.id.toggleButton)
  private val toggleButtonContainer: FrameLayout = findViewById(R.id.toggleButtonContainer)
  private val tagsFlexBox: FlexboxLayout = findViewById(R.id.tagsFlexBox)

  /**
   * Replaced on every setData, including with null. The card click and the stepper listener read
   * it only when tapped.
   */
  var snippetData: ZV2ImageTextSnippetDataType27? = null

  companion object {
    const val DEFAULT_INDEX = 0

    /** A click that the snippet takes without acting on it (the generic form's type 27 rows). */
    @JvmStatic
    fun ignoreClick(view: View?) {
    }
  }

  /**
   * Runs after every findViewById field above is assigned, so stepper and toggleButtonContainer
   * are usable here.
   */
  init {
    // These are construction defaults. setData sets elevation again from data.elevation, falling
    // back to the same pico spacing.
    this.setCardElevation(context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico).toFloat())
    this.radius = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()
    layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    stepper.apply {
      this.stepperV2.setDisabledColorConfig(this.stepperV2.DISABLED_COLOR_CONFIG_2)
      // Taps on the disabled stepper are ignored
      this.stepperV2.setDisabledClickListener { }
      // The listener keeps this view, not the data, so rebinding needs no new listener.
      this.setStepperInterface(StepperClickListener(this@V2ImageTextSnippetType27View))
    }

    // If the stepper is visible and selected, the tap only resets it and clears the selection, and
    // returns early. For example, the first tap after selecting deselects, and the second tap
    // reaches handleZV2ImageTextSnippetType27ViewClick.
    this.setOnClickListener {
      if (stepper.visibility == View.VISIBLE &&
        stepper.zStepperManager?.isSelected() == true
      ) {
        stepper.resetState()
        stepper.zStepperManager?.setIsSelected(isSelected = false)
        return@setOnClickListener
      }
      interaction?.handleZV2ImageTextSnippetType27ViewClick(
        snippetData?.actionItemData,
        snippetData,
      )
    }

    // Gives the toggle button's container a white fill with a small white stroke.
    setBackgroundWithStroke(
      toggleButtonContainer,
      ContextCompat.getColor(context, R.color.sushi_white),
      ContextCompat.getColor(context, R.color.sushi_white),
      context.resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small),
    )
  }

  private fun setUpTopTags(tagSnippet: TagSnippetData) {
    val gradientColorData: GradientColorData? = tagSnippet.gradientColorData

    // Null when the tag has no gradient, which leaves topTag with no background.
    val bg = gradientColorData?.createBackgroundDrawable(context)
    // GradientDrawable takes x/y radius pairs in the order top-left, top-right, bottom-right,
    // bottom-left. Only entries 4 and 5 are non-zero, so only the bottom-right corner is rounded
    // by size_100.
    bg?.cornerRadii =
      floatArrayOf(
        0F,
        0F,
        0F,
        0F,
        resources.getDimension(R.dimen.size_100),
        resources.getDimension(R.dimen.size_100),
        0F,
        0F,
      )
    topTag.background = bg
    // The title is forced to white so it reads against the gradient set just above.
    StaticViewBinder.bindText(
      tagText,
      TextData3.fromTextModel(
        21,
        tagSnippet.title,
        textColorRes = R.color.sushi_white,
      ),
    )
    tagText.setIncludeFontPadding(true)
  }

  /**
   * snippetData is assigned before the null check. A null bind leaves the views showing the old
   * content, while the listeners see null.
   */
  override fun setData(data: ZV2ImageTextSnippetDataType27?) {
    snippetData = data
    data ?: return

    // Int.MIN_VALUE means no limit and becomes WRAP_CONTENT. Any other value, such as 300, is used
    // directly as a height of 300 px.
    val actualHeight =
      data.maxContainerHeight.let {
        if (it == Int.MIN_VALUE) {
          ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
          it
        }
      }

    val containerParams = cardContainer.layoutParams
    // Only writes layoutParams when the height changed, which avoids a layout request on every
    // rebind.
    if (containerParams.height != actualHeight) {
      containerParams.height = actualHeight
      cardContainer.layoutParams = containerParams
    }

    // data.elevation is in dp, so 4 becomes 4 dp in pixels. Null falls back to pico spacing.
    this.elevation =
      data.elevation.let {
        it?.dpToPxFloat() ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico).toFloat()
      }
    // A null border width gives no stroke, and a missing or unresolved border color gives
    // transparent.
    this.strokeWidth = data.borderWidth?.dpToPxInt() ?: 0
    this.strokeColor =
      getColorFromData(context, data.borderColor) ?: ContextCompat.getColor(
        context,
        R.color.color_transparent,
      )

    // Image
    image.loadImageWithRatio(data.imageData, imageAspectRatio)
    // Uses FIT_XY when the data gives no scale mode.
    ViewUtils2.setImageScaleType(image, data.imageData?.scaleMode, ImageView.ScaleType.FIT_XY)

    StaticViewBinder.bindText(titleText, data.titleData)
    titleText.elevation =
      context.resources.getDimension(
        R.dimen.sushi_spacing_pico,
      )
    StaticViewBinder.bindText(
      subtitleText,
      data.subtitleData,
    )
    StaticViewBinder.bindText(
      subtitle2Text,
      data.subtitle2Data,
    )
    StaticViewBinder.bindText(
      subtitle3Text,
      data.subtitle3Data,
    )
    StaticViewBinder.bindText(
      subtitle4Text,
      data.subtitle4Data,
    )
    StaticViewBinder.bindText(
      subtitle5Text,
      data.subtitle5Data,
    )
    stepper.bindStepperData(data.stepper)
    topLeftTag.bindTagIfTextPresent(data.topLeftTag)

    // The top tag is shown only when its data is present; setUpTopTags then styles it.
    val topTagData = data.topTag
    if (topTagData != null) {
      topTag.visibility = View.VISIBLE
      setUpTopTags(topTagData)
    } else {
      topTag.visibility = View.GONE
    }

    // Each subtitle row is shown only for non-empty text. Icons are bound later regardless of row
    // visibility.
    if (data.subtitleData?.text.isNullOrEmpty().not()) {
      subtitleLayout.visibility = View.VISIBLE
    } else {
      subtitleLayout.visibility = View.GONE
    }
    if (data.subtitle2Data?.text.isNullOrEmpty().not()) {
      subtitle2Layout.visibility = View.VISIBLE
    } else {
      subtitle2Layout.visibility = View.GONE
    }

    // There is no separate layout field for subtitle4, so subtitle3Layout stays visible if either
    // subtitle3 or subtitle4 has text.
    if (data.subtitle3Data?.text.isNullOrEmpty().not() ||
      data.subtitle4Data?.text.isNullOrEmpty().not()
    ) {
      subtitle3Layout.visibility = View.VISIBLE
    } else {
      subtitle3Layout.visibility = View.GONE
    }
    tagsFlexBox.apply {
      val tags = data.tags
      // A null or empty list hides the flexbox. Otherwise old children are removed first so a
      // rebind does not append to tags from an earlier bind.
      if (!tags.isNullOrEmpty()) {
        visibility = View.VISIBLE
        removeAllViews()
        tags.forEach { tagData ->
          if (!tagData.image?.url.isNullOrBlank()) {
              val tagView = ZImageTagView(context).apply {
                  ZImageTagView.bindCentered(this, tagData) // padding on, CENTER_INSIDE; padding reset below
                  // Set padding directly on the view
                  val leftPadding = getDimenPx(R.dimen.sushi_spacing_femto, context)
                  val topPadding = getDimenPx(R.dimen.size_4, context)
                  val rightPadding = getDimenPx(R.dimen.sushi_spacing_micro, context)
                  setPadding(leftPadding, topPadding, rightPadding, getDimenPx(R.dimen.sushi_spacing_pico, context))
              }
              addView(tagView) // Add the fully configured view
          } else {
            val inflater = LayoutInflater.from(context)
            val tagView =
              TagViewHelper.createTagViewWithDefaults(
                tagData = tagData,
                parent = this,
                inflater = inflater,
              )
            addView(tagView)
          }
        }
      } else {
        visibility = View.GONE
      }
    }
    imageBackground.apply {
      // The gradient runs top to bottom behind the image. Without gradient data the background
      // frame is hidden.
      if (data.gradientColorData != null) {
        visibility = View.VISIBLE
        setBackground(
          data.gradientColorData?.createBackgroundDrawable(
            context,
            GradientDrawable.Orientation.TOP_BOTTOM,
          ),
        )
      } else {
        visibility = View.GONE
      }
    }
    toggleButtonContainer.apply {
      val toggleButtonData = data.rightToggleButton
      if (toggleButtonData != null) {
        visibility = View.VISIBLE
        context?.let { getDimenPx(R.dimen.sushi_textsize_100, it) }
        // ImageTextSnippetType27Interaction extends SnippetInteraction, so this cast succeeds
        // whenever interaction is non-null and passes null otherwise.
        ToggleButtonHelper.bindToggleButton(
          button = toggleButton,
          toggleButtonData = toggleButtonData,
          interaction = interaction as? SnippetInteraction,
          sourceId = toggleButtonData.sourceId,
        )
      } else {
        visibility = View.GONE
      }
    }

    subtitleIcon.bindIconFontData(data.subtitleIcon)
    subtitle2Icon.bindIconFontData(data.subtitle2Icon)
    subtitle3Icon.bindIconFontData(data.subtitle3Icon)
    subtitle5Icon.bindIconFontData(data.subtitle5Icon)

    val bottomContainerData = data.bottomContainer
    // The separator and the rating follow bottomContainer; the rating also needs its own
    // ratingData.
    if (bottomContainerData != null) {
      bottomContainerSeparator.visibility = View.VISIBLE

      StaticViewBinder.bindText(
        bottomTitleText,
        TextData3.fromTextModel(
          31,
          bottomContainerData.titleData,
          textColorAtrRes = R.attr.color_text_default,
        ),
      )

      StaticViewBinder.bindText(
        bottomSubtitleText,
        TextData3.fromTextModel(
          21,
          bottomContainerData.subtitleData,
          textColorRes = R.color.sushi_grey_600,
        ),
      )
      val ratingSnippetItem = bottomContainerData.ratingData
      if (ratingSnippetItem != null) {
        ratingSnippet.visibility = View.VISIBLE
        // Uses the extra-small rating size.
        ratingSnippet.bindRatingSnippetItems(RATING_DIMEN_TYPES.EXTRA_SMALL, ratingSnippetItem)
      } else {
        ratingSnippet.visibility = View.GONE
      }
    } else {
      // Without a bottom container, all four bottom views are hidden so nothing from an earlier
      // bind remains visible.
      bottomTitleText.visibility = View.GONE
      bottomSubtitleText.visibility = View.GONE
      ratingSnippet.visibility = View.GONE
      bottomContainerSeparator.visibility = View.GONE
    }
  }

  /**
   * Callbacks for card taps and stepper changes, each given the snippetData current at tap time.
   * Extending SnippetInteraction lets the same object serve the toggle button binding.
   */
  interface ImageTextSnippetType27Interaction : SnippetInteraction {

    fun handleZV2ImageTextSnippetType27ViewClick(
      actionItemData: ActionItemData?,
      snippetData: ZV2ImageTextSnippetDataType27?,
    )

    fun onZV2ImageTextSnippetType27StepperIncrease(snippetData: ZV2ImageTextSnippetDataType27?)

    fun onZV2ImageTextSnippetType27StepperDecrease(snippetData: ZV2ImageTextSnippetDataType27?)
  }
}
