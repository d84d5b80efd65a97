/*
 * Event holding one boolean fixed at construction, read back through isRefresh.
 */
package app.base.core.event;

public class CourseRefreshEvent {
    private boolean refresh;

    public CourseRefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
