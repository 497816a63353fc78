/*
 * A MotionLayout that saves its current transition's start and end state ids and a position in a
 * custom Parcelable. On restore it reapplies that transition and sets the progress.
 */
package nl.fennotec.app.generic.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout

open class SavingMotionLayout(
    context: Context,
    attributeSet: AttributeSet?,
) : MotionLayout(context, attributeSet, 0) {
    override fun onSaveInstanceState(): Parcelable =
        SavedState(
            superState = super.onSaveInstanceState(),
            startState = startState,
            endState = endState,
            progress = targetPosition,
        )

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state of any other type is ignored completely, including the call to the superclass.
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // The transition is set before the progress, so the progress applies to the restored
            // transition.
            setTransition(state.startState, state.endState)
            progress = state.progress
        }
    }

    class SavedState(
        val superState: Parcelable?,
        val startState: Int,
        val endState: Int,
        val progress: Float,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.apply {
                // The write order must match the read order in createFromParcel: parcelable, int,
                // int, float.
                writeParcelable(superState, flags)
                writeInt(startState)
                writeInt(endState)
                writeFloat(progress)
            }
        }

        companion object {
            /**
             * Exposed as a static field named CREATOR because the Parcelable mechanism looks it up
             * by that name.
             */
            @Suppress("Unused")
            @JvmField
            val CREATOR = SavedStateCreator()
        }

        class SavedStateCreator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState =
                SavedState(
                    parcel.readParcelable(SavedState::class.java.classLoader),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readFloat(),
                )

            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }
}
