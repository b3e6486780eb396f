/*
 * Shows a single image row: createViewHolder inflates the item_image layout into a
 * ComingSoonBinding held by a generic ViewBindingViewHolder, and onBindViewHolder loads the item's
 * imgUrl into that binding's image view through ZImageLoader.
 */
package com.application.services.partner.statistics.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.statistics.databinding.ComingSoonBinding
import com.application.services.partner.statistics.rendererdata.ImageRvData
import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.zomato.zimageloader.ZImageLoader

class ImageVR : ItemViewBinder<ImageRvData, RecyclerView.ViewHolder>(ImageRvData::class.java) {
    override fun onBindViewHolder(item: ImageRvData, holder: RecyclerView.ViewHolder) {
        val data = item as ImageRvData
        val vh = holder as ViewBindingViewHolder<*>
        // A binding of another type gives null and the row is left unchanged.
        val binding = vh.binding as? ComingSoonBinding
        binding?.run {
            // The imgUrl is passed to the loader as it is, null included.
            ZImageLoader.loadUrlWithKey(image, null, data.imgUrl, 2, null, null, null)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewBindingViewHolder<ImageRvData>(ComingSoonBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false)))
    }
}
