/*
 * Like UiState, except that Loading also carries a progress percentage while the load is running.
 */
package talmeno.ilokyou.api

sealed interface UiStateLoader<out T> {
    data class Loading(val percentage: Int) : UiStateLoader<Nothing>
    data class Success<T>(val data: T) : UiStateLoader<T>
    data class Error(val error: CallError) : UiStateLoader<Nothing>
}
