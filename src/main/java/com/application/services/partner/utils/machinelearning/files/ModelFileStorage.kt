package com.application.services.partner.utils.machinelearning.files

import android.content.Context

/**
 * Holds only the context; it defines no members.
 */
class ModelFileStorage(private val context: Context)
