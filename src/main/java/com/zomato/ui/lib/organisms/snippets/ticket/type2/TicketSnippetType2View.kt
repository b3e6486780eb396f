/*
 * Renders a ticket-shaped card from TicketSnippetType2Data and forwards its button clicks to
 * Interaction. setData fills the top, middle and bottom sections and hides any section whose data
 * is null. The middle section can hold a view pager with arrow icons and a shared page-change
 * listener, which setData and attach register and detach removes. The bottom section stacks item
 * snippets with separators, two buttons and one footer. Last, the ZTicketBackground gets its
 * cutout, border and fill colours and corner radius, with the cutout placed at the scallopSpace
 * centre as a percentage of this view's height.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.atom.ZTicketBackground
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5Data2
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5View

/**
 * The child views are cached once in init and reused on every setData call. interaction can be
 * given at construction or set later, and it is passed on to the footer and item snippets each
 * time they are built. defStyleRes defaults to DEFAULT_FLAGS, which is 0.
 */
class TicketSnippetType2View @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = DEFAULT_FLAGS,
  var interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
  DataBindable<TicketSnippetType2Data> {

  /**
   * Held as a Lazy so the same listener instance is returned on every access, which lets each
   * remove call match an earlier add.
   */
  private val pagerListenerLazy = lazy {
    TicketType2PageChangeListener(this)
  }

  /**
   * Set by setData before anything else is bound. The click lambdas in init read it when the click
   * happens, so they always act on the most recently bound data.
   */
  var ticketData: TicketSnippetType2Data? = null

  private val pagerPageChangeListener: TicketType2PageChangeListener by pagerListenerLazy

  /**
   * These are nullable because the lookup can fail, and every use below is null-safe, so a missing
   * id only skips that part of the binding.
   */
  private val ticketBackground: ZTicketBackground?
  private val leftTopImage: ZRoundedImageView?
  private val titleTopText: ZTextView?
  private val subtitleTopText: ZTextView?

  private val subtitle1MiddleText: ZTextView?
  private val subtitle2MiddleText: ZTextView?
  private val subtitle3MiddleText: ZTextView?
  private val subtitle4MiddleText: ZTextView?
  private val subtitle5MiddleText: ZTextView?
  private val subtitle6MiddleText: ZTextView?
  private val middleImage: ZRoundedImageView?

  private val itemsContainer: LinearLayout?
  private val footerContainer: FrameLayout?
  private val bottomButton: ZButton?
  private val scallopSpace: Space?
  private val topBackgroundView: View?

  private val bottomButton2: ZButton?

  private val middlePager: EnhancedViewPager?

  // The middle pager under the name the shared click listener moves it by.
  val viewPager: EnhancedViewPager?
    get() = middlePager
  /**
   * The pager arrows are bound in setData. They are hidden whenever the middle container or its
   * items are null.
   */
  val middlePagerLeftIcon: ZIconFontTextView?
  val middlePagerRightIcon: ZIconFontTextView?

  interface Interaction : ZV2ImageTextSnippetType79.Interaction {
    // Receives the whole bound ticket data. It is not called if setData has never run.
    fun onZTicketSnippetType2BottomButtonClicked(ticketData: TicketSnippetType2Data?)
    // Receives only the click action of the second button, not the button data itself.
    fun onZTicketSnippetType2BottomButton2Clicked(actionData: ActionItemData?)
  }

  init {
    // The layout must be inflated into this view before the findViewById calls below can resolve
    // anything.
    inflate(context, R.layout.layout_ticket_snippet_type_2, this)
    ticketBackground = findViewById(R.id.ticket_bg)
    leftTopImage = findViewById(R.id.riv_left_top_container)
    titleTopText = findViewById(R.id.tv_title_top_container)
    subtitleTopText = findViewById(R.id.tv_subtitle_top_container)

    subtitle1MiddleText = findViewById(R.id.tv_subtitle1_middle_container)
    subtitle2MiddleText = findViewById(R.id.tv_subtitle2_middle_container)
    subtitle3MiddleText = findViewById(R.id.tv_subtitle3_middle_container)
    subtitle4MiddleText = findViewById(R.id.tv_subtitle4_middle_container)
    subtitle5MiddleText = findViewById(R.id.tv_subtitle5_middle_container)
    subtitle6MiddleText = findViewById(R.id.tv_subtitle6_middle_container)
    middleImage = findViewById(R.id.riv_middle_container)

    itemsContainer = findViewById(R.id.ll_items_container)
    footerContainer = findViewById(R.id.footer_container)
    bottomButton = findViewById(R.id.btn_bottom_container)
    scallopSpace = findViewById(R.id.space_scallop)
    topBackgroundView = findViewById(R.id.bg_top_container)

    bottomButton2 = findViewById(R.id.btn_bottom_container_2)

    // The listeners are attached once here rather than in setData. Their lambdas read ticketData
    // at click time, so rebinding does not require reattaching them.
    if (bottomButton != null) {
      ViewUtils2.setClickListenerWithData(
        bottomButton,
        {
          // Supplies the current first-button data to the helper each time it is needed, instead
          // of a value captured at init.
          this.ticketData?.bottomContainer?.button
        },
        View.OnClickListener {
          ticketData?.let { interaction?.onZTicketSnippetType2BottomButtonClicked(it) }
        }
      )
    }

    if (bottomButton2 != null) {
      ViewUtils2.setClickListenerWithData(
        bottomButton2,
        { this.ticketData?.bottomContainer?.button2Data },
        View.OnClickListener {
          // If button2Data or its clickAction is null, the click produces no callback.
          ticketData?.bottomContainer?.button2Data?.clickAction?.let { action ->
            interaction?.onZTicketSnippetType2BottomButton2Clicked(action)
          }
        }
      )
    }

    middlePager = findViewById(R.id.middle_container_pager)
    middlePagerLeftIcon = findViewById(R.id.middle_pager_left_icon)
    middlePagerRightIcon = findViewById(R.id.middle_pager_right_icon)
  }

  /**
   * At most one footer view is shown. footerSnippet takes priority over footer, and the old footer
   * view is removed first so rebinding never stacks footers. If both fields are null, the frame
   * ends up GONE.
   */
  private fun setFooterContainer(data: BottomContainerData) {
    var shouldShowFrame = false
    footerContainer?.removeAllViews()

    // footer data snippet
    val footerData = data.footerSnippet

    if (footerData != null) {
      footerContainer?.visibility = View.VISIBLE
      shouldShowFrame = true
      val context = context
      ZV2ImageTextSnippetType79(context, interaction = interaction).apply {
        setData(footerData)

        // With a background colour, the snippet is inset by the stroke width on the left, right
        // and bottom. Its bottom corners are rounded with the ticket radius minus that stroke. For
        // example, toPx(cornerRadius) = 36 with a 3 px stroke gives an inner radius of 33.
        val bgColor = ViewUtils2.resolveColor(context, footerData.bgColor)
        if (bgColor != null) {
          // Falls back to the shared border dimension when there is no ticket background to read
          // the width from.
          val strokeWidth = ticketBackground?.borderWidth
            ?: AtomicLibUtils.getDimensionOffset(R.dimen.border_stroke_width)
          ViewUtils2.setPadding(
            view = this,
            left = strokeWidth,
            right = strokeWidth,
            bottom = strokeWidth
          )
          ViewUtils2.setBackgroundWithCornerRadius(
            view = this,
            bgColor = bgColor,
            cornerRadius = CornerRadiusData(bottomLeft = true, bottomRight = true,
              radius = ticketData?.cornerRadius?.let { ViewUtils2.toPx(it) - strokeWidth } ?: 0
            )
          )
        } else {
          // Clears any background so no stale drawable remains when there is no colour.
          background = null
        }

        ViewUtils2.setLayoutConfig(
          this,
          LayoutConfigData(
            marginTop = R.dimen.dimen_14,
            marginBottom = R.dimen.dimen_14,
            marginStart = R.dimen.dimen_12,
            marginEnd = R.dimen.dimen_12,
          )
        )

        footerContainer?.addView(this)
      }
    } else {
      // footer data for text snippet 5
      val data2 = data.footer
      // Only reached when footerSnippet is null.
      if (data2 != null) {
        footerContainer?.visibility = View.VISIBLE
        shouldShowFrame = true
        TextSnippetType5View(context).apply {
          background = data2.gradientColorData?.createBackgroundDrawable(context)

          // Unlike the snippet branch, this path uses the full ticket radius without subtracting
          // the border width, and it falls back to 0 padding when the ticket background is
          // missing.
          ViewUtils2.setCornerRadius(
            view = this,
            radius = ticketData?.cornerRadius?.let { ViewUtils2.toPx(it).toFloat() } ?: 0F
          )
          ViewUtils2.setPadding(
            view = this,
            left = ticketBackground?.borderWidth ?: 0,
            right = ticketBackground?.borderWidth ?: 0,
            bottom = ticketBackground?.borderWidth ?: 0
          )

          setData(TextSnippetType5Data2.fromNetworkData(data2))

          ViewUtils2.setLayoutConfig(
            this,
            LayoutConfigData(
              marginBottom = R.dimen.dimen_12,
              marginStart = R.dimen.dimen_16,
              marginEnd = R.dimen.dimen_16
            )
          )

          footerContainer?.addView(this)
        }
      }

    }

    // Neither footer type was present, so the now-empty frame is hidden.
    if (!shouldShowFrame) {
      footerContainer?.visibility = View.GONE
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Re-registered on attach because detach removes it. setData also adds the same instance, so
    // it is removed first to keep a single registration that one removal on detach undoes.
    middlePager?.removeOnPageChangeListener(pagerPageChangeListener)
    middlePager?.addOnPageChangeListener(pagerPageChangeListener)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Undoes the single registration kept by onAttachedToWindow and setData.
    middlePager?.removeOnPageChangeListener(pagerPageChangeListener)
  }

  override fun setData(data: TicketSnippetType2Data?) {
    // A null argument returns early and leaves the previous binding on screen unchanged.
    data ?: return
    // Stored first because the steps below and setFooterContainer read ticketData rather than
    // data.
    ticketData = data
    val context = context
    val topContainer = data.topContainer
    if (topContainer != null) {
      // The top strip is shown only when a bgColor is given. Its height equals the ticket corner
      // radius in pixels, falling back to the macro spacing.
      topContainer.bgColor?.let { bgColor ->
        topBackgroundView?.visibility = View.VISIBLE
        val height = ticketData?.cornerRadius?.let{ ViewUtils2.toPx(it) }
          ?: ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_macro,context)
        ViewUtils2.setViewHeight(
          height = height,
          minHeight = 0,
          view = topBackgroundView
        )
        topBackgroundView?.setBackgroundColor(
          ColorResolver.create(bgColor).resolveColor(context)
        )
      } ?: run {
        topBackgroundView?.background = null
        topBackgroundView?.visibility = View.GONE
      }
      leftTopImage?.let {
        ViewUtils2.setImage(
          it,
          topContainer.image,
          null
        )
      }
      titleTopText?.let {
        ViewUtils2.setText(
          textView = it,
          textData = TextData3.TextDataFactory.fromTextModel(24, data = topContainer.titleData),
        )
      }
      subtitleTopText?.let {
        ViewUtils2.setText(
          textView = it,
          textData = TextData3.TextDataFactory.fromTextModel(24, data = topContainer.subtitleData),
        )
      }
    } else {
      // With no top container, every top view is hidden, including the strip.
      leftTopImage?.visibility = View.GONE
      titleTopText?.visibility = View.GONE
      subtitleTopText?.visibility = View.GONE
      topBackgroundView?.visibility = View.GONE
    }

    ticketData?.middleContainer?.let {
      middleImage?.let { image ->
        ViewUtils2.setImage(
          image,
          it.image,
          null
        )
      }
      subtitle1MiddleText?.let { textView ->
        ViewUtils2.setText(
          textView = textView,
          textData = TextData3.TextDataFactory.fromTextModel(24, data = it.subtitle1),
        )
      }
      subtitle2MiddleText?.let { textView ->
        ViewUtils2.setText(
          textView = textView,
          textData = TextData3.TextDataFactory.fromTextModel(24, data = it.subtitle2),
        )
      }
      subtitle3MiddleText?.let { textView ->
        ViewUtils2.setText(
          textView = textView,
          textData = TextData3.TextDataFactory.fromTextModel(24, data = it.subtitle3),
        )
      }
      subtitle4MiddleText?.let { textView ->
        ViewUtils2.setText(
          textView = textView,
          textData = TextData3.TextDataFactory.fromTextModel(24, data = it.subtitle4),
        )
      }
      subtitle5MiddleText?.let { textView ->
        ViewUtils2.setText(
          textView = textView,
          textData = TextData3.TextDataFactory.fromTextModel(24, data = it.subtitle5),
        )
      }
      subtitle6MiddleText?.let { textView ->
        ViewUtils2.setText(
          textView = textView,
          textData = TextData3.TextDataFactory.fromTextModel(24, data = it.subtitle6),
        )
      }

      // middle pager
      val pagerData = it.items
      // The pager appears only when the middle container has items. Otherwise the pager and both
      // arrows are hidden.
      if (pagerData != null) {
        middlePager?.visibility = View.VISIBLE
        ViewUtils2.setIcon(
          textView = middlePagerLeftIcon,
          iconData = it.itemsLeftIcon
        )
        // Each arrow moves the current page by one step. Handling a step past the first or last
        // page is left to the pager.
        middlePagerLeftIcon?.setOnClickListener {
          middlePager?.let { pager -> pager.currentItem = pager.currentItem - 1 }
        }
        ViewUtils2.setIcon(
          textView = middlePagerRightIcon,
          iconData = it.itemsRightIcon
        )
        middlePagerRightIcon?.setOnClickListener {
          middlePager?.let { pager -> pager.currentItem = pager.currentItem + 1 }
        }
        // A new adapter is built on every bind, so the pages always reflect the latest items.
        middlePager?.adapter = TicketType2MiddlePagerAdapter(pagerData)
        // Removing before adding keeps exactly one registration when setData runs repeatedly on
        // the same view.
        middlePager?.removeOnPageChangeListener(pagerPageChangeListener)
        middlePager?.addOnPageChangeListener(pagerPageChangeListener)
        // The left arrow is hidden at bind time, while the right arrow keeps whatever state
        // setIcon gave it.
        middlePagerLeftIcon?.visibility = View.GONE
      } else {
        middlePager?.visibility = View.GONE
        middlePagerLeftIcon?.visibility = View.GONE
        middlePagerRightIcon?.visibility = View.GONE
      }
    } ?: run {
      middleImage?.visibility = View.GONE
      subtitle1MiddleText?.visibility = View.GONE
      subtitle2MiddleText?.visibility = View.GONE
      subtitle3MiddleText?.visibility = View.GONE
      subtitle4MiddleText?.visibility = View.GONE
      subtitle5MiddleText?.visibility = View.GONE
      subtitle6MiddleText?.visibility = View.GONE
      middlePager?.visibility = View.GONE
      middlePagerLeftIcon?.visibility = View.GONE
      middlePagerRightIcon?.visibility = View.GONE
    }

    data.bottomContainer?.let { bottomContainer ->
      bottomButton?.updateVisibility(
        bottomContainer.button,
        R.dimen.dimen_0
      )
      bottomButton2?.updateVisibility(
        bottomContainer.button2Data,
        R.dimen.dimen_0
      )

      bottomButton?.compoundDrawablePadding = ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_macro, context)
      bottomButton2?.compoundDrawablePadding = ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_macro, context)

      // The container is shown and emptied even if items is null, so rows from an earlier binding
      // never linger.
      itemsContainer?.visibility = View.VISIBLE
      itemsContainer?.removeAllViews()
      if (bottomContainer.items != null) {
        // Worked example with 3 items: with no bottom button, separators follow items 0 and 1, and
        // item 2 gets the page-side bottom margin. With a button, a separator follows all 3 items.
        bottomContainer.items?.forEachIndexed { index, imageCrateType79Data ->
          ZV2ImageTextSnippetType79(context = context).apply {
            setSnippetInteraction(interaction)
            setData(imageCrateType79Data)

            itemsContainer?.addView(this)

            // a separator follows every item except the last one when there is no bottom button
            if (index != bottomContainer.items?.size?.minus(1)
              || ticketData?.bottomContainer?.button != null) {
              // The separator is added right after its item, so it sits below that item in the
              // container.
              ZSeparator(ctx = context).also {
                itemsContainer?.addView(it)

                ViewUtils2.setMargins(
                  view = it,
                  top = R.dimen.sushi_spacing_page_side,
                  bottom = R.dimen.sushi_spacing_page_side
                )

                it.setSeparatorColor(ContextCompat.getColor(context, R.color.sushi_grey_200))
              }

              // An item followed by a separator gets only the femto bottom margin, because the
              // separator carries the page-side spacing.
              ViewUtils2.setMargins(view = this, bottom = R.dimen.sushi_spacing_femto)
            } else {
              ViewUtils2.setMargins(view = this, bottom = R.dimen.sushi_spacing_page_side)
            }
          }
        }
      }


      // The footer is rebuilt after the items for every non-null bottom container.
      setFooterContainer(bottomContainer)
    } ?: run {
      // With no bottom container, the items, both buttons and the footer are cleared and hidden.
      itemsContainer?.removeAllViews()
      itemsContainer?.visibility = View.GONE
      bottomButton?.visibility = View.GONE
      bottomButton2?.visibility = View.GONE
      footerContainer?.removeAllViews()
      footerContainer?.visibility = View.GONE
    }


    // Copied into a local val so the layout listener below captures this reference.
    val ticketBackground = ticketBackground
    // With the cutout hidden, the scallop radius becomes 0, the divider is turned off and the
    // spacer shrinks to dimen_20. The scallop position is not recomputed in this branch.
    if (ticketData?.shouldHideTicketCutout == true) {
      ticketBackground?.apply {
        scallopRadius = 0
        setShowDivider(false)
      }

      scallopSpace?.apply {
        ViewUtils2.setViewHeight(
          ViewUtils2.getDimensionPixelSize(R.dimen.dimen_20,context),
          view = this,
        )
      }

    } else {
      // With the cutout shown, the spacer is 30 tall and the scallop radius uses the base spacing.
      scallopSpace?.apply {
        ViewUtils2.setViewHeight(
          ViewUtils2.getDimensionPixelSize(R.dimen.size_30,context),
          view = this,
        )
      }
      ticketBackground?.apply {
        scallopRadius = ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_base, context)
        setShowDivider(true)
      }

      scallopSpace?.let {
        // The scallop position needs real geometry. If the spacer has not been laid out yet, or a
        // layout is pending, the work waits for its next layout pass through a one-shot listener
        // that removes itself.
        if (!it.isLaidOut || it.isLayoutRequested) {
          it.addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(
              v: View,
              left: Int,
              top: Int,
              right: Int,
              bottom: Int,
              oldLeft: Int,
              oldTop: Int,
              oldRight: Int,
              oldBottom: Int
            ) {
              v.removeOnLayoutChangeListener(this)
              val spaceCenterY = v.top + (v.height / 2f)
              // For example, a spacer with top 200 and height 30 has its centre at 215. In a 500
              // px tall card, that places the scallop at 43 percent.
              val position = (spaceCenterY / this@TicketSnippetType2View.height) * 100f
              ticketBackground?.setScallopPositionPercent(position)
            }
          })
        } else {
          // The spacer is already laid out, so its current geometry is used at once.
          val spaceCenterY = it.top + (it.height / 2f)
          val position = (spaceCenterY / this.height) * 100f
          ticketBackground?.setScallopPositionPercent(position)
        }
      }
    }

    ticketBackground?.apply {
      // A missing or unresolvable border colour falls back to grey_200, and the card background
      // falls back to white.
      setBorderColor(ColorResolver.create(ticketData?.borderColor)
        .resolveColorOr(context, defaultColor = ContextCompat.getColor(context, R.color.sushi_grey_200)))

      setBackgroundColor(ColorResolver.create(ticketData?.cardBgColor)
        .resolveColorOr(context, defaultColor = ContextCompat.getColor(context, R.color.sushi_white)))

      // Uses the same radius rule as the top strip, so the strip height matches the card's rounded
      // corners.
      cornerRadius = ticketData?.cornerRadius?.let { ViewUtils2.toPx(it) }
        ?: ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_macro,context)
    }
  }

  companion object {
    /**
     * Passed as defStyleRes when no value is supplied, meaning no default style resource.
     */
    const val DEFAULT_FLAGS: Int = 0
  }
}
