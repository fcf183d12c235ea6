// Stand-in for ML Kit's model download conditions (no registry here serves ML Kit): the
// conditions are kept, but no model is ever downloaded.
package com.google.mlkit.common.model

class DownloadConditions private constructor(val isWifiRequired: Boolean) {
    class Builder {
        private var wifiRequired = false

        fun requireWifi() = apply { wifiRequired = true }

        fun build() = DownloadConditions(wifiRequired)
    }
}
