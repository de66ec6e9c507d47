/*
 * Mutable snapshot of an input connection: visibility, session, text, input type, selection and
 * composing ranges. The IME code reads and logs it.
 */
package unnamed;

public final class InputConnectionState {
    public boolean visible;
    public int sessionId;
    public String sessionKey;
    public String text;
    public int inputType;
    public int selectionStart;
    public int selectionEnd;
    public int composingStart;
    public int composingEnd;

    /**
     * Clears visibility, input type and the ranges. The session id, session key and text keep
     * their values.
     */
    public void reset() {
        visible = false;
        inputType = 0;
        selectionStart = 0;
        selectionEnd = 0;
        composingStart = 0;
        composingEnd = 0;
    }

    @Override
    public String toString() {
        String stateVisible = visible ? "visible" : "invisible";
        stateVisible = stateVisible + " input type " + inputType;
        // A null text prints as empty quotes, so the output never shows "null".
        stateVisible += " text '" + (text == null ? "" : text) + "'";
        stateVisible += " selection (" + selectionStart + "," + selectionEnd + ")";
        stateVisible += " composing (" + composingStart + "," + composingEnd + ")";
        return stateVisible;
    }
}
