package mapping

import app.state.mapping.toLoadingState
import nl.fennotec.app.domain.generic.StatefulData
import uistate.UiState

/** The screen state that a data state shows: data as content, errors as error, else loading. */
val StatefulData<*>.toLoadingState: UiState
    get() = toLoadingState()
