/*
 * Renders a type-62 image-text snippet by inflating layout_v2_image_text_snippet_type_62 into a
 * ConstraintLayout and filling its text, image, separator and button views from a
 * V2ImageTextSnippetDataType62. The constructor looks up the child views once and wires the button
 * to report the last bound data to an optional V2ImageTextInteraction listener. setData stores its
 * argument in currentData first, because the click handler and the background step both read
 * currentData rather than the argument. The background is a gradient when the data has one, and
 * otherwise a rounded rectangle in the parsed or theme colours.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type62

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.LibUtils

import androidx.core.content.ContextCompat

class V2ImageTextSnippetType62View : ConstraintLayout, DataBindable<V2ImageTextSnippetDataType62> {

    /**
     * Last data passed to setData. It stays null until the first non-null bind, so a button click
     * before then does nothing.
     */
    var currentData: V2ImageTextSnippetDataType62? = null
    val resourcesRef: Resources = context.resources
    /**
     * Optional listener supplied at construction; nothing reassigns it afterwards.
     */
    val interaction: V2ImageTextInteraction?
    private val bottomImage : ZRoundedImageView
    private val button: ZButton
    private val imageView : ZRoundedImageView
    private val rightImageView : ZRoundedImageView
    private val separator1: ZSeparator
    private val separator2: ZSeparator
    private val subtitle: ZTextView
    private val subtitle2: ZTextView
    private val title : ZTextView
    @JvmOverloads
    constructor(context: Context,
                attributeSet: AttributeSet? = null,
                defStyleAttr: Int = 0,
                interaction: V2ImageTextInteraction? = null
    ) : super(context,attributeSet,defStyleAttr) {

        this.interaction=interaction
        // Inflating with this view as the root attaches the layout's children directly under this
        // ConstraintLayout, so the findViewById calls below can find them.
        View.inflate(getContext(), R.layout.layout_v2_image_text_snippet_type_62,this)
        // The snippet fills its parent's width and sizes its height to its content.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        bottomImage = findViewById(R.id.bottom_image)
        button  = findViewById(R.id.button)
        imageView = findViewById(R.id.image)
        rightImageView = findViewById(R.id.right_image)
        separator1  = findViewById(R.id.separator1)
        separator2 = findViewById(R.id.separator2)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        title = findViewById(R.id.title)
        // The handler reads currentData at click time, so it reports the most recently bound data.
        button.setOnClickListener {
            currentData?.let {
                interaction?.v2ImageTextSnippetType62ButtonClick(it)
            }
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType62?) {
        // A null bind returns early, so the view keeps showing whatever it was showing before.
        if (data == null) return
        currentData = data
        // Each text view gets the parsed text plus fallback style values for fromTextModel: 49
        // with grey 900 for the title, and 23 with grey 600 for subtitle and grey 800 for
        // subtitle2.
        ViewUtils2.setTextData(
            title,
            TextData3.TextDataFactory.fromTextModel(49, data?.titleData,color = R.color.sushi_grey_900)
        )
        ViewUtils2.setTextData(
            subtitle,
            TextData3.TextDataFactory.fromTextModel(23, data?.subtitleData,color = R.color.sushi_grey_600)
        )
        ViewUtils2.setTextData(
            subtitle2,
            TextData3.TextDataFactory.fromTextModel(23, data?.getR2Data(),color = R.color.sushi_grey_800)
        )
        subtitle2.compoundDrawablePadding=(resources.getDimensionPixelOffset(R.dimen.size_3))

        // separator1 shows only when there is a right image and at least one of title, subtitle or
        // button. For example, a title plus a right image shows it, while a right image alone
        // hides it.
        if ((data?.titleData!=null
            || data?.subtitleData!=null
            || data?.button!=null)
            && data?.rightImage!=null){
            separator1.visibility=View.VISIBLE
        }else{
            separator1.visibility=View.GONE
        }
        // separator2 shows when there is a subtitle2 or a bottom image. Its colour comes from the
        // bottom separator's colour data, or sushi_grey_300 when that is missing or cannot be
        // resolved.
        if (data?.getR2Data()!=null || data?.bottomImage!=null){
            ViewUtils2.setupSeparator(separator2,data?.bottomSeparator)
            separator2.setSeparatorColor(
            ViewUtils2.getColorFromData(context,
                data?.bottomSeparator?.colorData)?:(ContextCompat.getColor(
                context,
                R.color.sushi_grey_300
            )))
            separator2.visibility=View.VISIBLE
        }else{
            separator2.visibility=View.GONE
        }
        // Plain let, not ?.let, runs the block even when the value is null, so the else branch is
        // what hides the view. A present bottom image is first sized with the size_124 and size18
        // dimensions.
        data?.bottomImage.let {
            if (it!=null){
                LibUtils.setImageDimensions(bottomImage,it,R.dimen.size_124, R.dimen.size18)
                ViewUtils2.setImageData(bottomImage,it)
            }else{
                bottomImage.visibility=View.GONE
            }
        }
        // The main image is laid out with borderWidth and size_27, and the right image below with
        // dividerWidth and size_100, before each image's data is applied.
        data?.imageData.let {
            if (it!=null){
                LibUtils.setImageWithAspectRatio(imageView,it,borderWidth, R.dimen.size_27)
                ViewUtils2.setImageData(imageView,it)
            }else{
                imageView.visibility=View.GONE
            }
        }
        data?.rightImage.let {
            if (it!=null){
                LibUtils.setImageWithAspectRatio(rightImageView,it,dividerWidth, R.dimen.size_100)
                ViewUtils2.setImageData(rightImageView,it)
            }else{
                rightImageView.visibility=View.GONE
            }
        }
        // A gradient, when present, is drawn with getInteger dp converted to pixels as the radius,
        // or sushi_spacing_femto when getInteger is null; for example, corner_radius 8 becomes
        // dpToPx(8).
        currentData?.getGradientColorData()?.let {
            LibUtils.setGradientBackground(
                this,
                it,
                currentData?.getInteger()?.let {
                    ViewUtils2.dpToPx(it)
                }?:resourcesRef.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            )
        } ?: let {
            // Without a gradient, the elvis branch draws a rounded rectangle. It uses bgColor or
            // themeColor050, the same radius rule as above, getBorderColor or themeColor100, and a
            // sushi_spacing_pico size.
            ViewUtils2.setRoundedRectBackground(
                this,
                ViewUtils2.getColorFromData(context,currentData?.bgColor)?: ThemeUtils.getColorFromAttr(
                    R.attr.themeColor050,getContext()
                ),
                (currentData?.getInteger()?.let {
                    ViewUtils2.dpToPx(it)
                }?:resourcesRef.getDimensionPixelSize(R.dimen.sushi_spacing_femto)).toFloat(),
                ViewUtils2.getColorFromData(context,currentData?.getBorderColor())?: ThemeUtils.getColorFromAttr(
                    R.attr.themeColor100,getContext()
                ),
                resourcesRef.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                null
            )
        }
        // updateVisibility receives data.button and sushi_spacing_micro, and that call decides
        // whether the button shows.
        button.updateVisibility(data?.button, R.dimen.sushi_spacing_micro)
    }
    /**
     * Host callback for button clicks; the argument is whatever currentData holds when the click
     * happens.
     */
    interface V2ImageTextInteraction {

        fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?)
    }

    companion object{
        const val VIEW_VERSION= 0
        /**
         * Passed as the third argument to setImageWithAspectRatio for the main image; dividerWidth
         * fills the same argument for the right image.
         */
        val borderWidth = 2f
        val dividerWidth = 1f
    }
}
