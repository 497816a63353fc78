/*
 * A prompt criterion that, when asked to show, opens the feedback activity from the given
 * activity.
 */
package app.review;

import android.app.Activity;
import android.content.Intent;

import androidx.compose.animation.core.v0;

import nl.fennotec.app.feedback.FeedbackActivity;

import criteria.PromptCriterion;

import prompt.PromptConfig;
import prompt.PromptState;

public final class FeedbackLauncher implements PromptCriterion {

    @Override
    public boolean show(Activity activity, PromptConfig config, PromptState state, v0 v0) {
        // Touches FeedbackActivity's static state before launching it.
        int stable = FeedbackActivity.stable;
        // The config, state and v0 arguments are ignored, so every call launches the screen.
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
        // Always reports the prompt as shown.
        return true;
    }
}
