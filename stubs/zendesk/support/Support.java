/*
 * Stand-in for the Zendesk support SDK: the support module, started with Zendesk.
 */
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private Zendesk zendesk;

    public void init(Zendesk zendesk) {
        this.zendesk = zendesk;
    }

    public boolean isInitialized() {
        return zendesk != null && zendesk.isInitialized();
    }
}
