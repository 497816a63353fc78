package subscription.cache;

import app.cache.entry.CachedValue;

import mobile2.MobileUsages;

/**
 * Pages are keyed by the URL string passed to getPage and loadPage.
 */
public interface SubscriptionCache {
    void clear();

    CachedValue<MobileUsages> getPage(String pageUrl);

    void loadPage(String pageUrl, CachedValue<MobileUsages> page);

}
