/*
 * Holds the hash, name and email for creating a user, plus optional WhatsApp consent.
 */
package com.zomato.loginkit.model

data class CreateUserRequest(
        val hash: String,
        val name: String,
        val email: String,
        val isWhatsAppConsentGiven: Boolean? = null
)
