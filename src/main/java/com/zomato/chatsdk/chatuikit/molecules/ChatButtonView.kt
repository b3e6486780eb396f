/*
 * A vertical, centered tile that shows an optional icon above a title for one attachment option
 * and reports taps with that option's type. Construction fixes the padding, layout params,
 * background and click listener. setData later stores the data and builds the child views, so a
 * tap before setData reports a null type. The interaction passed to the constructor is the only
 * receiver of taps.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentType
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ChatButtonView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: ChatButtonInteraction? = null
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes), DataBindable<AttachmentIconData> {

    private var iconView: ZIconFontTextView? = null
    private var textView: ZTextView? = null
    /**
     * Holds the last non-null value passed to setData. It is read on each click to pick the type
     * sent to the listener.
     */
    var data: AttachmentIconData? = null
        private set

    interface ChatButtonInteraction {
        fun onItemSelected(type: AttachmentType?)
    }

    init {
        orientation = VERTICAL
        // Sets full width, content height and centered gravity, assigned as this view's own layout
        // params.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Applies macro spacing as padding on all four sides of the tile.
        ViewUtils.setLayoutConfig(
            view = this,
            data = LayoutConfigData().apply {
                paddingStart = R.dimen.sushi_spacing_macro
                paddingTop = R.dimen.sushi_spacing_macro
                paddingEnd = R.dimen.sushi_spacing_macro
                paddingBottom = R.dimen.sushi_spacing_macro
            }
        )
        params.gravity = Gravity.CENTER
        layoutParams = params
        gravity = Gravity.CENTER
        // A tap anywhere on the tile is forwarded to onItemClicked.
        setOnClickListener {
            onItemClicked()
        }

        setBackgroundColor(
            ViewUtils.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
        )
    }

    private fun onItemClicked() {
        // Does nothing when no interaction was given. Reports null if setData has not stored data
        // yet.
        interaction?.onItemSelected(data?.iconType)
    }

    override fun setData(data: AttachmentIconData?) {
        // A null argument is ignored, which leaves the current data and children unchanged.
        data?.let {
            this.data = it
            // The icon view is built only when the data has an icon. Otherwise the tile gets just
            // the title.
            data.icon?.let {
                ZIconFontTextView(context, null).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        resources.getDimensionPixelSize(R.dimen.size_48),
                        resources.getDimensionPixelSize(R.dimen.size_48)
                    )
                    gravity = Gravity.CENTER
                    // Auto-sizes the glyph uniformly between 1 px and the size_8 dimension, in 1
                    // px steps, inside the fixed 48 square.
                    androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 1, AtomicUiKit.getDimensionPixelSize(R.dimen.size_8), 1, android.util.TypedValue.COMPLEX_UNIT_PX)
                    iconView = this
                    ViewUtils.setIconData(
                        this,
                        IconTextData.create(
                            iconData = it,
                            colorRes = R.color.sushi_white
                        )
                    )
                    // The brand text color tint is applied after setIconData has set the icon's
                    // white color.
                    ViewUtils.applyTint(
                        iconView,
                        ViewUtils.getColorFromToken(getContext(), ColorToken.COLOR_TEXT_BRAND),
                        null,
                        null
                    )
                    addView(iconView)
                }
            }
            // The title view is built for every non-null data, with extra top padding that
            // separates it from the icon.
            ZTextView(context).apply {
                this.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                ViewUtils.setLayoutConfig(
                    view = this,
                    data = LayoutConfigData().apply {
                        paddingTop = R.dimen.sushi_spacing_extra
                    }
                )
                gravity = Gravity.CENTER
                textView = this
            }
            gravity = Gravity.CENTER
            // The title is styled at size 13 with both the default text color attribute and a
            // black color id.
            ViewUtils.setTextData(
                textView = textView,
                textData = TextData3.create(
                    textData = data.title,
                    textSize = 13,
                    colorAttr = R.attr.color_text_default,
                    textColorId = R.color.sushi_black
                )
            )
            // The title is added after the icon, so it sits below it in the vertical layout.
            addView(textView)
        }
    }
}
