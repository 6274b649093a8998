package com.talrezo

import android.app.Application
import android.arch.persistence.room.Room
import com.parse.Parse
import com.parse.ParseUser
import com.talrezo.data.AppDatabase
import com.talrezo.data.DataRepo
import com.talrezo.domain.InitUserData
import com.talrezo.talrezo.R
import timber.log.Timber

/**
 * Sets up logging, the local database with its repository and the Parse backend. The very first
 * start signs up a guest user; later starts keep the user Parse saved.
 */
class TalrezoApp : Application() {

    companion object {
        lateinit var dataRepo: DataRepo
    }

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())

        val database = Room.databaseBuilder(this, AppDatabase::class.java, "talrezo.db").build()
        dataRepo = DataRepo(database)

        Parse.initialize(Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_application_id))
                .server(getString(R.string.parse_server_url))
                .build())

        if (ParseUser.getCurrentUser() == null) {
            InitUserData().execute()
        }
    }
}
