/*
 * Each constant carries the string that toString returns, such as "click" for CLICK.
 */
package app.player;

public enum InteractionType {
    CLICK("click"),
    INVITATION_ACCEPTED("invitationAccept");

    public String value;

    InteractionType(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return value;
    }
}
