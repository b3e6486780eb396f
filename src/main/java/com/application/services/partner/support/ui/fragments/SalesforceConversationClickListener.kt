/*
 * Reacts to taps in the ticket detail list according to the item's type. A conversation entry with
 * a valid attachment URL opens that URL in a container titled with the attachment string. An image
 * snippet opens a gallery fragment showing its single image. Both paths act only when the
 * fragment's activity is a BaseActivity, and other item types are ignored.
 */
package com.application.services.partner.support.ui.fragments

import android.webkit.URLUtil
import com.application.services.partner.support.model.responses.SFTicketConversation
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.helpers.ContentOpener
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.gallery.GalleryFragment
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class SalesforceConversationClickListener(
    private val fragment: SalesforceTicketDetailFragment
) : ItemActionListener {
    @Override
    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is SFTicketConversation) {
            // The blank check comes first, so null or whitespace attachments never reach URL
            // validation. The later orEmpty only satisfies the non-null parameter.
            if (!item.attachment.isNullOrBlank() && URLUtil.isValidUrl(item.attachment)) {
                (fragment.activity as? BaseActivity)?.let { activity ->
                    ContentOpener.openUrlInContainer(
                        item.attachment.orEmpty(),
                        AppContextHolder.mContext.resources.getString(R.string.attachment),
                        activity
                    )
                }
            }
        } else if (item is ImageSnippetData) {
            (fragment.activity as? BaseActivity)?.showFragment(
                GalleryFragment.newInstance(
                    listOf(ListUtils2.nullToEmpty(item.imageUrl))
                )
            )
        }
    }

    /**
     * Item change payloads cause no action in this list.
     */
    @Override
    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {
    }
}
