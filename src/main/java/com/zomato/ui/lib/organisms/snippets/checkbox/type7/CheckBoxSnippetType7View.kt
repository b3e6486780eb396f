/*
 * Renders one checkbox snippet row and forwards its taps to an optional Interaction listener. The
 * init block inflates the layout, caches child views, sets padding and installs two click
 * listeners that read snippetData when a click happens, so they act on whatever setData last
 * stored. setData binds title, subtitle, images, icon, background, elevation and checkbox state,
 * and can run again to rebind the same view to new data. Interaction can be assigned at any time,
 * because every callback reads it when it fires.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type7

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.sushilib.utils.theme.ThemeUtils
import androidx.core.content.ContextCompat

class CheckBoxSnippetType7View
/**
 * JvmOverloads generates the overloaded constructors that Java callers and XML inflation use;
 * interaction defaults to null, and while it is null taps reach no listener.
 */
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<CheckBoxSnippetType7Data> {

  // Both callbacks can receive null, because the checkbox path passes CheckBoxData.clickActionData
  // through without a null check.
  interface Interaction {
    fun onZCheckBoxType7CheckboxToggled(actionItemData: ActionItemData?)

    fun onZCheckBoxType7Clicked(actionItemData: ActionItemData?)
  }

  // Last value passed to setData, null included; the click lambdas and most binding steps read it.
  var snippetData: CheckBoxSnippetType7Data? = null

  val checkBox: ZCheckBox
  private val titleView: StaticTextView
  private val subtitleView: StaticTextView
  private val leftImageView: ZRoundedImageView
  private val titleSuffixImageView: ZRoundedImageView
  private val rightIconView: StaticIconView
  private val checkboxFrame: View

  init {
    inflate(context, R.layout.checkbox_snippet_type_7, this)
    checkBox = findViewById(R.id.checkbox)
    titleView = findViewById(R.id.title)
    subtitleView = findViewById(R.id.subtitle)
    leftImageView = findViewById(R.id.left_image)
    titleSuffixImageView = findViewById(R.id.title_suffix_image)
    rightIconView = findViewById(R.id.right_icon)
    checkboxFrame = findViewById(R.id.checkbox_frame)

    // With clipping off, children can draw outside their own bounds and into this row's padding.
    setClipToPadding(false)
    setClipChildren(false)

    // Row tap: nothing is sent while clickAction is null, so rows without an action ignore taps.
    ViewUtils2.setLazyTrackedClickListener(
        this,
        { snippetData },
        { _ ->
          snippetData?.clickAction?.let { clickAction -> interaction?.onZCheckBoxType7Clicked(clickAction) }
        },
    )
    // A tap on the frame is reported as a toggle whenever checkBoxData exists, even if its
    // clickActionData is null; this path never changes checkBox.isChecked.
    ViewUtils2.setLazyTrackedClickListener(
        checkboxFrame,
        { snippetData?.checkBoxData },
        { _ ->
          snippetData?.checkBoxData?.let { data -> interaction?.onZCheckBoxType7CheckboxToggled(data.clickActionData) }
        },
    )

    val spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    setPadding(spacing, spacing, spacing, spacing)
  }

  // Data is stored before the null check, so a null call drops the click actions but leaves the
  // previously bound views on screen.
  override fun setData(data: CheckBoxSnippetType7Data?) {
    snippetData = data
    if (data == null) return

    StaticViewBinder.bindText(
        titleView,
        TextDataFactory.fromTextModel(
            13,
            data.title,
            textColor = R.color.sushi_grey_900,
        ),
    )
    StaticViewBinder.bindText(
        subtitleView,
        TextDataFactory.fromTextModel(
            12,
            snippetData?.subtitle,
            textColor = R.color.sushi_grey_600,
        ),
    )

    // The suffix image comes from the title's TextData; its size is set from a 2.25 ratio and
    // dimen_16 before loading, and loadImageOrHide is also called when it is null.
    val titleImage = data.title?.suffixImage
    ViewUtils2.applyImageAspectRatio(
        titleSuffixImageView,
        titleImage,
        2.25f,
        com.application.services.partner.R.dimen.dimen_16,
    )
    ViewUtils2.loadImageOrHide(titleSuffixImageView, titleImage)

    ViewUtils2.applyImageAspectRatio(
        leftImageView,
        snippetData?.leftImage,
        1f,
        com.application.services.partner.R.dimen.dimen_16,
    )
    ViewUtils2.loadImageOrHide(leftImageView, snippetData?.leftImage)
    StaticViewBinder.bindIcon(
        rightIconView,
        snippetData?.rightIcon,
        ContextCompat.getColor(context, R.color.sushi_grey_600),
    )
    // A present gradient is painted left to right; otherwise the background is rebuilt from the
    // primary background colour token, so a reused view does not keep an earlier gradient.
    snippetData?.gradientColorData?.let {
      ViewUtils2.setGradientBackground(this, data = it, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
    }
        ?: run {
          setBackground(
              ViewUtils2.createBackgroundDrawable(
                  0f,
                  ViewUtils2.getColorForToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY),
                  this,
              ),
          )
        }
    // Without a value, elevation is reset to DEFAULT_STATE, so a reused view drops the previous
    // row's elevation.
    snippetData?.viewElevation?.let { elevation = ViewUtils2.dpIntToPixels(it).toFloat() } ?: run { elevation = DEFAULT_STATE.toFloat() }
    snippetData?.checkBoxData?.let { checkBoxData ->
      checkBox.visibility = VISIBLE
      checkboxFrame.visibility = VISIBLE
      // The listener is cleared first so that setting isChecked from data does not fire
      // onZCheckBoxType7CheckboxToggled; it is attached again afterwards.
      checkBox.setOnCheckedChangeListener(null)
      checkBox.isChecked = checkBoxData.isChecked == true
      // A null isDisabled counts as enabled; only true disables the box.
      checkBox.isEnabled = checkBoxData.isDisabled != true
      checkBox.isClickable = checkBoxData.isDisabled != true
      // A toggle in either direction fires the same callback as a frame tap, with the same
      // clickActionData.
      checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
        checkBoxData.let { interaction?.onZCheckBoxType7CheckboxToggled(it.clickActionData) }
      }
      val isEnabled = checkBoxData.isDisabled != true
      val defaultColor = ContextCompat.getColor(context, R.color.sushi_grey_200)

      // Each spec pairs with the colour at the same index in the colours array.
      val states =
          arrayOf(
              intArrayOf(android.R.attr.state_checked),
              intArrayOf(-android.R.attr.state_checked),
              intArrayOf(android.R.attr.state_enabled),
          )
      if (isEnabled) {
        // Same tint for every state; falls back to the theme colour when the data has none
        val color =
            ViewUtils2.resolveColorData(context, snippetData?.checkBoxData?.color)
                ?: ThemeUtils.getThemeAttrColor(R.attr.themeColor500, context)
        val colors = intArrayOf(color, color, color)
        val colorStateList = ColorStateList(states, colors)
        checkBox.setButtonTintList(colorStateList)
      } else {
        // This branch only runs for a disabled box, so a single not-enabled spec with grey_200
        // covers the state it is drawn in.
        val colorStateList =
            ColorStateList(arrayOf(intArrayOf(-android.R.attr.state_enabled)), intArrayOf(defaultColor))

        checkBox.buttonTintList = colorStateList
      }
      // The title's top margin is size_3 when the checkbox shows and sushi_spacing_macro when it
      // is hidden; both paths set it, so a rebound view never keeps the other margin.
      titleView?.let {
        ViewUtils2.setMarginsDefaults(it, top = com.application.services.partner.R.dimen.size_3)
      }
    }
        ?: run {
          titleView?.let {
            ViewUtils2.setMarginsDefaults(it, top = com.application.services.partner.R.dimen.sushi_spacing_macro)
          }
          // GONE takes the checkbox and its frame out of layout, so the frame can no longer be
          // tapped.
          checkBox.visibility = GONE
          checkboxFrame.visibility = GONE
        }
  }

  companion object {
    /**
     * Elevation applied when the data gives none.
     */
    const val DEFAULT_STATE: Int = 0
  }
}
