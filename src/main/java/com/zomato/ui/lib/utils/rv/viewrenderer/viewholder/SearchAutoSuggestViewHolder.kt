/*
 * Shows one search auto-suggest row: a title whose leading query-length characters are bold and
 * default-coloured, and an icon. Layout and click handling are set up once in init. setData then
 * repaints the title and icon for each bound item. If styling the title fails, the plain keyword
 * is shown and the failure goes to the shared provider's event log and throwable log.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.application.services.partner.R
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.ztextview.MenuSearchAutoSuggestData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextType19ClickListener

class SearchAutoSuggestViewHolder(
    itemView: View,
    listener: SearchAutoSuggestListener? = null,
) : RecyclerView.ViewHolder(itemView),
    DataBindable<MenuSearchAutoSuggestData> {
    val title: ZTextView = itemView.findViewById(R.id.title)
    val icon: ZIconFontTextView = itemView.findViewById(R.id.icon)

    init {
        // Margins, padding and the click listener are fixed here, once per holder, so rebinding
        // through setData never repeats them.
        val root: LinearLayout = itemView.findViewById(R.id.root)
        // These dimensions come from the library-wide context held by AtomicLibUtils, not from the
        // item view's own context.
        val spacingExtra: Int = ViewUtils2.getDimenInPx(R.dimen.sushi_spacing_extra, AtomicLibUtils.context)
        val spacingMacro: Int = ViewUtils2.getDimenInPx(R.dimen.sushi_spacing_macro, AtomicLibUtils.context)
        // The listener gets this holder, so a click can reach whichever item is bound when it
        // fires.
        root.setOnClickListener(ImageTextType19ClickListener(25, this, root))
        ViewUtils2.setStartEndMargins(
            AtomicLibUtils.context.resources.getDimensionPixelSize(R.dimen.size_20),
            0,
            root,
        )
        // Horizontal padding is the extra spacing and vertical padding is the macro spacing,
        // applied on all four sides of the root.
        root.setPadding(spacingExtra, spacingMacro, spacingExtra, spacingMacro)
    }

    override fun setData(data: MenuSearchAutoSuggestData?) {
        // A null value returns early.
        val menuSearchAutoSuggestData = data ?: return
        // Span failures are logged and swallowed; the title then falls back to the plain keyword
        // and the icon is always set.
        try {
            // Bold and default-colour the leading part of the keyword that matches the query
            val spannableStringBuilder = SpannableStringBuilder(menuSearchAutoSuggestData.keyword)
            // The span runs from 0 to the query length and assumes the keyword starts with the
            // query. For keyword "pizza hut" and query "piz", characters 0 to 3 ("piz") become
            // bold. A query longer than the keyword makes setSpan throw, which lands in the catch
            // below.
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                menuSearchAutoSuggestData.query?.length ?: 0,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            // The colour span uses the same range as the bold span, so the bold and coloured parts
            // always match.
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(ViewUtils2.getColorForToken(itemView.context, ColorToken.COLOR_TEXT_DEFAULT)),
                0,
                menuSearchAutoSuggestData.query?.length ?: 0,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            // The title is only replaced after both spans succeed, so a half-styled string is
            // never shown.
            title.text = spannableStringBuilder
        } catch (exception: Exception) {
            title.text = menuSearchAutoSuggestData.keyword
            // Both log calls are skipped when no uiInitProvider is set, and the fallback title
            // still applies.
            SharedAppState.uiInitProvider?.logEvent(
                "SPAN_EXCEPTION",
                arrayListOf(
                    "ZSearchAutoSuggestViewHolder",
                    exception.message ?: "",
                ),
            )
            SharedAppState.uiInitProvider?.logThrowable(exception)
        }
        ViewUtils2.setIconData(icon, menuSearchAutoSuggestData.icon)
    }

    /**
     * Declares no methods.
     */
    interface SearchAutoSuggestListener

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
