/*
 * Hands the fetch flag to the repository's user settings load.
 */
package com.talrezo.domain

import com.talrezo.TalrezoApp

class LoadUserSettingsParse {
    fun execute(fetch: Boolean) {
        TalrezoApp.dataRepo.loadUserSettingsParse(fetch)
    }
}
