package fragment.host;

import androidx.fragment.app.o0_2;

import banner.TelnoRaBannerScreenUpdater;

/**
 * Contract for an activity that hosts fragments, keeps a tab index and accepts a banner-updater
 * callback.
 */
public interface FragmentHost {
    void setCallback(TelnoRaBannerScreenUpdater fragmentHostActivity);

    void addFragment(o0_2 fragmentToAdd);

    void dismissAll();

    void setTabIndex(int tabIndex);
}
