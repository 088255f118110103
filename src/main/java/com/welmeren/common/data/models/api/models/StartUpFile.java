/*
 * Start-up configuration parsed from JSON: endpoint strings, support and legal text, menu
 * settings, and two lists of codes. Getters differ in null handling. The two code lists return a
 * fresh empty ArrayList when their key is missing, three text getters go through
 * Utils.nullToEmpty, and the rest return fields raw.
 */
package com.welmeren.common.data.models.api.models;

import com.google.gson.annotations.SerializedName;
import com.welmeren.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class StartUpFile {

    @SerializedName("avodCodes")
    private List<String> avodCodes;
    @SerializedName("copyright")
    private String copyrightText;
    @SerializedName("emailSupport")
    private String emailSupport;
    @SerializedName("endPointAuth")
    private String endPointAuth;
    @SerializedName("endPointBase")
    private String endPointBase;
    @SerializedName("endPointCountryCode")
    private String endPointCountryCode;
    @SerializedName("endPointForgotPass")
    private String endPointForgotPass;
    @SerializedName("endPointIAP")
    private String endPointIAP;
    @SerializedName("endPointLiveStream")
    private String endPointLiveStream;
    @SerializedName("endPointLiveTV")
    private String endPointLiveTV;
    @SerializedName("endPointLogin")
    private String endPointLogin;
    @SerializedName("endPointLogout")
    private String endPointLogout;
    @SerializedName("endPointSearch")
    private String endPointSearch;
    @SerializedName("endPointSeries")
    private String endPointSeries;
    @SerializedName("endPointShow")
    private String endPointShow;
    @SerializedName("endPointVODStream")
    private String endPointVODStream;
    @SerializedName("menuSettings")
    private List<Setting> menuSettings;
    @SerializedName("svodCodes")
    private List<String> svodCodes;
    @SerializedName("webSignUp")
    private String webSignUp;

    /**
     * When the key is missing, a new empty list is built on each call, so anything a caller adds
     * to it is lost. When the key is present, the stored list itself is returned and changes to it
     * stick. getSvodCodes behaves the same way.
     */
    public List<String> getAvodCodes() {
        if (avodCodes == null) {
            return new ArrayList<>();
        }

        return avodCodes;
    }

    public String getCopyrightText() {
        return Utils.nullToEmpty(copyrightText);
    }

    public String getEmailSupport() {
        return Utils.nullToEmpty(emailSupport);
    }

    /**
     * Endpoint getters return their field raw and are null when the key is absent.
     * getEndPointForgotPass is the only endpoint getter that goes through Utils.nullToEmpty.
     */
    public String getEndPointAuth() {
        return endPointAuth;
    }

    public String getEndPointBase() {
        return endPointBase;
    }

    public String getEndPointCountryCode() {
        return endPointCountryCode;
    }

    public String getEndPointForgotPass() {
        return Utils.nullToEmpty(endPointForgotPass);
    }

    public String getEndPointIAP() {
        return endPointIAP;
    }

    public String getEndPointLiveStream() {
        return endPointLiveStream;
    }

    public String getEndPointLiveTV() {
        return endPointLiveTV;
    }

    public String getEndPointLogin() {
        return endPointLogin;
    }

    public String getEndPointLogout() {
        return endPointLogout;
    }

    public String getEndPointSearch() { return endPointSearch; }

    public String getEndPointSeries() {
        return endPointSeries;
    }

    public String getEndPointShow() {
        return endPointShow;
    }

    public String getEndPointVODStream() {
        return endPointVODStream;
    }

    /**
     * Raw list, null when menuSettings is missing, unlike the code lists above.
     */
    public List<Setting> getMenuSettings() {
        return menuSettings;
    }

    public List<String> getSvodCodes() {
        if (svodCodes == null) {
            return new ArrayList<>();
        }

        return svodCodes;
    }

    /**
     * Raw, null when webSignUp is absent.
     */
    public String getWebSignUp() {
        return webSignUp;
    }

}
