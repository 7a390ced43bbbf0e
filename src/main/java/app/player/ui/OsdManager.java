package app.player.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * The on-screen panels by key; registering a key again replaces its panel.
 */
public class OsdManager {

    public static final Map<String, ControlBar> panels = new HashMap<>();

    public void register(String key, ControlBar panel) {
        panels.put(key, panel);
    }
}
