/*
 * Exposes an InstallState through the LoadingState methods by plain forwarding, one call each,
 * with no state of its own. setLoading sets the freshly-installed flag, isLoading reads the
 * current-version marker, reset writes that marker, and hasError reads the freshly-installed flag.
 */
package install;

import nl.fennotec.app.domain.generic.LoadingState;

/**
 * Adapts [InstallState] to [LoadingState].
 */
public final class InstallStateAdapter implements LoadingState {
    public final InstallState delegate;

    public InstallStateAdapter(InstallState delegate) {
        this.delegate = delegate;
    }

    @Override
    public void setLoading(boolean loading) {
        delegate.setFreshlyInstalled(loading);
    }

    @Override
    public boolean isLoading() {
        return delegate.isCurrentVersionInstalled();
    }

    @Override
    public void reset() {
        delegate.markCurrentVersionInstalled();
    }

    @Override
    public boolean hasError() {
        return delegate.isFreshlyInstalled();
    }
}
