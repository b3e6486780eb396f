package com.elsavo.app.v2.widgets.hpimageupload

import androidx.appcompat.widget.LinearLayoutCompat
import com.elsavo.app.databinding.HpImageUploadWidgetBinding
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.v2.beans.BackgroundContainer
import com.elsavo.app.v2.beans.HPBorderData
import com.elsavo.app.v2.beans.HPWidgetImageUploadData
import com.google.android.material.button.MaterialButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData

/*
 * HpImageUploadWidgetView reads its binding (adapter_hp_item_image_upload) by the shrunk field
 * names, which follow the binding's fields in their (alphabetical) order: a bottom_llc, b delete_iv,
 * c download_iv, d full_screen_iv, e label2_tv, f label_tv, g root_layout, h thumbnail_iv, x top_llc,
 * y upload_btn. The same view reads the upload data's colours and borders by other names.
 */

val HpImageUploadWidgetBinding.a: LinearLayoutCompat get() = bottomLlc
val HpImageUploadWidgetBinding.b: HPImageView get() = deleteIv
val HpImageUploadWidgetBinding.c: HPImageView get() = downloadIv
val HpImageUploadWidgetBinding.d: HPImageView get() = fullScreenIv
val HpImageUploadWidgetBinding.e: ZTextView get() = label2Tv
val HpImageUploadWidgetBinding.f: ZTextView get() = labelTv
val HpImageUploadWidgetBinding.g: LinearLayoutCompat get() = rootLayout
val HpImageUploadWidgetBinding.h: ZRoundedImageView get() = thumbnailIv
val HpImageUploadWidgetBinding.x: LinearLayoutCompat get() = topLlc
val HpImageUploadWidgetBinding.y: MaterialButton get() = uploadBtn

/** The upload card's fill. */
val HPWidgetImageUploadData.bgColor: ColorData? get() = backgroundColor

/** The bottom container's fill. */
val BackgroundContainer.bgColor: ColorData? get() = backgroundColor

/** The border's colour and width (dp). */
val HPBorderData.borderColor: ColorData? get() = strokeColor
val HPBorderData.borderWidth: Float? get() = strokeWidth
