/*
 * Binds a TextHeader model onto an inflated header row, with its title, subtitle, right icon and
 * text container, and sends taps on that icon to a ClickListener. Rows are created only through
 * the companion's from, which inflates the layout. After that, bind styles the views first and
 * then sets the icon's click handler, so every rebinding uses the newest header and listener. A
 * static companion helper offers the same icon dispatch to callers that already hold a listener
 * and a header.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.setTextData

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.ui.bindView
import payments.zomato.paymentkit.ui.setTextDataOrVanish

class TextHeaderViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    private val titleText by bindView<ZTextView>(view, R.id.section_title)
    private val subtitleText by bindView<ZTextView>(view, R.id.section_subtitle)
    private val rightIcon by bindView<ZIconFontTextView>(view, R.id.section_right_icon)
    private val textContainer by bindView<View>(view, R.id.text_container)

    /**
     * Each bind replaces the icon's handler, so a recycled row calls back with its current header;
     * with a null listener a tap does nothing.
     */
    private fun setUpClickListeners(header: TextHeader, listener: ClickListener?) {
        rightIcon.setOnClickListener {
            listener?.rightIconClicked(header)
        }
    }

    private fun setUpViewHolder(header: TextHeader) {
        // titleData takes priority, and the plain title string is used only when titleData is
        // null.
        header.titleData?.let {
            titleText.setTextData(it)
        } ?: titleText.setTextDataOrVanish(header.title)

        subtitleText.setTextDataOrVanish(header.subtitle)

        rightIcon.setIconData(IconTextData.create(code = header.rightIcon))

        // These overrides run only for non-null values; a null leaves the view's existing styling
        // in place, which on a recycled row came from an earlier bind.
        header.titleTextApperance?.let {
            titleText.setTextAppearance(it)
        }

        header.titleTextColor?.let {
            titleText.setTextColor(it)
        }

        header.letterSpacing?.let {
            titleText.letterSpacing = it
        }

        // Comparing with true makes a null flag count as false; the container's minimum heights
        // are cleared and its height is capped at the size_30 dimension.
        if (header.isSectionHeader == true) {
            itemView.findViewById<ConstraintLayout>(R.id.text_container).apply {
                minHeight = 0
                minimumHeight = 0
                maxHeight = itemView.context.resources.getDimensionPixelSize(R.dimen.size_30)
            }
        }

        // Drops only the left and bottom padding, and keeps the current top and right values.
        if (header.isTokenisationFlow == true) {
            titleText.setPadding(0, titleText.paddingTop, titleText.paddingRight, 0)
        }

        applyLayoutConfig(textContainer, header.layoutConfigData)
    }

    fun bind(header: TextHeader?, listener: ClickListener? = null): Unit {
        // A null header leaves the row and its earlier click handler untouched.
        if (header == null) return
        setUpViewHolder(header)
        setUpClickListeners(header, listener)
    }

    companion object {
        fun from(parent: ViewGroup): RecyclerView.ViewHolder {

            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.payments_text_header_item, parent, false)

            return TextHeaderViewHolder(view)
        }

        /** The right icon's tap, as the shared snippet click listener dispatches it: the listener gets the header. */
        @JvmStatic
        fun onRightIconClick(listener: ClickListener, header: TextHeader, @Suppress("UNUSED_PARAMETER") view: View?) {
            listener.rightIconClicked(header)
        }

    }

    interface ClickListener {
        fun rightIconClicked(header: TextHeader)
    }
}
