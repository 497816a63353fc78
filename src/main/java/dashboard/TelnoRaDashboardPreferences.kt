package dashboard

/** The free-energy dashboard's stored preferences: the energy dashboard preferences store. */
typealias TelnoRaDashboardPreferences = app.repository.EnergyPreferences
