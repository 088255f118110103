/*
 * Stand-in for the Zendesk support SDK: a user without account details.
 */
package zendesk.core;

public class AnonymousIdentity implements Identity {

    /**
     * This builder has only build(), unlike the SDK's, which can also set a name and email.
     */
    public static class Builder {
        public Identity build() {
            return new AnonymousIdentity();
        }
    }
}
