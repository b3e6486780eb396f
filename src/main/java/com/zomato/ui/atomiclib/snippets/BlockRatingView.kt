/*
 * Shows a compact rating block made of a star icon, a title and a subtitle, all inflated from
 * block_rating_view. setRatingSnippetData either hides the whole block when it gets null data, or
 * shows it and binds the icon and both texts from the given BlockRatingItemData.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils

class BlockRatingView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0,
    interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    // The interaction passed to the constructor is not kept.
    val interaction: Interaction? = null
    /**
     * Inflating with this as the parent attaches the layout and returns this view itself, so the
     * visibility set on rootView shows or hides the whole block.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.block_rating_view, this)
    private val starIcon: ZIconFontTextView = rootView.findViewById(R.id.ratingStarItemFont)
    private val titleView: ZTextView = rootView.findViewById(R.id.ratingStarItemTitle)
    private val subtitleView: ZTextView = rootView.findViewById(R.id.ratingSubtitle)
    private val separator: ZSeparator = rootView.findViewById(R.id.ratingSubtitleSeparator)
    fun setRatingSnippetData(data: BlockRatingItemData?) = data?.run {
            rootView.visibility = View.VISIBLE
            // The apply changes the caller's iconData object in place: its color becomes
            // starBgColor when that is set, and otherwise keeps its own value.
            ViewUtils.bindIconText(starIcon, iconData?.apply { color = starBgColor ?: color })

            // On screens of 400 dpi or less, the star glyph is forced to dimen_14 in raw pixels;
            // denser screens keep the size set by bindIconText.
            if (context.resources.displayMetrics.densityDpi <= 400){
                starIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.dimen_14))
            }

            ViewUtils.setTextData(
                titleView,
                ZTextData.create(
                    33,
                    titleData,
                    textColorId = R.color.sushi_grey_900
                )
            )
            // A new TextData is built from subtitleData's text, color and font, so a null
            // subtitleData still yields a TextData whose three fields are null.
            ViewUtils.setTextData(
                subtitleView,
                ZTextData.create(
                    23,
                    TextData(subtitleData?.text, subtitleData?.color, subtitleData?.font),
                    textColorId = R.color.sushi_grey_500
                )
            )
        } ?: run { rootView.visibility = View.GONE }

    interface Interaction {

    }
}
