package image.loader.listener;

import com.calvemex.android.newhome.model.FirstTitleBean;

public interface OnTitleFocusListener {

    void onTitleFocus(FirstTitleBean.DataBean bean, boolean focus);
}
