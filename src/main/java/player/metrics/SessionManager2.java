package player.metrics;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.HashMap;
import java.util.Random;

import player.metrics.AnalyticsListener.EventTime;
import source.MediaPeriodId;
import util.Util;

/**
 * Assigns session IDs to windows and media periods and tracks which session is active.
 */
@Deprecated
public final class SessionManager2 {

  /**
   * Shared by every instance; each new session takes its ID from this generator.
   */
  public static final SessionIdGenerator idGenerator = new SessionIdGenerator();
  public static final Random random = new Random();

  /**
   * Scratch holders refilled by each timeline lookup; their contents are valid only until the next
   * lookup.
   */
  public final Timeline.Window window;
  public final Timeline.Period period;
  public final HashMap<String, Session> sessions;

  public SessionListener listener;
  public Timeline timeline;
  public String activeSessionId;
  /**
   * Window sequence number of the last finished session, -1 until one finishes, so the first
   * expected sequence is 0.
   */
  public long lastSequence;

  public SessionManager2() {
    window = new Timeline.Window();
    period = new Timeline.Period();
    sessions = new HashMap<>();
    timeline = Timeline.EMPTY;
    lastSequence = -1;
  }

  /**
   * Marks the given {@code session} as finished and clears the active session ID.
   */
  public void finishSession(Session session) {
    // A still-pending session (-1) leaves lastSequence as it was.
    if (session.eventTimeMs != -1) {
      lastSequence = session.eventTimeMs;
    }

    activeSessionId = null;
    sessions.remove(session.sessionId);
  }

  /**
   * Returns the best matching session for the window and period, creating and registering one when
   * none matches; never returns null.
   */
  public Session getOrCreateSession(
      int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
    Session bestMatch = null;
    // Starts above every real sequence number so the first match always wins.
    long bestMatchEventTimeMs = Long.MAX_VALUE;

    for (Session session : sessions.values()) {
      if (session.eventTimeMs == -1 && windowIndex == session.windowIndex && mediaPeriodId != null) {
        // Give a pending session of this window its sequence number once that window is reached.
        @Nullable Session activeSession = sessions.get(activeSessionId);
        // E.g. lastSequence 4 and no assigned active session gives 5; an event with sequence 5 or
        // more assigns it, while 3 leaves the session pending.
        long nextWindowSequenceNumber =
            activeSession == null || activeSession.eventTimeMs == -1
                ? lastSequence + 1
                : activeSession.eventTimeMs;
        if (mediaPeriodId.windowSequenceNumber >= nextWindowSequenceNumber) {
          session.eventTimeMs = mediaPeriodId.windowSequenceNumber;
        }
      }
      @Nullable MediaPeriodId sessionMediaPeriodId = session.mediaPeriodId;
      boolean windowAndPeriodMatches;
      if (mediaPeriodId == null) {
        // Without a media period ID, any session of the same window matches.
        windowAndPeriodMatches = windowIndex == session.windowIndex;
      } else {
        // Content periods match on the window sequence number, ad periods on the exact ad.
        windowAndPeriodMatches =
            sessionMediaPeriodId == null
                ? !mediaPeriodId.isAd() && mediaPeriodId.windowSequenceNumber == session.eventTimeMs
                : sessionMediaPeriodId.windowSequenceNumber == mediaPeriodId.windowSequenceNumber
                    && sessionMediaPeriodId.adGroupIndex == mediaPeriodId.adGroupIndex
                    && sessionMediaPeriodId.adIndexInAdGroup == mediaPeriodId.adIndexInAdGroup;
      }

      if (windowAndPeriodMatches) {
        // Prefer pending sessions, otherwise the lowest window sequence number.
        long sessionEventTimeMs = session.eventTimeMs;
        // A pending session replaces any earlier best; once the best is pending (-1), only another
        // pending session can replace it.
        if (sessionEventTimeMs == -1 || sessionEventTimeMs < bestMatchEventTimeMs) {
          bestMatchEventTimeMs = sessionEventTimeMs;
          bestMatch = session;
        } else if (sessionEventTimeMs == bestMatchEventTimeMs
            && bestMatch.mediaPeriodId != null
            && sessionMediaPeriodId != null) {
          // Ties go to the session iterated last, and only when both carry an ad period ID.
          bestMatch = session;
        }
      }
    }

    if (bestMatch == null) {
      String sessionId = (String) idGenerator.get();
      bestMatch = new Session(sessionId, windowIndex, mediaPeriodId);
      sessions.put(sessionId, bestMatch);
    }
    return bestMatch;
  }

