/*
 * Comment update for an existing ticket, keyed by ticketId. The optional base64 attachment and its
 * name default to null, so a comment-only update can leave them out.
 */
package com.application.services.partner.support.model.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateSFTicketRequest(
	@SerializedName("ticket_id") @Expose val ticketId: String?,
	@SerializedName("comments") @Expose val commentText: String?,
	@SerializedName("attachment") @Expose val base64Attachment: String? = null,
	@SerializedName("attachment_name") @Expose val attachmentName: String? = null,
)
