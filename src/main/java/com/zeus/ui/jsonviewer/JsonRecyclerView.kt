package com.zeus.ui.jsonviewer

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Shows a JSON object or array as indented lines, one key or value per row.
 */
class JsonRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val lines = ArrayList<String>()
    private var textSizeSp = DEFAULT_TEXT_SIZE

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = LineAdapter()
    }

    /**
     * Replaces the shown lines with those of json. Throws IllegalArgumentException when json is
     * not a JSON object or array; the lines shown before are kept then.
     */
    fun bindJson(json: String) {
        val parsed = try {
            JSONTokener(json).nextValue()
        } catch (e: JSONException) {
            throw IllegalArgumentException("Not valid JSON", e)
        }
        val text = when (parsed) {
            is JSONObject -> parsed.toString(INDENT)
            is JSONArray -> parsed.toString(INDENT)
            else -> throw IllegalArgumentException("Not a JSON object or array")
        }
        lines.clear()
        lines.addAll(text.split('\n'))
        adapter?.notifyDataSetChanged()
    }

    /**
     * Text size of the rows, in sp.
     */
    fun setTextSize(sizeSp: Float) {
        textSizeSp = sizeSp
        adapter?.notifyDataSetChanged()
    }

    private inner class LineAdapter : RecyclerView.Adapter<LineViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineViewHolder =
            LineViewHolder(TextView(parent.context))

        override fun onBindViewHolder(holder: LineViewHolder, position: Int) {
            holder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
            holder.text.text = lines[position]
        }

        override fun getItemCount(): Int = lines.size
    }

    private class LineViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    companion object {
        private const val INDENT = 2
        private const val DEFAULT_TEXT_SIZE = 12f
    }
}
