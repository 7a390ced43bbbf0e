package tv.danmaku.ijk.media.player;

/**
 * Stand-in for ijkplayer's player interface: the members the app calls.
 */
public interface IMediaPlayer {

    /**
     * Unlike ijkplayer's interface, which declares many more members, this stub declares only
     * these.
     */
    long getDuration();

    void start();

    void pause();

    void seekTo(long ms);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }
}
