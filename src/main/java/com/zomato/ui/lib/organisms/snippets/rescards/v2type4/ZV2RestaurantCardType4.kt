/*
 * Shows a restaurant card built from one inflated layout whose child views are looked up once in
 * init and then redrawn from a single data object on each setData call. setData stores that
 * object, then fills the top image, main image, title, subtitles and bottom button, a row of up to
 * five images with an optional tail button, a tag, two trailing blocks, and the right block
 * through setUpRightBlock. Views whose data is missing are hidden. Clicks are forwarded to the
 * optional interaction listener, and each handler reads that property when the tap happens. The
 * two trailing blocks are given matching widths, in one case only after a posted layout pass.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.zomato.ui.atomiclib.utils.ViewUtils2
import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyOutlineRadius
import com.zomato.ui.atomiclib.utils.bindIconText
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindImageWithDefaults
import com.zomato.ui.atomiclib.utils.getColorForToken
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLayoutMargins
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMarginsFromResources
import com.zomato.ui.atomiclib.utils.setMarginsFromResources
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingFromConfig
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.sizeRoundedImage
import com.zomato.ui.lib.atom.ZTrailingBlock
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.snippets.ZImageWithTextView
import com.zomato.ui.lib.utils.ImageUtils.setCornerRadiusByShape

/**
 * The interaction listener is a public var, so it can be set or swapped after construction, and
 * every click handler below reads its current value at tap time.
 */
