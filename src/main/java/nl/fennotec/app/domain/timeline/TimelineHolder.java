package nl.fennotec.app.domain.timeline;

import app.preferences.PreferenceRepository;

/**
 * Keeps the preference repository it was constructed with, under the name timelineRepository.
 */
public final class TimelineHolder {
    public final PreferenceRepository timelineRepository;

    public TimelineHolder(PreferenceRepository timelineRepository) {
        this.timelineRepository = timelineRepository;
    }
}
