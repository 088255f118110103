/*
 * The player's DRM layer calls the two execute methods. Both go through one POST helper, which
 * sends the raw request bytes as application/octet-stream and returns the response body bytes.
 */
package com.welmeren.ssplayer.managers.exoplayer.drm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;

import java.io.IOException;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Performs the Widevine provisioning and license requests over OkHttp. The license server is the
 * one the key request names, or the one the DASH manifest gives; a key, when set, goes along as
 * the request's authorization.
 */
public class WVMediaDrmCallback implements MediaDrmCallback {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private final OkHttpClient okHttpClient;
    /**
     * Set this before playback reaches a key request; while it is null, no Authorization header is
     * sent.
     */
    private String key;
    /**
     * Filled by DRMDashManifestParser from this package, which is why its setter is
     * package-private.
     */
    private String licenseServerUrl;

    public WVMediaDrmCallback(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public void setKey(String key) {
        this.key = key;
    }

    void setLicenseServerUrl(String licenseServerUrl) {
        this.licenseServerUrl = licenseServerUrl;
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws Exception {
        return post(request.getDefaultUrl(), request.getData());
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws Exception {
        String url = request.getLicenseServerUrl();
        // A URL named by the key request wins; a null or empty one falls back to the URL taken
        // from the manifest.
        if (url == null || url.isEmpty()) {
            url = licenseServerUrl;
        }
        return post(url, request.getData());
    }

    private byte[] post(String url, byte[] data) throws IOException {
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(OCTET_STREAM, data));
        if (key != null) {
            builder.header("Authorization", key);
        }
        try (Response response = okHttpClient.newCall(builder.build()).execute()) {
            // Any non-2xx status becomes an IOException that carries the code; for example, 403
            // gives "DRM request failed: 403". try-with-resources closes the response either way.
            if (!response.isSuccessful()) {
                throw new IOException("DRM request failed: " + response.code());
            }
            return response.body().bytes();
        }
    }
}
