package app.listeners;

import com.calvemex.android.activity.Search_OnlineSpeechActivity;
import com.calvemex.android.model.SearchResModel_Speech;

import com.google.gson.reflect.TypeToken;

/**
 * Gson 的 TypeToken：getType() 给出解析所用的类型
 */
public class SpeechSearchResultAdapter extends TypeToken<SearchResModel_Speech> {

    /**
     * Holds the activity; the type to parse comes from TypeToken.
     */
    public final Search_OnlineSpeechActivity activity;

    public SpeechSearchResultAdapter(Search_OnlineSpeechActivity activity) {
        this.activity = activity;
    }
}
