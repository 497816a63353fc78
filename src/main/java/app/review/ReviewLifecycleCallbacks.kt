/*
 * Configures the shared ReviewManager on construction and, when a MainActivity is created fresh,
 * checks whether the review prompt may start. The constructor creates the manager if absent,
 * installs the default criterion and presenter listener, and registers engagement and dismissal
 * rules per event. onActivityCreated depends on that setup: it adds a banner action, builds a
 * PromptPresenter, and starts the prompt flow only if every criterion and all five rule sets allow
 * it.
 */
package app.review

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.github.stkent.amplify.tracking.PromptInteractionEvent
import d6.DefaultPromptCriterion
import d6.PromptCriterion
import g.HostContext
import h6.ReviewManager
import java.util.ArrayList
import java.util.Arrays
import k6.DashboardOpenedListener
import k6.PromptInteractionListener
import nl.fennotec.app.ActivityLifecycleDefaults
import nl.fennotec.app.main.MainActivity

class ReviewLifecycleCallbacks(application: Application) : ActivityLifecycleDefaults {

  init{
    // The null check and creation share one lock, so concurrent callers cannot each create a
    // manager.
    synchronized(ReviewManager::class.java) {
      if (ReviewManager.sharedInstance == null) {
        ReviewManager.sharedInstance = ReviewManager(application)
      }
    }
    ReviewManager.sharedInstance.apply {
      // Arrays.copyOf with length 1 yields a new one-element array holding just this entry.
      promptCriteria = Arrays.copyOf(arrayOf<PromptCriterion>(DefaultPromptCriterion()), 1)
      viewPresenters = Arrays.copyOf(arrayOf<PromptCriterion>(ReviewPromptListener()), 1)

      // Rules are stored in lists keyed by the event's tracking key
      val dashboardOpenedRule = DashboardOpenedListener()
      // The list for this key is created only on first use, so a second registration appends
      // another rule instead of replacing the list.
      if (!engagementRules.rulesByKey.containsKey("APP_REVIEW_DASHBOARD_OPENED_EVENT")) {
        engagementRules.rulesByKey["APP_REVIEW_DASHBOARD_OPENED_EVENT"] = ArrayList()
      }
      engagementRules.rulesByKey["APP_REVIEW_DASHBOARD_OPENED_EVENT"]!!.add(dashboardOpenedRule)
      engagementRules.addRule(PromptInteractionEvent.USER_GAVE_POSITIVE_FEEDBACK, PromptInteractionListener())

      val closeRule = TelnoRaBannerScreenUpdater()
      if (!dismissalRules.rulesByKey.containsKey("APP_REVIEW_CLOSE_EVENT")) {
        dismissalRules.rulesByKey["APP_REVIEW_CLOSE_EVENT"] = ArrayList()
      }
      dismissalRules.rulesByKey["APP_REVIEW_CLOSE_EVENT"]!!.add(closeRule)
      // Each critical or declined outcome gets its own new updater instance.
      dismissalRules.addRule(PromptInteractionEvent.USER_GAVE_CRITICAL_FEEDBACK, TelnoRaBannerScreenUpdater())
      dismissalRules.addRule(PromptInteractionEvent.USER_DECLINED_CRITICAL_FEEDBACK, TelnoRaBannerScreenUpdater())
      dismissalRules.addRule(PromptInteractionEvent.USER_DECLINED_POSITIVE_FEEDBACK, TelnoRaBannerScreenUpdater())
    }
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
      // A null savedInstanceState limits this to a fresh launch, not a recreation such as after
      // rotation.
      if (activity is MainActivity && savedInstanceState == null) {
          val appReviewManager = synchronized(ReviewManager::class.java) {
              ReviewManager.sharedInstance
                  ?: throw IllegalStateException("You must call initSharedInstance before calling getSharedInstance.")
          }
          // Runs on each fresh MainActivity creation, so each one adds another BannerClickAction.
          appReviewManager.add(BannerClickAction())
          val presenter = PromptPresenter(activity as HostContext)
          // Guards against prompting before the constructor's configuration has been applied.
          if (appReviewManager.promptCriteria == null || appReviewManager.viewPresenters == null) {
              throw IllegalStateException("Must finish configuration before attempting to prompt.")
          }
          var criteriaMet = true
          // Stops at the first unsatisfied criterion; an empty criteria list leaves criteriaMet
          // true.
          for (criterion in appReviewManager.criteriaSet.criteria) {
              if (!criterion.isSatisfied()) {
                  criterion.toString()
                  criteriaMet = false
                  break
              }
          }
          // Every rule set is evaluated, without short-circuiting
          if (criteriaMet
              and appReviewManager.engagementRules.allowsPrompt()
              and appReviewManager.installRules.allowsPrompt()
              and appReviewManager.dismissalRules.allowsPrompt()
              and appReviewManager.updateRules.allowsPrompt()
              and appReviewManager.versionRules.allowsPrompt()
          ) {
              // The first read of flow here builds the PromptFlow through ReviewFactory.
              presenter.flow.notifyCheckCriteria()
          }
      }
  }
}
