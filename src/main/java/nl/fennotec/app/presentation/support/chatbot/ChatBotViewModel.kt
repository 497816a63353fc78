package nl.fennotec.app.presentation.support.chatbot

import androidx.compose.runtime.r1_2
import androidx.lifecycle.ViewModel
import com.jalsanix.utility.utils.android.extensions.launch
import com.jalsanix.utility.utils.coroutines.SerialJobHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import analytics.ConfigRepository
import lp.CustomerRepository
import nl.fennotec.app.domain.account.AccountMapper
import nl.fennotec.app.domain.contactperson.ContactPersonRepository
import ov.ChatSession
import tx.Logger
import app.event.EventFlow
import app.event.EventStateFlow
import state.ComparisonState
import uimodel.ChatBotUiModel
import zf.setChat
import zf.setFailure
import uistate.setLoading

class ChatBotViewModel(
    private val contactPersonHash: String?,
    private val customerRepository: CustomerRepository,
    private val configRepository: ConfigRepository,
    private val contactPersonRepository: ContactPersonRepository,
    private val accountRepository: AccountMapper,
    val chatConfig: ChatBotRoute,
) : ViewModel() {
    /**
     * Each holder keeps one job per action, so a repeated page load or chat start runs serially
     * against its own earlier job.
     */
    private val startChatJob = SerialJobHolder(null)
    private val pageLoadJob = SerialJobHolder(null)

    private val mutableEffects = EventStateFlow<ChatBotEffect>()
    val effects = EventFlow(mutableEffects)
    private val mutableActions = EventStateFlow<ChatBotAction>()
    val actions = EventFlow(mutableActions)

    /**
     * Starts as Loading until onPageLoaded sets a chat session.
     */
    private val chatState = MutableStateFlow<ComparisonState<ChatBotUiModel, Unit>>(ComparisonState.Loading)
    val chatUiState = r1_2.c(chatState)

    fun onPageLoaded() {
        launch(pageLoadJob, ::onStartChatError) {
            // first() takes only the current value of each flow instead of collecting later
            // updates.
            val cpHashState = contactPersonRepository.getContactPersons().first()
            val accountNumbersState = accountRepository.getAccountNumbers().first()

            val customerNumber = customerRepository.getCustomerNumber()
            // Any failure in these reads goes to onStartChatError and sets the state to Error.
            chatState.setChat(
                ChatSession(
                    customerNumber,
                    cpHashState,
                    accountNumbersState,
                    contactPersonHash,
                    customerRepository.getChatData(),
                ),
            )
        }
    }

    fun startChat() {
        launch(startChatJob, ::onStartChatError) {
            chatState.setLoading()
            val cpHashState = contactPersonRepository.getContactPersons().first()

            // Hands the hash to the screen as a one-time action; the hash may be null.
            mutableActions.post(ChatBotAction.LoadChat(cpHashState.hash))
        }
    }

    fun onClickRetry() {
        startChat()
    }

    /** A link in the chat: opened outside the app. */
    fun onUrlClicked(url: String?) {
        url?.let { mutableEffects.post(ChatBotEffect.OpenUrl(it)) }
    }

    fun onPageErrorEncountered() {
        chatState.setFailure()
    }

    /** The chat page handed its session data back; it gets it again at the next chat. */
    fun onChatBotSessionUpdated(data: String) {
        customerRepository.saveChatData(data)
    }

    /**
     * Shared error path for page load and chat start, so both end in the Error state.
     */
    private fun onStartChatError(e: Throwable) {
        Logger.logError(e, "Failed to start chat")
        chatState.setFailure()
    }
}
