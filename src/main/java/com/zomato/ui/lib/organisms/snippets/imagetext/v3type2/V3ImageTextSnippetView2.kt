/*
 * A card view that inflates a layout with one image and four text views and fills them from a
 * V3ImageTextSnippetDataType2 in setData. Clicks on the card go to the optional interaction with
 * whatever data was bound last. setData stores the data before it binds anything, so the click
 * listener set up in init always sees the current item. Background, border, corners and elevation
 * are worked out again on every bind, so a reused view never keeps styling from an earlier item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type2

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.google.android.material.card.MaterialCardView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class V3ImageTextSnippetView2 @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE,
    val interaction: V3ImageTextInteraction? = null
) : MaterialCardView(ctx, set, defStyle), DataBindable<V3ImageTextSnippetDataType2> {

    /**
     * Read by the click listener, so it stays null and clicks do nothing until setData has been
     * called.
     */
    var snippetData: V3ImageTextSnippetDataType2? = null
    private val leftImage: ImageView
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val rightTitleView: ZTextView
    private val rightSubtitleView: ZTextView

    init {
        View.inflate(context, R.layout.layout_v3_image_text_snippet_type_2, this)
        leftImage = findViewById(R.id.leftImage)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        rightTitleView = findViewById(R.id.right_title)
        rightSubtitleView = findViewById(R.id.right_subtitle)
        // Does nothing when no data is bound or no interaction was passed in.
        setOnClickListener { snippetData?.let { interaction?.onItemClicked(it) } }
        // Outline shadow colours can only be set from API 28 (P); older devices keep the default
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.outlineAmbientShadowColor = ContextCompat.getColor(context, R.color.sushi_grey_600)
            this.outlineSpotShadowColor = ContextCompat.getColor(context, R.color.sushi_grey_600)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun setData(data: V3ImageTextSnippetDataType2?) {
        snippetData = data

        // The drawn background is used only when shouldShowMargin is true; null data or false
        // clears it. Each missing field falls back to its own default, e.g. a null cornerRadius
        // uses the size_8 dimension.
        if (data?.shouldShowMargin == true) {
            val bgColor = ViewUtils.resolveColorData(context, data.snippetBg) ?: ContextCompat.getColor(context, R.color.sushi_white)
            val cornerRadius = data.cornerRadius?.let { ViewUtils.dpToPixels(it) } ?: resources.getDimensionPixelOffset(R.dimen.size_8)
            // Only the first border colour is used; any others in the list are ignored.
            val borderColor = ViewUtils.resolveColorData(context, data.border?.colors?.firstOrNull()) ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
            val borderWidth = data.border?.width?.let { ViewUtils.dpToPixels(it) } ?: resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
            ViewUtils.setSolidBackgroundWithDefaults(this, bgColor, cornerRadius.toFloat(), borderColor, borderWidth)
        } else {
            background = null
        }

        // Elevation is zero only when the flag is explicitly true, so null data still gets the
        // size_6 elevation.
        elevation = if (data?.shouldNotShowElevation == true) {
            resources.getDimensionPixelSize(R.dimen.dimen_0).toFloat()
        } else {
            resources.getDimensionPixelSize(R.dimen.size_6).toFloat()
        }

        ViewUtils.loadImageOrHide(leftImage, imageData = data?.leftImage)

        // Every text view is set again on each call, and data?. passes null fields when no data is
        // bound.
        ViewUtils.setTextData(
            textView = titleView,
            textData = ZTextData.create(13, data?.titleData)
        )
        ViewUtils.setTextData(
            textView = subtitleView,
            textData = ZTextData.create(13, data?.subtitleData)
        )
        ViewUtils.setTextData(
            textView = rightTitleView,
            textData = ZTextData.create(26, data?.rightTitleData)
        )
        ViewUtils.setTextData(
            textView = rightSubtitleView,
            textData = ZTextData.create(24, data?.rightSubtitleData)
        )
    }

    /**
     * Callback for card clicks; it receives the data instance stored by the latest setData.
     */
    interface V3ImageTextInteraction {
        fun onItemClicked(data: V3ImageTextSnippetDataType2)
    }

}
