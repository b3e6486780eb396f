/*
 * Builds its rows in code from MultiImageTextSnippetData. setData clears old children, draws the
 * bordered background, then adds one horizontal row for each entry that has a title or an image,
 * with separators between rows. Rows come from getContentItem and separators from
 * getSeparatorView. Both use dimensions and colors read once from resources at construction.
 */
package payments.zomato.paymentkit.ui.multiimagetext

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.loadImage
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.ui.setTextDataOrVanish
import payments.zomato.paymentkit.ui.utils.getParsedColor

/**
 * Vertical list of image and text rows, separated by divider lines,
 * drawn on a rounded background with a border
 */
class MultiImageTextSnippetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Held in pixels, so it is applied with COMPLEX_UNIT_PX, as is titleTextSize.
     */
    private val defaultTitleSize: Float = context.resources.getDimensionPixelSize(R.dimen.sushi_textsize_300).toFloat()
    private val defaultSeparatorColor: Int = ContextCompat.getColor(context, R.color.sushi_grey_200)
    private val colorWhite: Int = ContextCompat.getColor(context, R.color.sushi_white)
    private val cornerRadiusBase: Float = resources.getDimensionPixelSize(R.dimen.corner_radius).toFloat()
    private val spacingExtra: Int = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    private val spacingPico: Int = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
    /**
     * Reuses the extra spacing dimension, so the image side equals the row margins.
     */
    private val imageSize: Int = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    private val font: Typeface? = ResourcesCompat.getFont(context, R.font.okra_medium)

    init {
        setupViews()
    }

    /**
     * The image is fixed-size and vertically centred, and the title follows it. A null imageURL
     * sets the image to GONE, so it takes no width.
     */
    private fun getContentItem(data: ImageTextSnippetData): LinearLayout {
        val container = LinearLayout(context)
        container.orientation = HORIZONTAL
        val imageView = ImageView(context)
        val layoutParams = LayoutParams(
            imageSize, imageSize)
        layoutParams.leftMargin = spacingExtra
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        imageView.layoutParams = layoutParams

        container.addView(imageView)
        if (data.imageURL != null) {
            loadImage(imageView, ImageData2(data.imageURL), null)
        } else {
            imageView.visibility = View.GONE
        }

        val title = ZTextView(context)
        val titleLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        titleLayoutParams.setMargins(spacingExtra, spacingExtra, spacingExtra, spacingExtra)
        title.layoutParams = titleLayoutParams
        title.typeface = font
        container.addView(title)
        title.setTextDataOrVanish(data.title, data.titleColor)
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, data.titleTextSize ?: defaultTitleSize)
        return container
    }

    private fun getSeparatorView(data: MultiImageTextSnippetData): View {
        val parsedColor = getParsedColor(data.separatorColor)
        val separator = View(context)
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, spacingPico)
        layoutParams.leftMargin = spacingExtra
        layoutParams.rightMargin = spacingExtra
        separator.layoutParams = layoutParams
        // A parsed value of 0 counts as unset and becomes the grey default, so fully transparent
        // black cannot be chosen.
        separator.setBackgroundColor(if (parsedColor == 0) defaultSeparatorColor else parsedColor)
        return separator
    }

    private fun setupViews() {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Rebuilds the view on each call. removeAllViews stops rows from piling up and resets
     * childCount, which the separator check uses.
     */
    fun setData(data: MultiImageTextSnippetData) {
        removeAllViews()
        val parsedColor = getParsedColor(data.borderColor)
        // The border takes the separators' width, spacingPico, and the same grey fallback. A null
        // cornerRadius falls back to the corner_radius dimen.
        ViewUtils2.setRoundedBackground(this, colorWhite, data.cornerRadius ?: cornerRadiusBase,
                            if (parsedColor == 0) defaultSeparatorColor else parsedColor,
                            spacingPico)

        // Entries with neither title nor image are skipped. Separators depend on childCount, not
        // index, so for entries [empty, A, B] the result is A, separator, B.
        data.multiImageTextList?.forEachIndexed { index, data1 ->
            if (data1.title != null || data1.imageURL != null) {
                // Separators go before every shown row except the first shown row.
                if (childCount != 0) addView(getSeparatorView(data))
                addView(getContentItem(data1))
            }

        }
    }
}
