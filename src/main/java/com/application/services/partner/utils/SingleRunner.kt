/*
 * Holds one private coroutine Mutex and exposes no members.
 */
package com.application.services.partner.utils

import kotlinx.coroutines.sync.Mutex

class SingleRunner {
    private val mutex = Mutex()
}
