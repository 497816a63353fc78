package nl.fennotec.app.domain.timeline;

import repository.TimelineRepository;

/**
 * Keeps the timeline repository it was constructed with, under the name timelineRepository.
 */
public final class TimelineHolder {
    public final TimelineRepository timelineRepository;

    public TimelineHolder(TimelineRepository timelineRepository) {
        this.timelineRepository = timelineRepository;
    }
}
