package com.zomato.chatsdk.chatcorekit.network.helpers

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * The chat services return their bodies as ChatCoreBaseResponse: a successful body is read as its data type by the
 * next converter and handed on as a success. Failed calls never reach a converter; they throw, and the repositories
 * turn them into error responses.
 */
class ChatCoreResponseConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (getRawType(type) != ChatCoreBaseResponse::class.java || type !is ParameterizedType) return null
        val data = retrofit.nextResponseBodyConverter<Any>(this, getParameterUpperBound(0, type), annotations)
        return Converter<ResponseBody, ChatCoreBaseResponse<Any>> { body -> ChatCoreBaseResponse.success(data.convert(body)) }
    }
}
