/*
 * When invoked, starts the chat on the view model and then tracks a view through its chat config;
 * the argument is not used.
 */
package nl.fennotec.app.support.chatbot

import androidx.lifecycle.t_2
import nl.fennotec.app.presentation.support.chatbot.ChatBotViewModel

class ChatBotViewModelCallback(private val viewModel: ChatBotViewModel) : (t_2) -> Unit {
    override fun invoke(localOwner: t_2) {
        viewModel.startChat()
        viewModel.chatConfig.trackView()
    }
}
