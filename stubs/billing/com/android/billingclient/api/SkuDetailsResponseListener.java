/* Stand-in for Google Play Billing 1.x; see BillingClient. The stand-in has no SKU details. */
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(int responseCode, List<Object> skuDetailsList);
}