  /**
   * Moves the active session to the one matching the event; an empty timeline instead finishes the
   * active session.
   */
  public void updateFromEvent(EventTime eventTime) {
    if (eventTime.timeline.isEmpty()) {
      // An empty timeline ends the active session.
      @Nullable String sessionId = this.activeSessionId;
      if (sessionId != null) {
        Session session = sessions.get(sessionId);
        // Throws NullPointerException if the active ID has no entry in sessions.
        session.getClass();
        finishSession(session);
      }
      return;
    }

    // Read before activeSessionId changes, so the ad check below compares against the previous
    // active session.
    Session sessionBeforeEvent = sessions.get(activeSessionId);
    int sessionWindowIndex = eventTime.windowIndex;
    MediaSource.MediaPeriodId sessionMediaPeriodId = eventTime.mediaPeriodId;
    Session activeSession = getOrCreateSession(sessionWindowIndex, sessionMediaPeriodId);

    // Must be set first because updateActiveSession reads activeSessionId.
    this.activeSessionId = activeSession.sessionId;
    updateActiveSession(eventTime);

    if (sessionMediaPeriodId == null || !sessionMediaPeriodId.isAd()) {
      // The new active session isn't an ad session. We are done.
      return;
    }

    // For a new ad, also create the session of its content period.
    long adSessionSequence = sessionMediaPeriodId.windowSequenceNumber;
    // The same ad was already active, so its content session came from the earlier event.
    if (sessionBeforeEvent != null
        && sessionBeforeEvent.eventTimeMs == adSessionSequence
        && sessionBeforeEvent.mediaPeriodId != null
        && sessionBeforeEvent.mediaPeriodId.adGroupIndex == sessionMediaPeriodId.adGroupIndex
        && sessionBeforeEvent.mediaPeriodId.adIndexInAdGroup == sessionMediaPeriodId.adIndexInAdGroup) {
      return;
    }
    MediaSource.MediaPeriodId mediaPeriodId =
        new MediaSource.MediaPeriodId(adSessionSequence, sessionMediaPeriodId.periodUid);
    Session adSession = getOrCreateSession(sessionWindowIndex, mediaPeriodId);
    listener.getClass();
  }

  public synchronized void updateActiveSession(EventTime eventTime) {
    // Throws NullPointerException before any work if no listener is set.
    listener.getClass();
    if (eventTime.timeline.isEmpty()) {
      return;
    }

    // Ignore events of window sequences before the active one.
    MediaPeriodId mediaPeriodId = eventTime.mediaPeriodId;
    if (mediaPeriodId != null) {
      long newSequence = mediaPeriodId.windowSequenceNumber;
      Session activeSession = sessions.get(activeSessionId);
      // E.g. lastSequence 2 with no assigned active session makes 3 the earliest accepted
      // sequence.
      long activeSequence =
          activeSession == null || activeSession.eventTimeMs == -1
              ? lastSequence + 1 // The active session window hasn't started yet.
              : activeSession.eventTimeMs;
      if (newSequence < activeSequence) {
        // The event belongs to an earlier window sequence.
        return;
      }

      Session pendingSession = sessions.get(activeSessionId);
      // True while the active session is still pending for a different window.
      boolean activeSessionIsPendingSession =
          pendingSession != null
              && pendingSession.eventTimeMs == -1
              && pendingSession.windowIndex != eventTime.windowIndex;
      if (activeSessionIsPendingSession) {
        // The current pending window must start first.
        return;
      }
    }

    Session session = getOrCreateSession(eventTime.windowIndex, eventTime.mediaPeriodId);

    // Only fills an empty slot; an existing active ID is kept.
    if (activeSessionId == null) {
      activeSessionId = session.sessionId;
    }
    if (eventTime.mediaPeriodId != null && eventTime.mediaPeriodId.isAd()) {
      // For an ad, also start the session of its content period.
      MediaSource.MediaPeriodId periodId =
              new MediaSource.MediaPeriodId(
                  eventTime.mediaPeriodId.adGroupIndex,
                  eventTime.mediaPeriodId.windowSequenceNumber,
                  eventTime.mediaPeriodId.periodUid);
      Session parentSession = getOrCreateSession(eventTime.windowIndex, periodId);
      // The content session is started at most once, however many of its ads play.
      if (!parentSession.started) {
        parentSession.started = true;
        eventTime.timeline.getPeriodByUid(eventTime.mediaPeriodId.periodUid, this.period);
        // Ad group time plus the period's offset in the window, floored at 0; e.g. a group at 10 s
        // in a period starting 2 s into the window gives 12000.
        long adStartTimeMs =
                Math.max(
                        0,
                        Util.usToMs(this.period.getAdGroupTimeUs(eventTime.mediaPeriodId.adGroupIndex))
                                + Util.usToMs(this.period.positionInWindowUs));
        listener.getClass();
      }
    }
    if (!session.started) {
      session.started = true;
      listener.getClass();
    }
    // Activation happens once per session and only for the active one.
    if (session.sessionId.equals(activeSessionId) && !session.activated) {
      session.activated = true;
      // new session created
      SessionListenerImpl impl2 = (SessionListenerImpl) listener;
      String sessionId = session.sessionId;

      // if the new session is not an ad, assume it is a fresh playback session and reset data
      if (eventTime.mediaPeriodId == null || !eventTime.mediaPeriodId.isAd()) {
        impl2.resetSession();

        // set the new session id
        impl2.currentSessionId = sessionId;
        impl2.sessionStartTime = ClockHelper.apply(TimeHelper.apply(Clock.create()));

        impl2.notifySessionStarted(eventTime.timeline, eventTime.mediaPeriodId);
      }
    }
  }

