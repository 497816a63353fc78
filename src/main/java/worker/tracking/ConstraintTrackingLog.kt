package worker.tracking

import androidx.work.m_2

/**
 * Log tag for constraint tracking.
 */
object ConstraintTrackingLog {
    /**
     * Computed once on first access of the object and shared by every use.
     */
    val TAG: String = m_2.f("ConstraintTrkngWrkr")
}
