/*
 * Wraps a Retrofit response converter so that JSON parse failures are reported before they
 * surface. A body whose declared length is zero yields null without parsing, and any other body
 * goes to the delegate. On a JsonSyntaxException it builds two tags: the response type name with
 * the error message, and the endpoint path taken from the method's first annotation, each cut to
 * about 100 characters. It sends them as an "api_contract_breach_error" analytics event, logs a
 * copy of the exception, then rethrows the original.
 */
package com.application.services.partner.network

import com.application.services.partner.analytics.AnalyticsEvent
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.HTTP
import retrofit2.http.OPTIONS
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

class ApiContractBreachConverter(
    private val retrofit: Retrofit,
    private val delegate: Converter<ResponseBody, Any>,
    private val responseType: Type,
    private val methodAnnotations: Array<Annotation>,
) : Converter<ResponseBody, Any> {
  override fun convert(value: ResponseBody): Any? {
    // An unknown length (-1 in OkHttp) is not zero, so such a body still reaches the delegate.
    return if (value.contentLength() != 0L) {
      try {
        retrofit.baseUrl()
        delegate.convert(value)
      } catch (ex: JsonSyntaxException) {
        val responseTypeClass = responseType as? Class<*>
        var typeAndMessage =
            "${responseTypeClass?.simpleName}: ${ex.message}"
        if (typeAndMessage.length >= 100) {
          val typeClass = responseType as? Class<*>
          val typeName = typeClass?.simpleName ?: ""
          // When the type is not a Class the name becomes empty here; for a name like "Order" (5
          // characters) the message is cut to 94 characters.
          typeAndMessage = "$typeName: ${ex.message?.take(100 - (typeName.length + 1))}"
        }

        val errorTag = typeAndMessage

        val tagArray = mutableListOf<String?>()
        tagArray.add(errorTag)

        // Only the first annotation is checked. A path comes only from the HTTP verb annotations;
        // any other annotation gives an empty path, and no annotations give null.
        val getMethodAnnotation = methodAnnotations.firstOrNull()

        val path = when (getMethodAnnotation) {
          null -> null
          is GET -> getMethodAnnotation.value
          is POST -> getMethodAnnotation.value
          is DELETE -> getMethodAnnotation.value
          is PUT -> getMethodAnnotation.value
          is PATCH -> getMethodAnnotation.value
          is OPTIONS -> getMethodAnnotation.value
          is HEAD -> getMethodAnnotation.value
          is HTTP -> getMethodAnnotation.path
          else -> ""
        }

        val truncatedPath = if (path != null) {
          if (path.length >= 100) path.take(100) else path
        } else {
          null
        }

        val urlPath = truncatedPath
        tagArray.add(urlPath)

        AnalyticsEvent(
            "api_contract_breach_error",
            tagArray.toTypedArray()
        )
            .send()
        // The copy keeps the original trace and cause, so the log shows where parsing failed.
        val errorMessage = JsonSyntaxException("${ex.message}")
        errorMessage.stackTrace = ex.stackTrace
        errorMessage.initCause(ex.cause)
        l0.J(
            "Converter.Factory",
            "Error occured",
            errorMessage
        )

        // Rethrowing the original exception keeps the failure visible to the Retrofit call.
        throw ex
      }
    } else {
      // An empty body converts to null
      null
    }
  }
}
