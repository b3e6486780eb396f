/*
 * Holder for menu photo thumbnail rows typed to MenuPhotoRvData; it keeps the thumbnail binding
 * public as layoutBinding and adds no behavior of its own beyond ViewBindingViewHolder.
 */
package com.application.services.partner.menu.catalogue.ui.viewholder

import com.application.services.partner.databinding.ItemMenuPhotoThumbnailBinding as LayoutBinding
import com.application.services.partner.menu.catalogue.ui.viewrenderer.AddPhotoListener
import com.application.services.partner.menu.catalogue.ui.viewrenderer.MenuPhotoRvData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class LayoutViewHolder(val layoutBinding: LayoutBinding, addPhotoListener: AddPhotoListener) :
    ViewBindingViewHolder<MenuPhotoRvData>(layoutBinding) {
}
