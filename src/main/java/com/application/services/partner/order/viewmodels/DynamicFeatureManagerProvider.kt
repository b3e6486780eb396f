/*
 * Returns DynamicFeatureManager.getInstance(context) as a FeatureInstaller. The context is
 * captured when the provider is constructed, so the provider can serve as a zero-argument lazy
 * initializer.
 */
package com.application.services.partner.order.viewmodels

import android.content.Context
import com.application.services.partner.utils.dynamicfeatures.DynamicFeatureManager
import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller

class DynamicFeatureManagerProvider(private val context: Context) : () -> FeatureInstaller {
    override fun invoke(): FeatureInstaller {
        return DynamicFeatureManager.getInstance(context)
    }
}
