/*
 * Renders a type 35 image-text snippet as a horizontal LinearLayout inflated from
 * layout_image_text_snippet_type_35, and binds it through setData from DataBindable. The
 * constructor looks up the child views and reads spacing dimensions once. Each setData call then
 * fills the images, right icon, title and subtitle, sets click and inactive state, and stores the
 * model in data. It then derives the background, margins and padding from that model. Those later
 * steps read the model back through data, so the assignment to data must stay ahead of them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type35

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundCornerType
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextType19ClickListener
import com.zomato.ui.lib.utils.SnippetImageUtils

class ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interaction: ImageTextSnippetInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<ImageTextSnippetDataType35> {

  /**
   * Holds the last non-null model passed to setData; only setData can change it.
   */
  var data: ImageTextSnippetDataType35? = null
      private set
  var interaction: ImageTextSnippetInteraction? = interaction
  private val defaultStrokeWidth = context.resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)
  val titleView: ZTextView
  private val subtitleView: ZTextView
  private val imageView: ZRoundedImageView
  private val bottomImageView: ZRoundedImageView
  private val rightIconView: ZIconFontTextView
  /**
   * Pixel values kept as Float from getDimension; they are passed to
   * SnippetImageUtils.setupImageView as its four spacing arguments.
   */
  private val femtoSpacing = context.resources.getDimension(R.dimen.sushi_spacing_femto)
  private val miniSpacing = context.resources.getDimension(R.dimen.sushi_spacing_mini)
  private val extraSpacing = context.resources.getDimension(R.dimen.sushi_spacing_extra)
  /**
   * Reassigned on every bind, to either the model's width or defaultStrokeWidth, so a width from
   * an earlier model does not carry over.
   */
  private var strokeWidth = defaultStrokeWidth
  var isActive = true

  init {
    // Inflating with this as root attaches the layout's children to this view, so the findViewById
    // calls below must run after it.
    inflate(context, R.layout.layout_image_text_snippet_type_35, this)
    titleView = findViewById(R.id.bannerTitle)
    subtitleView = findViewById(R.id.subtitle)
    titleView.compoundDrawablePadding = ViewUtils2.dimenToPx(R.dimen.sushi_spacing_macro, context)
    imageView = findViewById(R.id.image)
    bottomImageView = findViewById(R.id.bottom_image)
    rightIconView = findViewById(R.id.rightIcon)
    orientation = HORIZONTAL
    clipChildren = false
  }

  override fun setData(snippetData: ImageTextSnippetDataType35?) {
    // A null model returns at once and leaves the views, click state and data as the previous bind
    // left them.
    snippetData ?: return
    ViewUtils2.setImageData(imageView, snippetData.imageData, null)
    ViewUtils2.setImageData(bottomImageView, snippetData.bottomImageData, null)
    val rightIcon = snippetData.rightIcon
    val redColor = ContextCompat.getColor(context, R.color.sushi_red_500)
    // When the icon data supplies no colour, sushi_red_500 is passed as the default.
    ViewUtils2.setIconData(rightIconView, rightIcon, defaultColor = redColor)
    // The extra image setup runs only when imageData is non-null.
    snippetData.imageData?.let {
      SnippetImageUtils.setupImageView(
          it,
          imageView,
          femtoSpacing,
          miniSpacing,
          extraSpacing,
          femtoSpacing,
      )
    }

    // The title's alignment and text appearance come from the model, with color_text_default
    // passed as the colour attribute; the type and gravity numbers go straight to ZTextData.
    ViewUtils2.setTextData(
        titleView,
        ZTextData.fromTextModel(
            type = 22,
            text = snippetData.titleData,
            alignment = snippetData.titleData?.alignment,
            textAppearance = snippetData.titleData?.textAppearance,
            textColorAttr = R.attr.color_text_default,
            gravity = 2
        )
    )

    ViewUtils2.bindTextData(subtitleView, ZTextData.fromTextModel(
        type = 11,
        textData = snippetData.subtitleData,
        textColor = R.color.sushi_grey_300,
    ))
    // Click state is set on this view here, and inactivity below toggles isClickable on the same
    // view, so an inactive item does not respond to taps.
    if (snippetData.clickAction != null) {
      isClickable = true
      setOnClickListener(ImageTextType19ClickListener(2, this, snippetData))
    } else {
      setOnClickListener(null)
      isClickable = false
    }
    if (snippetData.isInactive == true) {
      isClickable = false
      ViewUtils2.setViewAlpha(this, 0.3f, null)
    } else {
      isClickable = true
      ViewUtils2.setViewAlpha(this, 1f, null)
    }

    this.data = snippetData

    // With ROUNDED and cornerRadius 12, the radius is toPx(12). With ROUNDED and a null radius, or
    // with any other corner type, it is corner_radius_base.
    val localCornerRadius =
        if (snippetData.cornerType == BackgroundCornerType.ROUNDED) data?.cornerRadius?.let {
          ViewUtils2.toPx(it)
        } ?: resources.getDimensionPixelOffset(R.dimen.corner_radius_base) else resources.getDimensionPixelOffset(R.dimen.corner_radius_base)

    // A model strokeWidth is converted with toPx, and a null one falls back to defaultStrokeWidth.
    // The value is only used in the solid-colour branch below.
    strokeWidth = data?.strokeWidth?.let { ViewUtils2.toPx(it) } ?: defaultStrokeWidth

    val gradientColor = data?.gradientColorData
    // The gradient takes precedence: when gradientColorData is set, snippetBg and borderColor are
    // not applied at all.
    if (gradientColor != null) {
      ViewUtils2.setGradientBackground(
              this,
              gradientColor,
              orientation = GradientDrawable.Orientation.LEFT_RIGHT,
              cornerRadiusDimenRes = R.dimen.corner_radius_base
      )
      // The gradient is first built with corner_radius_base; applyCornerRadius then applies
      // localCornerRadius, so a ROUNDED radius from the model still takes effect.
      ViewUtils2.applyCornerRadius(localCornerRadius.toFloat(), 0, this)
    } else {
      val backgroundColor = data?.snippetBg
      if (backgroundColor != null) {
        // A missing or unresolvable border or fill colour falls back to sushi_grey_100.
        val strokeColor = ViewUtils2.resolveColor(context, data?.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
        val backgroundColor = ViewUtils2.resolveColor(context, backgroundColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_100)

        ViewUtils2.setRoundedBackground(
            this,
            backgroundColor,
            localCornerRadius.toFloat(),
            strokeColor,
            strokeWidth,
            null,
        )
      } else {
        // With neither gradient nor fill, the background is cleared so a previous bind's
        // background does not remain.
        background = null
      }
    }

    val pageSideSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    val macroSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)

    val femtoPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    // The plain let after ?. runs even when the margin is null, which routes that case to the else
    // branch. A value such as 8 becomes a toPx(8) margin on the image, title and bottom image,
    // with femto padding on all sides. Otherwise resource margins apply, with macro padding on the
    // left and page-side padding elsewhere.
    data?.horizontalMargin.let { horizontalMargin ->
      if (horizontalMargin != null) {
        ViewUtils2.setMargins(imageView, ViewUtils2.toPx(horizontalMargin))
        ViewUtils2.setMargins(titleView, ViewUtils2.toPx(horizontalMargin))
        ViewUtils2.setMargins(bottomImageView, ViewUtils2.toPx(horizontalMargin))
        setPadding(
            femtoPadding,
            femtoPadding,
            femtoPadding,
            femtoPadding
        )
      } else {
        ViewUtils2.setMarginsRes(imageView, R.dimen.sushi_spacing_femto)
        ViewUtils2.setMarginsRes(titleView, R.dimen.sushi_spacing_mini)
        ViewUtils2.setMarginsRes(bottomImageView, R.dimen.sushi_spacing_mini)
        setPadding(
            macroSpacing,
            pageSideSpacing,
            pageSideSpacing,
            pageSideSpacing
        )
      }
    }

    // The vertical margin settings decide the final padding of the snippet
    data?.verticalMargin.let { verticalMargin ->
      if (verticalMargin != null) {
        // Top and bottom margins go on this view itself, not on its children.
        ViewUtils2.setMargins(this, top = ViewUtils2.toPx(verticalMargin), bottom = ViewUtils2.toPx(verticalMargin))
        setPadding(
            femtoPadding,
            femtoPadding,
            femtoPadding,
            femtoPadding
        )
      } else {
        ViewUtils2.setMarginsRes(this, topRes = R.dimen.sushi_spacing_femto, bottomRes = R.dimen.sushi_spacing_femto)
        setPadding(
            macroSpacing,
            pageSideSpacing,
            pageSideSpacing,
            pageSideSpacing
        )
      }
    }
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
