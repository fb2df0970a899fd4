/*
 * Holds the one Json instance the app uses. Unknown fields are skipped, so extra keys in panel
 * answers do not fail decoding.
 */
package unnamed

import kotlinx.serialization.json.Json

/** The app's JSON settings: fields the app does not know are skipped. */
object JsonConfig {
    @JvmField
    val json: Json = Json { ignoreUnknownKeys = true }
}
