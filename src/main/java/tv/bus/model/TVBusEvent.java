package tv.bus.model;

/**
 * A callback of the TV engine, posted on EventBus: event is its name, result its JSON.
 */
public class TVBusEvent {

    public String event;
    public String result;

    public TVBusEvent(String event, String result) {
        this.event = event;
        this.result = result;
    }
}
