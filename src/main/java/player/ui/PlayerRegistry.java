/*
 * Keeps panels in one static map shared by every instance; registering under an existing key
 * replaces the earlier panel.
 */
package player.ui;

import java.util.HashMap;
import java.util.Map;

public class PlayerRegistry {
    public static Map<String, PlayerPanel> controllers = new HashMap<String, PlayerPanel>();

    public void register(String key, PlayerPanel panel) {
        controllers.put(key, panel);
    }
}
