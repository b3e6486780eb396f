package com.application.services.partner

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.widget.RemoteViews
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.shadows.ShadowAppWidgetManager

/**
 * The host's widget service, as a device's answers: an update sent for a provider reaches each widget of that provider,
 * whichever of the app's contexts sent it (Robolectric's own drops it, and keeps the widgets of each context apart). The
 * business report widget's worker updates its widgets by provider, from the context that WorkManager was made with.
 */
@Implements(AppWidgetManager::class)
class ProviderUpdatingAppWidgetManager : ShadowAppWidgetManager() {
    init {
        managers += this
    }

    @Implementation
    fun updateAppWidget(provider: ComponentName, views: RemoteViews) =
        managers.forEach { it.updateAppWidget(it.getAppWidgetIds(provider), views) }

    companion object {
        private val managers = CopyOnWriteArrayList<ProviderUpdatingAppWidgetManager>()

        @Resetter
        @JvmStatic
        fun clear() {
            managers.clear()
            reset()
        }
    }
}
