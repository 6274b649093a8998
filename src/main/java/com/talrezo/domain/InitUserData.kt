/*
 * Calls dataRepo.initUserData() once per execute, with no arguments and no result.
 */
package com.talrezo.domain

import com.talrezo.TalrezoApp

class InitUserData {
    fun execute() {
        TalrezoApp.dataRepo.initUserData()
    }

}
