package nl.fennotec.app.generic.compose.composable.slider;

import androidx.appcompat.widget.v1_2;

import geometry.Offset;

/**
 * Events of a slider gesture: Start and End carry no data and are shared singletons, while Move
 * carries a packed Offset.
 */
public abstract class SliderEvent {

    /** Start as the readable slider (StepSlider, TouchInteraction) names it: the shared instance. */
    public static final Start Start = SliderEvent.Start.INSTANCE;

    /** End as TouchInteractionModifier names it: the shared instance. */
    public static final End End = SliderEvent.End.INSTANCE;

    public static final class Move extends SliderEvent {
        public final long position;

        public Move(long position) {
            this.position = position;
        }

        /** A move to a pointer position, packed as Offset packs it. */
        public Move(androidx.compose.ui.geometry.Offset position) {
            this(Offset.pack(position));
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Move)) {
                return false;
            }
            // Positions are compared as packed Offset values with Offset.areEqual, not as plain
            // longs.
            if (!Offset.areEqual(this.position, ((Move) obj).position)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // This hashes the raw packed long that equals compares.
            return Long.hashCode(this.position);
        }

        @Override
        public final String toString() {
            return v1_2.b("Move(position=", Offset.describe(this.position), ")");
        }
    }

    public static final class Start extends SliderEvent {
        public static final Start INSTANCE = new Start();
    }

    public static final class End extends SliderEvent {
        public static final End INSTANCE = new End();
    }

    /** The readable slider's release, at the pointer's last position (its End with a position). */
    public static final class Stop extends SliderEvent {
        public final androidx.compose.ui.geometry.Offset position;

        public Stop(androidx.compose.ui.geometry.Offset position) {
            this.position = position;
        }
    }
}
