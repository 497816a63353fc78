// Stand-in for the Amplify prompt library (com.github.stkent.amplify), which no registry serves:
// its shared instance (Amplify). It tracks each event's count and last time in the app's
// preferences, holds the rules on them and the feedback collectors, and knows the activity in
// front, which the collectors open their pages from.
package h6;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import d6.PromptCriterion;
import rating.Event;
import rating.Rule;
import timing.Clock;

public final class ReviewManager {
    public static ReviewManager sharedInstance;

    /** The collectors of critical feedback. */
    public PromptCriterion[] promptCriteria;
    /** The collectors of positive feedback. */
    public PromptCriterion[] viewPresenters;

    /** Rules on how often an event happened. */
    public final RuleSet engagementRules = new RuleSet(this, false);
    /** Rules on when an event last happened. */
    public final RuleSet dismissalRules = new RuleSet(this, true);
    public final RuleSet installRules = new RuleSet(this, true);
    public final RuleSet updateRules = new RuleSet(this, true);
    public final RuleSet versionRules = new RuleSet(this, false);
    public final CriteriaSet criteriaSet = new CriteriaSet();

    private final SharedPreferences store;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public ReviewManager(Application application) {
        store = application.getSharedPreferences("amplify", Context.MODE_PRIVATE);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { currentActivity = new WeakReference<>(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { currentActivity = new WeakReference<>(activity); }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    /** Tracks that [event] happened now. */
    public void add(Event event) {
        String key = event.getName();
        store.edit()
            .putLong(key + "_count", store.getLong(key + "_count", 0) + 1)
            .putLong(key + "_time", Clock.now())
            .apply();
    }

    /** The event's count or last time, or null when it never happened. */
    Long tracked(String key, boolean time) {
        if (!store.contains(key + "_count")) return null;
        return store.getLong(key + (time ? "_time" : "_count"), 0);
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /** Rules per tracked event, each on the event's count or on its last time. */
    public static final class RuleSet {
        public final Map<String, List<Rule>> rulesByKey = new HashMap<>();
        private final ReviewManager manager;
        private final boolean onTime;

        RuleSet(ReviewManager manager, boolean onTime) {
            this.manager = manager;
            this.onTime = onTime;
        }

        public void addRule(Event event, Rule rule) {
            if (!rulesByKey.containsKey(event.getName())) rulesByKey.put(event.getName(), new ArrayList<>());
            rulesByKey.get(event.getName()).add(rule);
        }

        /** Whether every rule allows the prompt, by its default for an event that never happened. */
        public boolean allowsPrompt() {
            for (Map.Entry<String, List<Rule>> entry : rulesByKey.entrySet()) {
                Long value = manager.tracked(entry.getKey(), onTime);
                for (Rule rule : entry.getValue()) {
                    if (value == null ? !rule.isEnabled() : !rule.matches(value)) return false;
                }
            }
            return true;
        }
    }

    /** The device's criteria for a prompt (none are set: every device qualifies). */
    public static final class CriteriaSet {
        public final List<Criterion> criteria = new ArrayList<>();
    }

    public interface Criterion {
        boolean isSatisfied();
    }
}
