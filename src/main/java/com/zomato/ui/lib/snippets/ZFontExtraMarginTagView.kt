/*
 * Shows a small tag made of white title text, an optional icon glyph drawn as a text span, and a
 * background, all taken from a TagSnippetData. The layout is inflated once into this LinearLayout.
 * The text views are looked up from it and kept for every later bind. Each bind first sets the
 * text style type, the icon size and the icon margins from its type argument, then fills the
 * views, or hides the tag when the data is null.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMarginsDefaults

class ZFontExtraMarginTagView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0,
): LinearLayout(context, attrs, defStyleAttr, defStyleRes)  {

    /**
     * Because the inflate call passes this view as its root, the layout is attached here and the
     * returned View is this view itself, so changing the container's visibility or background
     * changes the whole tag.
     */
    private val container: View = LayoutInflater.from(context).inflate(R.layout.tag_extra_margin_view, this)
    private val textView: ZTextView = container.findViewById(R.id.text)
    private val iconView: ZTextView = container.findViewById(R.id.icon)

    /**
     * The value passed to TextData3.fromTextModel as the text style. Only bind types 1 and 2
     * overwrite it, so any other type keeps whatever style was last set.
     */
    var textViewType: Int = 32
    private var textSize: Float =  ViewUtils2.getDimension(R.dimen.sushi_textsize_200, context)

    fun bind(
        data: TagSnippetData?,
        type: Int
    ) {

        // For example, type 2 on a 320 dpi screen gives style 21 with size dimen_12, while on a
        // 480 dpi screen it gives dimen_11. Other types change neither the style, the size nor the
        // icon margins.
        when(type) {
            1 -> {
                textViewType = 32
                textSize = ViewUtils2.getDimension(R.dimen.dimen_12, context)
                // Screens at or below 400 dpi get the next larger dimension.
                if(resources.displayMetrics.densityDpi <= 400) {
                    textSize = ViewUtils2.getDimension(R.dimen.dimen_13, context)
                }
                iconView.setMarginsDefaults(all = R.dimen.sushi_spacing_nano)
            }
            2 -> {
                textViewType = 21
                textSize = ViewUtils2.getDimension(R.dimen.dimen_11, context)
                if(resources.displayMetrics.densityDpi <= 400) {
                    textSize = ViewUtils2.getDimension(R.dimen.dimen_12, context)
                }
                iconView.setMarginsDefaults(all = R.dimen.sushi_spacing_nano)
            }
        }

        data?.let {
            container.visibility = View.VISIBLE
            // The title is always coloured sushi_white. Any colour in the title data is not used
            // here.
            textView.applyTextData(
                TextData3.fromTextModel(
                    textViewType,
                    text = it.title?.text,
                    colorResId = R.color.sushi_white
                ))
            val iconData = it.title?.iconData
            // TextUtils.isEmpty is true for both null and "", so a missing icon or an empty
            // trimmed code hides the icon view.
            if(!TextUtils.isEmpty(iconData?.trimmedCode)) {
                // Both side drawables are cleared so that only the span-based glyph shows.
                iconView.setTextDrawableStart(null)
                iconView.setTextDrawableEnd(null)
                // applyIconSpans gets the builder text, a one-entry array holding the trimmed
                // code, the textSize chosen in the when block, and white.
                iconView.setText(
                                TextIconSupportUtils.applyIconSpans(
                                iconView.context,
                                StringBuilder().apply {
                                    append("$ ")
                                },
                                mutableListOf<String>().apply {
                                    add(iconData?.trimmedCode ?: "")
                                }.toTypedArray<String>(),
                                null,
                                null,
                                textSize,
                                Color.WHITE,
                                false,
                )
                )

                iconView.visibility = View.VISIBLE
            } else {
                iconView.visibility = View.GONE
            }

            // A gradient that yields a drawable wins, and the return leaves bind at once, so
            // bgColor is ignored in that case.
            it.gradientColorData.let {
                it?.createBackgroundDrawable(context)?.let {
                    container.background = it
                    return
                }
            }

            // If bgColor is null or does not resolve, the background becomes transparent, which
            // clears any background left by an earlier bind.
            container.setBackgroundColor(ViewUtils2.resolveColorData(context, it.bgColor) ?: ContextCompat.getColor(context, R.color.color_transparent))
        } ?: run {
            // Only the visibility changes on null data. The text and icon keep their previous
            // content.
            container.visibility = View.GONE
        }
    }
}
