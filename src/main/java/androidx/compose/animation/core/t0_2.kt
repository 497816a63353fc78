/*
 * t0_2 serves as a Boolean supplier whose get casts the object held in xa_2.b to wa_2 and returns
 * its c() result. Its companion holds two parallel string arrays of long and short key names, plus
 * three static helpers that share no state: one merges two LiveData sources through a
 * MediatorLiveData, one reduces a LocalDate to its YearMonth, and one validates a
 * minLines/maxLines pair.
 */
package androidx.compose.animation.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.measurement.ValueSupplier
import callbacks.Function2
import com.google.android.gms.internal.measurement.wa_2
import com.google.android.gms.internal.measurement.xa_2
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import livedata.LiveDataMergeFirst
import livedata.LiveDataMergeSecond
import org.joda.time.LocalDate
import org.joda.time.YearMonth

class t0_2 : ValueSupplier<Boolean> {
    override fun get(): Boolean {
        return (xa_2.b.get() as wa_2).c()
    }

    companion object {
        /**
         * Arrays a and b both have 15 entries and pair by index; indices 10 and 13 in a both pair
         * with "_sno", and 11 and 14 with "_sid", so going from b back to a gives two possible
         * names.
         */
        @JvmField
        val a =
            arrayOf(
                "firebase_last_notification",
                "first_open_time",
                "first_visit_time",
                "last_deep_link_referrer",
                "user_id",
                "last_advertising_id_reset",
                "first_open_after_install",
                "lifetime_user_engagement",
                "session_user_engagement",
                "non_personalized_ads",
                "ga_session_number",
                "ga_session_id",
                "last_gclid",
                "session_number",
                "session_id",
            )

        @JvmField
        val b =
            arrayOf(
                "_ln",
                "_fot",
                "_fvt",
                "_ldl",
                "_id",
                "_lair",
                "_fi",
                "_lte",
                "_se",
                "_npa",
                "_sno",
                "_sid",
                "_lgclid",
                "_sno",
                "_sid",
            )

        /** Feeds [first] and [second] into one mediator; both observers share the same refs. */
        @JvmStatic
        fun b(first: LiveData<*>, second: LiveData<*>, combiner: Function2<*, *, *>): MediatorLiveData<*> {
            // The four Ref holders are created once and handed to both observers in mirrored
            // order: each observer gets its own flag and value first and the other source's flag
            // and value after them, so both hold the same objects.
            val result = MediatorLiveData<Any?>()
            val firstEmitted = BooleanRef()
            firstEmitted.element = false
            val firstValue = ObjectRef<Any?>()
            firstValue.element = null
            val secondEmitted = BooleanRef()
            secondEmitted.element = false
            val secondValue = ObjectRef<Any?>()
            secondValue.element = null
            result.addSource(
                first,
                LiveDataMergeFirst(firstEmitted, firstValue, secondEmitted, result, combiner, secondValue)
            )
            result.addSource(
                second,
                LiveDataMergeSecond(secondEmitted, secondValue, firstEmitted, result, combiner, firstValue)
            )
            return result
        }

        @JvmStatic
        fun c(date: LocalDate): YearMonth {
            // Only the year and the 1-based month of the date are kept; the day of month is
            // dropped.
            return YearMonth(date.year, date.monthOfYear)
        }

        @JvmStatic
        fun d(minLines: Int, maxLines: Int) {
            // The positivity check runs first, so d(0, -1) fails with the first message, d(3, 2)
            // fails with the second, and d(2, 2) passes; require throws IllegalArgumentException.
            require(minLines > 0 && maxLines > 0) {
                "both minLines $minLines and maxLines $maxLines must be greater than zero"
            }
            require(minLines <= maxLines) {
                "minLines $minLines must be less than or equal to maxLines $maxLines"
            }
        }
    }
}
