package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

class StackTrace @JvmOverloads constructor(
        @SerializedName("file_path")
        @Expose
        private val filePath: String = "",

        @SerializedName("function_name")
        @Expose
        private val functionName: String = "",

        @SerializedName("line_number")
        @Expose
        private val lineNumber: Int = 0
) : Serializable {

    @Throws(JSONException::class)
    fun toJsonObject(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("file_path", filePath)
        jsonObject.put("function_name", functionName)
        // lineNumber is stored as a JSON number, not a string. The default 0 is written as 0, so
        // consumers cannot tell it apart from a real line 0.
        jsonObject.put("line_number", lineNumber)
        return jsonObject
    }

}
