/*
 * Wraps the account store and shared preferences to record the chosen purchase plan and decide
 * whether content may be opened. Plan type, purchaser email and plan codes go into
 * AccountDataSource, while SVOD mode, login token and user name come from SharedPrefDataSource;
 * canAccessContent combines both.
 */
package com.welmeren.common.data.repositories;

import com.welmeren.common.data.datasources.AccountDataSource;
import com.welmeren.common.data.datasources.SharedPrefDataSource;

import java.util.List;
import java.util.Map;

public class AccountRepository {

    private AccountDataSource accountDataSource;
    private final SharedPrefDataSource sharedPrefDataSource;

    public AccountRepository(AccountDataSource accountDataSource,
            SharedPrefDataSource sharedPrefDataSource) {
        this.accountDataSource = accountDataSource;
        this.sharedPrefDataSource = sharedPrefDataSource;
    }

    public void selectFreePlan() {
        accountDataSource.setPurchaseType(AccountDataSource.PurchaseType.FREE);
    }

    /**
     * Only the first account becomes the email and the plan switches to IAP; an empty list leaves
     * both email and purchase type unchanged.
     */
    public void applyIapPlan(List<String> accounts) {
        if (accounts.size() > 0) {
            accountDataSource.setEmail(accounts.get(0));
            accountDataSource.setPurchaseType(AccountDataSource.PurchaseType.IAP);
        }
    }

    /**
     * skus.get(0) needs at least one entry, otherwise IndexOutOfBoundsException is thrown; with
     * skus ["a"] the Android code is planCodes.get("a") and the Amazon code is stored as null,
     * replacing any earlier value.
     */
    public void storePlanCodes(Map<String, String> planCodes, List<String> skus) {
        String androidPlanCode = planCodes.get(skus.get(0));
        String amazonPlanCode = skus.size() > 1 ? planCodes.get(skus.get(1)) : null;
        accountDataSource.setAndroidPlanCode(androidPlanCode);
        accountDataSource.setAmazonPlanCode(amazonPlanCode);
    }

    public String getAndroidPlanCode() {
        return accountDataSource.getAndroidPlanCode();
    }

    /**
     * Any one condition grants access: the app is not in SVOD mode, the purchase type is IAP, or a
     * login token is saved.
     */
    public boolean canAccessContent() {
        return !sharedPrefDataSource.isSvod()
                || accountDataSource.getPurchaseType().equals(AccountDataSource.PurchaseType.IAP)
                || sharedPrefDataSource.getLoginToken() != null;
    }

    public String getUserName() {
        return sharedPrefDataSource.getUserName();
    }
}
