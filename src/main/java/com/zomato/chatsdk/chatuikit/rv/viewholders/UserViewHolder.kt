/*
 * Shows a chat participant with a photo, name, online dot and read time. setReadStatus drives the
 * dot and the read time from one nullable flag. It also writes that flag back into readStatusData,
 * which the binder assigns beforehand.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSolidBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setTextData

class UserViewHolder(
    val view: View,
    interaction: UserInteraction? = null
) : RecyclerView.ViewHolder(view) {

    val userImage: ZCircularImageView = view.findViewById(R.id.image_view)
    val onlineIcon: View? = view.findViewById(R.id.online_icon)
    val userName: ZTextView? = view.findViewById(R.id.user_name)
    val readTime: ZTextView? = view.findViewById(R.id.read_time)
    var readStatusData: ParticipantInfoItemData? = null

    /**
     * Three cases. True hides the read time and paints the dot green. False shows the read time
     * from subtitle and paints the dot grey. Null hides the dot and leaves the read time as it
     * was. Both colored cases draw a white ring of sushi_spacing_nano width around the dot and
     * make it visible.
     */
    fun setReadStatus(unread: Boolean?, subtitle: TextData2?) {
        // Runs before any view changes, and only if readStatusData is set; a null flag is stored
        // as well.
        readStatusData?.isOnline = unread
        unread?.let {
            if (it) {
                readTime?.visibility = View.GONE
                onlineIcon?.setSolidBackgroundWithDefaults(color = ContextCompat.getColor(view.context, R.color.sushi_green_400),
                    cornerRadius = view.context.resources.getDimension(R.dimen.size_8), strokeColor = ContextCompat.getColor(view.context, R.color.sushi_white), strokeWidth = view.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano))
            } else {
                readTime?.visibility = View.VISIBLE
                readTime.setTextData(
                    TextData3.create(
                        type = 13,
                        textModel = subtitle,
                        color = R.color.sushi_grey_600
                    )
                )
                onlineIcon?.setSolidBackgroundWithDefaults(color = ContextCompat.getColor(view.context, R.color.sushi_grey_500),
                    cornerRadius = view.context.resources.getDimension(R.dimen.size_8), strokeColor = ContextCompat.getColor(view.context, R.color.sushi_white), strokeWidth = view.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano))
            }
            onlineIcon?.visibility = View.VISIBLE
        } ?: run { onlineIcon?.visibility = View.GONE }
    }

    interface UserInteraction
}
