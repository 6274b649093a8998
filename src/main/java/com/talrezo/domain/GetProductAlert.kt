/*
 * Synchronously returns dataRepo's product alerts for a pair of location id and product id.
 */
package com.talrezo.domain

import com.talrezo.TalrezoApp
import com.talrezo.data.models.ProductAlert

class GetProductAlert {

    fun execute(locationId : String, productId : String): List<ProductAlert> {
        return TalrezoApp.dataRepo.getProductAlert(locationId, productId)
    }
}
