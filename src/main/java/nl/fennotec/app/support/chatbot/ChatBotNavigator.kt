/*
 * Wraps only a context, which the chat screen uses to start URL intents.
 */
package nl.fennotec.app.support.chatbot

import android.content.Context

internal class ChatBotNavigator(val context: Context)
