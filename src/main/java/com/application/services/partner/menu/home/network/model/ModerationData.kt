package com.application.services.partner.menu.home.network.model

import java.io.Serializable

/**
 * One entry of a variant's moderation data. The app keeps it only as part of the variant; none
 * of its fields are read here.
 */
class ModerationData : Serializable
