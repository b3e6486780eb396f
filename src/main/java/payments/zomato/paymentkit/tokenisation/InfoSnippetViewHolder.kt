/*
 * Renders one info snippet card in a RecyclerView. from inflates the card layout and builds the
 * holder, and bind passes non-null data to setUpViewHolder. That method sets the title and builds
 * one horizontal row per subtitle from an icon view and a text view made by the two factory
 * methods. It then picks either a stroked rounded background or the layout's original one. Because
 * holders are reused, each bind clears earlier rows and resets the border state.
 */
package payments.zomato.paymentkit.tokenisation

import android.view.Gravity.CENTER_VERTICAL
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.LinearLayout.HORIZONTAL
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.models.IconData
import payments.zomato.paymentkit.models.TitleData
import payments.zomato.paymentkit.ui.bindView
import payments.zomato.paymentkit.ui.setTextDataOrVanish
import payments.zomato.paymentkit.ui.utils.getParsedColor

class InfoSnippetViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    private val subtitles by bindView<LinearLayout>(view, R.id.subtitles)
    private val titleText by bindView<ZTextView>(view, R.id.title)
    /**
     * Child with id view, shown only for bordered snippets and hidden otherwise.
     */
    private val view by bindView<View>(view, R.id.view)
    /**
     * Captured at construction, before any bind replaces it, so it holds the background from the
     * inflated layout.
     */
    private val defaultBackground = itemView.background

    /**
     * Builds a wrap-content icon that is centred vertically within its row.
     */
    private fun createIconFontView(iconData: IconData): ZIconFontTextView {
        val iconFont = ZIconFontTextView(itemView.context)
        val params = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        params.gravity = CENTER_VERTICAL
        iconFont.layoutParams = params
        // The icon uses sushi_green_600 when no colour is given or the colour string is empty.
        iconFont.setTextColor(if (!iconData.color.isNullOrEmpty()) iconData.color.getParsedColor() else itemView.context.resources.getColor(R.color.sushi_green_600))
        // With a null code the icon view is still added to the row, but it has no glyph.
        iconData.code?.let { code -> iconFont.setText(ViewUtils2.getIconText(code)) }
        return iconFont
    }

    private fun createTitleView(titleData: TitleData): ZTextView {
        return ZTextView(itemView.context).apply {
            this.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            // Page-side spacing on the left and right only separates the text from the icon before
            // it.
            setPadding(itemView.resources.getDimension(R.dimen.sushi_spacing_page_side).toInt(),0, itemView.resources.getDimension(R.dimen.sushi_spacing_page_side).toInt(),0)
            setTextDataOrVanish(titleData.text)
        }
    }

    private fun setUpViewHolder(data: InfoSnippetData) {
        titleText.setTextDataOrVanish(data.title)
        // Clearing first stops rows from an earlier bind piling up in a recycled holder.
        subtitles.removeAllViews()
        data.subtitles?.forEachIndexed { index, it ->
            val rootLayout = LinearLayout(itemView.context)
            rootLayout.orientation = HORIZONTAL
            val params = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            // The extra spacing goes only above rows after the first; for three subtitles, rows 1
            // and 2 get it and row 0 sits flush.
            if (index > 0) {
                params.setMargins(0, itemView.resources.getDimension(R.dimen.sushi_spacing_extra).toInt(), 0, 0)
            }
            rootLayout.layoutParams = params
            it.icon?.let { icon -> rootLayout.addView(createIconFontView(icon)) }
            it.title?.let { title -> rootLayout.addView(createTitleView(title)) }

            subtitles.addView(rootLayout)
        }
        if (data.shouldShowBorder) {
            view.setVisibility(View.VISIBLE)
            // getDimensionPixelSize rounds the dimen to whole pixels before it becomes the float
            // radius.
            val  cornerRadius : Float = itemView.context.resources.getDimensionPixelSize(R.dimen.dimen_16).toFloat()
            val backgroundColor : Int = itemView.context.resources.getColor(R.color.sushi_white)
            val borderColor : Int = itemView.context.resources.getColor(R.color.sushi_grey_200)
            // The white fill and grey stroke apply to the whole card, not just the child view.
            ViewUtils.setViewBackgroundWithStroke(cornerRadius, backgroundColor, borderColor, itemView)
        } else {
            // A recycled holder drops any stroke background left from an earlier bordered item.
            itemView.background = defaultBackground
            view.setVisibility(GONE)
        }
    }

    /**
     * Null data returns early and leaves whatever the holder showed before.
     */
    fun bind(data: InfoSnippetData?) {
        if (data == null)
            return
        setUpViewHolder(data)
    }

    companion object {
        /**
         * The only way to build the holder, since the constructor is private.
         */
        fun from(parent: ViewGroup): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches item views itself.
            val view = inflater.inflate(R.layout.payments_info_snippet_view, parent, false)
            return InfoSnippetViewHolder(view)
        }
    }
}
