/*
 * Names the help chatbot screen as a route, reported as Screen.HelpChatbot. The ConfigRepository
 * it receives is both handed to the base Route and kept in the public parent field. trackView
 * simply calls the base class's onResume.
 */
package nl.fennotec.app.presentation.support.chatbot;

import analytics.ConfigRepository;
import route.Route;

import nl.fennotec.app.presentation.generic.analytics.Screen;

public final class ChatBotRoute extends Route {
    public final ConfigRepository parent;

    public ChatBotRoute(ConfigRepository parent) {
        super(parent);
        this.parent = parent;
    }

    @Override
    public final Screen getScreen() {
        return Screen.HelpChatbot;
    }

    /** Reports the chatbot screen as viewed. */
    public final void trackView() {
        onResume();
    }
}
