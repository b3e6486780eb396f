/*
 * Names tabs from a list and, through a(file), loads a weight file into named float tensors,
 * renames their keys through b_2.n, wraps them in a b_2, and passes that with each list element to
 * c_2.b_2.a_2.b. A failure at any stage leaves the map or the rules null, and then no element is
 * processed. Both paths read the same list: tab naming casts its elements to CharSequence, and a
 * casts them to c_2.b_2.
 */
package com.application.services.partner.utils

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.json.JSONObject
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.HashMap

/**
 * The list serves as the tab titles and as the model entries that a walks after loading.
 */
class ModelTabBinder(private val slaves: List<*>) :
    TabLayoutMediator.TabConfigurationStrategy, com.facebook.appevents.internal.f_2.a_2 {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // A position past the end gives null text; an element that is not a CharSequence throws
        // ClassCastException.
        tab.text = slaves.getOrNull(position) as CharSequence?
    }

    override fun a(file: File) {
        val modelRulesKeys = slaves
        var map: HashMap<String, com.facebook.appevents.ml.a_2>? = null
        // Loading runs only when crashshield a_2.b returns false for e_2; otherwise the map stays
        // null and nothing below takes effect.
        if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.ml.e_2::class.java)) {
            try {
                // File layout: 4-byte little-endian header length, JSON header of tensor shapes, then float data.
                val stream = FileInputStream(file)
                // available() is taken as the file length and sizes the buffer that readFully
                // fills.
                val available = stream.available()
                val dataStream = DataInputStream(stream)
                val bytes = ByteArray(available)
                dataStream.readFully(bytes)
                dataStream.close()
                if (available >= 4) {
                    val headerBuffer = ByteBuffer.wrap(bytes, 0, 4)
                    headerBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    val headerLength = headerBuffer.int
                    // Tensor data starts right after the 4-byte length and the header; a header
                    // length of 40 puts the first tensor at byte 44.
                    var offset = headerLength + 4
                    // A header that does not fit in the bytes read leaves the map null.
                    if (available >= offset) {
                        val header = JSONObject(String(bytes, 4, headerLength, Charsets.UTF_8))
                        val names = header.names()
                        val length = names.length()
                        val keys = Array<String?>(length) { index -> names.getString(index) }
                        if (length > 1) {
                            // Tensors are stored back to back in sorted key order, so sorting
                            // fixes which bytes belong to which name.
                            Arrays.sort(keys)
                        }
                        val weights = HashMap<String, com.facebook.appevents.ml.a_2>()
                        var complete = true
                        for (key in keys) {
                            if (key == null) continue
                            val shapeArray = header.getJSONArray(key)
                            val shape = IntArray(shapeArray.length())
                            // Element count is the product of the dimensions; shape [3, 4] gives
                            // 12 floats, 48 bytes at 4 bytes each.
                            var size = 1
                            for (index in shape.indices) {
                                shape[index] = shapeArray.getInt(index)
                                size *= shape[index]
                            }
                            val byteCount = size * 4
                            val end = offset + byteCount
                            // If any tensor would run past the end, the loop stops and the whole
                            // map is dropped, not just that entry.
                            if (end > available) {
                                complete = false
                                break
                            }
                            val dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount)
                            dataBuffer.order(ByteOrder.LITTLE_ENDIAN)
                            val tensor = com.facebook.appevents.ml.a_2(shape)
                            // Copies size little-endian floats into the a_2's c array.
                            dataBuffer.asFloatBuffer().get(tensor.c, 0, size)
                            weights[key] = tensor
                            offset = end
                        }
                        if (complete) map = weights
                    }
                }
            } catch (e: Exception) {
            } catch (e: Throwable) {
                // Throwables that are not Exceptions go to crashshield a_2.a for e_2; plain
                // Exceptions are dropped silently.
                com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.ml.e_2::class.java, e)
            }
        }
        if (map != null) {
            val newMap = HashMap<String, com.facebook.appevents.ml.a_2>()
            // The key map b_2.n is read only when crashshield a_2.b returns false for b_2;
            // otherwise keys keep their file names.
            val keyToRuleMap: Map<*, *>? =
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.ml.b_2::class.java)) {
                    try {
                        com.facebook.appevents.ml.b_2.n
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.ml.b_2::class.java, e)
                        null
                    }
                } else {
                    null
                }
            var invalidModelData = false
            for ((key, value) in map) {
                var mappedKey: String? = key
                // Keys absent from the map keep their name, but a present key mapped to null sets
                // invalidModelData and discards the whole map.
                if (keyToRuleMap != null && keyToRuleMap.containsKey(key)) {
                    mappedKey = keyToRuleMap[key] as String?
                }
                if (mappedKey == null) {
                    invalidModelData = true
                    break
                } else {
                    newMap[mappedKey] = value
                }
            }
            map = if (invalidModelData) null else newMap
        }
        val rules = if (map == null) null else {
            try {
                // If building the b_2 throws, rules is null and no entry is handed on.
                com.facebook.appevents.ml.b_2(map, null)
            } catch (e: Exception) {
                null
            }
        }
        if (rules != null) {
            for (model in modelRulesKeys) {
                // Every element must be a c_2.b_2 here; any other element throws, and nothing in
                // this method catches it.
                val model = model as com.facebook.appevents.ml.c_2.b_2
                // The rule name joins the entry's a and d with "_rule", so a "x" and d "y" give
                // "x_y_rule".
                val rule = "${model.a}_${model.d}_rule"
                val ruleSource = model.c
                com.facebook.appevents.ml.c_2.b_2.a_2.b(
                    ruleSource,
                    rule,
                    androidx.camera.core.f0(14, model, rules),
                )

            }
        }
    }
}
