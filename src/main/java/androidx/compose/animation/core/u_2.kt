/*
 * u_2 acts as a v7_2 that rejects every type, since c always returns false and b always throws,
 * and as an Int supplier reading D() from the l9_2 held in i9_2.b. Its companion gathers separate
 * static helpers: format checks on encoders and decoders, a cursor column lookup with a backtick
 * fallback, a square root of a real number, alpha clamping for a TextPaint, a BigDecimal sum that
 * skips nulls, and a zero test.
 */
package androidx.compose.animation.core

import android.database.Cursor
import android.text.TextPaint
import android.util.Log
import app.measurement.ValueSupplier
import app.serialization.SerialFormat
import app.serialization.TypedValue
import callbacks.Action1
import codec.Keyed
import codec.StructureEncoder
import com.google.android.gms.internal.measurement.i9_2
import com.google.android.gms.internal.measurement.l9_2
import com.google.android.gms.internal.measurement.v7_2
import com.google.android.gms.internal.measurement.x7_2
import java.math.BigDecimal
import java.util.ArrayList
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sqrt

class u_2 : v7_2, ValueSupplier<Int> {
    override fun b(type: Class<*>?): x7_2 {
        throw IllegalStateException(
            "This should never be called."
        )
    }

    override fun get(): Int {
        return (i9_2.b.get() as l9_2).D().toInt()
    }

    override fun c(type: Class<*>?): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun StructureEncoder.d() {
            // This is a check only: the receiver passes unchanged when it also implements
            // SerialFormat, and otherwise an IllegalStateException is thrown.
            if (this !is SerialFormat) {
                throw IllegalStateException(
                    "This serializer can be used only with Json format." +
                            "Expected Encoder to be JsonEncoder, got ${this::class}"
                )
            }
        }

        @JvmStatic
        fun Keyed.e(): TypedValue {
            return this as? TypedValue
                ?: throw IllegalStateException(
                    "This serializer can be used only with Json format." +
                            "Expected Decoder to be JsonDecoder, got ${this::class}"
                )
        }

        @JvmStatic
        fun g(cursor: Cursor, name: String?): Int {
            // getColumnIndex returns -1 when the name is absent, so a lookup for id falls back to
            // `id` in backticks before failing.
            val index = cursor.getColumnIndex(name)
            if (index >= 0) return index
            val aliasIndex = cursor.getColumnIndex("`$name`")
            if (aliasIndex >= 0) return aliasIndex
            // Column names are read only to build the error message, and a failure while reading
            // them becomes "unknown" so the missing name is still reported.
            val availableColumns = try {
                cursor.columnNames.joinToString()
            } catch (t: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", t)
                "unknown"
            }
            throw IllegalArgumentException(
                "column '$name' does not exist. Available columns: $availableColumns"
            )
        }

        @JvmStatic
        fun f(re: Double): s_2 {
            // A negative input puts the root in the second slot: -4.0 gives s_2(0.0, 2.0), while
            // 9.0 gives s_2(3.0, 0.0).
            return if (re < 0) {
                val im = sqrt(abs(re))
                s_2(0.0, im)
            } else {
                s_2(sqrt(re), 0.0)
            }
        }

        @JvmStatic
        fun TextPaint.i(animAlpha: Float) {
            // The return inside the NaN branch exits before any assignment; otherwise 0.5 becomes
            // 127.5 and rounds to 128, 1.7 clamps to 255, and -0.2 clamps to 0.
            this.alpha = if (animAlpha.isNaN()) {
                return // A NaN alpha leaves the paint unchanged.
            } else {
                (255 * animAlpha.coerceIn(0f, 1f)).roundToInt()
            }
        }

        @JvmStatic
        fun <T> ArrayList<T>.j(selector: Action1<T, BigDecimal?>): BigDecimal? {
            // Null selections are skipped, and when nothing remains the result is null rather than
            // zero; for example, [1.5, null, 2.25] sums to 3.75.
            val decimals = ArrayList<BigDecimal>()
            for (item in this) {
                selector.invoke(item)?.let { decimals.add(it) }
            }

            val values = decimals.ifEmpty { null }
            return values?.fold(BigDecimal.valueOf(0)) { acc, value -> acc.add(value) }
        }

        @JvmStatic
        fun BigDecimal.h(): Boolean {
            // Both comparisons together hold only when the value equals zero by compareTo, which
            // ignores scale, so 0.00 counts as zero even though equals would not match it to
            // BigDecimal.ZERO.
            return this.compareTo(BigDecimal.ZERO) >= 0 && this.compareTo(BigDecimal.ZERO) <= 0
        }
    }
}
