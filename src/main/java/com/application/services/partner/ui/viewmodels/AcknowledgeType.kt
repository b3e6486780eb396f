package com.application.services.partner.ui.viewmodels

/**
 * The kind of stories a campaign screen loads and acknowledges: the services stories (the
 * default) or the badges, chosen by the screen's "story_type" argument ([key]).
 */
enum class AcknowledgeType(val key: String) {
    SERVICES("services"),
    BADGES("badges");

    companion object {
        /** The stories loaded when the argument names no known type. */
        val Default: AcknowledgeType = SERVICES

        val Badges: AcknowledgeType = BADGES

        val all: List<AcknowledgeType> = entries
    }
}
