/*
 * Holds per-asset analytics metadata that Gson fills from a JSON response, mapping each snake_case
 * key through @SerializedName onto a camelCase String field. Nothing in the class writes a field
 * after parsing, and every getter passes its field through Utils.nullToEmpty instead of returning
 * it raw, so callers read these values only through that filter.
 */
package com.welmeren.common.data.models.api.models;

import com.google.gson.annotations.SerializedName;
import com.welmeren.common.utils.Utils;

import java.io.Serializable;

/**
 * Serializable with only String fields, so Java serialization can write every field as is; Show
 * keeps one instance of this class in its analytics field.
 */
public class Analytics implements Serializable{

    @SerializedName("asset_id")
    private String assetId;
    @SerializedName("episode_title")
    private String episodeTitle;
    @SerializedName("series_name")
    private String seriesName;
    @SerializedName("content_genre")
    private String contentGenre;
    @SerializedName("program_name")
    private String programName;
    @SerializedName("run_time_duration")
    private String runTimeDuration;
    @SerializedName("content_status")
    private String contentStatus;
    @SerializedName("production_type")
    private String productionType;
    @SerializedName("distributor")
    private String distributor;
    @SerializedName("rapid_cue")
    private String rapidCue;
    @SerializedName("release_date")
    private String releaseDate;
    @SerializedName("production_category")
    private String productionCategory;
    @SerializedName("production_company")
    private String productionCompany;
    @SerializedName("content_producer")
    private String contentProducer;
    @SerializedName("production_country")
    private String productionCountry;
    @SerializedName("tms_id")
    private String tmsId;
    @SerializedName("episode_number")
    private String episodeNumber;

    /**
     * Every getter below follows one pattern: there are no setters, and the stored value is never
     * changed, only passed through Utils.nullToEmpty on the way out.
     */
    public String getAssetId() { return Utils.nullToEmpty(assetId); }
    public String getContentGenre() { return Utils.nullToEmpty(contentGenre); }
    public String getContentProducer() { return Utils.nullToEmpty(contentProducer); }
    public String getContentStatus() { return Utils.nullToEmpty(contentStatus); }
    public String getDistributor() { return Utils.nullToEmpty(distributor); }
    public String getEpisodeNumber() { return Utils.nullToEmpty(episodeNumber); }
    public String getEpisodeTitle() { return Utils.nullToEmpty(episodeTitle); }
    public String getProductionCategory() { return Utils.nullToEmpty(productionCategory); }
    public String getProductionCompany() { return Utils.nullToEmpty(productionCompany); }
    public String getProductionCountry() { return Utils.nullToEmpty(productionCountry); }
    public String getProductionType() { return Utils.nullToEmpty(productionType); }
    public String getProgramName() { return Utils.nullToEmpty(programName); }
    public String getRapidCue() { return Utils.nullToEmpty(rapidCue); }
    public String getReleaseDate() { return Utils.nullToEmpty(releaseDate); }
    public String getRunTimeDuration() { return Utils.nullToEmpty(runTimeDuration); }
    public String getSeriesName() { return Utils.nullToEmpty(seriesName); }
    public String getTmsId() { return Utils.nullToEmpty(tmsId); }
}
