/*
 * Declares suspend calls for fetching the timeline, sending a MarkTimelineReadRequest, and
 * fetching timeline counters.
 */
package app.timeline

import network.ApiResponse
import px.a_2
import px.f_2
import px.n_2
import timeline.model.TimelineCountersResponse
import timeline.model.TimelineResponse
import timeline.read.MarkTimelineReadRequest

interface TimelineService {
    /**
     * The fetch uses the v2 path, while the other two calls use v1.
     */
    @f_2("home/v2/timeline")
    suspend fun getTimelineV2(): TimelineResponse

    /**
     * The request object is passed through the a_2 annotation, and the call returns a generic
     * ApiResponse.
     */
    @n_2("home/v1/timeline")
    suspend fun postTimeline(@a_2 request: MarkTimelineReadRequest): ApiResponse

    @f_2("home/v1/timeline/counter")
    suspend fun getTimelineCounter(): TimelineCountersResponse
}
