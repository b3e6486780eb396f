/*
 * A function object that builds a new NotificationHelper for each context it is given.
 */
package com.application.services.partner.utils

import android.content.Context

internal object NotificationHelperFactory : Function1<Context, NotificationHelper> {
    override fun invoke(context: Context): NotificationHelper = NotificationHelper(context)
}
