package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// Instruction response POJO
class InstructionResponse(
        @Expose @SerializedName("id") private val id: String,
        @Expose @SerializedName("status") private var status: Boolean,
        @Expose @SerializedName("type") private val type: String? = null,
        @Expose @SerializedName("entity_type") private val entityType: String? = null
)
