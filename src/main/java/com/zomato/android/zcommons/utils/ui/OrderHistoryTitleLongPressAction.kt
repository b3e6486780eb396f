package com.zomato.android.zcommons.utils.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data

/**
 * A long press on an order history card's title, run on the live activity: the title's text is
 * copied to the clipboard (as the copy-to-clipboard action does), and the title's click action is
 * not run. A title without text does nothing.
 */
class OrderHistoryTitleLongPressAction(
    private val data: ZOrderHistorySnippetType1Data?
) : (FragmentActivity, FragmentActivity) -> Unit {
    override fun invoke(receiver: FragmentActivity, activity: FragmentActivity) {
        val text = data?.titleContainer?.titleData?.text
        if (text.isNullOrEmpty()) return
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("CopiedTextLabel", text))
        // From API 33 the system confirms the copy itself.
        if (Build.VERSION.SDK_INT < 33) {
            Toast.makeText(activity, ResourceUtils.getString(R.string.copied_text), Toast.LENGTH_SHORT).show()
        }
    }
}
