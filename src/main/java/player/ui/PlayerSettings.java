/*
 * Static settings map, plus the switch for PositionCheckTask's random pauses, which is off by
 * default.
 */
package player.ui;

import java.util.HashMap;
import java.util.Map;

public class PlayerSettings {

    public static Map<String, String> settings = new HashMap<String, String>();
    public static boolean randomPauseEnabled = false;
}
