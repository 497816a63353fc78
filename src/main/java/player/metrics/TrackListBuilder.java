/*
 * Track selection factory that wraps every track of a group in a TrackCandidate, with no
 * filtering. Each candidate gets the same selection Parameters and language string from the
 * constructor. Its listener callback only casts the listener.
 */
package player.metrics;

import com.google.common.collect.ImmutableList;

import java.util.List;

import source.TrackGroup;
import trackselection.DefaultTrackSelector.Parameters;
import trackselection.DefaultTrackSelector.TrackCandidate;
import trackselection.DefaultTrackSelector.TrackInfo.TrackSelectionFactory;
import util.ListenerSet;

public final class TrackListBuilder implements ListenerSet.Event, TrackSelectionFactory {

    /**
     * Untyped; createTrackSelections casts it to Parameters, so any other type throws
     * ClassCastException.
     */
    public final Object selector;
    /**
     * Cast to String and handed unchanged to every candidate.
     */
    public final Object language;

    public TrackListBuilder(Object selector, Object language) {
        this.selector = selector;
        this.language = language;
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override
    public List createTrackSelections(int rendererIndex, TrackGroup group, int[] trackSupport) {
        Parameters selectionParameters = (Parameters) selector;
        String language2 = (String) language;
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int trackIndex = 0; trackIndex < group.length; ++trackIndex) {
            // trackSupport is read by track index, so it needs at least group.length entries; the
            // list keeps track order.
            builder.add(new TrackCandidate(rendererIndex, group, trackIndex, selectionParameters, trackSupport[trackIndex], language2));
        }
        return builder.build();
    }
}
