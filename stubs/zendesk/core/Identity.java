/*
 * Stand-in for the Zendesk support SDK (a sign-in and help service), which can't be had here: the
 * identity of the user who asks for help.
 */
package zendesk.core;

public interface Identity {
}
