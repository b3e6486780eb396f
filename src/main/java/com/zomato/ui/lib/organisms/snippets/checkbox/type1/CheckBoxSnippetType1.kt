/*
 * Renders a form row with a title, an optional subtitle and one checkbox, placed either before or
 * after the text, and reports check changes to the attached TextFieldActionListener. Construction
 * inflates the layout and wires the tap handlers. setData then fills the text, picks which of the
 * two boxes is shown, tints both, restores the checked state and applies padding, border,
 * background and margins. The bound CheckboxItemData is kept in snippetData so the title tap
 * handler can reach its click action later. formFieldInteraction can be set or replaced after
 * construction, because every callback reads it when the event fires.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type1

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpIntToPixels
import com.zomato.ui.atomiclib.utils.getColorForToken
import com.zomato.ui.atomiclib.utils.ViewUtils2.parseMarkdownTextDefaults
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLayoutMargins
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSolidBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.textfield.TextFieldActionListener
import com.zomato.sushilib.utils.theme.ThemeUtils

class CheckBoxSnippetType1 @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
  var formFieldInteraction: TextFieldActionListener? = null
) : LinearLayout(context, attrs, defStyle), DataBindable<CheckboxItemData> {

  // The layout has to be inflated before the child views below are looked up.
  init {
    inflate(context, R.layout.form_field_checkbox, this)
    // Full-width, wrap-height flexbox params are set up front, so the row spans its whole line
    // when a FlexboxLayoutManager lays it out.
    layoutParams = FlexboxLayoutManager.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
  }

  val checkBox: ZCheckBox = findViewById(R.id.checkbox)
  val trailingCheckBox: ZCheckBox = findViewById(R.id.checkbox_trailing)
  // The leading and trailing checkboxes under the left/right names the chat ClickDispatcher
  // (case 21) flips them by; left is the leading one (start side in left-to-right layouts).
  val leftCheckBox: ZCheckBox get() = checkBox
  val rightCheckBox: ZCheckBox get() = trailingCheckBox
  private val subtitleView: ZTextView = findViewById(R.id.subtitle)
  private val titleView: ZTextView = findViewById(R.id.title)
  /**
   * Holds the last non-null data passed to setData and stays null until the first bind, so title
   * taps do nothing before then.
   */
  private var snippetData: CheckboxItemData? = null

  companion object {
    const val DEFAULT_VALUE = 0
  }

  init {
    // After setData only one of the two boxes is visible, so a tap anywhere on the row toggles
    // that one. The toggle goes through the box's change listener, so it is reported just like a
    // direct tap on the box.
    rootView.setOnClickListener {
      if (trailingCheckBox.visibility == View.VISIBLE) trailingCheckBox.toggle() else checkBox.toggle()
    }
    // The title has its own click listener, so a tap on it forwards the title's click action
    // instead of toggling the row. Nothing happens unless both the action and a listener exist.
    titleView.setOnClickListener {
      snippetData?.title?.clickAction?.let {
        formFieldInteraction?.handleClickAction(it)
      }
    }
  }

  private fun setCheckBoxButtonTint(colorData: ColorData?) {
    val themeColor = colorData?.let { context.resolveColor(it) } ?: ThemeUtils.resolveThemeColor(R.attr.themeColor500, context)
    // An empty state set matches every state, so this one-entry list gives the same tint whether
    // the box is checked, unchecked or pressed. The color falls back to the theme's themeColor500
    // attribute when no color is given or it does not resolve.
    val colorStateList = ColorStateList(
      arrayOf(
        IntArray(0)
      ),
      intArrayOf(
        themeColor
      )
    )
    checkBox.buttonTintList = colorStateList
    // Each box gets its own list object, though both lists carry the same color.
    val trailingColorStateList = ColorStateList(
      arrayOf(
        IntArray(0)
      ),
      intArrayOf(
        themeColor
      )
    )
    trailingCheckBox.buttonTintList = trailingColorStateList
  }

  override fun setData(data: CheckboxItemData?) {
    // Null data returns before anything changes, so the view keeps whatever the previous bind set.
    val checkboxData = data ?: return
    snippetData = data
    val title = checkboxData.title
    with(titleView) {
      if (title != null) {
        visibility = View.VISIBLE
        movementMethod = LinkMovementMethod.getInstance()
        // The title text is parsed as markdown, and the LinkMovementMethod set above makes any
        // links in it tappable.
        text = parseMarkdownTextDefaults(context, title.text, true)
        ViewUtils2.setMaxLinesNull(this, title.maxLines, TextUtils.TruncateAt.END)
        scrollable = false
        // Falls back to grey 900 when the title color does not resolve.
        setTextColor(
          context?.resolveColor(title.color) ?: ContextCompat.getColor(
            context,
            R.color.sushi_grey_900
          )
        )
      } else {
        visibility = View.GONE
      }
    }

    val subtitle = checkboxData.getSubtitle()

    with(subtitleView) {
      if (subtitle != null) {
        visibility = View.VISIBLE
        setZTextData(
          ZTextData.create(12, subtitle, color = R.color.sushi_grey_600)
        )
      } else {
        visibility = View.GONE
      }
    }

    // A null from getIsTrailingCheckbox counts as false, so the leading box is shown.
    val isTrailing = checkboxData.getIsTrailingCheckbox() == true
    if (isTrailing) {
      checkBox.visibility = View.GONE
      trailingCheckBox.visibility = View.VISIBLE
    } else {
      checkBox.visibility = View.VISIBLE
      trailingCheckBox.visibility = View.GONE
    }

    setCheckBoxButtonTint(checkboxData.color)

    listOf(checkBox, trailingCheckBox).forEach { box ->
      box.setOnCheckedChangeListener(null)
      box.isChecked = checkboxData.getIsChecked() == true
      // A change is reported only when the data has interactionData, and the event carries that
      // data together with the new checked value.
      box.setOnCheckedChangeListener { _, isChecked ->
        checkboxData.interactionData?.let {
          formFieldInteraction?.customValidationEvent(it, isChecked)
        }
      }
    }

    // Inside with, this is the border data, so the unqualified padding and background calls
    // resolve to the snippet view. Each padding side uses layoutConfigData when it is set and its
    // own default dimen otherwise.
    with(checkboxData.getBorderData()) {
      if (this != null) {
        setPaddingDimens(
          snippetData?.layoutConfigData?.paddingStart ?: R.dimen.sushi_spacing_macro,
          snippetData?.layoutConfigData?.paddingTop ?: R.dimen.sushi_spacing_page_side,
          snippetData?.layoutConfigData?.paddingEnd ?: R.dimen.sushi_spacing_femto,
          snippetData?.layoutConfigData?.paddingBottom ?: R.dimen.sushi_spacing_page_side
        )
        // The stroke color is the first border color, or grey 300 when the list is empty or the
        // color does not resolve. The width is read as dp and truncated to an int first, so 1.5
        // becomes 1dp before conversion to pixels.
        setSolidBackgroundWithDefaults(
          color = context.getColorForToken(ColorToken.COLOR_SURFACE_PRIMARY),
          cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra).toFloat(),
          strokeColor = context.resolveColor(this.colors.orEmpty().getOrNull(0)) ?: resources.getColor(
            R.color.sushi_grey_300
          ),
          strokeWidth = this.width?.toInt()?.dpIntToPixels() ?: resources.getDimensionPixelOffset(
            R.dimen.sushi_spacing_pico
          )
        )
      } else {
        // Without border data every padding default is femto, and the stroke is transparent with
        // zero width, so only the surface color and the corner radius show.
        setPaddingDimens(
          snippetData?.layoutConfigData?.paddingStart ?: R.dimen.sushi_spacing_femto,
          snippetData?.layoutConfigData?.paddingTop ?: R.dimen.sushi_spacing_femto,
          snippetData?.layoutConfigData?.paddingEnd ?: R.dimen.sushi_spacing_femto,
          snippetData?.layoutConfigData?.paddingBottom ?: R.dimen.sushi_spacing_femto
        )
        this@CheckBoxSnippetType1.setSolidBackgroundWithDefaults(
          color = context.getColorForToken(ColorToken.COLOR_SURFACE_PRIMARY),
          cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra).toFloat(),
          strokeColor = resources.getColor(R.color.color_transparent),
          strokeWidth = 0
        )
      }
    }
    // This runs after either branch above has set the background, so clearing it here wins; the
    // padding is left as set.
    if (checkboxData.getShouldRemoveBgColorAndStroke() == true) {
      this.background = null
    }

    // Margins come from the same layoutConfigData that supplied the padding overrides.
    setLayoutMargins(rootView, snippetData?.layoutConfigData)
  }
}
