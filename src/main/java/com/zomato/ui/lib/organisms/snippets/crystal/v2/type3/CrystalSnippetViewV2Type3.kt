/*
 * Renders one crystal v2 type 3 snippet from its data: a left title, optional image, title,
 * subtitle with optional tag, right title and bottom button. The layout is inflated when the view
 * is built, and its child views are looked up once. setData then fills each child, hides the image
 * or tag when absent, and wires the bottom button click only when the button has an action. It
 * also tunes margins based on which texts are present, and keeps the last item in currentData.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type3

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setMarginsFromDimen
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher

class CrystalSnippetViewV2Type3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_STYLE,
    interaction: Interaction? = null,
) : ConstraintLayout(context, attrs, defStyle), DataBindable<CrystalSnippetDataType3> {

    interface Interaction

    init {
        // Inflation must run before the property lookups below, which run after this init block in
        // declaration order; otherwise findViewById would find no children.
        inflate(context, R.layout.layout_crystal_snippet_v2_type_3, this)
    }

    /**
     * Holds the last item given to setData; the margin choices at the end of setData read it.
     */
    var currentData: CrystalSnippetDataType3? = null
    val leftTitleView: ZTextView = rootView.findViewById(R.id.left_title)
    val imageView: ZRoundedImageView = rootView.findViewById(R.id.image)
    val titleView: ZTextView = rootView.findViewById(R.id.title)
    val subtitleView: ZTextView = rootView.findViewById(R.id.subtitle)
    val bottomButton: ZButton = rootView.findViewById(R.id.bottom_button)
    val subtitleTagView: ZTag = rootView.findViewById(R.id.subtitle_tag)
    val rightTextView: ZTextView = rootView.findViewById(R.id.right_text)

    fun getInteraction(): Interaction? = null

    override fun setData(item: CrystalSnippetDataType3?) {
        // Null data leaves the previous content and currentData untouched.
        item ?: return
        currentData = item
        leftTitleView.setTextData(
            TextData3.create(
                type = 22,
                data = item.leftTitle,
                defaultColorAttr = R.attr.color_text_default,
            )
        )

        // The image is shown only when there is image data and is hidden otherwise, so a reused
        // view with no image shows none.
        item.image?.let {
            imageView.visibility = VISIBLE
            imageView.loadImage(it)
        } ?: run {
            imageView.visibility = GONE
        }

        titleView.setTextData(
            TextData3.create(
                type = 22,
                data = item.title,
                defaultColorAttr = R.attr.color_text_default,
            )
        )

        // Subtitle text uses grey 500 and draws the subtitle's prefix and suffix icon codes at its
        // two ends.
        subtitleView.setTextData(
            TextData3.create(
                12, item.subtitle, null, null, null, null, null, 0,
                iconStart = item.subtitle?.prefixIcon?.code,
                iconEnd = item.subtitle?.suffixIcon?.code,
                iconSize = 30,
                textColorRes = R.color.sushi_grey_500,
            )
        )

        // The bottom button sits closer to the content when there is no title: femto spacing
        // without a title, mini spacing with one.
        bottomButton.setMarginsFromDimen(
            top = when (item.title) {
                null -> R.dimen.sushi_spacing_femto
                else -> R.dimen.sushi_spacing_mini
            }
        )

        // The tag is shown only when present. It is styled with a rounded background from its
        // bgColor, falling back to white when that color does not resolve.
        item.subtitleTag?.let {
            subtitleTagView.visibility = VISIBLE
            subtitleTagView.setZTagDataWithVisibility(
                TextLayoutData.create(it),
            )
            val borderWidth = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base).toFloat()
            val cornerRadius = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            val paddingRes = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            setRoundedBackground(
                borderWidth,
                resolveColor(context, it.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white),
                subtitleTagView
            )
            // Horizontal padding reuses the macro spacing held in cornerRadius; vertical padding
            // uses micro spacing.
            subtitleTagView.setPadding(
                cornerRadius,
                paddingRes,
                cornerRadius,
                paddingRes
            )
        } ?: run {
            subtitleTagView.visibility = GONE
        }

        ZButton.setButtonData(bottomButton, item.bottomButton)
        // The gap between the button text and its icons is micro spacing.
        bottomButton.setCompoundDrawablePadding(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
        // The listener is cleared when there is no click action, so a reused view does not fire a
        // previous item's action.
        item.bottomButton?.clickAction?.let {
            bottomButton.setOnClickListener(SnippetClickDispatcher(3, item, this))
        } ?: run {
            bottomButton.setOnClickListener(null)
        }

        rightTextView.setTextData(
            TextData3.create(
                type = 22,
                data = item.rightTitle,
                defaultColorRes = R.color.sushi_grey_600,
            )
        )

        // The title's bottom margin is mini when a subtitle follows and femto otherwise.
        when (currentData?.subtitle) {
            null -> {
                titleView.setMarginsFromDimen(
                    bottom = R.dimen.sushi_spacing_femto
                )
            }
            else -> {
                titleView.setMarginsFromDimen(
                    bottom = R.dimen.sushi_spacing_mini
                )
            }
        }

        // The subtitle's start margin is nano without a title and mini with one; for example, data
        // with only a subtitle gets nano.
        subtitleView.setMarginsFromDimen(
            start = when (currentData?.title) {
                null -> R.dimen.sushi_spacing_nano
                else -> R.dimen.sushi_spacing_mini
            }
        )
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
