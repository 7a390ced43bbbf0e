package app.player.ui;

/**
 * Holder of the live player's playback info.
 */
public class PlayInfo {
}
