/*
 * Stand-in for the Zendesk support SDK: keeps the help centre's address and the user's identity.
 */
package zendesk.core;

import android.content.Context;

public enum Zendesk {
    INSTANCE;

    private String url;
    private String applicationId;
    private String clientId;
    private Identity identity;

    /**
     * The context is ignored and the ids are only stored, whereas the SDK uses them to reach the
     * account.
     */
    public void init(Context context, String url, String applicationId, String clientId) {
        this.url = url;
        this.applicationId = applicationId;
        this.clientId = clientId;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public String getUrl() {
        return url;
    }

    public boolean isInitialized() {
        return url != null && identity != null;
    }
}
