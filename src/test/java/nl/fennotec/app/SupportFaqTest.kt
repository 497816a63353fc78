/*
 * Checks the FAQ over the same content twice: first ServiceRepository's overview directly, then
 * FaqViewModel as Koin builds it for one subcategory. awaitContentSync runs before either check.
 * The backend runs for the whole class, and each test ends with resetAppProcess.
 */
package nl.fennotec.app

import faq2.FaqQuestion
import faq3.FaqItem
import kotlinx.coroutines.runBlocking
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.presentation.support.faq.FaqViewModel
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import services.ServiceRepository

/** The FAQ from Contentful's FAQ overview: a category's subcategories, a question and its answer. */
@RunWith(RobolectricTestRunner::class)
class SupportFaqTest {
    @After
    fun tearDown() = resetAppProcess()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StubBackend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = StubBackend.stop()
    }

    @Test
    fun aCategorysQuestionAndItsAnswer() {
        awaitContentSync()
        // runBlocking holds the test thread until the repository answers.
        val faq = runBlocking { GlobalContext.get().get<ServiceRepository>().getFaqOverview(ProductType.Energy) }
        // The titles are compared as lists, so the categories' order counts as well as their
        // titles.
        assertEquals(listOf("Factuur en betalen", "Verhuizen"), faq.categories.map { it.title })
        val category = faq.findCategory("energy0-cat")
        assertEquals(listOf("Mijn termijnbedrag", "Jaarafrekening"), category.subCategories.map { it.title })

        // the FAQ screen's view model, opened on that subcategory as the screen's route does
        val viewModel = GlobalContext.get().get<FaqViewModel> { parametersOf(ProductType.Energy, "energy0-cat", "energy0-sub0") }
        // The main looper runs until uiState holds Questions, which the cast below relies on.
        idleMainUntil { viewModel.uiState.value is FaqItem.Questions }
        val questions = viewModel.uiState.value as FaqItem.Questions
        assertEquals("Mijn termijnbedrag", questions.title)
        assertEquals(
            FaqQuestion(
                question = "Hoe wijzig ik mijn termijnbedrag?",
                answer = "Je wijzigt je termijnbedrag in de app onder Energie > Termijnbedrag.",
            ),
            questions.questions.first(),
        )
    }
}
