package com.parse

/**
 * Parse keeps its setup and current user in static state; each Robolectric test brings a new
 * application, so the tests drop that state between them as a restarted process would. (The
 * SDK's own destroy() stumbles over the offline command cache, which is left out here.)
 */
object ParseReset {
    fun reset() {
        Parse.eventuallyQueue = null
        ParseCorePlugins.getInstance().reset()
        ParsePlugins.reset()
    }
}
