/*
 * Has the shared repository drop the product from the follows.
 */
package com.talrezo.domain

import com.talrezo.TalrezoApp

class UnfollowProduct {
    fun execute(productId: String) {
        TalrezoApp.dataRepo.removeProductFollow(productId)
    }
}
