/*
 * Builds, in code, a horizontal row that holds an icon-font view followed by a text view, centred
 * vertically. The icon and the text are bound on their own: bindIcon sets the glyph, its size and
 * its colour, and pads the text view's start. setTextData only passes text data on to the text
 * view. The padding exists only after bindIcon has run at least once.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindIconText
import com.zomato.ui.atomiclib.utils.ViewUtils2.setTextData

class ZIconWithTextView : LinearLayout {

    /*
    A simple horizontal item in Icon + Text format.
    */
    private val textView = ZTextView(context)
    private val iconView = ZIconFontTextView(context)
    /**
     * Also used in pixels as the default icon text size when bindIcon gets no size.
     */
    private val startPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): super(context, attrs, defStyleAttr) {
        // These full-width, wrap-content params apply until a parent adds this view with params of
        // its own.
        this.layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
        this.orientation = HORIZONTAL
        this.gravity = Gravity.START or Gravity.CENTER_VERTICAL

        // The order in which views are added puts the icon at the start and the text after it.
        this.addView(iconView)
        this.addView(textView)

    }

    fun bindIcon(iconData: IconData? = null,
                 defaultColorData: ColorData? = null,
                 textSize: Int?
     ) {
        iconView.bindIconText(iconData, 8)

        // For example, a textSize of 36 sets the icon to 36 px, and null falls back to the pixel
        // value of sushi_spacing_mini.
        textSize?.let {
            iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat())
        } ?: run { iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconView.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()) }

        // The colour comes from the icon's own colour, else defaultColorData, else grey_700. An
        // icon colour that is set but fails to resolve goes straight to grey_700 and skips
        // defaultColorData.
        iconData?.color?.let {
            iconView.setTextColor(ViewUtils2.resolveColorData(iconView.context, it) ?: ContextCompat.getColor(iconView.context, R.color.sushi_grey_700)
            )
        } ?: run {
            iconView.setTextColor(
                ViewUtils2.resolveColorData(iconView.context, defaultColorData) ?: ContextCompat.getColor(iconView.context, R.color.sushi_grey_700)
            )
        }

        // This padding is applied on every call, even when iconData is null.
        textView.setPadding(startPadding,0,0,0)
    }

    /** [bindIcon] under the name the vertical subtitle rows set their icon by. */
    fun setIcon(iconData: IconData?, defaultColorData: ColorData?, textSize: Int?) = bindIcon(iconData, defaultColorData, textSize)

    /**
     * Replaces the text view's content with the given data, which may be null.
     */
    fun setTextData(textData: TextData3?) {
        textView.setTextData(
            textData
        )
    }

    companion object {
    }
}
