/*
 * Obtains a signed adaptive stream URL for a content id. Each request carries an expiry two hours
 * ahead and an MD5 signature over the id, that expiry and a key from string resources, and the
 * adaptive URL is picked from the streams in the response.
 */
package com.welmeren.common.data.repositories;

import com.welmeren.common.R;
import com.welmeren.common.data.datasources.APIDataSource;
import com.welmeren.common.data.models.api.StreamResponse;
import com.welmeren.common.utils.ResourceProvider;
import com.welmeren.common.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.joda.time.DateTime;

public class StreamRepository {

    private APIDataSource apiDataSource;
    private ResourceProvider resourceProvider;

    public StreamRepository(APIDataSource apiDataSource, ResourceProvider resourceProvider) {
        this.apiDataSource = apiDataSource;
        this.resourceProvider = resourceProvider;
    }

    private String getExpiryTime() {
        // Epoch seconds two hours from now, truncated by the integer division: a current time of
        // 5000 ms plus 7,200,000 ms gives 7205000 / 1000 = "7205".
        return String.valueOf(DateTime.now().plusHours(2).getMillis() / 1000);
    }

    private Observable<StreamResponse> requestStreamUrl(String endPoint, String id) {
        // Computed once and reused for both the signature and the request, so the two always
        // agree.
        String expiryTime = getExpiryTime();
        String signatureParams = buildStreamSignature(id, expiryTime);

        return apiDataSource.getStreamUrl(endPoint, id, expiryTime, signatureParams);
    }

    private String buildStreamSignature(String id, String expiryTime) {
        String encryptionKey = resourceProvider.getString(R.string.encryption_key);
        // Plain concatenation with no separators: id "7" and expiry "7205" hash the text "77205"
        // followed by the key.
        return Utils.md5(id + expiryTime + encryptionKey);
    }

    public Observable<String> getStreamUrl(String endPoint, String id) {
        return requestStreamUrl(endPoint, id)
                .subscribeOn(Schedulers.io())
                .map(streamResponse -> streamResponse.getStreams().getAdaptive());
    }
}
