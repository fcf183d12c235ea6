/*
 * A load is either in progress, done with data, or failed.
 */
package talmeno.ilokyou.api

sealed interface UiState<out T> {
    data object Loading : UiState<Nothing>
    data class Success<T>(val data: T) : UiState<T>
    data class Error(val error: CallError) : UiState<Nothing>
}
