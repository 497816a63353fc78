package insight

import st.UsageCostsItemUIModel

/** A costs graph's bar item under the name the insight view model uses. */
typealias UsageCostsItem = UsageCostsItemUIModel

