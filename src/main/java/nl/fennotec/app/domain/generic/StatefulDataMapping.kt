package nl.fennotec.app.domain.generic

/**
 * The state with its data transformed ([transform] runs on the data as receiver); Loading and
 * Error pass on as they are. (mapData gives the bare transformed data, null unless loaded.)
 */
inline fun <I, O> StatefulData<I>.mapState(transform: I.() -> O): StatefulData<O> = when (this) {
    is StatefulData.Data -> StatefulData.Data(data.transform())
    is StatefulData.Error -> this
    is StatefulData.Loading -> this
}
