package player.ui;

/**
 * Base of an on-screen control panel of the playback player, kept in PlayerRegistry by key.
 */
public class PlayerPanel {
}
