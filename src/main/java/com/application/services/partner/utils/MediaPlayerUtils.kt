package com.application.services.partner.utils

/**
 * The order alert player under the name its ring task and speech listener use (its log tag).
 */
typealias MediaPlayerUtils = NotificationSoundPlayer
