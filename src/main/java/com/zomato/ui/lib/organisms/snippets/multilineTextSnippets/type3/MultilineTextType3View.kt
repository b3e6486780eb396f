/*
 * Shows a MultilineTextType3Data item as an inflated layout with a square image, a title, a left
 * icon, a button and a column of vertical subtitles. The button listener is attached once at
 * construction and reads the latest bound data when tapped. setData refills every view on each
 * bind and rebuilds the subtitle column from scratch. Taps go to the optional Interaction
 * callback, which the renderer supplies.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class MultilineTextType3View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<MultilineTextType3Data> {

    /**
     * Set only by setData and null until the first non-null bind, so a tap before then reaches no
     * callback.
     */
    var data: MultilineTextType3Data? = null
        private set

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Inflation must come before the findViewById properties below, because Kotlin runs
     * initializers and init blocks in declaration order; in the reverse order those lookups would
     * find nothing.
     */
    init {
        View.inflate(context, R.layout.layout_multi_line_text_snippet_type_3, this)
    }

    val verticalSubtitlesContainer = findViewById<LinearLayout>(R.id.verticalSubtitlesLL)
    val image = findViewById<ZRoundedImageView>(R.id.image)
    val title = findViewById<ZTextView>(R.id.title)
    val leftIcon = findViewById<ZIconFontTextView>(R.id.left_icon)
    val button = findViewById<ZButton>(R.id.button)

    init {
        // The data supplier lambda and the click body both read data at tap time, so this single
        // listener follows whatever setData stored last.
        ViewUtils2.setOnClickListenerWithData(button, { data?.button }) {
            data?.let { snippetData ->
                interaction?.onMultilineTextSnippetType3ButtonClicked(snippetData)
            }
        }
    }

    override fun setData(data: MultilineTextType3Data?) {
        // A null bind returns early and leaves the previous content and data in place.
        if (data == null) {
            return
        }

        this.data = data

        val titleRes = TextData3.factory.fromTextModel(
            textSnippetType = 23,
            textData = data.titleData
        )
        ViewUtils2.setTextData(title, titleRes)

        // An aspect ratio of 1.0f makes the image as tall as it is wide.
        ViewUtils2.setAspectRatioAndLoad(image, data.imageData, 1.0f)

        ViewUtils2.setIconData(leftIcon, data.leftIcon)

        ZButton.setData(button, data.button)

        title.gravity = ViewUtils2.getGravityFromTextData(data.titleData?.text)

        // Vertical Subtitles Container
        val vsc = verticalSubtitlesContainer
        // The container is shown and refilled only when the list is non-empty and the container
        // has a context; otherwise vs stays null and the container is hidden below. Clearing first
        // stops a rebind of a recycled view from stacking old subtitles.
        val vs = data?.verticalSubtitles?.takeIf { it.isNotEmpty() }?.let {
            vsc.context?.let { ctx ->
                vsc.visibility = View.VISIBLE
                vsc.removeAllViews()
                for (textData in it) {
                    val spacer = LinearLayout(ctx).apply {
                        orientation = LinearLayout.VERTICAL
                        gravity = Gravity.CENTER_VERTICAL
                    }
                    val textView = ZTextView(ctx)
                    // A missing type counts as 0, so only subtitles explicitly typed 1 get the
                    // icon prefix.
                    val snippetType: Int = textData.type ?: 0
                    val prefixLeftIconType: Int = 1
                    // Type 1 shows the text with an icon prefix
                    val prefixIcon: CharSequence? = if (snippetType == prefixLeftIconType) {
                        // The text color falls back to sushi_grey_600 when textData.color does not
                        // resolve, and the icon color array is null when the prefix icon has no
                        // resolvable color.
                        ViewUtils2.getTextWithIcon(
                            ctx,
                            textData.displayText,
                            ViewUtils2.resolveColor(ctx, textData.color) ?: ctx.resources.getColor(R.color.sushi_grey_600),
                            textData.prefixIcon?.code,
                            null,
                            ViewUtils2.resolveColor(ctx, textData.prefixIcon?.color)?.let { intArrayOf(it) },
                            null
                        )
                    } else {
                        textData.displayText
                    }
                    // Each subtitle is capped at 3 lines and shows the prefixed text when one was
                    // built.
                    TextData3.factory.fromTextModel(
                        textSnippetType = 21,
                        textData = textData,
                        textColor = R.color.sushi_grey_600,
                        textStr = prefixIcon,
                        maxLines = 3
                    ).let {
                        ViewUtils2.setTextData(textView, it)
                        vsc.addView(textView)
                        // addView has already given the child the container's default params, so
                        // the macro top margin is set on them and written back.
                        val param = textView.layoutParams
                        (if(param is LinearLayout.LayoutParams) param else null)?.apply {
                            topMargin = ctx.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                        }.let {
                            textView.layoutParams = it
                        }
                    }
                    // Empty view adding top padding after each subtitle
                    vsc.addView(spacer.apply {
                        setPadding(0, ctx.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano), 0, 0)
                    })
                }
            }
        }
        if (vs == null) {
            vsc?.visibility = View.GONE
        }
    }

    /**
     * Implemented by the host to handle button taps; the argument is the item that was bound when
     * the tap happened.
     */
    interface Interaction {
        fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextType3Data?)
    }
}
