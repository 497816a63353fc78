/*
 * Turns TV details navigation actions into screen changes, using the activity as the Context. The
 * chat bot gets the action's topic, and a URL goes to k_2.s.
 */
package nl.fennotec.app.dashboard.allinone.tv;

import android.content.Context;
import android.content.Intent;

import androidx.compose.foundation.k_2;

import nl.fennotec.app.dashboard.allinone.tv.packages.TvPackagesActivity;
import nl.fennotec.app.presentation.dashboard.allinone.tv.TvNavigationAction;
import nl.fennotec.app.support.chatbot.ChatBotActivity;

public final class TvDetailsContext {
    public final Context context;
    /**
     * The activity is kept as a plain Context and serves both as the caller of startActivity and
     * as the argument to intent builders.
     */
    public TvDetailsContext(TvDetailsActivity activity) { this.context = activity; }

    /** Opens what the view model asks for: the channel packages, a web address or the chat bot. */
    public void navigate(TvNavigationAction action) {
        if (action instanceof TvNavigationAction.OpenUrl) {
            k_2.s(context, ((TvNavigationAction.OpenUrl) action).getUrl());
        } else if (action instanceof TvNavigationAction.OpenChatBot) {
            context.startActivity(ChatBotActivity.ChatBotIntents.INSTANCE.createIntent(context, ((TvNavigationAction.OpenChatBot) action).getTopic()));
        } else {
            // Every other action, null included, opens TvPackagesActivity through an explicit
            // intent with no extras.
            context.startActivity(new Intent(context, TvPackagesActivity.class));
        }
    }
}
