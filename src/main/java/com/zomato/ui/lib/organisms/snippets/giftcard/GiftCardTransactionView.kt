/*
 * A card-styled row showing one gift card transaction. The init block inflates the layout into
 * this LinearLayout, gives it a rounded ripple background, padding and elevation, and looks up the
 * child views once. setData stores the item and fills the image, three texts and the tag. The
 * click listener reads the stored item, so a tap before any setData, or after setData(null),
 * reaches no interaction.
 */
package com.zomato.ui.lib.organisms.snippets.giftcard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageWithSize
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRippleBackground

class GiftCardTransactionView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: GiftCardTransactionInteraction?,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TransactionItemData> {
    /**
     * Read at tap time, so the listener made once in init always reports the currently bound item.
     */
    var transactionData: TransactionItemData? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val imageView: ZRoundedImageView?
    private val titleView: ZTextView?
    private val subtitleView: ZTextView?
    private val descriptionView: ZTextView?
    private val tagView: ZTag?
    private val imageAlpha: Float = 1f

    init {
        val radius = resources.getDimensionPixelSize(R.dimen.dimen_10).toFloat()
        // Eight equal values, one x and one y radius for each of the four corners, so every corner
        // is rounded the same.
        val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        val strokeWidth = resources.getDimensionPixelSize(R.dimen.half_dp)
        // Passing this as root attaches the inflated children to this view, and the lookups below
        // search inside it.
        val view = View.inflate(context, R.layout.layout_giftcard_dashboard_item_transaction, this)
        setOnClickListener {
            val data = transactionData ?: return@setOnClickListener
            interaction?.onGiftCardsTransactionClicked(data)
        }
        setRippleBackground(this, context.getColorFromToken(ColorToken.COLOR_SURFACE_PRIMARY), radii, ContextCompat.getColor(context, R.color.sushi_grey_100), ContextCompat.getColor(context, R.color.sushi_grey_300), strokeWidth)
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        // The same base spacing applies on all four sides, top and bottom included.
        setPadding(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding)
        imageView = view.findViewById(R.id.iv_transaction)
        titleView = view.findViewById(R.id.tv_transaction_title)
        subtitleView = view.findViewById(R.id.tv_transaction_subtitle)
        descriptionView = view.findViewById(R.id.tv_transaction_description)
        tagView = view.findViewById(R.id.tag)
        elevation = resources.getDimensionPixelSize(R.dimen.elevation_small).toFloat()
    }

    override fun setData(data: TransactionItemData?) {
        transactionData = data
        val imageData = data?.imageData
        val image = imageView
        setImageWithSize(image, imageData, R.dimen.size_36, R.dimen.size_36)
        // Alpha is 1 minus the transparency: a transparency of 0.3 gives alpha 0.7. Missing image
        // data or transparency falls back to imageAlpha, which is 1.
        image?.alpha = data?.imageData?.transparency?.let { 1f - it } ?: imageAlpha
        // The first argument selects the text style
        val title = titleView
        title.bindTextData(StyledTextData.create(14, data?.titleData))
        val subtitle = subtitleView
        subtitle.bindTextData(StyledTextData.create(13, data?.subtitleData))
        val description = descriptionView
        description.bindTextData(StyledTextData.create(25, data?.description))
        val tag = tagView
        // Without a tag view the method ends here, after the image and texts are already bound.
        if (tag == null) {
            return
        }
        tag.setZTagDataWithVisibility(TextLayoutData.create(data?.tagData))
    }

    /**
     * Receives the bound item when the card is tapped.
     */
    interface GiftCardTransactionInteraction {
        fun onGiftCardsTransactionClicked(item: TransactionItemData)
    }
}
