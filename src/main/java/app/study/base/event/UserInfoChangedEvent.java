/*
 * Event holding one boolean fixed at construction, read back through isChanged.
 */
package app.study.base.event;

public class UserInfoChangedEvent {
    private boolean changed;

    public UserInfoChangedEvent(boolean changed) {
        this.changed = changed;
    }

    public boolean isChanged() {
        return changed;
    }
}
