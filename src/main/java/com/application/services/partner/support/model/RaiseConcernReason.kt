package com.application.services.partner.support.model

/**
 * Step of the raise-concern sheet: choosing a reason, then attaching proof for it.
 */
enum class RaiseConcernReason {
    SELECT_REASON,
    ATTACHMENT
}
