/*
 * Immutable event carrying two flags, one for unlock and one for refresh. Both are set in the
 * constructor and can only be read afterwards.
 */
package com.common.base.event;

public class EventMessage {
    private boolean unlockEvent;
    private boolean refresh;

    public EventMessage(boolean unlockEvent, boolean refresh) {
        this.unlockEvent = unlockEvent;
        this.refresh = refresh;
    }

    public boolean isUnlockEvent() {
        return unlockEvent;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
