package image.loader.home.title;

import com.calvemex.android.newhome.model.FirstTitleBean;

public class TitleEvents {

    public interface OnTitleClickListener {
        void onTitleClick(FirstTitleBean.DataBean title);
    }
}
