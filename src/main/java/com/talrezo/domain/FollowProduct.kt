/*
 * Forwards a product id to dataRepo.addProductFollow and returns nothing.
 */
package com.talrezo.domain

import com.talrezo.TalrezoApp

class FollowProduct {
    fun execute(productId: String) {
        TalrezoApp.dataRepo.addProductFollow(productId)
    }

}
