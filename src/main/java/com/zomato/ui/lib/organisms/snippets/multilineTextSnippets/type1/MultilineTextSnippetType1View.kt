/*
 * A vertical LinearLayout that inflates a fixed layout and binds a MultilineTextSnippetDataType1
 * to four text views, two images, a rating, an icon button and a bottom separator. setData stores
 * the bound data in currentData. Both click listeners read that field and forward it to the
 * optional ViewInteraction. A click that happens before any non-null data is bound is ignored.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class MultilineTextSnippetType1View @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = DEFAULT_FLAGS,
        defStyleRes:Int = DEFAULT_FLAGS,
        val interaction: ViewInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr,defStyleRes), DataBindable<MultilineTextSnippetDataType1>{


    /**
     * This is the last non-null data given to setData. It stays null until the first such call.
     */
    var currentData: MultilineTextSnippetDataType1? = null

    private val title1View: ZTextView
    private val subtitle1View: ZTextView
    private val subtitle2View: ZTextView
    private val title2View: ZTextView
    private val imageView: ZRoundedImageView
    private val leftImageView: ZRoundedImageView
    private val ratingView: RatingSnippetItem
    private val bottomButtonView: ZIconFontTextView
   private val bottomSeparatorView: ZSeparator

    init {
        // Inflating attaches the layout's children to this view. This must happen before the
        // findViewById calls below, or they would find nothing.
        inflate(context, R.layout.layout_multiline_snippet_type_1, this)
        bottomButtonView = findViewById(R.id.bottom_button)
        bottomSeparatorView = findViewById(R.id.bottom_separator)
        imageView = findViewById(R.id.image)
        leftImageView = findViewById(R.id.left_image)
        ratingView = findViewById(R.id.rating)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        title1View = findViewById(R.id.title1)
        title2View = findViewById(R.id.title2)
        orientation = VERTICAL
        // A click does nothing while currentData is null or when no interaction was supplied.
        setOnClickListener {  interaction?.onMultilineTextSnippet1Clicked(currentData?: return@setOnClickListener)}
        bottomButtonView.setOnClickListener {
            // The button forwards a click only when data is bound and its button data carries a
            // clickAction. Otherwise the tap is ignored.
            currentData?.bottomButtonData?.clickAction?.let {  clickAction ->
                interaction?.onMultilineButtonClicked(clickAction,currentData ?: return@setOnClickListener)
            }
        }
    }

    override fun setData(data: MultilineTextSnippetDataType1?) {
        // Null data returns early and leaves the previous currentData and the shown content
        // untouched.
        data?: return
        currentData = data

        ViewUtils.setLayoutConfig(this, data.layoutConfigData)
        ViewUtils.setTextData(title1View, ZTextData.create(22, data.titleData,
                textColorAttr = R.attr.color_text_default))

        // Gravity comes from ViewUtils.getTextGravity when text is present. Without text, the
        // title views fall back to START and the subtitle views fall back to END.
        title1View.gravity = data.titleData?.text?.let { ViewUtils.getTextGravity(it) }?:Gravity.START
        ViewUtils.setTextData(subtitle1View, ZTextData.create(22, data.subtitleData,
                textColorAttr = R.attr.color_text_default))

        subtitle1View.gravity = data.subtitleData?.text?.let { ViewUtils.getTextGravity(it) }?:Gravity.END
        // The second row uses the fixed grey 700 colour resource instead of the default text
        // colour attribute.
        ViewUtils.setTextData(title2View, ZTextData.create(22, data.subtitle2Data,
                textColorRes = R.color.sushi_grey_700))

        title2View.gravity = data.subtitle2Data?.text?.let { ViewUtils.getTextGravity(it) }?:Gravity.START
        ViewUtils.setTextData(subtitle2View, ZTextData.create(22, data.subtitle3Data,
                textColorRes = R.color.sushi_grey_700))

        subtitle2View.gravity = data.subtitle3Data?.text?.let { ViewUtils.getTextGravity(it) }?:Gravity.END

        imageView?.let {  ViewUtils.setImageData(it, data.imageData, null) }
        leftImageView?.let {  ViewUtils.setImageData(it, data.leftImage, null) }


        val separatorConfig = data.snippetConfig?.bottomSeparator
        val separatorData = separatorConfig?.snippetConfigSeparatorType

        // The separator is hidden unless both the config's bottomSeparator and its separator type
        // are present.
        if(separatorConfig == null || separatorData == null){
            bottomSeparatorView.visibility = View.GONE
        }else{
            bottomSeparatorView.visibility = View.VISIBLE
            // The type string maps to separator types: "dashed" becomes 4, "thick" becomes 5, and
            // anything else becomes 0.
            bottomSeparatorView.setZSeparatorType(when(separatorData.type){
                "dashed" -> 4
                "thick" -> 5
                else->0
            })
            // This writes into the bound data object itself, so the inherited colour stays on
            // separatorData after binding.
            separatorData.colorData= separatorData.colorData ?: separatorConfig.colorData  //if separator color is not passed, then read from top.
            ViewUtils.applyLayoutConfig(bottomSeparatorView, data.separatorConfigData)
            // If resolveColor returns null, the separator uses sushi_grey_400.
            val color = bottomSeparatorView.context?.let { ViewUtils.resolveColor(it, separatorData.colorData) }?: ContextCompat.getColor(bottomSeparatorView.context,R.color.sushi_grey_400)
            bottomSeparatorView.setSeparatorColor(color)
        }

        ratingView.setRatingSnippetItemWithVisibility(data.ratingSnippet)
        // The button shows only the prefix icon of its button data.
        ViewUtils.setIconData(bottomButtonView, data.bottomButtonData?.prefixIcon)
    }
    /**
     * Both callbacks take nullable data, but this view calls them only with non-null currentData.
     */
    interface ViewInteraction{
        fun onMultilineTextSnippet1Clicked(data:MultilineTextSnippetDataType1?)
        fun onMultilineButtonClicked(clickAction: ActionItemData?,data:MultilineTextSnippetDataType1?)
    }

    companion object {
        /**
         * Zero is passed as both defStyleAttr and defStyleRes, which means no default style
         * attribute or resource is applied.
         */
        const val DEFAULT_FLAGS = 0
    }
}
