/*
 * Holds one process-wide atomic flag; migrateAccessToken clears it once tokens are saved.
 */
package com.application.services.partner.network.oauth

import java.util.concurrent.atomic.AtomicBoolean

object MigrationFlag {
    val migrationRunning = AtomicBoolean(false)
}
