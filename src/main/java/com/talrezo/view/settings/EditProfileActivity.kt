/*
 * Shows and edits the signed-in Parse user's profile. onCreate inflates the layout, then
 * setupViews copies whichever user fields exist into the edit boxes and loads the profile picture,
 * and setupInteractions wires the buttons. Apply reads every box back in saveProfileInfo, writes
 * the values onto the same current user and saves in the background. The screen closes only when
 * that save succeeds, or at once when no user is signed in.
 */
package com.talrezo.view.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast
import android.support.v7.app.AppCompatActivity
import com.parse.ParseUser
import com.squareup.picasso.Picasso
import com.talrezo.utils.CircleTransform
import com.talrezo.talrezo.R

class EditProfileActivity : AppCompatActivity() {
    companion object {

        /**
         * Opens the screen from any Context with no extras, since all shown data comes from the
         * current Parse user.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, EditProfileActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        setupViews()
        setupInteractions()
    }

    private fun setupViews() {
        supportActionBar?.title = ""

        // The bundled default picture is drawn first, cropped to a circle, so the view is never
        // empty; a stored Image URL below replaces it.
        Picasso.get()
                .load(R.drawable.defaultprofile)
                .transform(CircleTransform())
                .fit()
                .centerCrop()
                .into(findViewById<ImageView>(R.id.imageView_profile))

        // With no signed-in user the boxes keep whatever the layout defines, and Apply later just
        // closes the screen.
        if (ParseUser.getCurrentUser() != null) {
            val user = ParseUser.getCurrentUser()

            // Each field is copied only when the user has that key, so a missing key leaves its
            // box untouched. Keys are case-sensitive ("name" and "phone" lower-case, the address
            // keys capitalised), and saveProfileInfo writes back under the same keys.
            if (user.containsKey("name")) {
                val name: String? = user.getString("name")
                findViewById<EditText>(R.id.editText_name).setText(name)
            }

            if (user.email != null) {
                findViewById<EditText>(R.id.editText_email).setText(user.email)
            }

            if (user.containsKey("phone")) {
                val phone: String? = user.getString("phone")
                findViewById<EditText>(R.id.editText_phone).setText(phone)
            }

            if (user.containsKey("Address1")) {
                val address1: String? = user.getString("Address1")
                findViewById<EditText>(R.id.editText_address1).setText(address1)
            }

            if (user.containsKey("Address2")) {
                val address2: String? = user.getString("Address2")
                findViewById<EditText>(R.id.editText_address2).setText(address2)
            }

            if (user.containsKey("City")) {
                val city: String? = user.getString("City")
                findViewById<EditText>(R.id.editText_city).setText(city)
            }

            if (user.containsKey("State")) {
                val state: String? = user.getString("State")
                findViewById<EditText>(R.id.editText_state).setText(state)
            }

            if (user.containsKey("PostalCode")) {
                val postalCode: String? = user.getString("PostalCode")
                findViewById<EditText>(R.id.editText_zip).setText(postalCode)
            }

            // The remote image is loaded without the CircleTransform, fit and centerCrop used for
            // the default picture, so it shows with the view's own scaling.
            if (user.containsKey("Image")) {
                val imageUrl: String? = user.getString("Image")

                Picasso.get()
                        .load(imageUrl)
                        .into(findViewById<ImageView>(R.id.imageView_profile))
            }

        }

    }

    private fun setupInteractions() {
        findViewById<ImageButton>(R.id.imageButton_add).setOnClickListener {
        }

        findViewById<ImageButton>(R.id.imageButton_back).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.button_apply).setOnClickListener {
            saveProfileInfo()
        }
    }

    /**
     * Every box is read, empty ones included, so saving writes an empty string for any blank field
     * except email; for example, clearing City stores City as "".
     */
    private fun saveProfileInfo() {
        val name = findViewById<EditText>(R.id.editText_name).text.toString()
        val email = findViewById<EditText>(R.id.editText_email).text.toString()
        val phone = findViewById<EditText>(R.id.editText_phone).text.toString()
        val address1 = findViewById<EditText>(R.id.editText_address1).text.toString()
        val address2 = findViewById<EditText>(R.id.editText_address2).text.toString()
        val city = findViewById<EditText>(R.id.editText_city).text.toString()
        val state = findViewById<EditText>(R.id.editText_state).text.toString()
        val zip = findViewById<EditText>(R.id.editText_zip).text.toString()

        val user = ParseUser.getCurrentUser()
        if (user != null) {
            user.put("name", name)
            // A blank email is unset rather than stored as "", which the server keeps unique.
            if (email.isEmpty()) user.remove("email") else user.email = email
            user.put("phone", phone)
            user.put("Address1", address1)
            user.put("Address2", address2)
            user.put("City", city)
            user.put("State", state)
            user.put("PostalCode", zip)
            // The screen closes once the save succeeds; a failed save keeps the edits open and says why.
            user.saveInBackground { e ->
                if (e == null) finish() else Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
            }
        } else {
            // No signed-in user means nothing to save, so the screen just closes.
            finish()
        }
    }

}
