package com.application.services.partner.offer.ui.customoffer

import android.os.Bundle
import com.application.services.partner.offer.ui.customoffer.model.CustomOffersPreviewConfig
import com.application.services.partner.offer.ui.customoffer.preview.CustomOfferPreviewBottomSheet

/** The preview sheet for [config], showing the offer built from the values entered in [inputMap]. */
fun CustomOfferPreviewBottomSheet.Companion.newInstance(
    config: CustomOffersPreviewConfig,
    inputMap: Map<String, String>
): CustomOfferPreviewBottomSheet = CustomOfferPreviewBottomSheet().apply {
    arguments = Bundle().apply {
        putParcelable("arg_preview_config", config)
        putBundle("arg_input_map", Bundle().apply { inputMap.forEach { (key, value) -> putString(key, value) } })
    }
}
