/*
 * Wraps a load state with optional data or an error for observers; status mirrors state.
 */
package app.event

data class StateData<T>(
    @JvmField val state: State,
    @JvmField val data: T? = null,
    @JvmField val error: Throwable? = null
) {
    @JvmField
    val status: State = state

    enum class State {
        LOADING, ERROR, SUCCESS
    }
}
