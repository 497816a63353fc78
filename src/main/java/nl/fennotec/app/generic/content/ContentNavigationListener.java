/*
 * Extends the content page navigation listener with a close callback.
 */
package nl.fennotec.app.generic.content;

import com.jalsanix.generic.content.compose.presentation.ContentPageNavigationListener;

public interface ContentNavigationListener extends ContentPageNavigationListener {
    void close();
}
