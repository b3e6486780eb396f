/*
 * Shows a pagination loader by inflating a fixed layout into itself. It takes
 * ChatWindowPaginationLoaderData through DataBindable, and the optional interaction handed in at
 * construction is kept as a property.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ChatWindowPaginationLoaderData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class PaginationLoaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, val interaction: PaginationInteraction? = null
) : LinearLayout (context,attrs,defStyleAttr), DataBindable<ChatWindowPaginationLoaderData>{
    interface PaginationInteraction{
    }
    init {
        View.inflate(context, R.layout.chat_window_pagination_loader, this)
        // These params are FrameLayout params, so a FrameLayout parent places the loader at full
        // width and at its own content height.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )
    }

    override fun setData(data: ChatWindowPaginationLoaderData?) {

    }
}
