/*
 * Event carrying a count fixed at construction, read back through getCount.
 */
package app.study.base.event;

public class MessageHintEvent {
    private int count;

    public MessageHintEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
