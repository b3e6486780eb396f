/*
 * Builds a full-width vertical card from one non-interactive child, with base-spacing side margins
 * and a primary-surface background. All content is added once, in init. A "label" card gets one
 * text view, and a "pair" card gets one key/value row per item, with spacer views between rows.
 * Any other card type, or child data whose type is not a ZiaCardNonInteractiveType, leaves the
 * card empty.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ZiaCardNonInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.helpers.applyTextData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ZiaTypeOptionView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
   ziaInteractiveChildData: ZiaInteractiveChildData
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    private val context = ctx

    init {
        setBackgroundColor(
            ViewUtils2.getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY
            ))
        // These params are set on the view itself, so a parent that adds it without passing params
        // picks them up.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_base)
            marginEnd = AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_base)
        }
        orientation = VERTICAL
        (ziaInteractiveChildData.type as? ZiaCardNonInteractiveType)?.let { type ->
            when (type.cardType) {
                "label" -> setCardLabelType(type)
                "pair" -> type.cardContent.items?.let { items ->
                    items.forEachIndexed { index, key ->
                        val root = View.inflate(context, R.layout.zia_card_view_type_pair, null)
                        root.findViewById<ZTextView>(R.id.keyTextView).applyTextData(key.key)
                        root.findViewById<ZTextView>(R.id.valueTextView).applyTextData(key.value)
                        addView(root)
                        // Spacers go only between rows. Three items give row, spacer, row, spacer,
                        // row, and a single item gets no spacer.
                        if (index != items.size - 1) {
                            val margin = View(context)
                            margin.layoutParams = LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                when (type.cardContent.margin) {
                                    // Null and "medium" both give size_6, while "small" and any
                                    // other string give size_2.
                                    null -> {
                                        ViewUtils2.getDimenPixels(R.dimen.size_6, context)
                                    }

                                    "medium" -> {
                                        ViewUtils2.getDimenPixels(R.dimen.size_6, context)
                                    }

                                    "small" -> {
                                        ViewUtils2.getDimenPixels(R.dimen.size_2, context)
                                    }

                                    else -> {
                                        ViewUtils2.getDimenPixels(R.dimen.size_2, context)
                                    }
                                }
                            )
                            addView(margin)
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Adds one text view with default params below anything already added.
     */
    private fun setCardLabelType(type: ZiaCardNonInteractiveType) {
        val textView = ZTextView(context)
        textView.applyTextData(type.cardContent.content)
        addView(textView)
    }


}
