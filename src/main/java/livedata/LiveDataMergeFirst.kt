/*
 * Two observers share the same Ref cells. Each one writes its own value and flag and combines only
 * when the other flag is set. So the result first appears after both sources have emitted, then
 * follows every later emission from either.
 */
package livedata

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import callbacks.Function2
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Source observer for the first of two merged LiveData: stores the first value and, once the
 * second source has emitted too, sets [result] to combiner(first, second).
 */
class LiveDataMergeFirst(
    private val firstEmitted: BooleanRef,
    private val firstValue: ObjectRef<Any?>,
    private val secondEmitted: BooleanRef,
    private val result: MediatorLiveData<Any?>,
    private val combiner: Function2<*, *, *>,
    private val secondValue: ObjectRef<Any?>,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        firstValue.element = value
        // The flag stays true once set, so a null value still counts as emitted.
        firstEmitted.element = true
        if (secondEmitted.element) {
            // The combiner always gets the first value and then the second, whichever source
            // changed.
            @Suppress("UNCHECKED_CAST")
            result.value = (combiner as Function2<Any?, Any?, Any?>).invoke(firstValue.element, secondValue.element)
        }
    }
}
