/*
 * For every response type, wraps the next converter in the chain inside an
 * ApiContractBreachConverter.
 */
package com.application.services.partner.network

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class NullOnEmptyConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, Any> {
        // nextResponseBodyConverter skips this factory, so it has to be registered before the
        // factory that actually parses bodies.
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        return ApiContractBreachConverter(retrofit, delegate, type, annotations)
    }

    companion object
}
