/*
 * Builds a pair, read at each call, of whether refresh is not enabled and whether it is
 * refreshing.
 */
package nl.fennotec.app.generic.compose.pullrefresh;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;

public final class PullRefreshStatePairSupplier implements Function0 {
    public final PullRefreshState state;

    public PullRefreshStatePairSupplier(PullRefreshState pullRefreshState) {
        this.state = pullRefreshState;
    }

    @Override
    public final Object invoke() {
        PullRefreshState pullRefreshState = this.state;
        // With refreshEnabled false and refreshing true this yields (true, true).
        return new Pair(!(Boolean) pullRefreshState.refreshEnabled.getValue(), pullRefreshState.isRefreshing());
    }
}
