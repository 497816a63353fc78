/*
 * Exposes the usage item that backs an insight entry in the UI.
 */
package app.insight.ui;

import energy4.UsageItem;

public interface InsightItem {
  UsageItem getUsageItem();
}
