package com.zomato.android.zcommons.apiservice

import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.SaveAudioInstructionResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * Uploads a recorded audio instruction. The url is relative to the service's base url: the
 * upload endpoint for a new instruction, or "/" plus the id of the instruction it replaces.
 */
interface InstructionServiceApi {

    @Multipart
    @POST
    fun addNewInstruction(
        @Url url: String,
        @Part audioFile: MultipartBody.Part
    ): Call<SaveAudioInstructionResponse.Container>
}
