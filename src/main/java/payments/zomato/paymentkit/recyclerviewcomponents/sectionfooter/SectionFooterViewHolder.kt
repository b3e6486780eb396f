/*
 * Binds a SectionFooter into a RecyclerView row. The footer text is split around its <t1>…</t1>
 * markers, the middle part is coloured with the theme accent through a no-op ClickableSpan, and
 * the result fills a ZButton that is hidden when blank. The container gets a white rounded
 * background, and taps on the button go to an optional ClickListener. bind sets up the text, then
 * the background, then the listener, and replaces all three each time.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.ViewUtils2 as ZViewUtils

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.ui.bindView

class SectionFooterViewHolder private constructor(private val view: View) : RecyclerView.ViewHolder(view) {
    private val footerText by bindView<ZButton>(view, R.id.section_footer)
    private val container by bindView<FrameLayout>(view, R.id.container)
    /**
     * Read once per holder and used both as the first argument to setRoundedCornerBackground and
     * as the default corner radius.
     */
    private val spacingFemto = view.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)

    /**
     * The parts are joined in order, so the span covers exactly the characters of colouredPart;
     * for example "Pay ", "now", "!" spans indices 4 to 7.
     */
    private fun createSpannableFooter(preColouredPart: String, colouredPart: String, postColouredPart:String):SpannableString {
        val spannableString = SpannableString(preColouredPart + colouredPart + postColouredPart)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Intentionally empty: the span only styles the coloured part
            }

            override fun updateDrawState(ds: TextPaint) {
                // Update text color and remove underline
                ds.isUnderlineText = false
                // The accent colour is resolved from view.context each time the span is drawn.
                ds.color = ThemeUtils.getColorFromAttr(R.attr.colorAccent, view.context);
            }
        }


        // If colouredPart is empty, the span has zero length and colours nothing.
        spannableString.setSpan(
            clickableSpan,
            preColouredPart.length,
            preColouredPart.length + colouredPart.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }



    /**
     * For "Use <t1>code</t1> now" the parts are "Use ", "code" and " now", so the markers never
     * reach the screen. With no <t1> the whole text becomes the pre-part. With <t1> but no </t1>
     * only the text before <t1> survives, and null text yields an empty string.
     */
    private fun createSectionFooter(item: SectionFooter): SpannableString {
        val preColouredPart = item.text.getPreColouredPart()
        val colouredPart = item.text.getColouredPart()
        val postColouredPart = item.text.getPostColouredPart()

        return createSpannableFooter(preColouredPart, colouredPart, postColouredPart)
    }

    /**
     * A listener is installed even when clickListener is null, which replaces any listener from an
     * earlier bind; the lambda captures this footer.
     */
    private fun setClickListeners(footer: SectionFooter, clickListener: ClickListener?) {
        footerText.setOnClickListener {
            clickListener?.footerClicked(footer)
        }
    }

    private fun setRoundedShape(footer: SectionFooter) {
        val cornerRadius = footer.cornerRadius ?: spacingFemto.toFloat() // fall back to sushi_spacing_femto when no corner radius is given
        ZViewUtils.setRoundedCornerBackground(
            spacingFemto,
            cornerRadius,
            ContextCompat.getColor(container.context, R.color.sushi_white),
            container
        )
    }

    interface ClickListener {
        fun footerClicked(footer: SectionFooter)
    }

    private fun setUpViewHolder(footer: SectionFooter) {
        val sectionFooter = createSectionFooter(footer)

        // Whitespace-only text counts as blank, so the button is hidden instead of showing an
        // empty row.
        if(sectionFooter.isNotBlank()) {
            footerText.apply {
                visibility = View.VISIBLE
                text = sectionFooter
                // LinkMovementMethod routes touches to the ClickableSpan, and the transparent
                // highlight keeps the tapped span from flashing.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
        } else {
            footerText.visibility = View.GONE
        }
    }

    fun bind(item: SectionFooter, clickListener: ClickListener? = null) {
        setUpViewHolder(item)
        setRoundedShape(item)
        setClickListeners(item, clickListener)
    }

    companion object {
        /**
         * Inflates payments_section_footer_item without attaching, and it is the only way to build
         * this holder because the constructor is private.
         */
        fun from(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.payments_section_footer_item, parent, false)
            return SectionFooterViewHolder(view)
        }
    }
}
