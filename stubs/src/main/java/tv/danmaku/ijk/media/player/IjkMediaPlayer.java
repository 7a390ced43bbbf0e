package tv.danmaku.ijk.media.player;

import com.aplayer.aplayerandroid.APlayerAndroid;

/**
 * Stand-in for ijkplayer (a native library): a plain player on the APlayer stand-in's clock
 * (prepareAsync opens the URL; listeners hear on the main thread).
 */
public class IjkMediaPlayer implements IMediaPlayer {

    final APlayerAndroid player = new APlayerAndroid();
    String url;

    public void setDataSource(String url) {
        this.url = url;
    }

    public void prepareAsync() {
        player.open(url);
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        player.setOnOpenSuccessListener(() -> l.onPrepared(this));
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        player.setOnSeekCompleteListener(() -> l.onSeekComplete(this));
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getCurrentPosition() {
        return player.getPosition();
    }

    public boolean isPlaying() {
        return player.getState() == 4;
    }

    public void start() {
        player.play();
    }

    public void pause() {
        player.pause();
    }

    public void seekTo(long ms) {
        // Narrowed to int here, while ijkplayer's seekTo keeps the full long.
        player.setPosition((int) ms);
    }

    public void release() {
        player.close();
    }
}
