package tracking

import services.FaqOverviewSource

/** What the FAQ screen's view model reads the FAQ through: [faqRepository]. */
class Tracker(val faqRepository: FaqOverviewSource)
