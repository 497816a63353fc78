/*
 * Maps each onboarding pager index to its page content, and gives the first page an extra insight
 * list below its standard content.
 */
package nl.fennotec.app.onboarding

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

internal object OnboardingComposables {
    // Content of each onboarding pager page
    val pagerContentLambda: @Composable PagerScope.(page: Int) -> Unit =
        { page ->
            when (page) {
                // Indexes 0 to 3 each pick one page. Any other index renders nothing, because this
                // when has no else branch.
                0 ->
                    PageContent(
                        page = OnboardingPage.INSIGHT,
                        content = contentLambda,
                    )
                1 -> PageContent(OnboardingPage.INVOICES)
                2 -> PageContent(OnboardingPage.TIMELINE)
                3 -> PageContent(OnboardingPage.CHATBOT)
            }
        }
    /**
     * This is read only when page 0 is composed, after the object has been initialised, so
     * declaring it below its user still gives a non-null lambda.
     */
    private val contentLambda: @Composable () -> Unit =
        {
            InsightList()
        }
}
