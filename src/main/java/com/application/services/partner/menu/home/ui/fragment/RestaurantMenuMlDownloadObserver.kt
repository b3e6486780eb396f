/*
 * Reacts to key/value events, acting only on the download_ml_models key. For that key it launches
 * a coroutine in the fragment's view lifecycle scope, which asks the image uploader to download ML
 * models and passes along the menu state view model's modelDownloadStatus.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.utils.machinelearning.models.MLSupportData
import com.google.android.play.core.splitinstall.l0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

internal class RestaurantMenuMlDownloadObserver(
    private val fragment: RestaurantMenuFragment,
) : Lambda<Unit>(1), Function1<Pair<String, Any>, Unit> {
    override fun invoke(valuePair: Pair<String, Any>) {
        if (valuePair.first == "download_ml_models") {
            val owner = fragment.getViewLifecycleOwner()
            l0.lifecycleScopeOf(owner).launch {
                // The pair's value is passed only if it is MLSupportData; any other value gives an
                // empty model list.
                fragment.imageUploader.downloadRequiredMLModels(
                    fragment.requireContext(),
                    fragment.getViewLifecycleOwner(),
                    fragment.menuStateViewModel?.modelDownloadStatus,
                    listOfNotNull(valuePair.second as? MLSupportData),
                )
            }
        }
    }
}
