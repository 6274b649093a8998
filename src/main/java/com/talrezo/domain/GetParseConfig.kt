/*
 * Triggers dataRepo.getParseConfig() and discards any result, so execute returns Unit.
 */
package com.talrezo.domain

import com.talrezo.TalrezoApp

class GetParseConfig {
    fun execute() {
        TalrezoApp.dataRepo.getParseConfig()
    }

}
