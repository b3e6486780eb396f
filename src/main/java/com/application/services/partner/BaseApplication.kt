package com.application.services.partner

import android.app.Application

/**
 * Base of the app-scoped components of a feature (its API service and repositories), each built
 * for the application it is given.
 */
abstract class BaseApplication(protected val application: Application)
