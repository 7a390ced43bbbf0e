package image.loader.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calvemex.android.newhome.model.FirstTitleBean;

import java.util.ArrayList;
import java.util.List;

import image.loader.home.fragment.HomePageFragment;

/** One content page per first-level title. */
public class HomePagerAdapter extends FragmentPagerAdapter {

    private List<FirstTitleBean.DataBean> data = new ArrayList<>();

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<FirstTitleBean.DataBean> data) {
        // The list is kept by reference. Later changes to it need another setData.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter reuses the fragment it already made for a position, so this runs
        // once per position.
        return HomePageFragment.newInstance(position, data.get(position).getId());
    }
}
