package com.application.services.partner.utils

import java.io.IOException

/**
 * Thrown by a network call made while the device has no connection, so that callers can show the
 * "no internet" state instead of a generic error.
 */
class NoConnectivityException : IOException("No internet connection")
