package sun.jyc.cwm.event;

import sun.jyc.cwm.ui.sony.bean.CopyrightBean;

/**
 * Posted on EventBus after a copyright text is added to or removed from the database.
 */
public class CopyrightEditEvent {

    public enum EventType {
        ADD, REMOVE
    }

    public CopyrightBean bean;
    public EventType type;

    public CopyrightEditEvent(CopyrightBean bean, EventType type) {
        this.bean = bean;
        this.type = type;
    }

    public boolean isAdd() {
        return type == EventType.ADD;
    }

    public boolean isRemove() {
        return type == EventType.REMOVE;
    }
}
