/*
 * Maps data-binding values back to their names: a root view's tag string to its layout resource
 * id, through a table filled once when the class loads, and a BR id to the field name, by
 * reflection over BR's public fields. Apart from that table, both lookups are static and keep no
 * state. Both report a miss as 0 or null instead of throwing.
 */
package nl.fennotec.app;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * The lookups of DataBinderMapperImpl that go the other way: from a root view's tag to its layout,
 * and from a BR id to the property's name.
 */
final class DataBinderLookup {
    /**
     * Keys are layout tags that each end in _0. Only the static block fills this map, and only
     * layoutId reads it.
     */
    private static final Map<String, Integer> LAYOUTS = new HashMap<>();

    static {
        LAYOUTS.put("layout/activity_splash_0", R.layout.activity_splash);
        LAYOUTS.put("layout/activity_sweater_campaign_0", R.layout.activity_sweater_campaign);
        LAYOUTS.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
        LAYOUTS.put("layout/layout_news_0", R.layout.layout_news);
        LAYOUTS.put("layout/view_all_in_one_renewal_loading_0", R.layout.view_all_in_one_renewal_loading);
        LAYOUTS.put("layout/view_all_in_one_renewal_offer_0", R.layout.view_all_in_one_renewal_offer);
        LAYOUTS.put("layout/view_energy_renewal_loading_0", R.layout.view_energy_renewal_loading);
        LAYOUTS.put("layout/view_energy_renewal_offer_0", R.layout.view_energy_renewal_offer);
        LAYOUTS.put("layout/view_key_value_0", R.layout.view_key_value);
        LAYOUTS.put("layout/view_key_value_summary_0", R.layout.view_key_value_summary);
    }

    private DataBinderLookup() {
    }

    /** The layout whose root carries the tag, or 0 for a tag that is not one of the app's layouts. */
    static int layoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Only an exact match counts: "layout/view_key_value_0" yields R.layout.view_key_value,
        // while "layout/view_key_value_1" yields 0.
        Integer id = LAYOUTS.get(tag);
        return id == null ? 0 : id;
    }

    /** The name of the BR property with this id, or null when BR has none. */
    static String propertyName(int id) {
        // Scans the fields in order. With the BR shown, propertyName(0) returns "_all". If two
        // fields shared an id, the one getFields lists first would win, and Java does not fix that
        // order.
        for (Field field : BR.class.getFields()) {
            try {
                if (Modifier.isStatic(field.getModifiers()) && field.getInt(null) == id) {
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
