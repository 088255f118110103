/*
 * Stand-in for the Amazon in-app purchasing SDK (billing), which can't join the build here: the kinds of product.
 */
package com.amazon.device.iap.model;

public enum ProductType {
    CONSUMABLE, ENTITLED, SUBSCRIPTION
}