@Suppress("RedundantVisibilityModifier", "RedundantNullableReturnType")
public class ZV2RestaurantCardType4 @JvmOverloads public constructor(
  ctx: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  public var interaction: V2RestaurantCardType4Listener? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr),
    DataBindable<V2RestaurantCardDataType4> {
    /**
     * Stays null until setData runs; setData(null) resets it, and the card's own click listener
     * then returns without calling the listener.
     */
    private var data: V2RestaurantCardDataType4? = null

    /** The bound card data ([data]), read by the shared click dispatcher. */
    val currentData: V2RestaurantCardDataType4?
        get() = data

    /**
     * Caps how many bottom-container images are drawn: 3 items give 3 image views, 8 items give
     * only the first 5.
     */
    private val maxItems: Int = 5

    private val titleView: ZTextView
    /**
     * Declared nullable, so setData touches it only through safe calls.
     */
    private val topImageView: ZRoundedImageView?

    private val topSubtitle1View: ZTextView

    private val topSubtitle2View: ZTextView

    private val topTextView: ZTextView
    private val titleIconView: ZIconFontTextView

    private val image: ZRoundedImageView
    private val subtitle1View: ZTextView
    private val subtitle2View: ZImageWithTextView
    private val rightContainer: LinearLayout
    private val bottomView: LinearLayout

    private val topView: LinearLayout

    private val bottomContainer: LinearLayout
    private val bottomButton: ZButton

    private val trailingBlock1: ZTrailingBlock
    private val trailingBlock2: ZTrailingBlock

    private val tagView: ZImageTagView

    /**
     * Shown and hidden together with subtitle2View in setData.
     */
    private val subtitleScroll: HorizontalScrollView

    companion object {
      /**
       * Used by setData as the list index of the first trailing block, next to the literal index 1
       * for the second.
       */
      const val DEFAULT_VALUE: Int = 0

      /** Gives the first trailing block the second one's width once that one is laid out. */
      @JvmStatic
      public fun runPostedAction(view: ZV2RestaurantCardType4) {
        // Copies the width field of the second block's layout params, not its measured width, to
        // the first block and to its bg_image child. Assigning layoutParams back on trailingBlock1
        // requests a relayout, but the image's params are changed in place. setData posts the same
        // steps inline.
        val lp1 = view.trailingBlock1.layoutParams
        lp1.width = view.trailingBlock2.layoutParams.width
        view.trailingBlock1.layoutParams = lp1
        view.trailingBlock1.findViewById<ZRoundedImageView>(R.id.bg_image).layoutParams.width =
          view.trailingBlock2.layoutParams.width
      }
    }

    /**
     * When the data or its rightBlock is null, the whole container is hidden and nothing else is
     * touched. Otherwise the top part gets rounded top corners and the bottom part gets rounded
     * bottom corners, so together they read as one rounded box.
     */
    private fun setUpRightBlock(data: V2RestaurantCardDataType4?) {
      val rightBlock = data?.rightBlock
      if (rightBlock == null) {
        rightContainer.visibility = View.GONE
        return
      }

      rightContainer.visibility = View.VISIBLE

      val topData = rightBlock.topContainer
      // A missing or unresolvable bgColor falls back to white. The border colour below falls back
      // to this same fill, so the stroke then blends into it.
      val topBgColor =
        context.resolveColor(topData?.bgColor)
          ?: ContextCompat.getColor(context, R.color.sushi_white)
      val defaultCornerRadius = R.dimen.sushi_spacing_extra.getDimenPixels(context).toFloat()

      // The first four radii round the top pair of corners and the last four stay square, so this
      // part meets bottomView's square top edge.
      // Per-corner radii with a stroke: the FloatArray form (ViewUtils2.setRoundedBackgroundWithStroke).
      ViewUtils2.setRoundedBackgroundWithStroke(topView,
        topBgColor,
        floatArrayOf(
          defaultCornerRadius,
          defaultCornerRadius,
          defaultCornerRadius,
          defaultCornerRadius,
          0f,
          0f,
          0f,
          0f,
        ),
        context.resolveColor(topData?.borderColor) ?: topBgColor,
        R.dimen.dimen_point_five.getDimenPixels(context),
        null,
        null,
      )

      // Style 35 with white as the default text colour. The drawable-end call after it clears any
      // drawable left by an earlier bind of this recycled view.
      topTextView.setTextData(
        TextData2.fromTextModel(
          35,
          topData?.titleData,
          textColorRes = R.color.sushi_white,
        ),
      )
      topTextView.setTextDrawableEnd(null)

      // The icon comes from the top title's own prefixIcon, not from a separate field.
      titleIconView.bindIconText(topData?.titleData?.prefixIcon)

      val bottomData = rightBlock.bottomContainer
      // Falls back to the theme's primary background token. The same value is then used both as
      // the plain background and as the fill of the rounded shape.
      val containerBg =
        context.resolveColor(bottomData?.bgColor)
          ?: context.getColorForToken(ColorToken.COLOR_BACKGROUND_PRIMARY)

      bottomView.setBackgroundColor(containerBg)

      topSubtitle1View.setTextData(
        TextData2.fromTextModel(
          22,
          bottomData?.titleData,
          textColorRes = R.color.sushi_grey_800,
        ),
      )

      topSubtitle2View.setTextData(
        TextData2.fromTextModel(
          21,
          bottomData?.subtitleData,
          textColorRes = R.color.sushi_grey_600,
        ),
      )

      // Same dimension as the top corners, so both halves have equal radii.
      val defaultBottomCornerRadius =
        R.dimen.sushi_spacing_extra.getDimenPixels(context).toFloat()

      // The eight radii mirror the top part: square at the top, rounded at the bottom.
      // Per-corner radii with a stroke: the FloatArray form (ViewUtils2.setRoundedBackgroundWithStroke).
      ViewUtils2.setRoundedBackgroundWithStroke(bottomView,
        containerBg,
        floatArrayOf(
          0f,
          0f,
          0f,
          0f,
          defaultBottomCornerRadius,
          defaultBottomCornerRadius,
          defaultBottomCornerRadius,
          defaultBottomCornerRadius,
        ),
        ContextCompat.getColor(context, R.color.sushi_grey_300),
        R.dimen.dimen_point_five.getDimenPixels(context),
        null,
        null,
      )

      // let returns Unit here, which is non-null, so the elvis branch runs only when clickAction
      // is null and then clears any listener from a previous bind.
      rightBlock.clickAction?.let { clickAction ->
        rightContainer.setOnClickListener {
          interaction?.onActionClicked(clickAction)
        }
      } ?: rightContainer.setOnClickListener(null)
    }

    /**
     * Sends a trailing block's click action to the listener. The listeners are cleared when the
     * data or its action is null.
     */
    public fun setTrailingBlockClicks(
      block: ZTrailingBlock?,
      data: ZTrailingBlockData?,
    ) {
      // Both the root frame and the bg image get the listener, so a tap on either sends the
      // action. Both are cleared first when there is no action, so a recycled block does not keep
      // an old one.
      if (data?.clickAction == null) {
        block?.findViewById<FrameLayout?>(R.id.trailing_block_root)?.setOnClickListener(null)
        block?.findViewById<ZRoundedImageView?>(R.id.bg_image)?.setOnClickListener(null)
        return
      }

      block?.findViewById<FrameLayout?>(R.id.trailing_block_root)?.setOnClickListener {
        // Reads clickAction from the captured data parameter at tap time and sends it through
        // onActionClicked.
        data.clickAction?.let { interaction?.onActionClicked(it) }
      }
      block?.findViewById<ZRoundedImageView?>(R.id.bg_image)?.setOnClickListener {
        data.clickAction?.let { interaction?.onActionClicked(it) }
      }
    }

    init {
      // Inflating with this as the root attaches the layout's views, so every findViewById below
      // must come after it. All non-null vals are assigned here before any setData call.
      View.inflate(context, R.layout.v2_res_snippet_layout_type_4, this)

      bottomView = findViewById(R.id.bottomView)
      bottomButton = findViewById(R.id.bottom_button)
      bottomContainer = findViewById(R.id.bottom_container)
      image = findViewById(R.id.image)
      rightContainer = findViewById(R.id.rightContainerView)
      subtitle1View = findViewById(R.id.subtitle1)
      subtitle2View = findViewById(R.id.subtitle2)
      titleView = findViewById(R.id.title)
      titleIconView = findViewById(R.id.titleIconView)
      topSubtitle1View = findViewById(R.id.topSubtitleTextView1)
      topSubtitle2View = findViewById(R.id.topSubtitleTextView2)
      topTextView = findViewById(R.id.topTextView)
      topView = findViewById(R.id.topView)
      trailingBlock1 = findViewById(R.id.trailing_block_1)
      trailingBlock2 = findViewById(R.id.trailing_block_2)
      tagView = findViewById(R.id.tagView)
      subtitleScroll = findViewById(R.id.scrollview_subtitle)
      topImageView = findViewById(R.id.top_image)

      // Both trailing bg images are clipped to the same macro-spacing outline radius once, at
      // construction.
      trailingBlock2
        .findViewById<View>(R.id.bg_image)
        .applyOutlineRadius(AtomicLibUtils.getDimen(R.dimen.sushi_spacing_macro))
      trailingBlock1
        .findViewById<View>(R.id.bg_image)
        .applyOutlineRadius(AtomicLibUtils.getDimen(R.dimen.sushi_spacing_macro))
      // Sends the whole bound data object, not an action. With nothing bound, the tap is ignored.
      setOnClickListener {
        interaction?.onCardClicked(data ?: return@setOnClickListener)
      }
    }

    /**
     * Every section is rewritten or hidden on each call, so rebinding a recycled card leaves no
     * state from the previous item.
     */
    public override fun setData(v2RestaurantCardDataType4: V2RestaurantCardDataType4?) {
      this.data = v2RestaurantCardDataType4

      // Hidden when the url is null or empty. Otherwise the image is sized with the fixed 4.87f
      // value and size24 dimension before it is loaded.
      if (v2RestaurantCardDataType4?.topImage?.url.isNullOrEmpty()) {
        topImageView?.visibility = View.GONE
      } else {
        topImageView?.visibility = View.VISIBLE

        topImageView?.let { sizeRoundedImage(it, data?.topImage, 4.87f, R.dimen.size24) }
        topImageView?.let { bindImageWithDefaults(it, data?.topImage) }
      }

      // The third radius is half the view's layout-params height: a 64px height gives 32f. The
      // other values come from the corner-radius and femto-spacing dimensions.
      image.let { imgView ->
        data?.image?.let { imgData ->
          setCornerRadiusByShape(
            imgData,
            imgView,
            R.dimen.sushi_corner_radius.getDimenPixels(context).toFloat(),
            R.dimen.sushi_corner_radius.getDimenPixels(context).toFloat(),
            imgView.layoutParams.height / 2.0f,
            R.dimen.sushi_spacing_femto.getDimenPixels(context).toFloat(),
          )
        }
      }
      image.loadImageOrHide(data?.image, null)
      // Right Container Block
      setUpRightBlock(v2RestaurantCardDataType4)
      // Title style 58 with the default text colour attribute, limited to 4 lines.
      titleView.setTextData(
        TextData2.fromTextModel(
          58,
          data?.title,
          colorAttr = R.attr.color_text_default,
          maxLines = 4,
        ),
      )
      // A layout config supplies both margins and padding. Without one, the fixed femto/macro
      // padding and base/femto margins are used.
      data?.titleLayoutConfigData?.let { config ->
        setLayoutMargins(titleView, config)
        setPaddingFromConfig(titleView, config)
      } ?: run {
        titleView.setPaddingDimens(
          R.dimen.sushi_spacing_femto,
          R.dimen.sushi_spacing_femto,
          R.dimen.sushi_spacing_macro,
          R.dimen.sushi_spacing_femto,
        )
        setMarginsFromResources(titleView, 
          R.dimen.sushi_spacing_base,
          R.dimen.sushi_spacing_femto,
          R.dimen.sushi_spacing_base,
          R.dimen.sushi_spacing_femto,
        )
      }

      // Same style and colour as the right block's first bottom subtitle.
      subtitle1View?.setTextData(
        TextData2.fromTextModel(
          22,
          data?.subtitle1,
          textColorRes = R.color.sushi_grey_800,
        ),
      )

      val subtitle2 = data?.subtitle2

      // The scroll view and the text view are toggled together, so a missing subtitle2 leaves no
      // empty scroll area.
      if (subtitle2 != null) {
        subtitleScroll.visibility = View.VISIBLE
        subtitle2View.visibility = View.VISIBLE
        subtitle2View.bindData(
          TextData2.fromTextModel(
            11,
            subtitle2,
            textColorRes = R.color.sushi_grey_600,
          ),
          subtitle2.prefixImage,
        )
      } else {
        subtitle2View.visibility = View.GONE
        subtitleScroll.visibility = View.GONE
      }

      // A button with null or empty text counts as absent and hides the view.
      val buttonData = data?.button?.takeIf { it.text?.isNotEmpty() == true }
      if (buttonData != null) {
        // Without a suffix icon, the button is handed to updateVisibility. A missing colour is
        // first written into the bound model itself as grey 500, so the default persists on that
        // object.
        if (buttonData.suffixIcon?.trimmedCode.isNullOrEmpty()) {
          bottomButton?.updateVisibility(
            data?.button?.apply {
              color = color ?: ColorData("grey", "500")
            },
            R.dimen.dimen_0,
          )
        } else {
          // With a suffix icon, the label is built by hand: the markdown-parsed text plus the
          // icon, with grey 600 as the button colour fallback and the theme's 500 colour as the
          // icon colour fallback.
          bottomButton?.visibility = View.VISIBLE
          val buttonColor =
            context.resolveColor(buttonData.color)
              ?: ContextCompat.getColor(context, R.color.sushi_grey_600)
          bottomButton?.setButtonColor(buttonColor)
          // ViewUtils2.createIconText (the built icon+text builder); the call's extra `true` flag
          // has no parameter there and is dropped.
          bottomButton?.text = ViewUtils2.createIconText(
            context,
            false,
            buttonData.suffixIcon?.trimmedCode ?: "",
            MarkdownParser.parse(buttonData.text ?: ""),
            R.dimen.sushi_textsize_200.getDimenPixels(context).toFloat(),
            buttonColor,
            context.resolveColor(buttonData.suffixIcon?.color)
              ?: ThemeUtils.getThemeColor(R.attr.themeColor500, context),
            null,
          )
        }
        // The inner lambda names its view parameter _, so it refers to the outer let's
        // clickAction, and that action is sent on tap. Without an action, the button is only
        // marked non-clickable.
        buttonData.clickAction?.let {
          bottomButton.isClickable = true
          bottomButton.setOnClickListener {
            _ -> interaction?.onButtonClicked(it)
          }
        }
          ?: run {
            bottomButton.isClickable = false
          }
      } else {
        bottomButton?.visibility = View.GONE
      }

      // The row is rebuilt from scratch on every bind, so views from a previous item don't pile
      // up.
      bottomContainer?.removeAllViews()
      val imagesSize = data?.bottomContainer?.items?.size ?: 0
      val maxItemsInText = (imagesSize).coerceAtMost(maxItems)

      data?.bottomContainer?.items?.subList(0, maxItemsInText)?.forEachIndexed { _, imageData ->
        ZRoundedImageView(context).apply {
          // Width is the fixed height times the item's aspect ratio, defaulting to 1: a 40px
          // height with ratio 1.5 gives a 60px-wide image.
          layoutParams =
            LinearLayout.LayoutParams(
              (R.dimen.v2_res_card3_left_image_height.getDimenPixels(context) * (imageData?.aspectRatio
                ?: 1.0f)).toInt(),
              R.dimen.v2_res_card3_left_image_height.getDimenPixels(context),
            )
              .also { params ->
                params.gravity = Gravity.CENTER_VERTICAL
              }
          setMarginsFromResources(
            R.dimen.dimen_0,
            R.dimen.dimen_0,
            R.dimen.sushi_spacing_macro,
            R.dimen.dimen_0,
          )
          loadImageOrHide(imageData, 1.0f)

          bottomContainer?.addView(this)

          // Every image gets the same listener, carrying the container's single clickAction rather
          // than a per-image one.
          data?.bottomContainer?.let { imageTextItem ->
            imageTextItem.clickAction?.let { clickAction ->
              this.setOnClickListener {
                interaction?.onActionClicked(clickAction)
              }
            }
          }
        }
      }

      // The tail button is appended after the images. A missing colour is written into the model
      // as grey 600. Its tap sends the container's clickAction through onButtonClicked, not the
      // tail button's own data.
      data?.bottomContainer?.tailButton?.let { buttonData ->
        ZButton(context).apply {
          setButtonType(2)
          if (buttonData.color == null) {
            buttonData.color = ColorData("grey", "600")
          }
          setButtonData(buttonData)
          bottomContainer?.addView(this)
          data?.bottomContainer?.let { imageTextItem ->
            imageTextItem.clickAction?.let { clickAction ->
              this.setOnClickListener {
                interaction?.onButtonClicked(clickAction)
              }
            }
          }
        }
      }

      // The container is visible only when at least one image or the tail button was added.
      if (bottomContainer != null && bottomContainer.childCount > 0) {
        bottomContainer.visibility = View.VISIBLE
      } else {
        bottomContainer.visibility = View.GONE
      }

      // Plain let, not ?.let, so bindCentered is also called with null when there is no tag. The
      // suffix icon size is written into the tag model before binding.
      data?.tagData.let { tagSnippetData ->
        tagSnippetData?.title?.suffixIcon?.size = R.dimen.size14.getDimenPixels(context)
        ZImageTagView.bindCentered(tagView, tagSnippetData)
      }

      // Padding is reapplied on every bind, whatever the tag data holds.
      tagView.setPadding(
        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
      )

      // Blocks with isVisible false are dropped before positions are taken, so the first and
      // second visible blocks fill the two slots.
      val listTrailingBlockData =
        data?.trailingBlocks
          ?.filter { it.isVisible }

      // A null list hides both blocks. An empty or one-item list leaves getOrNull returning null
      // for the missing slots, and those slots are hidden.
      if (listTrailingBlockData != null) {
        val trailingBlock1Data = getOrNull(DEFAULT_VALUE, listTrailingBlockData)
        val trailingBlock2Data = getOrNull(1, listTrailingBlockData)

        trailingBlock1.visibility =
          if (trailingBlock1Data != null) View.VISIBLE else View.GONE
        trailingBlock2.visibility =
          if (trailingBlock2Data != null) View.VISIBLE else View.GONE

        trailingBlock1.setData(trailingBlock1Data)
        setTrailingBlockClicks(trailingBlock1, trailingBlock1Data)

        trailingBlock2.setData(trailingBlock2Data)
        setTrailingBlockClicks(trailingBlock2, trailingBlock2Data)

        // Titles of 12 and 7 characters (second longer) take the posted branch. Equal lengths, or
        // a longer first title, make the second block copy the first's width immediately.
        if ((trailingBlock2Data?.title?.text?.length ?: 0) >
          (trailingBlock1Data?.title?.text?.length ?: 0)
        ) {
          // Widen the first block to the second one once it has been laid out
          trailingBlock2.post {
            // Set width on the holder
            val lp1 = trailingBlock1.layoutParams
            lp1.width = trailingBlock2.layoutParams.width
            trailingBlock1.layoutParams = lp1

            // Set width on the inner image
            trailingBlock1.findViewById<ZRoundedImageView>(R.id.bg_image).layoutParams.width =
              trailingBlock2.layoutParams.width
          }
        } else {
          val lp = trailingBlock2.layoutParams
          lp.width = trailingBlock1.layoutParams.width
          trailingBlock2.layoutParams = lp
        }
      } else {
        trailingBlock1.visibility = View.GONE
        trailingBlock2.visibility = View.GONE
      }
      // Null accessibility data clears any description left from a previous bind.
      contentDescription = data?.contentDescription?.accessibilityText
      rightContainer.contentDescription = data?.rightBlock?.contentDescription?.accessibilityText
      // The press-scale animation is attached only when the card has a clickAction. The card's
      // click listener itself is set in init regardless.
      stateListAnimator = if (v2RestaurantCardDataType4?.clickAction != null) {
        AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
      } else {
        null
      }
    }

    /**
     * In the shown code, onCardClicked handles the card, onButtonClicked handles the bottom and
     * tail buttons, and onActionClicked handles the right block, bottom images and trailing
     * blocks. The default methods all forward to onActionClicked.
     */
    public interface V2RestaurantCardType4Listener {
      public fun onCardClicked(data: V2RestaurantCardDataType4)
      public fun onButtonClicked(data: ActionItemData)
      public fun onTitleClicked(data: ActionItemData)
      public fun onSecondaryActionClicked(data: ActionItemData)
      public fun onActionClicked(data: ActionItemData)

      /** The bottom container's and a trailing block's clicks as the shared dispatchers send them: actions like the card's own. */
      public fun onBottomContainerClicked(data: ActionItemData): Unit = onActionClicked(data)

      /** An action of the card's right block ([onActionClicked]). */
      public fun onActionItemClicked(data: ActionItemData): Unit = onActionClicked(data)

      /**
       * setTrailingBlockClicks calls onActionClicked directly, so overriding only this method does
       * not change how this view reports trailing-block taps.
       */
      public fun onTrailingBlockClicked(data: ActionItemData): Unit = onActionClicked(data)
    }

}
