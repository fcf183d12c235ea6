package talmeno.ilokyou.di

/**
 * Holds the app-wide [Provider]. ProvideDataHolder sets it when the app starts, and a data reset
 * sets a fresh one; [dataHolder] hands it to every caller.
 */
object DataHolder {
    private lateinit var provider: Provider

    fun initialize(provider: Provider) {
        this.provider = provider
    }

    fun get(): Provider = provider
}

fun dataHolder(): Provider = DataHolder.get()
