/*
 * Builds the chat screen around a view model from Koin and a web view that is kept across
 * recompositions. Effects from the view model open links in an outside app. Actions load the chat
 * page into the web view, and the web view reports clicks, page loads, errors and session updates
 * back to the view model. A shared reference links file uploads: it is handed to the web view
 * together with the content launcher, and FileChooserCallback delivers the picked file to whatever
 * callback the reference holds, then clears it.
 */
package nl.fennotec.app.support.chatbot

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import uimodel.ChatBotUiModel as ChatUiModel
import com.jalsanix.utility.poser.extension.retrieveAsEffect
import com.jalsanix.utility.poser.utils.DisposableEffectOnResume
import kotlin.jvm.internal.Ref
import logging.Logger
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.TypedStateContent
import nl.fennotec.app.generic.compose.composable.Toolbar
import nl.fennotec.app.presentation.support.chatbot.ChatBotAction
import nl.fennotec.app.presentation.support.chatbot.ChatBotEffect
import nl.fennotec.app.presentation.support.chatbot.ChatBotViewModel
import nl.fennotec.app.support.chatbot.web.ChatBotWebView
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import state.ComparisonState

/**
 * The title is passed to the view model as a Koin parameter and is not shown directly. enabled
 * only controls whether the back icon appears.
 */
@Composable
fun ChatBotScreen(
    enabled: Boolean = true,
    title: String? = null,
    viewModel: ChatBotViewModel = koinViewModel { parametersOf(title) },
) {
    // region - Navigation and Effects

    val context = LocalContext.current
    // The navigator is rebuilt only when the context changes.
    val navigator = remember(context) {
        ChatBotNavigator(context)
    }

    viewModel.effects.retrieveAsEffect { effect ->
        when (effect) {
            is ChatBotEffect.OpenUrl -> {
                val url = effect.url
                try {
                    // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the context is not
                    // an Activity.
                    navigator.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                } catch (notFound: ActivityNotFoundException) {
                    // When no app can handle the URL, the failure is only logged and the screen
                    // stays as it is.
                    Logger.error(notFound, "Failed to open url: $url")
                }
            }
        }
    }

    // endregion

    // region - file upload callback handling

    val fileUploadCallback = remember { Ref.ObjectRef<ValueCallback<Array<Uri>>?>() }
    // GetContent returns a single Uri, or null when the user cancels. FileChooserCallback turns
    // that into a one-element or empty array for the pending callback and then empties the
    // reference, so each pending callback is answered at most once.
    val contentLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        FileChooserCallback(fileUploadCallback),
    )

    // endregion

    // region - Local WebView Components

    val chatView = remember(context) {
        // The view is kept per context, so it survives recomposition. Its callbacks are bound to
        // the view model that existed when the view was created.
        ChatBotWebView(
            context = context,
            onDataReceived = viewModel::onUrlClicked,
            onPageLoaded = viewModel::onPageLoaded,
            onPageErrorEncountered = viewModel::onPageErrorEncountered,
            fileUploadLauncher = FileUploadLauncher(fileUploadCallback, contentLauncher),
            onChatBotSessionUpdated = viewModel::onChatBotSessionUpdated,
        )
    }

    // endregion

    // region - Convert state into content data model

    val chatUiState by viewModel.chatUiState.collectAsState()

    // endregion

    // region Handle actions

    viewModel.actions.retrieveAsEffect { action ->
        when (action) {
            is ChatBotAction.LoadChat -> {
                // The hash goes into the URL fragment. A hash of "abc" gives
                // "app.html#externalId=abc", and a null hash leaves the bare page URL.
                val userLoadString = action.contactPersonHash
                    ?.let { "#externalId=$it" }
                    ?: ""

                // load the appropriate URL
                chatView.loadUrl("https://cdn.chatbot.example/client/v1/app.html$userLoadString")

                // This branch clears the flag, so every later LoadChat reloads after loadUrl
                // unless something sets the flag back to true.
                if (chatView.isReady) {
                    // the first load needs no reload
                    chatView.isReady = false
                } else {
                    // reload so the new URL takes effect
                    chatView.reload()
                }
            }
        }
    }

    // endregion

    // region - Update lifecycle

    DisposableEffectOnResume(ChatBotViewModelCallback(viewModel))

    // endregion

    // region - Scaffold of the UI
    ChatBotScaffold(
        state = chatUiState,
        onClickRetry = viewModel::onClickRetry,
        chatView = chatView,
        enabled = enabled,
    )
    // endregion
}

/**
 * Wraps the content in a toolbar and a background, and routes back clicks to the activity's back
 * dispatcher.
 */
@Composable
fun ChatBotScaffold(
    state: ComparisonState<ChatUiModel, Unit>,
    onClickRetry: () -> Unit,
    chatView: ChatBotWebView,
    enabled: Boolean,
) {
    // When there is no dispatcher owner, this is null and a back click does nothing.
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // When enabled is false, takeIf yields null for the back icon.
    Scaffold(
        topBar = {
            Toolbar(
                text = stringResource(R.string.chat_title),
                onBackClick = { onBackPressedDispatcher?.onBackPressed() },
                backIconRes = R.drawable.ic_back.takeIf { enabled },
            )
        },
        backgroundColor = colorResource(R.color.cultured),
        content = {
            ChatBotContent(
                modifier = Modifier.padding(it),
                state = state,
                onClickRetry = onClickRetry,
                chatView = chatView,
            )
        },
    )
}

/**
 * Shows the web view only when the state holds a chat model. In the other states,
 * TypedStateContent uses onRetry.
 */
@Composable
fun ChatBotContent(
    modifier: Modifier,
    state: ComparisonState<ChatUiModel, Unit>,
    onClickRetry: () -> Unit,
    chatView: ChatBotWebView,
) {
    // The factory runs only when the view is first created. update then pushes the latest chat
    // model into that same view on each recomposition.
    TypedStateContent(
        typedUIState = state,
        onRetry = onClickRetry,
        content = { chat ->
            AndroidView(
                factory = ChatBotViewFactory(chatUiModel = chat, chatView = chatView),
                modifier = modifier.fillMaxSize(),
                update = { view -> view.chatBotUiModel = chat },
            )
        },
    )
}
