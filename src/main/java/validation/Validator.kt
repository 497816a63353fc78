/*
 * Holds the patterns and reserved-name sets that analytics names are checked against; the class
 * only holds them, and callers apply them.
 */
package validation

/**
 * Firebase Analytics' naming rules. Event names, event parameter names and user property names
 * start with a letter, hold only letters, digits and underscores, and may not start with the
 * reserved prefixes "firebase_", "google_" or "ga_"; event and parameter names are at most 40
 * characters long, user property names at most 24. Some event and user property names are
 * reserved for Firebase itself.
 */
class Validator {
    /**
     * The lookahead rejects a reserved prefix at the start; when the whole name must match, one
     * letter plus at most 39 more allows 40 in all. For example, "ga_login" fails and "login_ga"
     * passes.
     */
    val eventNamePattern = Regex("(?!firebase_|google_|ga_)\\p{L}[\\p{L}\\p{Nd}_]{0,39}")

    /**
     * The same rule with at most 23 more characters, 24 in all.
     */
    val propertyNamePattern = Regex("(?!firebase_|google_|ga_)\\p{L}[\\p{L}\\p{Nd}_]{0,23}")

    /** Events with these names are dropped by Firebase, which logs an error event instead. */
    val reservedEventNames = setOf(
        "ad_activeview",
        "ad_click",
        "ad_exposure",
        "ad_query",
        "ad_reward",
        "adunit_exposure",
        "app_background",
        "app_clear_data",
        "app_exception",
        "app_remove",
        "app_store_refund",
        "app_store_subscription_cancel",
        "app_store_subscription_convert",
        "app_store_subscription_renew",
        "app_update",
        "app_upgrade",
        "dynamic_link_app_open",
        "dynamic_link_app_update",
        "dynamic_link_first_open",
        "error",
        "first_open",
        "first_visit",
        "in_app_purchase",
        "notification_dismiss",
        "notification_foreground",
        "notification_open",
        "notification_receive",
        "os_update",
        "session_start",
        "session_start_with_rollout",
        "user_engagement",
    )

    /**
     * These names, like the reserved event names, fit the patterns, so they need this separate set
     * check.
     */
    val reservedPropertyNames = setOf(
        "first_open_time",
        "first_visit_time",
        "last_deep_link_referrer",
        "user_id",
        "first_open_after_install",
    )
}
