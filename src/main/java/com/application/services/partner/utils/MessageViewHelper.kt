/*
 * Builds message text views into a container and shows alert dialogs. addMessageViews turns each
 * AppMessage into a styled SushiTextView, appended in list order, with padding that depends on the
 * message's position in the list. showDialog moves to the main dispatcher and delegates to the
 * context's showDialog builder.
 */
package com.application.services.partner.utils

import com.application.services.partner.utils.ShowDialogCoroutine.ShowDialogDismissCallback
import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.application.services.partner.data.model.order.AppMessage
import com.application.services.partner.data.model.order.applyToView
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.ui.snippet.model.MxAlertData
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.AppContextHolder
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MessageViewHelper {

    /**
     * A null list adds no views, and existing children are kept, so a second call appends a second
     * set.
     */
    fun addMessageViews(container: LinearLayout, messages: List<AppMessage>?) {
        messages?.forEachIndexed { index, msg ->
            val tv = SushiTextView(container.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    AppContextHolder.getDimension(R.dimen.sushi_textsize_400)
                )
                typeface =
                    ResourcesCompat.getFont(context, R.font.okra_semibold)
                setTextColor(AppContextHolder.getColor(R.color.textColorPrimaryVariant))
                // Message-specific settings are applied after the default size, font and color,
                // and before padding is set.
                applyToView(this, msg)
                val sides = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                // The first message gets extra top space and the last gets extra bottom space, so
                // a single message gets extra space on both sides. Middle messages get base top
                // and femto bottom spacing.
                val top = if (index == 0) AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                else AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                val bottom = if (index == messages.lastIndex)
                    AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                else AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                setPadding(sides, top, sides, bottom)
                compoundDrawablePadding = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
            }
            container.addView(tv)
        }
    }

    /**
     * Can be called from any dispatcher; it suspends until context.showDialog returns on the main
     * thread.
     */
    suspend fun showDialog(
        data: MxAlertData,
        context: Context,
        deeplinkRouter: DeepLinkHandler? = null,
        dialogVisibility: ((Boolean, Dialog) -> Unit)? = null,
        dismissCallback: ShowDialogDismissCallback? = null,
        markdownParser: MarkdownParser
    ) {
        withContext(Dispatchers.Main) {
            // dialogVisibility has no counterpart in the dialog builder and is not called; the
            // dismiss callback hears every dismissal, with empty label and value.
            context.showDialog(
                deeplinkRouter, data, markdownParser, null, null, null, null,
                dismissCallback?.let { callback -> { callback("", "") } }
            )
        }
    }

}
