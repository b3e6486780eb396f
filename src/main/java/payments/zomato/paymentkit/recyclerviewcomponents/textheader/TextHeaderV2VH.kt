/*
 * Builds and fills a rounded header row from a TextHeaderV2: from inflates the layout,
 * construction finds the child views and reads spacing dimensions once, and bind applies padding,
 * background, the left highlight strip, text and icon. A tap on the right icon reaches the
 * optional TextHeaderV2Interaction, either through the listener set in bind or through the static
 * onHeaderClicked.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMargins
import com.zomato.ui.atomiclib.utils.ViewUtils2.setIconData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setTextData
import com.zomato.ui.atomiclib.utils.setMargins

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.ui.setTextDataOrVanish

class TextHeaderV2VH(val view: View) : RecyclerView.ViewHolder(view) {

    private val title: ZTextView = view.findViewById(R.id.title)
    private val subtitle: ZTextView = view.findViewById(R.id.subtitle)
    private val rightIcon: ZIconFontTextView = view.findViewById(R.id.right_icon)
    private val leftStrip: View = view.findViewById(R.id.left_strip)

    /**
     * The femto and nano values stay floats because they serve as corner radii; spacingMacro holds
     * sushi_spacing_base.
     */
    private val spacingFemto = view.context.resources.getDimension(R.dimen.sushi_spacing_femto)
    private val spacingNano = view.context.resources.getDimension(R.dimen.sushi_spacing_nano)
    private val spacingMicro =
        view.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    private val spacingExtra =
        view.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    private val spacingMacro =
        view.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    /**
     * This top margin is set once per holder and is not reapplied in bind.
     */
    init {
        setMargins(
            view,
            top = view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        )
    }

    fun bind(item: TextHeaderV2, interaction: TextHeaderV2Interaction? = null) {
        setUpClickListeners(item, interaction)
        // Missing radii fall back to spacingFemto, and only a header that has its own topRadius
        // gets the larger spacingExtra top padding; otherwise it gets spacingMicro.
        val topRadius = item.zTextRvData.topRadius ?: spacingFemto
        val bottomRadius = item.zTextRvData.bottomRadius ?: spacingFemto
        val topPadding = if (item.zTextRvData.topRadius != null) spacingExtra else spacingMicro
        // Side padding truncates the float femto value to whole pixels with toInt.
        view.setPadding(
            spacingFemto.toInt(),
            topPadding,
            spacingFemto.toInt(),
            spacingMacro
        )
        setRoundedBackground(
            topRadius,
            bottomRadius,
            ContextCompat.getColor(view.context, R.color.sushi_white),
            view
        )
        // The strip is hidden only when highlightConfigData exists and shouldHide is true or null.
        // With no config at all it shows in the theme colour, and with shouldHide false it shows
        // too, so both branches set visibility on a reused holder.
        if (item.highlightConfigData != null && item.highlightConfigData.shouldHide != false) {
            leftStrip.visibility = View.GONE
        } else {
            leftStrip.visibility = View.VISIBLE
            // If bgColor is absent or getColorFromData gives null, the strip uses the
            // themeColor500 attribute.
            val themeColor = getColorFromData(view.context, item.highlightConfigData?.bgColor) ?: ResourceUtils.getColorFromAttr(R.attr.themeColor500)
            // The eight radii are four corners given as pairs: the first and last pairs get femto
            // and the middle two get nano.
            setRoundedBackground(
                leftStrip,
                themeColor,
                floatArrayOf(
                    spacingFemto,
                    spacingFemto,
                    spacingNano,
                    spacingNano,
                    spacingNano,
                    spacingNano,
                    spacingFemto,
                    spacingFemto
                )
            )
        }
        setTextData(title, item.zTextRvData.textData)
        // The subtitle is a plain string here, while the title comes from the snippet's textData.
        subtitle.setTextDataOrVanish(item.subtitleData)
        setIconData(rightIcon, item.rightIconData)
    }

    private fun setUpClickListeners(item: TextHeaderV2, interaction: TextHeaderV2Interaction?) {
        // The listener is replaced on every bind, so a tap reports the most recently bound item;
        // with a null interaction the tap does nothing.
        rightIcon.setOnClickListener { interaction?.rightIconClicked(item) }
    }

    companion object {
        /** A tap on the header's right icon (PaymentMethodOptionClickListener kind 1). */
        @JvmStatic
        fun onHeaderClicked(interaction: TextHeaderV2Interaction?, item: TextHeaderV2, @Suppress("UNUSED_PARAMETER") view: View?) {
            interaction?.rightIconClicked(item)
        }
        /**
         * attachToRoot is false because RecyclerView attaches the holder's view itself.
         */
        fun from(parent: ViewGroup): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view = layoutInflater.inflate(R.layout.payments_text_header_v2, parent, false)

            return TextHeaderV2VH(view)
        }
    }

    /**
     * The host implements this to receive the bound item when the right icon is tapped.
     */
    interface TextHeaderV2Interaction {
        fun rightIconClicked(item: TextHeaderV2)
    }
}
