/*
 * Implements the review criterion with Play Core's ReviewManager, which Koin injects lazily on
 * first use.
 */
package app.review

import android.app.Activity
import com.google.android.play.core.review.ReviewManager as PlayReviewManager
import d6.PromptCriterion
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Collects positive feedback as a store rating: Play's In-App Review flow over [activity].
 */
class ReviewPromptListener : PromptCriterion, KoinComponent {
    private val reviewManager: PlayReviewManager by inject()

    override fun collect(activity: Activity): Boolean {
        // The request completes asynchronously, and the flow launches only on success. Play does
        // not report whether the user actually rated.
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                reviewManager.launchReviewFlow(activity, request.result)
            } else {
                request.exception?.let { Logger.d(it, "The in-app review could not be requested") }
            }
        }
        // Returns true at once, before the request completes, even when it later fails.
        return true
    }
}
