/*
 * Gathers static string-building, parcel and view helpers beside an instance that serves as both a
 * media codec selector and a task completion listener. Most helpers append their arguments in
 * argument order, either to a fresh string or to a caller's StringBuilder. Each non-string value
 * is rendered by its own toString, and a null one as "null". The instance methods share no state:
 * decoder lookups go straight to MediaCodecUtil, and any completed task fires one analytics event.
 */
package android.support.v4.media

import android.content.Context
import android.os.Parcel
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.encoders.proto.Protobuf
import com.elsavo.app.hpuikit.organism.HPMediaView
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * Holds no fields, so one instance can act as codec selector and completion listener for any
 * number of callers.
 */
class DecoderSelectorAndConcatHelpers : MediaCodecSelector, OnCompleteListener<Any> {
    companion object {
        /**
         * The three texts joined, a null one written as "null" (as a StringBuilder appends it).
         */
        @JvmStatic
        fun joinWithSeparator(first: String?, separator: String?, second: String?): String = first + separator + second

        /**
         * Mutates the caller's builder and returns nothing; for example, true, ", ", false, ";"
         * adds "true, false;".
         */
        @JvmStatic
        fun appendBoolPairs(builder: StringBuilder, a: Boolean, sep1: String, b: Boolean, sep2: String) {
            builder.append(a)
            builder.append(sep1)
            builder.append(b)
            builder.append(sep2)
        }

        /**
         * The flag is mapped to a visibility value by ViewUtils2.toVisibility, and the view is
         * changed in place.
         */
        @JvmStatic
        fun setViewVisibility(isVisible: Boolean, view: HPMediaView) {
            view.visibility = ViewUtils2.toVisibility(isVisible)
        }

        /**
         * Unlisted codes such as 0 or 6 give the four-letter text "null", not a null reference.
         */
        @JvmStatic
        fun modeName(mode: Int) = when (mode) {
            1 -> "ANALYSIS"
            2 -> "PREVIEW"
            3 -> "RECORD"
            4 -> "MAXIMUM"
            5 -> "NOT_SUPPORT"
            else -> "null"
        }

        /**
         * Multiplies before dividing, and integer division truncates toward zero: 7, 3, 2, 1 gives
         * 21 / 2 = 10, then 11. A zero denominator throws ArithmeticException, and a large product
         * wraps silently.
         */
        @JvmStatic
        fun scaleWithOffset(
            value: Int,
            numerator: Int,
            denominator: Int,
            offset: Int
        ) = value * numerator / denominator + offset

        /**
         * Adds offset to the hash and then multiplies, both in wrapping Int arithmetic; "a" has
         * hash 97, so offset 1 and multiplier 31 give 31 * 98 = 3038.
         */
        @JvmStatic
        fun hashWithFactor(value: String, offset: Int, multiplier: Int): Int {
            val hash = value.hashCode()
            return multiplier * (offset + hash)
        }

        /**
         * Reads one strong binder and wraps it with IObjectWrapper.Stub.asInterface, then recycles
         * the parcel before returning, so the caller must not touch the parcel afterwards.
         */
        @JvmStatic
        fun readBinder(parcel: Parcel): IObjectWrapper? {
            val result = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
            parcel.recycle()
            return result
        }

        /**
         * The nullable return type never carries null here, and an unknown id throws
         * Resources.NotFoundException.
         */
        @JvmStatic
        fun getDimensionPixelSize2(context: Context, id: Int): Int? = context.resources.getDimensionPixelSize(id)

        @JvmStatic
        fun concatInt(prefix: String, value: Int) = "$prefix$value"

        @JvmStatic
        fun concatObject(prefix: String, value: Any?) = "$prefix$value"

        @JvmStatic
        fun concatThree(prefix: String, mid: String, suffix: String) = "$prefix$mid$suffix"

        @JvmStatic
        fun concatList(prefix: String, list: List<*>, suffix: String) = "$prefix$list$suffix"

        /**
         * The caller's builder keeps the appended text, and the returned string is a snapshot of
         * its whole content, including anything already in it.
         */
        @JvmStatic
        fun appendIntAndString(builder: StringBuilder, number: Int, suffix: String): String {
            builder.append(number)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendLongAndString(builder: StringBuilder, number: Long, suffix: String): String {
            builder.append(number)
            builder.append(suffix)
            return builder.toString()
        }

        /**
         * data is written by ImageData2's own toString, and the caller's builder keeps it.
         */
        @JvmStatic
        fun appendImageData(builder: StringBuilder, data: ImageData2, suffix: String): String {
            builder.append(data)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendStringAndChar(builder: StringBuilder, text: String, char: Char): String {
            builder.append(text)
            builder.append(char)
            return builder.toString()
        }

        /**
         * The flag is written as "true" or "false" before text.
         */
        @JvmStatic
        fun appendBoolAndString(builder: StringBuilder, flag: Boolean, text: String): String {
            builder.append(flag)
            builder.append(text)
            return builder.toString()
        }

        /**
         * Returns the builder, not a string, so callers can keep appending; segment3 is added
         * through its toString.
         */
        @JvmStatic
        fun buildTextString(base: String, segment1: String, segment2: String, segment3: TextData2, segment4: String): StringBuilder = StringBuilder(base).append(segment1).append(segment2).append(segment3).append(segment4)

        @JvmStatic
        fun newEmptyList(value: Any?): ArrayList<Any?> {
            // A failed result is rethrown, as Result's throwOnFailure does.
            @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
            if (value is Result.Failure) throw value.exception
            // Any other value, null included, is ignored, and a new empty list is returned on each
            // call.
            return ArrayList<Any?>()
        }

        @JvmStatic
        fun singletonMap(key: Class<*>, value: Protobuf) = HashMap<Class<*>, Protobuf>().apply { put(key, value) }

        @JvmStatic
        fun throwNull(value: Int, shift: Int, type: Class<*>) {
            throw NullPointerException()
        }

        /**
         * j is unwrapped only after i is written, so a null j throws NullPointerException with i
         * already in the parcel.
         */
        @JvmStatic
        fun writeIntPair(parcel: Parcel, i: Int, j: Int?) {
            parcel.writeInt(i)
            parcel.writeInt(j!!)
        }

        @JvmStatic
        fun writeFourInts(statement: SupportSQLiteStatement, a: Int, b: Int, c: Int, d: Int) {
            // bindNull is called once per argument, in the order a, b, c, d.
            statement.bindNull(a)
            statement.bindNull(b)
            statement.bindNull(c)
            statement.bindNull(d)
        }

        /**
         * Numbers and texts alternate, so 3, "x", 4, "y" adds "3x4y".
         */
        @JvmStatic
        fun appendIntSegments(builder: StringBuilder, n1: Int, s1: String, n2: Int, s2: String) {
            builder.append(n1)
            builder.append(s1)
            builder.append(n2)
            builder.append(s2)
        }

        /**
         * A null flag is appended as "null".
         */
        @JvmStatic
        fun appendBooleanSegments(builder: StringBuilder, n1: Boolean?, s1: String, s2: String, s3: String) {
            builder.append(n1)
            builder.append(s1)
            builder.append(s2)
            builder.append(s3)
        }

        /**
         * A null n is appended as "null" between the texts.
         */
        @JvmStatic
        fun appendIntegerSegments(builder: StringBuilder, s1: String, s2: String, n: Int?, s3: String) {
            builder.append(s1)
            builder.append(s2)
            builder.append(n)
            builder.append(s3)
        }

        @JvmStatic
        fun appendStringSegments(builder: StringBuilder, n1: String, s1: String, s2: String, s3: String) {
            builder.append(n1)
            builder.append(s1)
            builder.append(s2)
            builder.append(s3)
        }

        @JvmStatic
        fun appendListSegments(builder: StringBuilder, n1: String, s1: String, list: List<*>, s2: String) {
            builder.append(n1)
            builder.append(s1)
            builder.append(list)
            builder.append(s2)
        }

        @JvmStatic
        fun appendBoolSegments(builder: StringBuilder, n1: String, s1: String, n: Boolean, s2: String) {
            builder.append(n1)
            builder.append(s1)
            builder.append(n)
            builder.append(s2)
        }
    }

    /**
     * Delegates unchanged to MediaCodecUtil.getDecoderInfos, and its DecoderQueryException passes
     * to the caller.
     */
    @Throws(MediaCodecUtil.DecoderQueryException::class)
    override fun getDecoderInfos(mimeType: String, secureDecoder: Boolean, tunnelingDecoder: Boolean): List<MediaCodecInfo> {
        return MediaCodecUtil.getDecoderInfos(mimeType, secureDecoder, tunnelingDecoder)
    }

    /**
     * The task's result and success are not examined, so every completion, failed ones included,
     * sends one in_app_review_launch event.
     */
    override fun onComplete(task: Task<Any>) {
        AnalyticsEvent(
            "in_app_review_launch", arrayOf(AppPreferences2.resId)
        ).send()
    }
}
