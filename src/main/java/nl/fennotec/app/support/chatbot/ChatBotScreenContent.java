/*
 * Serves as the recomposition callback for one ChatBotScreen call. It stores that call's enabled
 * flag, title, view model and flag masks. When Compose invokes it with a Composer, it calls
 * ChatBotScreen again with the same values, and the default mask passes through unchanged.
 */
package nl.fennotec.app.support.chatbot;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import nl.fennotec.app.presentation.support.chatbot.ChatBotViewModel;

import kotlin.jvm.functions.Function2;

public final class ChatBotScreenContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final ChatBotViewModel $viewModel;
    public final boolean $enabled;
    public final String $title;

    public ChatBotScreenContent(boolean enabled, String title, ChatBotViewModel chatBotViewModel, int changed, int defaultFlags) {
        this.$enabled = enabled;
        this.$title = title;
        this.$viewModel = chatBotViewModel;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Bit 0 is set before updateChangedFlags, as Compose restart lambdas do, so the rerun is
        // forced rather than skipped; e.g. changed 6 becomes 7 first.
        ChatBotScreenKt.ChatBotScreen(this.$enabled, this.$title, this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
