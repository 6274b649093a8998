/*
 * Sends JSON requests to the local Parse server and turns the replies into JSONObjects. The other
 * helpers build Parse's typed values and wrap its class, user and config endpoints.
 */
package com.talrezo

import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * The running local Parse backend (stubs/parse-server), reached over REST with the master key, so
 * that each test makes its own input there.
 */
object Server {
    private const val BASE = "http://127.0.0.1:1337/parse"

    fun call(method: String, path: String, body: Any? = null): JSONObject {
        val connection = URL(BASE + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // Both keys must match the local server's setup; the master key lets the tests pass over
        // class permissions.
        connection.setRequestProperty("X-Parse-Application-Id", "talrezo-local")
        connection.setRequestProperty("X-Parse-Master-Key", "talrezo-master-local")
        // A body is sent only when one is given, as for POST and PUT; GET and DELETE go without.
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        // HttpURLConnection throws on inputStream for error codes, so the error body is read
        // instead and ends up in the failure message.
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        val text = stream.bufferedReader().use { it.readText() }
        check(connection.responseCode < 400) { "$method $path: $text" }
        return JSONObject(text)
    }

    /**
     * The purge endpoint deletes every row of a class but keeps its schema.
     */
    fun clear(vararg classNames: String) = classNames.forEach { call("DELETE", "/purge/$it") }

    /** Empties every class the app reads, for a test that makes its own input. */
    fun clearAll() = clear("Product", "Location", "Region", "LocationWeather", "LocationWeatherForcast",
            "LocationWeatherPlanner", "ProductAlert", "LocationAlert", "Advertisements", "Message")

    /** Creates a row from key, value pairs and gives its objectId. */
    fun create(className: String, vararg fields: Pair<String, Any?>): String =
            call("POST", "/classes/$className", json(*fields)).getString("objectId")

    fun update(className: String, objectId: String, vararg fields: Pair<String, Any?>) {
        call("PUT", "/classes/$className/$objectId", json(*fields))
    }

    fun delete(className: String, objectId: String) {
        call("DELETE", "/classes/$className/$objectId")
    }

    fun user(objectId: String): JSONObject = call("GET", "/users/$objectId")

    fun setConfig(vararg params: Pair<String, Any?>) {
        call("PUT", "/config", json("params" to json(*params)))
    }

    /**
     * Parse's REST form of a pointer to another row.
     */
    fun pointer(className: String, objectId: String) =
            json("__type" to "Pointer", "className" to className, "objectId" to objectId)

    /**
     * For example, 0 gives an ISO date of 1970-01-01T00:00:00Z.
     */
    fun date(millis: Long) = json("__type" to "Date", "iso" to java.time.Instant.ofEpochMilli(millis).toString())

    /**
     * Values are put as given, so nested JSONObjects and JSONArrays pass through unchanged.
     */
    fun json(vararg fields: Pair<String, Any?>) = JSONObject().apply { fields.forEach { put(it.first, it.second) } }
}
