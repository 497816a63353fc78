package subscription.cache;

import app.cache.entry.CachedValue;

import mobile2.MobileUsages;

/**
 * Pages are keyed by the URL string passed to get and loadPage.
 */
public interface SubscriptionCache {
    void clear();

    CachedValue<MobileUsages> get(String pageUrl);

    void loadPage(String pageUrl, CachedValue<MobileUsages> page);

}
