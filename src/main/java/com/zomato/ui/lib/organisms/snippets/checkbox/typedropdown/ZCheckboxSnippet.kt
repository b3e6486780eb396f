/*
 * Renders a checkbox row with a title, subtitle and right icon, and paints its own background from
 * a ZCheckboxSnippetData. The constructor inflates the layout into this view and keeps references
 * to the child views. setData is the only entry point: it passes each part of the data to a
 * private binder, then builds a rounded, bordered background. The text and icon binders skip any
 * view the layout lacks, and colors, radii and border width fall back to a theme attribute or zero
 * when the data omits them.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.CheckedChangeHandler2
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxItemData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.CollectionUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * View bound through DataBindable. interaction is a public, optional callback holder that setData
 * never reads or sets.
 */
class ZCheckboxSnippet @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyleAttributes: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attributeSet, defaultStyleAttributes), DataBindable<ZCheckboxSnippetData> {

    interface Interaction {
        fun onSnippetAction(snippetData: ZCheckboxSnippetData?)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Child views are looked up once at construction and are nullable, so each binder checks them
     * before use.
     */
    private val titleView: StaticTextView?
    var snippetData: ZCheckboxSnippetData? = null
    private val subtitleView: StaticTextView?
    val checkBox: ZCheckBox?
    private val rightIconView: StaticIconView?

    init {
        // Passing this as the root attaches the inflated layout directly to this view, so the
        // findViewById calls below search the inflated children.
        val view = View.inflate(context, R.layout.chat_checkbox_snippet, this)
        view.findViewById<LinearLayout>(R.id.left_container)
        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        view.findViewById<LinearLayout>(R.id.right_container)
        checkBox = view.findViewById(R.id.checkbox)
        rightIconView = view.findViewById(R.id.right_icon)
    }

    /**
     * Builds a ColorStateList with one empty state set, which matches every state, so checked,
     * unchecked and disabled boxes share the same tint. When no color resolves from colorData, the
     * theme's themeColor500 is used.
     */
    private fun setCheckBoxButtonTint(colorData: ColorData?) {
        val resolveColor =
            colorData?.let { ViewUtils.resolveColor(context, it) }
                ?: ThemeUtils.getThemeColor(R.attr.themeColor500, context)
        checkBox?.buttonTintList = ColorStateList(
            arrayOf(intArrayOf()),
            intArrayOf(resolveColor)
        )
    }

    /**
     * Sets the box's data, then replaces any listener left from an earlier bind with one that
     * carries the current checkBoxData and this view.
     */
    private fun setCheckboxData(checkBoxData: CheckBoxData?) {
        checkBox?.setCheckBoxData(CheckBoxItemData.fromCheckBoxData(checkBoxData))
        checkBox?.setOnCheckedChangeListener(CheckedChangeHandler2(5, this, checkBoxData))
    }

    /**
     * Wraps the icon as icon-text data; when rightIconView is null, nothing is bound.
     */
    private fun setRightIconData(iconData: IconData?) {
        val staticIconTextView = this.rightIconView
        if (staticIconTextView != null) {
            StaticViewBinder.bindIconText(
                staticIconTextView,
                IconTextData.create(iconData)
            )
        }
    }

    /**
     * Passes color_text_default and sushi_grey_400 as the default color attribute and color. The
     * title binder below differs only in the style number and in using sushi_black.
     */
    private fun setSubtitleData(textData: TextData2?) {
        val staticTextView = this.subtitleView
        if (staticTextView != null) {
            StaticViewBinder.bindText(staticTextView, TextData3.fromTextModel(12, textData, defaultColorAttr = R.attr.color_text_default, defaultColor = R.color.sushi_grey_400))
        }
    }

    private fun setTitleData(textData: TextData2?) {
        val staticTextView = this.titleView
        if (staticTextView != null) {
            StaticViewBinder.bindText(staticTextView, TextData3.fromTextModel(33, textData, defaultColorAttr = R.attr.color_text_default, defaultColor = R.color.sushi_black))
        }
    }

    /**
     * Picks the corner's own radius first, then the uniform fallback, converting dp to pixels.
     * With radius null and fallbackRadius 8 the result is dpToPxFloat(8); with both null it is 0.
     */
    private fun resolveRadius(radius: Float?, fallbackRadius: Float?): Float {
        return when {
            radius != null -> ViewUtils.dpToPxFloat(radius)
            fallbackRadius != null -> ViewUtils.dpToPxFloat(fallbackRadius)
            else -> 0.0f
        }
    }

    /**
     * A null data leaves the previous binding and snippetData unchanged.
     */
    override fun setData(data: ZCheckboxSnippetData?) {
        if (data == null) {
            return
        }
        this.snippetData = data
        setTitleData(data.titleData)
        setSubtitleData(data.subtitleData)
        val checkBoxData = data.checkbox
        setCheckboxData(checkBoxData)
        val checkBoxData2 = data.checkbox
        setCheckBoxButtonTint(checkBoxData2?.color)
        setRightIconData(data.rightIcon)
        val layoutConfigData = data.layoutConfigData
        // layoutConfigData takes precedence; padding comes from spacingConfigData only when it is
        // absent.
        if (layoutConfigData != null) {
            ViewUtils.applyLayoutConfig(this, layoutConfigData)
        } else {
            ViewUtils.setPaddingFromSpacing(this, data.spacingConfigData)
        }

        // The fill comes from snippetBGColor, falling back to color_surface_primary when that does
        // not resolve.
        val resolveColor = ViewUtils.resolveColor(context, data.snippetBGColor) ?: ThemeUtils.getThemeColor(R.attr.color_surface_primary, context)
        val cornerRadiusData = data.snippetCornerRadiusData
        // Per-corner radii fall back to the snippet's uniform corner radius
        val radii = floatArrayOf(
            resolveRadius(cornerRadiusData?.topLeftRadius, data.cornerRadius),
            resolveRadius(cornerRadiusData?.topLeftRadius, data.cornerRadius),
            resolveRadius(cornerRadiusData?.topRightRadius, data.cornerRadius),
            resolveRadius(cornerRadiusData?.topRightRadius, data.cornerRadius),
            resolveRadius(cornerRadiusData?.bottomRightRadius, data.cornerRadius),
            resolveRadius(cornerRadiusData?.bottomRightRadius, data.cornerRadius),
            resolveRadius(cornerRadiusData?.bottomLeftRadius, data.cornerRadius),
            resolveRadius(cornerRadiusData?.bottomLeftRadius, data.cornerRadius)
        )
        // Only the first border color is read; when there is none or it does not resolve,
        // color_base_grey_050 is used.
        val borderColor = data.border?.colors?.let { CollectionUtils.getOrNull(0, it) }
        val resolveColor2 = ViewUtils.resolveColor(context, borderColor)
            ?: ThemeUtils.getThemeColor(R.attr.color_base_grey_050, context)
        // A missing border or width gives a width of 0; otherwise the value is converted to whole
        // pixels.
        val width = data.border?.width?.let { ViewUtils.toIntPixels(it) } ?: 0
        // radii repeats each corner's value twice, in top-left, top-right, bottom-right,
        // bottom-left order, giving eight values.
        ViewUtils.applyBackground(this, resolveColor, radii, resolveColor2, width, null, null)
    }
}
