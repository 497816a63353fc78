/*
 * Mirrors the first-source observer with the roles swapped. It only merges correctly when both
 * observers are built on the same Ref cells and the same result.
 */
package livedata

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import callbacks.Function2
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Source observer for the second of two merged LiveData: stores the second value and, once the
 * first source has emitted too, sets [result] to combiner(first, second).
 */
class LiveDataMergeSecond(
    private val secondEmitted: BooleanRef,
    private val secondValue: ObjectRef<Any?>,
    private val firstEmitted: BooleanRef,
    private val result: MediatorLiveData<Any?>,
    private val combiner: Function2<*, *, *>,
    private val firstValue: ObjectRef<Any?>,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        secondValue.element = value
        secondEmitted.element = true
        // Example: first emits 1 while second is silent, so nothing is set; second then emits 2,
        // and result becomes combiner(1, 2); a later 3 from second gives combiner(1, 3).
        if (firstEmitted.element) {
            @Suppress("UNCHECKED_CAST")
            result.value = (combiner as Function2<Any?, Any?, Any?>).invoke(firstValue.element, secondValue.element)
        }
    }
}
