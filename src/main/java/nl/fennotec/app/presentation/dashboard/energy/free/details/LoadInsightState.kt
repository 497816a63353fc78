/*
 * Builds the details screen state by showing loading, resolving the insight section, reading the
 * campaign, and publishing both together as content.
 */
package nl.fennotec.app.presentation.dashboard.energy.free.details

import energy3.EnergyCampaignUIModel
import energy3.TelnoRaDetailsUIModel
import energy3.InsightUIState
import locale.AppLocales
import logging.Logger
import uistate.showContent
import uistate.showLoading

internal suspend fun TelnoRaDetailsViewModel.loadInsightState() {
  stateFlow.showLoading()

  // A context with production never fetches the insight, while a null hasProduction counts as no
  // production, so the fetch runs.
  val insightState = if (context.hasProduction == true) {
    InsightUIState.Unavailable
  } else {
    try {
      val telnoRaInsight = insightUseCase.getInsight()
      telnoRaInsight.mapInsight()
    } catch (error: Throwable) {
      Logger.d(error, "Failed fetching free energy insights")
      InsightUIState.Error
    }
  }

  val campaign = energyRepository.getCampaign()
  // Missing dates or hours fall back to "-", and an hour of 7 becomes "7:00".
  val campaignStartMonth = campaign.telnoRaStartDate?.toString("MMMM", AppLocales.locale) ?: "-"
  val campaignEndMonth = campaign.telnoRaEndDate?.toString("MMMM", AppLocales.locale) ?: "-"
  val campaignStartHour = campaign.telnoRaStartHour?.let { "$it:00" } ?: "-"
  val campaignEndHour = campaign.telnoRaEndHour?.let { "$it:00" } ?: "-"
  val hasProduction = context.hasProduction ?: false
  val campaignUI = EnergyCampaignUIModel(
    startMonth = campaignStartMonth,
    endMonth = campaignEndMonth,
    startTime = campaignStartHour,
    endTime = campaignEndHour,
    hasProduction = hasProduction,
  )
  stateFlow.showContent(TelnoRaDetailsUIModel(campaignUI, insightState))
}
