/*
 * Collects static helpers for merging camera options, handling keyboard focus, looking up
 * resources, and filling bundles and parcels. Beside these sit many string-building shortcuts that
 * append their arguments in order. These either build a new StringBuilder or mutate the caller's
 * and return its full content as a string. No helper keeps state between calls, though
 * attachFocusListeners schedules delayed work on the first field. The only instance method reports
 * a fixed event name.
 */
package android.support.v4.media

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.OptionsBundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.uikit.utils.BgConfigData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.elsavo.app.hpuikit.atom.HPTextView
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * Has no fields, and every instance reports the same event name.
 */
class ViewAndConcatHelpers : AppDebugEventsTracking.EventNameProvider {
    companion object {
        @JvmStatic
        fun appendListPairs(builder: StringBuilder, n1: List<*>, s1: String, n2: List<*>, s2: String) {
            builder.append(n1)
            builder.append(s1)
            builder.append(n2)
            builder.append(s2)
        }

        @JvmStatic
        fun getRemoteFlag(helper: RemoteConfigHelper, key: String): Boolean = FirebaseRemoteConfig.getInstance().getBoolean(key)

        /**
         * Both null gives the empty bundle. Otherwise primary is copied, or an empty mutable
         * bundle is started when it is null, and each secondary option is inserted with its own
         * priority. How a key present in both resolves is left to insertOption. The result is
         * frozen with OptionsBundle.from.
         */
        @JvmStatic
        fun mergeCameraConfigs(secondary: Config?, primary: Config?): OptionsBundle {
            return when {
                primary == null && secondary == null -> OptionsBundle.emptyBundle()
                else -> (if (primary != null) MutableOptionsBundle.from(primary) else MutableOptionsBundle.create()).apply {
                    secondary?.let { config ->
                        val keys = config.listOptions()
                        for (key in keys) {
                            @Suppress("UNCHECKED_CAST")
                            insertOption(key as Config.Option<Any?>, config.getOptionPriority(key), config.retrieveOption(key))
                        }
                    }
                }.let { mutable -> OptionsBundle.from(mutable) }
            }
        }

        /**
         * With no fields, nothing happens. Otherwise every field's existing focus listener is
         * replaced, and after 100 ms the first field takes focus and asks for the keyboard.
         */
        @JvmStatic
        fun attachFocusListeners(vararg editTexts: EditText) {
            when {
                editTexts.isEmpty() -> return
                else -> {
                    // A single listener instance is shared by every field.
                    // The keyboard is hidden once none of the fields has the focus any more.
                    val listener = View.OnFocusChangeListener { view, _ ->
                        if (editTexts.none { it.hasFocus() }) ViewCompat.getWindowInsetsController(view)?.hide(WindowInsetsCompat.Type.ime())
                    }
                    for (editText in editTexts) {
                        editText.onFocusChangeListener = listener
                    }

                    val firstEditText: View = editTexts.first()
                    // The runnable is posted on the view, so it runs after this call returns; when
                    // the insets controller is null, the keyboard is not shown.
                    firstEditText.postDelayed({
                        firstEditText.requestFocus()
                        ViewCompat.getWindowInsetsController(firstEditText)?.show(WindowInsetsCompat.Type.ime())
                    }, 100L)
                }
            }
        }

        /**
         * Only initial passes through Integer.hashCode. The other three are added as they are, and the sum
         * can overflow.
         */
        @JvmStatic
        fun sumFourInts(initial: Int, a: Int, b: Int, c: Int): Int = Integer.hashCode(initial) + a + b + c

        /**
         * Works in wrapping Int arithmetic: a data hash of 5, shift 2 and multiplier 31 give 31 *
         * 7 = 217.
         */
        @JvmStatic
        fun hashBgConfig(
             data:BgConfigData, shift: Int, multiplier: Int): Int {
            val hash = data.hashCode()
            return multiplier * (shift + hash)
        }

        /**
         * The drawable is resolved against the context's theme, and a missing id throws
         * Resources.NotFoundException rather than returning null.
         */
        @JvmStatic
        fun getDrawableOrThrow(context: Context, resources: Resources, id: Int, errorMessage: String): Drawable = resources.getDrawable(id, context.theme)

        /**
         * Null values are stored as null entries, and if key1 equals key2, value2 replaces value1.
         */
        @JvmStatic
        fun createBundle(key1: String, value1: String?, key2: String, value2: String?): Bundle = Bundle().apply {
            putString(key1, value1)
            putString(key2, value2)
        }

        /**
         * The inflater uses group's context but parent as the root. With attachToRoot true the
         * returned view is parent itself; otherwise it is the new layout's root, laid out with
         * parent's parameters.
         */
        @JvmStatic
        fun inflateView( group: ViewGroup, layoutId: Int, parent: ViewGroup, attachToRoot: Boolean, errorMessage: String): View {
            return LayoutInflater.from(group.context).inflate(layoutId, parent, attachToRoot)
        }

        /**
         * Returns the themed ARGB color; the nullable type never carries null here.
         */
        @JvmStatic
        fun getColorValue(context: Context, resources: Resources, id: Int): Int? = resources.getColor(id, context.theme)

        // The first argument is the builder's initial capacity, not appended text.
        @JvmStatic
        fun concatMixed4(capacity: Int, sep1: String, i: Int, sep2: String): String {
            // For example, 16, "a", 5, "b" gives "a5b"; a negative capacity throws
            // NegativeArraySizeException.
            return StringBuilder(capacity).append(sep1).append(i).append(sep2).toString()
        }

        /**
         * Adds a leading space and each part's toString, so an unset adapter or layout manager
         * shows as "null"; the caller's builder keeps the text.
         */
        @JvmStatic
        fun appendRecyclerInfo(view: RecyclerView, builder: StringBuilder): String {
            builder.append(" $view, adapter:${view.adapter}, layout:${view.layoutManager}, context:${view.context}")
            return builder.toString()
        }

        /**
         * The nested lets only rename their values: "x", 3, "y" gives "x3y".
         */
        @JvmStatic
        fun concatStringIntString(prefix: String, number: Int, suffix: String): String = prefix.let { p ->
            number.let { n ->
                suffix.let { s ->
                    "$p$n$s"
                }
            }
        }

        @JvmStatic
        fun concatStrIntStrInt(prefix: String, mid1: Int, mid2: String, suffix: Int): String {
            // A new builder is started from prefix, so nothing outside changes: "a", 1, "b", 2
            // gives "a1b2".
            val builder = StringBuilder(prefix)
            builder.append(mid1)
            builder.append(mid2)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun concatFiveParts(a: String, b: Int, c: String, d: Int, e: String): String {
            val sb = StringBuilder(a)
            sb.append(b)
            sb.append(c)
            sb.append(d)
            sb.append(e)
            return sb.toString()
        }

        /**
         * The class is written by Class.toString, such as "class java.lang.String", not by its
         * simple name.
         */
        @JvmStatic
        fun concatClassName(prefix: String, cls: Class<*>): String = StringBuilder(prefix).append(cls).toString()

        @JvmStatic
        fun concatTwo(a: String, b: String): String = StringBuilder(a).append(b).toString()

        @JvmStatic
        fun concatThreeStrings(a: String, b: String, c: String): String = StringBuilder(a).append(b).append(c).toString()

        @JvmStatic
        fun concatWithList(a: String, middle: String, divider: String, list: List<*>, dot: String): String {
            // Joins a, middle, divider, the list's toString and dot in that order; the lets only
            // rename.
            return middle.let { m ->
                divider.let { d ->
                    list.let { l ->
                        dot.let { dt ->
                            StringBuilder(a).append(m).append(d).append(l).append(dt).toString()
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun concatBuilder(a: String, builder: StringBuilder): String {
            // Copies builder's current content, so later changes to builder do not reach the
            // result.
            val temp = StringBuilder()
            temp.append(a)
            temp.append(builder)
            return temp.toString()
        }

        @JvmStatic
        fun appendTextData(builder: StringBuilder, data: TextData2, suffix: String): String {
            builder.append(data)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendBoolChar(builder: StringBuilder, flag: Boolean?, char: Char): String {
            // temp is the same builder, not a copy, so the caller's builder keeps the flag and
            // char; a null flag is appended as "null".
            val temp = builder
            temp.append(flag)
            temp.append(char)
            return temp.toString()
        }

        @JvmStatic
        fun appendThreeStrings(builder: StringBuilder, begin: String, sep1: String, sep2: String): String {
            val temp = builder
            temp.append(begin)
            temp.append(sep1)
            temp.append(sep2)
            return temp.toString()
        }

        /**
         * Returns the open builder so more can be appended, and each ColorData is written by its
         * toString.
         */
        @JvmStatic
        fun buildColorString(base: String, color1: ColorData, sep1: String, color2: ColorData, sep2: String): StringBuilder = StringBuilder(base).append(color1).append(sep1).append(color2).append(sep2)

        @JvmStatic
        fun writeSizeAndIterate(parcel: Parcel, initialWrite: Int, list: List<Any>): Iterator<Any> {
            // Writes initialWrite and then the list size, and returns the list's iterator so the
            // elements can follow that count in the parcel.
            parcel.writeInt(initialWrite)
            parcel.writeInt(list.size)
            return list.iterator()
        }

        @JvmStatic
        fun validateFiveInts(a: Int, b: Int, c: Int, d: Int, e: Int) {
            // Each argument in the order a through e goes through Util.intToStringMaxRadix (the
            // form of media3's bundle field keys); the keys are not kept.
            androidx.media3.common.util.Util.intToStringMaxRadix(a)
            androidx.media3.common.util.Util.intToStringMaxRadix(b)
            androidx.media3.common.util.Util.intToStringMaxRadix(c)
            androidx.media3.common.util.Util.intToStringMaxRadix(d)
            androidx.media3.common.util.Util.intToStringMaxRadix(e)
        }

        @JvmStatic
        fun bindTextViews(
            label: HPTextView,
            errorMessage: String,
            title: HPTextView,
            titleHtml: String,
            visibility: Int
        ) {
            // The title gets HTML through ViewUtils2.setHtmlText, and label takes visibility as a
            // View constant such as View.GONE.
            ViewUtils2.setHtmlText(title, titleHtml)
            label.setVisibility(visibility)
        }

        @JvmStatic
        fun logConcatenated(prefix: String, middle: String, tag: String) {
            val fullMessage = StringBuilder(prefix).append(middle).toString()
            // Logs prefix followed by middle at warning level under tag.
            Log.w(tag, fullMessage)
        }

        @JvmStatic
        fun appendIntegerStrings(builder: StringBuilder, number: Int?, pre: String, start: String, end: String) {
            // A null number is appended as "null", followed by the three texts in order.
            builder.append(number)
            builder.append(pre)
            builder.append(start)
            builder.append(end)
        }
    }

    /**
     * Returns the same constant whatever event is tracked.
     */
    override fun eventName() = "EVENT_NAME_UNSPECIFIED"
}
