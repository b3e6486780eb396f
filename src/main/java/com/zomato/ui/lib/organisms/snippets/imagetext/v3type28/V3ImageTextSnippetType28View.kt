/*
 * Renders a full-width card from a V3ImageTextSnippetDataType28. The card has a background image
 * under a white title and two subtitles, an optional progress circle with a subtitle beneath it,
 * and a bottom strip with a title, a suffix icon and an optional rounded background color. The
 * constructor inflates the layout and looks up each child view once. setData then stores the data
 * and passes it to three private binders, which rebind their views on every call so a reused view
 * sheds state left by earlier data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type28

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.SnippetClickListener
import com.zomato.ui.lib.utils.customProgressCircle.CustomProgressCircle

class V3ImageTextSnippetType28View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType28> {

    /**
     * setData assigns this before any binder runs, because setTitleAndSubtitle reads both
     * subtitles from this field rather than from its argument.
     */
    var snippetData: V3ImageTextSnippetDataType28? = null

    private val titleView: StaticTextView
    private val subtitleView: StaticTextView
    private val subtitle2View: StaticTextView
    private val imageView: ZRoundedImageView
    private val bottomContainer: LinearLayout
    private val bottomTitleView: StaticTextView
    private val bottomIconView: StaticIconView
    private val progressCircle: CustomProgressCircle
    private val bottomSubtitleView: StaticTextView


    init {
        // Inflating with this as the root attaches the layout's children directly to this view, so
        // the findViewById lookups below only work after this call.
        inflate(context, R.layout.layout_v3_image_text_snippet_type_28, this)
        // The view fills the parent's width and wraps its content in height, though a parent may
        // replace these params when it adds the view.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        imageView = findViewById(R.id.image)
        bottomContainer = findViewById(R.id.bottom_container)
        bottomTitleView = findViewById(R.id.bottom_title)
        bottomIconView = findViewById(R.id.bottom_icon)
        progressCircle = findViewById(R.id.progress_circle)
        bottomSubtitleView = findViewById(R.id.bottom_subtitle)

        // The dimen_16 offset is applied as left and right padding only, while top and bottom stay
        // at zero.
        val radius16 = ViewUtils.getDimensionPixelOffset(R.dimen.dimen_16, context)
        ViewUtils.setPadding(this, radius16, 0, radius16, 0)
        // The listener is attached to the whole view, so taps that no child consumes land here.
        setOnClickListener (SnippetClickListener(this,27))//Click action when on background

    }

    /**
     * Bind data in the [V3ImageTextSnippetDataType28] complex data object to all the elements of the layout.
     */
    override fun setData(data: V3ImageTextSnippetDataType28?) {
        snippetData = data
        // With null data the field is cleared but no view is rebound, so the views keep whatever
        // was bound last.
        if (data == null) return

        ViewUtils.setImageData(imageView,data.bgImageData,null)
        setTitleAndSubtitle(data)
        setRightContainer(data.rightContainer)
        setBottomContainer(data.bottomContainer)

    }


    private fun setTitleAndSubtitle(data: V3ImageTextSnippetDataType28) {


        //title
        StaticViewBinder.bindText(
            titleView,
            StyledTextData.fromTextModel(
                36,
                data.titleData,
                colorInt = R.color.sushi_white
            )
        )

        //subtitle 1
        StaticViewBinder.bindText(
            subtitleView,
            StyledTextData.fromTextModel(
                22,
                snippetData?.subtitleData,
                colorInt = R.color.sushi_white
            )
        )


        //subtitle 2
        StaticViewBinder.bindText(
            subtitle2View,
            StyledTextData.fromTextModel(
                22,
                snippetData?.subtitle2Data,
                colorInt = R.color.sushi_white
            )
        )

    }



    private fun setRightContainer(rightContainer : V3Type28RightContainer?) {

        // Only the progress circle depends on this check, while the bottom subtitle after the
        // if-else is bound either way, with null text data when the container is null.
        if (rightContainer!=null) {
            // Visibility is reset on each bind because an earlier bind may have hidden the circle,
            // and it is hidden again below when progress has no value.
            progressCircle.visibility = View.VISIBLE

            //progress_color
            val progressColor = ViewUtils.getColorFromData(context, rightContainer.progress?.progressColor)
            // An absent or unparsable color falls back to sushi_red_500 for the bar, and the same
            // applies below with sushi_grey_200 for the track.
            progressCircle.setProgressBarColour(progressColor ?: ContextCompat.getColor(context, R.color.sushi_red_500))

            //progress_bg_color
            val progressBGColor = ViewUtils.getColorFromData(context, rightContainer.progress?.progressBGColor)
            progressCircle.setProgressBGColour( progressBGColor ?: ContextCompat.getColor(context, R.color.sushi_grey_200))

            //title_data
            rightContainer.titleData?.let {
                progressCircle.setCircleTextData(it)
            }

            //max_value
            rightContainer.progress?.maxValue?.let { progressCircle.setMaxValue(it.toInt()) }

            //value, the circle is hidden when there is none

            rightContainer.progress?.value?.let {
                // A present value is converted to Float. When progress or its value is null, the
                // run branch hides the circle even though colors, title and max were already
                // applied.
                progressCircle.setProgress(it.toFloat())
            } ?: run { progressCircle.visibility = View.GONE }

        } else {
            progressCircle.visibility = View.GONE
        }

        //subtitle_data
        StaticViewBinder.bindText(
            bottomSubtitleView,
            StyledTextData.fromTextModel(
                21,
                rightContainer?.subtitleData,
                colorInt = R.color.sushi_white
            )
        )
    }

    private fun setBottomContainer(bottomContainer: V3Type28BottomContainer?) {

        //bg_color
        val bgColor = ViewUtils.getColorFromData(context, bottomContainer?.bgColor)

        // Inside apply, this is the LinearLayout field, not the data parameter of the same name.
        this.bottomContainer.apply {

            //if bg color is empty then set it null
            if (bgColor != null) {
               // A color in the data gives a background with corners of size_8 radius. Otherwise
               // the background is cleared, so a reused view does not keep an earlier color.
               val radius8 = ViewUtils.getDimensionPixelOffset(R.dimen.size_8,context)
               ViewUtils.setRoundedBackground(radius8,bgColor.toInt(),this)
            }
            else
                background = null
        }

        //title_data
        StaticViewBinder.bindText(
            bottomTitleView, StyledTextData.fromTextModel(
                31,
                bottomContainer?.titleData,
                colorInt = R.color.sushi_white
            )
        )

        //suffix_icon
        val iconTextData = IconTextData.create(bottomContainer?.suffixIcon)
        // IconTextData.create receives the suffix icon even when the bottom container is null, so
        // the icon view is rebound on every call.
        StaticViewBinder.bindIconText(bottomIconView,iconTextData)


    }


    companion object {
        const val DEFAULT_FLAG = 0
    }


    /**
     * Interaction interface for external listeners to listen to the user actions on this snippet.
     */
    interface Interaction {

        /**
         * callback for a click on the snippet
         */
        fun onV3ImageTextSnippetType28Click (actionItemData: ActionItemData?)
    }
}
