/*
 * Holds account state in memory for the current process: purchase type, plan codes, recurly code
 * and email. The login token and user name are read from and written to SharedPrefDataSource
 * instead. The purchase type starts as FREE and becomes WEB when setWebAuth records a web
 * authentication.
 */
package com.welmeren.common.data.datasources;

import com.welmeren.common.data.models.api.AuthResponse;
import com.welmeren.common.utils.Utils;

/**
 * A data source so an account information across logins
 */

public class AccountDataSource {

    private PurchaseType purchaseType = PurchaseType.FREE;
    private SharedPrefDataSource sharedPref;
    private String webPlanCode;
    private String androidPlanCode;
    private String amazonPlanCode;
    private String recurlyCode;
    private String email;

    /**
     * getCode gives each type's lowercase string form.
     */
    public enum PurchaseType {
        WEB("web"),
        IAP("iap"),
        FREE("free");
        
        private String code;
        
        PurchaseType(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    public AccountDataSource(SharedPrefDataSource sharedPref) {
        this.sharedPref = sharedPref;
    }

    public PurchaseType getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(PurchaseType purchaseType) {
        this.purchaseType = purchaseType;
    }

    /**
     * Saves the token to shared preferences first, then switches to WEB and copies the recurly and
     * web plan codes from authResponse. Only the token outlives the process.
     */
    public void setWebAuth(AuthResponse authResponse, String responseToken) {
        sharedPref.setLoginToken(responseToken);
        purchaseType = PurchaseType.WEB;
        recurlyCode = authResponse.getRecurlyCode();
        webPlanCode = authResponse.getWebPlanCode();
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserName() {
        return sharedPref.getUserName();
    }

    /**
     * The code getters return "" in place of null, while getEmail can return null.
     */
    public String getWebPlanCode() {
        return Utils.nullToEmpty(webPlanCode);
    }

    public void setAndroidPlanCode(String androidPlanCode) {
        this.androidPlanCode = androidPlanCode;
    }

    public String getRecurlyCode() {
        return Utils.nullToEmpty(recurlyCode);
    }

    public void setAmazonPlanCode(String amazonPlanCode) {
        this.amazonPlanCode = amazonPlanCode;
    }

    public String getAndroidPlanCode() {
        return Utils.nullToEmpty(androidPlanCode);
    }

    public String getAmazonPlanCode() {
        return Utils.nullToEmpty(amazonPlanCode);
    }

    public String getEmail() {
        return email;
    }
}
