/*
 * Declares no fields and no methods beyond an empty constructor.
 */
package com.lorrovia.sdk.ubform.screenshot;

public final class ScreenshotFeature {
    public ScreenshotFeature() {
    }
}
