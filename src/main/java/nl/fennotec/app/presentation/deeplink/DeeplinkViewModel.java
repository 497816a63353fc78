/*
 * Decides where a deeplink lands: handleDeeplink posts one DeeplinkLandingAction to landingActions
 * per call. It opens the dashboard when email and campaign are both present and the account
 * reports a login. It opens login when both are present without a login, and closes with an error
 * otherwise. isLoading starts at false. lazyDependency is a Lazy built from a DependencyFactory
 * given this view model.
 */
package nl.fennotec.app.presentation.deeplink;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import livedata.EventLiveData;

import nl.fennotec.app.domain.account.AccountRemoteSource;
import nl.fennotec.app.login.DependencyFactory;

public final class DeeplinkViewModel extends ViewModel {

    public final AccountRemoteSource account;

    public final MutableLiveData<Boolean> isLoading;
    public final EventLiveData<DeeplinkLandingAction> landingActions = new EventLiveData<>();
    public final Lazy<EventLiveData<DeeplinkLandingAction>> lazyDependency;

    public DeeplinkViewModel(AccountRemoteSource account) {
        this.account = account;
        isLoading = new MutableLiveData<>(false);
        lazyDependency = kotlin.a_2.b(new DependencyFactory(1, this));
    }

    public final void handleDeeplink(
            String email,
            String campaign,
            DeeplinkDestination destination
    ) {
        // Example: with email and campaign set but no login, the second branch runs. With a null
        // campaign, isLoggedIn is never called, because the null checks come first.
        if (email != null && campaign != null && account.api.isLoggedIn()) {
            landingActions.setValue(new DeeplinkLandingAction.OpenLandingAndDashboard(new DeeplinkArgs(
                    email, campaign, destination
            )));
        } else if (email != null && campaign != null) {
            landingActions.setValue(new DeeplinkLandingAction.OpenLandingAndLogin(new DeeplinkArgs(
                    email, campaign, destination
            )));
        } else {
            landingActions.setValue(DeeplinkLandingAction.CloseWithError.INSTANCE);
        }
    }
}
