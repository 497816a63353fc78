package nl.fennotec.app.generic.widget

import com.airbnb.epoxy.TypedEpoxyController
import epoxy.ErrorLoadingViewModel_
import uistate.UiState

/**
 * UIStateTypedEpoxyController shows the content of the controller in case the state is UiState.Content.
 * In case the state is UiState.Error, the controller shows an error view which can trigger the onRetryClick in case the user retries.
 * In case the state is UiState.Loading, the controller shows a loading view.
 *
 * @param <T> the type of model used to build views for this controller
 * @param onRetryClick receives the action for retrying.
 */
public abstract class UIStateTypedEpoxyController<T> constructor(public val onRetryClick: () -> Unit) : TypedEpoxyController<T>() {
    /**
     * Controls the state which is observed.
     */
    public var state: UiState = UiState.Content
        set(newState) {
            field = newState
            // Rebuilds with the data already held so a state change alone redraws the list;
            // setData with the current data is needed because buildModels only runs through
            // setData here.
            setData(currentData)
        }

    public companion object {
        private const val ERROR_LOADING_VIEW_ID: String = "ERROR_LOADING_VIEW_ID"

        @JvmField
        public val LOADING_VIEW_ID: String = "LOADING_VIEW_ID"
    }

    /**
     * Bind the domain model (T) to the view.
     *
     * @param data domain model
     */
    public abstract fun bindData(data: T?): Unit

    /**
     * Creates an error view for this controller.
     * Override this method in order customize the error view used.
     * Note: Overriding this function will have no effect on the state of this UIStateController.
     */
    public open fun bindError(): Unit {
        val model: ErrorLoadingViewModel_ = ErrorLoadingViewModel_()
        with(model) {
            // Error and loading never appear together, so one shared id is enough for both.
            this.id(ERROR_LOADING_VIEW_ID)
            this.state(UiState.Error)
            // The retry action is passed here so the error view can call the constructor's
            // onRetryClick when the user retries.
            this.retryClick(this@UIStateTypedEpoxyController.onRetryClick)
            this.wrapHeight(true)
        }
        this.add(
            model
        )
    }

    /**
     * Creates a loading view for this controller.
     * Override this method in order customize the loading view used.
     * Note: Overriding this function will have no effect on the state of this UIStateController.
     */
    public open fun bindLoading(): Unit {
        val model: ErrorLoadingViewModel_ = ErrorLoadingViewModel_()
        with(model) {
            // Loading reuses the error model's id, so switching between error and loading updates
            // the same row instead of removing one and inserting another.
            this.id(ERROR_LOADING_VIEW_ID)
            this.state(UiState.Loading)
            this.retryClick(this@UIStateTypedEpoxyController.onRetryClick)
            this.wrapHeight(true)
        }
        this.add(
            model
        )
    }

    /**
     * This function is the core of the epoxy controller, which is responsible of building the models based on the data.
     *
     * In our case we use bindData, bindError and BindLoading based on the state we are into.
     *
     * @param data the data which needs to be used to bind into the models
     */
    public override fun buildModels(data: T): Unit {
        // The state is read once, so a single build uses one consistent branch.
        val currentState: UiState = this.state
        when (currentState) {
            is UiState.Content -> this.bindData(data)
            is UiState.Error -> this.bindError()
            is UiState.Loading -> this.bindLoading()
        }
    }
}
