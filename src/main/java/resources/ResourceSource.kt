/*
 * A single read-only property; implementations decide what baseResources returns.
 */
package resources

import android.content.res.Resources

/**
 * Gives access to the unwrapped resources that a resources wrapper is built on.
 */
interface ResourceSource {
    val baseResources: Resources
}
