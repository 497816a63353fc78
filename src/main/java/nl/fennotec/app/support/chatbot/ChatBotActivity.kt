/*
 * Shows the chat screen inside an activity. createIntent stores the optional topic as an extra,
 * and onCreate reads it back as the screen title, so a caller should build the intent through
 * ChatBotIntents to keep the extra key matching.
 */
package nl.fennotec.app.support.chatbot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.main.ComposeActivity
import compose.setActivityContent

class ChatBotActivity : ComposeActivity() {

    object ChatBotIntents {
        fun createIntent(context: Context, topic: String?): Intent =
            Intent(context, ChatBotActivity::class.java).apply {
                putExtra(TOPIC_EXTRA, topic)
            }
    }

    companion object {
        private const val TOPIC_EXTRA = "Topic_Extra"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setActivityContent {
            ChatBotScreen(
                enabled = true,
                title = intent.getStringExtra(TOPIC_EXTRA),
            )
        }
    }
}
