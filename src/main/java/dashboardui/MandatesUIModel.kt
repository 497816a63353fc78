package dashboardui

/**
 * The energy dashboard's permission switches: daily meter readings and allocation, and whether a
 * change is being saved.
 */
data class MandatesUIModel(
    val isDailyReadingsMandateGiven: Boolean,
    val isAllocationMandateGiven: Boolean,
    val isLoading: Boolean,
)
