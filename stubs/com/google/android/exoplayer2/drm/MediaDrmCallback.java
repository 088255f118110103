/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): performs the DRM key and provisioning requests.
 */
package com.google.android.exoplayer2.drm;

import java.util.UUID;

public interface MediaDrmCallback {
    byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws Exception;

    byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws Exception;
}
