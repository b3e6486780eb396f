/*
 * Renders an ImageTextSnippetDataType10 as a ConstraintLayout card. On construction it inflates
 * the layout, caches the child views, builds a ResCardHelper over this view, and attaches a scale
 * state animator and a bottom-button click listener. setInteraction hands the listener to the
 * helper and also keeps it when it implements ImageTextType10Interaction. setData stores the data
 * and lets the helper bind it, then sets the views this class owns: subtitle gravity and line
 * limit, image visibility, subtitle3 and subtitle5 text, the top left image offset, the image
 * start margin, the bottom button and accessibility text. Margin changes are posted, so they apply
 * on a later message-queue turn.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type10

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateMargins
import androidx.core.view.updateMarginsRelative

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantClickListener
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.ImageTextSnippetClickListener
import com.zomato.ui.lib.utils.ImageUtils

class ZImageTextSnippetType10 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : ConstraintLayout(ctx, attrs, defStyleAttr),
    DataBindable<ImageTextSnippetDataType10> {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Scale passed with the top left image to ImageUtils.setImageDataWithScale, together with the
     * dimen_16 size.
     */
    private val defaultScale: Float = 2.5f

    private val bottomButton: ZButton
    private val subtitle: ZTextView
    private val image: ZRoundedImageView
    private val imageContainer: FrameLayout
    private val subtitle3: ZTextView
    private val subtitle2: ZTextView
    private val subtitle3Mock: ZTextView
    private val subtitle5: ZTextView
    private val subtitleImage: ZRoundedImageView
    private val topLeftImage: ZRoundedImageView

    /**
     * Written by setInteraction, which sets it to null when the listener does not implement
     * ImageTextType10Interaction.
     */
    var imageTextType10Interaction: ImageTextType10Interaction? = null
    /**
     * Last value passed to setData, null included; the private setter keeps setData the only
     * writer.
     */
    var data: ImageTextSnippetDataType10? = null
        private set

    val helper: ResCardHelper

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_10, this)
        bottomButton = findViewById(R.id.bottom_button)
        subtitle = findViewById(R.id.subtitle)
        image = findViewById(R.id.image)
        imageContainer = findViewById(R.id.imageContainer)
        findViewById<ZTextView>(R.id.right_info_title)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3Mock = findViewById(R.id.subtitle3Mock)
        subtitle5 = findViewById(R.id.subtitle5)
        subtitleImage = findViewById(R.id.subtitle_image)
        topLeftImage = findViewById(R.id.top_left_image)
        helper = ResCardHelper(this)
        // Loads the scale animator as this view's state list animator, so it runs as the view's
        // state changes.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.scale_animator
        )
        bottomButton.setOnClickListener(ImageTextSnippetClickListener(this, 2))
    }
    /** The image's container, whose end margin the list sets (see [setImageContainerEndMargin]). */
    val containerView: FrameLayout
        get() = imageContainer

    /**
     * Each call posts its own update, and posts run in order, so the last margin requested wins.
     */
    fun setImageContainerEndMargin(margin:Int)
    {
        // Posted so the change runs after the current layout pass; it sets the end margin, and
        // setting the params again resolves that relative margin and lays the container out anew.
        imageContainer.post { (imageContainer.layoutParams as MarginLayoutParams).updateMarginsRelative(end = margin); imageContainer.layoutParams = imageContainer.layoutParams }
    }
    /**
     * The helper receives the listener unchanged; the as? cast gives null for a null listener or
     * one of another type.
     */
    fun setInteraction(interaction: RestaurantClickListener?) {
        imageTextType10Interaction = interaction as? ImageTextType10Interaction
        helper.setInteraction(interaction)
    }

    /**
     * data is stored before the null check, so passing null clears it but leaves the views showing
     * the previous binding.
     */
    override fun setData(snippetData: ImageTextSnippetDataType10?) {
        data = snippetData
        snippetData ?: return

        val hasBorder = snippetData.bgColor?.let { it.type != "white" } ?: false

        // An image border counts only when its width is non-zero; a missing border or width
        // becomes 0f and gives false, while width 1.5f gives true.
        val hasImageBorder = (snippetData.imageData?.border?.width?:0f)!= 0f

        helper.bind(snippetData, hasImageBorder, snippetData.secondaryClickAction)

        subtitle.gravity = ViewUtils2.resolveGravity(data?.description?.alignment)
        subtitle2.gravity = ViewUtils2.resolveGravity(data?.subtitle2?.alignment)

        // 0 means unlimited (Integer.MAX_VALUE), null falls back to 2, and any other value such as
        // 3 is used as given.
        val maxLines = data?.description?.maxLines
        if (maxLines != null && maxLines == 0) {
            subtitle.maxLines = Integer.MAX_VALUE
        } else {
            subtitle.maxLines = maxLines ?: 2
        }
        if (data?.imageData != null)
            imageContainer.visibility = View.VISIBLE
        else
            imageContainer.visibility = View.GONE

        subtitle3?.let { ViewUtils2.setTextData(it, data?.getSubtitle3()) }
        subtitle5?.let { ViewUtils2.setTextData(it, data?.getSubtitle5()) }

        // INVISIBLE keeps the mock's layout space while GONE removes it.
        if (snippetData.isRightInfoHidden)
            subtitle3Mock.visibility = View.INVISIBLE
        else
            subtitle3Mock.visibility = View.GONE

        // For example, if dpToPx turns a leadingOffset of -8 into -24, offset becomes 0,
        // marginStart becomes 24, and the image later gets a start margin of -24.
        var offset = DEFAULT_VALUE
        var marginStart = 0
        // A negative leading offset is applied to the image instead of the top left image.
        data?.getTopLeftImage()?.leadingOffset?.let {
            offset = (data?.getTopLeftImage()?.leadingOffset)?.let { value -> ViewUtils2.dpToPx(value) } ?: DEFAULT_VALUE
            if(offset<0){
                marginStart = -1*offset
                offset=0
            }
        }
        // Runs on every bind, with 0 when there is no positive offset.
        ViewUtils2.setMargins(topLeftImage, offset)
        ImageUtils.setImageDataWithScale(topLeftImage, data?.getTopLeftImage(),defaultScale,R.dimen.dimen_16)

        // Posted so the margin is applied after the container is laid out; marginStart is 0 when
        // no negative offset was given, which resets the start margin.
        // Setting the params again resolves the relative margin and lays the image out anew.
        imageContainer.post{(image.layoutParams as MarginLayoutParams).updateMarginsRelative(start = -marginStart); image.layoutParams = image.layoutParams}
        ViewUtils2.setImageData(topLeftImage, snippetData.getTopLeftImage(), null)

        bottomButton.updateVisibility(snippetData.getBottomButton(),R.dimen.sushi_spacing_between_large)
        // The subtitle image shows the description's prefixImage.
        ViewUtils2.setResolvedImageData(subtitleImage, ResolvedImageData.create(snippetData.description?.prefixImage), null)

        // A null contentDescription in the data clears the view's accessibility text.
        contentDescription = snippetData.contentDescription?.accessibilityText
        // The main image is bound at the size_68 dimension for both width and height.
        ImageUtils.setImageDataWithSize(image, snippetData.imageData,R.dimen.size_68,R.dimen.size_68)
    }
}
