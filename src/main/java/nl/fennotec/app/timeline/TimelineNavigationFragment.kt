/*
 * Hosts the timeline screen in a fragment by returning the view that
 * ComposeHelpers.createComposeView builds from this fragment and the shared timelineContent
 * lambda.
 */
package nl.fennotec.app.timeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import compose.ComposeHelpers
import content.TimelineContentLambdas

class TimelineNavigationFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new view is built on each onCreateView call, and the inflater, container and saved
        // state are not used.
        return ComposeHelpers.createComposeView(this, TimelineContentLambdas.timelineContent)
    }
}
