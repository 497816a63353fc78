package debug

/** The debug screen's sweater campaign pop-up's positive choice: the campaign screen opens. */
typealias PositiveClickListener = OpenSweaterCampaignListener
