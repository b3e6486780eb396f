package com.zomato.android.zcommons.search.viewholders

import android.animation.AnimatorSet
import android.app.Activity
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.android.zcommons.search.SearchInteraction
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.renderers.AutoSuggestionGenericRenderer
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import kotlin.jvm.internal.AppGlobals

/**
 * Row for a generic auto-suggest card. All views are looked up once from
 * layout_auto_suggest_generic_v14.
 */
class AutoSuggestViewHolder(viewGroup: ViewGroup, interaction: SearchInteraction? = null) : RecyclerView.ViewHolder(
    LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_auto_suggest_generic_v14, viewGroup, false)) {
    var timestamp: Long = 0L
    var animatorSet: AnimatorSet? = null
    var renderer: AutoSuggestionGenericRenderer.AutoSuggestionItem? = null

    /** The CTA glow on the subtext ([animatorSet]); stopped when the card is tapped. */
    val glowAnimator: AnimatorSet?
        get() = animatorSet

    /** When the CTA glow was started on this holder ([timestamp]); 0 when none was. */
    val glowStartTime: Long
        get() = timestamp

    val iconImage: ZRoundedImageView = itemView.findViewById(R.id.icon)
    val imageCard: CardView = itemView.findViewById(R.id.imageCard)
    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val subtextView: ZTextView = itemView.findViewById(R.id.subtext)
    val subtextPrefixImage: ZRoundedImageView = itemView.findViewById(R.id.subtext_prefix_image)
    val infoTextView: ZTextView = itemView.findViewById(R.id.infoText)
    val overlayView: ZCircularImageView = itemView.findViewById(R.id.overlayView)
    val overlayIcon: ZIconFontTextView = itemView.findViewById(R.id.overlayIcon)
    val rightTopTag: ZTag = itemView.findViewById(R.id.rightTopTag)
    val bottomTag: ZTag = itemView.findViewById(R.id.bottomTag)

    private val root: ConstraintLayout = itemView.findViewById(R.id.root)
    val circularIcon: ZCircularImageView = itemView.findViewById(R.id.circularIcon)
    val containerView: View = itemView.findViewById(R.id.containerView)
    val rightButton: ZButton = itemView.findViewById(R.id.rightButton)
    private val imageContainer: ConstraintLayout = itemView.findViewById(R.id.imageContainer)

    /**
     * Set by ImageLoadCallback. When it is non-null, bindCard draws it after the info text.
     */
    var thumbnail : Bitmap? = null

    val sizeKey: String = "tiny"

    /**
     * Width and height both default to sizeId. Both are replaced by the data's
     * dp sizes only when both are positive. For example, width 24 with height 0 keeps both
     * defaults.
     */
    fun applyIconSize(imageData: ImageData2?, sizeId:Int) {
        var width = ResourceUtils.getDimensionPixelOffset(sizeId)
        var height = ResourceUtils.getDimensionPixelOffset(sizeId)

        if ((imageData?.height ?: 0) > 0 && (imageData?.width ?: 0) > 0) {

            imageData?.width?.let { width = ViewUtils2.dpIntToPixels(it) }

            imageData?.height?.let { height = ViewUtils2.dpIntToPixels(it) }
        }

        iconImage.layoutParams.width = width
        iconImage.layoutParams.height = height
    }

    /**
     * The three text views get sushi_spacing_macro as bottom margin only when the tag has a title,
     * and zero otherwise.
     */
    fun updateTextMargins(tagSnippetData: TagSnippetData?) {
        if(tagSnippetData?.title == null){
            ViewUtils2.setMargins(titleView, bottom = 0)
            ViewUtils2.setMargins(subtextView, bottom = 0)
            ViewUtils2.setMargins(infoTextView, bottom = 0)
        }else{
            val spacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            ViewUtils2.setMargins(titleView, bottom = spacing)
            ViewUtils2.setMargins(subtextView, bottom = spacing)
            ViewUtils2.setMargins(infoTextView, bottom = spacing)
        }
    }

    /** The info-text thumbnail load this row waits for; cleared when the row is rebound to another URL. */
    var imageCallback: ImageLoadCallback? = null

    /** The last tag subtitle shown, kept for a tag that arrives without one. */
    var fallbackText: TextData2? = null

    /** The circle behind the overlay icon (overlayView). */
    val circularImageOverlay: ZCircularImageView
        get() = overlayView

    /** The overlay icon glyph (overlayIcon). */
    val iconView: ZIconFontTextView
        get() = overlayIcon

    /** The view inset inside the image card by the border width (imageContainer). */
    val paddingView: View
        get() = imageContainer

    /** The card's active tag (rightTopTag). */
    val tagView: ZTag
        get() = rightTopTag

    /** The card's inactive tag (bottomTag). */
    val tagView2: ZTag
        get() = bottomTag

    /** The info text with its thumbnail, as [bindCard]. */
    fun bindCardImage(card: AutoSuggestData.GenericCard?, fontSize: Int?) = bindCard(card, fontSize)

    /** The image's size, as [applyIconSize]. */
    fun bindImageSize(imageData: ImageData2?, sizeId: Int) = applyIconSize(imageData, sizeId)

    /** The text margins that leave room for the tag, as [updateTextMargins]; a tag's subtitle is kept as the fallback. */
    fun bindSubtext(tagData: TagSnippetData?) {
        tagData?.subtitle?.let { fallbackText = it }
        updateTextMargins(tagData)
    }

    /** A tap on the row: its click action goes to the commons flow. */
    fun onItemClick(clickAction: ActionItemData?, item: AutoSuggestionGenericRenderer.AutoSuggestionItem) {
        onButtonClick(clickAction ?: return)
    }

    /** A tap on the right button: its click action goes to the commons flow. */
    fun onButtonClick(clickAction: ActionItemData) {
        AppGlobals.commons?.startFlow(clickAction, itemView.context as? Activity, ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER)
    }

    companion object {
        const val UNSET_INT: Int = 0
    }

    /**
     * Text size is 13 when fontSize is null.
     */
    fun bindCard(card: AutoSuggestData.GenericCard?, fontSize: Int? = null) {
        ViewUtils2.bindTextData(
            infoTextView,
            TextData3.factory.fromTextModel(
                textSize = fontSize ?: 13,
                textData = card?.infoText,
                textAttrColor = R.attr.color_text_secondary
            )
        )
        // With a thumbnail, the info text is rebuilt from the renderer's data rather than from
        // card. Two spaces are appended: the span covers the last one, and the first leaves a gap
        // before the image.
        val bitmap = thumbnail
        if (bitmap != null) {
            infoTextView.text = if (bitmap == null) {
                renderer?.data?.infoText?.text ?: ""
            } else {
                SpannableStringBuilder(ViewUtils2.getFormattedText(infoTextView.context, renderer?.data?.infoText?.text)).apply {
                    append("  ")
                    setSpan(
                        ThumbnailSpan(this@AutoSuggestViewHolder), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }
}
