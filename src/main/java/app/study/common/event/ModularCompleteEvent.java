/*
 * Event pairing a completion flag with a position; both are set in the constructor and only read
 * afterwards.
 */
package app.study.common.event;

public class ModularCompleteEvent {
    private boolean completed;
    private int position;

    public ModularCompleteEvent(boolean completed, int position) {
        this.completed = completed;
        this.position = position;
    }

    public boolean isCompleted() {
        return completed;
    }

    public int getPosition() {
        return position;
    }
}