  /**
   * Inner class, so it shares the manager's window and period holders.
   */
  public final class Session {

    public final String sessionId;
    public int windowIndex;
    /**
     * Window sequence number, -1 while the session is pending.
     */
    public long eventTimeMs;
    @Nullable public MediaSource.MediaPeriodId mediaPeriodId;
    public boolean started;
    public boolean activated;

    public Session(
        String sessionId, int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
      this.sessionId = sessionId;
      this.windowIndex = windowIndex;
      this.eventTimeMs = mediaPeriodId == null ? -1 : mediaPeriodId.windowSequenceNumber;
      // Only ad period IDs are kept; content sessions match on sequence number alone.
      if (mediaPeriodId != null && mediaPeriodId.isAd()) {
        this.mediaPeriodId = mediaPeriodId;
      }
    }

    /**
     * True once the event is past this session; a pending session is never obsolete for an event
     * with a period ID.
     */
    public boolean isObsoleteFor(EventTime eventTime) {
      @Nullable MediaPeriodId eventMediaPeriodId = eventTime.mediaPeriodId;
      if (eventMediaPeriodId == null) {
        return windowIndex != eventTime.windowIndex;
      }
      if (eventTimeMs == -1) {
        return false;
      }
      if (eventMediaPeriodId.windowSequenceNumber > eventTimeMs) {
        return true;
      }
      if (mediaPeriodId == null) {
        return false;
      }
      int eventPeriodIndex = eventTime.timeline.getIndexOfPeriod(eventMediaPeriodId.periodUid);
      int sessionPeriodIndex = eventTime.timeline.getIndexOfPeriod(mediaPeriodId.periodUid);
      // The event is before this ad, in an earlier sequence or an earlier period.
      if (eventMediaPeriodId.windowSequenceNumber < mediaPeriodId.windowSequenceNumber
          || eventPeriodIndex < sessionPeriodIndex) {
        return false;
      }
      if (eventPeriodIndex > sessionPeriodIndex) {
        return true;
      }
      // Same timeline period index in same timeline update for the same window sequence.
      if (eventMediaPeriodId.isAd()) {
        if (eventMediaPeriodId.adGroupIndex > mediaPeriodId.adGroupIndex) {
          return true;
        }
        if (eventMediaPeriodId.adGroupIndex < mediaPeriodId.adGroupIndex) {
          return false;
        }
        // Same ad group.
        return eventMediaPeriodId.adIndexInAdGroup > mediaPeriodId.adIndexInAdGroup;
      }
      // eventTime is not part of an ad group.
      return eventMediaPeriodId.nextAdGroupIndex == -1
          || eventMediaPeriodId.nextAdGroupIndex > mediaPeriodId.adGroupIndex;
    }

    /**
     * Checks whether the session {@code windowIndex} is still valid and updates it if necessary.
     *
     * @param oldTimeline The old timeline in which {@code windowIndex} was previously valid.
     * @param newTimeline The new timeline in which the window index should be updated to be valid.
     * @return Whether the update was successful.
     */
    public boolean updateWindowIndex(Timeline oldTimeline, Timeline newTimeline) {
      // -1 is stored too, so a failed update leaves the session without a window.
      int windowIndex = this.windowIndex;
      windowIndex = updateWindowIndexForPeriod(oldTimeline, newTimeline, windowIndex);
      this.windowIndex = windowIndex;
      if (windowIndex == -1) {
        // Session not valid any more.
        return false;
      }
      // Check whether the media period ID is still valid.
      if (mediaPeriodId == null) {
        return true;
      }
      return newTimeline.getIndexOfPeriod(mediaPeriodId.periodUid) != -1;
    }

    /**
     * Maps the index through the first old period still present in the new timeline; -1 if none
     * is.
     */
    private int updateWindowIndexForPeriod(
        Timeline oldTimeline, Timeline newTimeline, int windowIndex) {
      // The old timeline has no such window, so the index is kept only if the new one has it.
      if (windowIndex >= oldTimeline.getWindowCount()) {
        // Try using same index if still valid in new timeline or leave it unset.
        return windowIndex < newTimeline.getWindowCount() ? windowIndex : -1;
      }
      // Old window index is still valid.
      oldTimeline.getWindow(windowIndex, window);

      for (int i = window.firstPeriodIndex; i <= window.lastPeriodIndex; i++) {
        // Search forwards in old timeline for a matching period ID in the new timeline.
        int newIndex = newTimeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(i));
        if (newIndex != -1) {
          // Match found.
          return newTimeline.getPeriod(newIndex, period, false).windowIndex;
        }
      }
      return -1;
    }
  }
}
