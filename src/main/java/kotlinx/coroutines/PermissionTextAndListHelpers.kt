package kotlinx.coroutines

import android.content.Context
import android.widget.ImageView
import com.application.services.partner.R
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.zomato.ui.atomiclib.utils.ImageLoadCallback
import com.zomato.ui.atomiclib.utils.ImageLoadTarget
import com.zomato.ui.atomiclib.utils.MediaDetailsData
import com.zomato.commons.helpers.ResourceUtils
import com.application.services.uikit.utils.expandcollapse.ExpandableGroupItem
import com.application.services.uikit.utils.expandcollapse.toggleItems
import com.application.services.uikit.utils.expandcollapse.collapseItems
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Title and rationale text of a runtime permission request: camera, microphone and the storage /
 * media permissions have their own texts; any other permission has an empty title and no message.
 */
object PermissionTextAndListHelpers {

    /**
     * The title shown when asking for [permission].
     */
    @JvmStatic
    fun permissionTitle(permission: String?): String = when (permission) {
        "android.permission.CAMERA" -> ResourceUtils.getString(R.string.permission_camera_title)
        "android.permission.RECORD_AUDIO" -> ResourceUtils.getString(R.string.permission_mic_title)
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_MEDIA_IMAGES",
        "android.permission.READ_MEDIA_VIDEO" -> ResourceUtils.getString(R.string.permission_storage_title)
        else -> ""
    }

    /**
     * Why [permission] is needed, or null when there is no text for it.
     */
    @JvmStatic
    fun permissionRationale(permission: String?): String? = when (permission) {
        "android.permission.CAMERA" -> ResourceUtils.getString(R.string.permission_camera_rationale)
        "android.permission.RECORD_AUDIO" -> ResourceUtils.getString(R.string.permission_mic_rationale)
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_MEDIA_IMAGES",
        "android.permission.READ_MEDIA_VIDEO" -> ResourceUtils.getString(R.string.permission_storage_rationale)
        else -> null
    }

    /**
     * Expands or collapses [data] at [index] in the adapter's list, shows the new list and hands it
     * to [onNewList].
     */
    @JvmStatic
    fun toggleGroup(adapter: ListAdapter, data: ExpandableGroupItem, index: Int, onNewList: (List<ListItem>) -> Unit) {
        val newList = adapter.currentList.toggleItems(data, index)
        adapter.submitList(newList)
        onNewList(newList)
    }

    /**
     * Single-open accordion: collapses every other expanded group, then expands or collapses [data]
     * and shows the new list.
     */
    @JvmStatic
    fun toggleSingleOpenGroup(adapter: ListAdapter, data: ExpandableGroupItem) {
        var list: List<ListItem> = adapter.currentList
        list.filterIsInstance<ExpandableGroupItem>()
            .filter { it !== data && it.isExpanded() }
            .forEach { other ->
                val otherIndex = list.indexOf(other as ListItem)
                if (otherIndex >= 0) list = list.collapseItems(other, otherIndex)
            }
        val index = list.indexOf(data as ListItem)
        if (index >= 0) adapter.submitList(list.toggleItems(data, index))
    }

    /**
     * Fetches the full image of a media header ([details]'s imageSrc) for [imageView]; [callback] gets
     * the drawable once it is ready (to show it over the preview), or a failure when there is no
     * image source or the load fails.
     */
    @JvmStatic
    fun loadMediaHeaderImage(imageView: ImageView, details: MediaDetailsData?, callback: ImageLoadCallback, context: Context) {
        val url = details?.imageSrc
        if (url.isNullOrBlank()) {
            callback.onImageFailed()
            return
        }
        // The target takes any resource and hands it on as the Drawable this request produces.
        @Suppress("UNCHECKED_CAST")
        val target = ImageLoadTarget(callback, imageView, context) as Target<Drawable>
        Glide.with(context).load(url).into(target)
    }
}
