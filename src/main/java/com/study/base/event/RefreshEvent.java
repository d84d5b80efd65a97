/*
 * Immutable event with a single refresh flag, set in the constructor and read through isRefresh.
 */
package com.study.base.event;

public class RefreshEvent {
    private boolean refresh;

    public RefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
