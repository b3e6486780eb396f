package com.application.services.partner.utils

/**
 * Marks a container screen that the server's "dismiss_container" click action may close.
 */
interface DismissibleContainer
