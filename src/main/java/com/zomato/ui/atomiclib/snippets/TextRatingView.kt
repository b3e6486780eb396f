/*
 * Shows a title, a subtitle and an optional star image from TextRatingItemData, and hides itself
 * when given null. The star drawable is set once at construction, so each bind only changes texts
 * and visibility.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils

class TextRatingView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val container: View
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val starImage: ZRoundedImageView

    init {
        // Inflating with this as the root attaches the layout and returns the root, so container
        // is this view itself and hiding it hides the whole widget.
        container = LayoutInflater.from(context).inflate(R.layout.text_rating_view, this)
        titleView = container.findViewById(R.id.ratingStarItemTitle)
        subtitleView = container.findViewById(R.id.ratingStarItemSubtitle)
        starImage = container.findViewById(R.id.ratingStar)
        val star = resources.getDrawable(R.drawable.feedback_rating_star)
        starImage.apply {
            setImageDrawable(star)
        }
    }

    /**
     * Null data hides the view but leaves its texts as they were.
     */
    fun setRatingSnippetData(data: TextRatingItemData?) {
        if (data!=null) {
            container.apply {
                visibility = VISIBLE
            }
            // Text types are fixed at 33 for the title and 13 for the subtitle.
            ViewUtils.applyTextData(titleView,
                TextData3.factory.fromTextModel(
                    textType = 33,
                    textData = data.title
                ))
            ViewUtils.applyTextData(subtitleView,
                TextData3.factory.fromTextModel(
                    textType = 13,
                    textData = data.subtitle
                ))
            when {
                // Only an explicit true shows the star; false or null hides it and frees its
                // space.
                data.showStarDrawable == true -> {
                    starImage.apply {
                        visibility = VISIBLE
                    }
                }
                else -> {
                    starImage.apply {
                        visibility = GONE
                    }
                }
            }
        } else {
            container.apply { visibility = GONE }
        }
    }
}
