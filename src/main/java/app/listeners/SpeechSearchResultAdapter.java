package app.listeners;

import com.calvemex.android.activity.Search_OnlineSpeechActivity;
import com.calvemex.android.model.SearchResModel_Speech;

import d.i.c.c.a_2;

/**
 * 继承自 a_2
 */
public class SpeechSearchResultAdapter extends a_2<SearchResModel_Speech> {

    /**
     * Holds the activity; all list behaviour comes from a_2.
     */
    public final Search_OnlineSpeechActivity activity;

    public SpeechSearchResultAdapter(Search_OnlineSpeechActivity activity) {
        this.activity = activity;
    }
}
