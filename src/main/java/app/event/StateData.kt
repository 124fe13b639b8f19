package app.event

/**
 * data and error default to null, so LOADING needs only the state.
 */
data class StateData<T>(
    val state: State,
    val data: T? = null,
    val error: Throwable? = null
) {
    enum class State {
        LOADING, ERROR, SUCCESS
    }
}
