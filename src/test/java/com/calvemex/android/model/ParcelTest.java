package com.calvemex.android.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    /**
     * Writes, rewinds and reads back, so every field must be read in the order it was written.
     */
    private static <T extends Parcelable> T again(T in, Parcelable.Creator<T> creator) {
        Parcel p = Parcel.obtain();
        in.writeToParcel(p, 0);
        // Without rewinding, the creator would start reading at the end of what was written.
        p.setDataPosition(0);
        T out = creator.createFromParcel(p);
        // The parcel goes back to the pool, so out must be complete before this line.
        p.recycle();
        return out;
    }

    /**
     * Builds a parcel in argument order. Integer and Byte values keep their types; any other value
     * must be a String, or the cast throws.
     */
    private static Parcel of(Object... values) {
        Parcel p = Parcel.obtain();
        for (Object v : values) {
            if (v instanceof Integer) p.writeInt((Integer) v);
            else if (v instanceof Byte) p.writeByte((Byte) v);
            else p.writeString((String) v);
        }
        p.setDataPosition(0);
        return p;
    }

    @Test
    public void liveContentRoundTrip() {
        // Only code and total_count are written, and data comes back null.
        LiveContent c = again(LiveContent.CREATOR.createFromParcel(of(200, 7)), LiveContent.CREATOR);
        assertEquals(200, c.code);
        assertEquals(7, c.total_count);
        assertNull(c.data);
        // The byte 2 must come back as showTitle true.
        LiveContent.DataBean d = again(LiveContent.DataBean.CREATOR.createFromParcel(of(3, "News", (byte) 2, 9)),
                LiveContent.DataBean.CREATOR);
        assertEquals("News", d.title);
        assertTrue(d.showTitle);
        assertEquals(9, d.contentCode);
        // Fifteen values in the creator's read order; one value out of place shifts every field
        // after it.
        LiveContent.DataBean.WidgetsBean w = again(LiveContent.DataBean.WidgetsBean.CREATOR.createFromParcel(
                of(1, "CCTV", "hd", "ic", "id1", 1, "n", "o", 5, 1, "tsu", "live", "http://u", "a#b", 4)),
                LiveContent.DataBean.WidgetsBean.CREATOR);
        assertEquals("CCTV", w.dname);
        assertEquals("tsu", w.timeshifturl);
        assertEquals("a#b", w.playUrls);
        assertEquals(4, w.index);
    }

    @Test
    public void vod1ContentRoundTrip() {
        Vod1Content c = again(Vod1Content.CREATOR.createFromParcel(of(200, 3, "big.png")), Vod1Content.CREATOR);
        assertEquals(3, c.total_count);
        assertEquals("big.png", c.deflutBiglogo);
        Vod1Content.DataBean.WidgetsBean2 l = again(Vod1Content.DataBean.WidgetsBean2.CREATOR.createFromParcel(
                of(1, 22, "Movies")), Vod1Content.DataBean.WidgetsBean2.CREATOR);
        assertEquals(22, l.classid);
        assertEquals("Movies", l.name);
        Vod1Content.DataBean.WidgetsBean w = again(Vod1Content.DataBean.WidgetsBean.CREATOR.createFromParcel(
                of(8, "Film", "logo", "big", "pf", 2, "yes", "no")), Vod1Content.DataBean.WidgetsBean.CREATOR);
        assertEquals(2, w.quality);
        assertEquals("yes", w.hasvoice);
        assertEquals("no", w.hassubtitle);
    }

    @Test
    public void serverModeWithItsRequestSerializes() throws Exception {
        ServerMode m = new Gson().fromJson("{\"ai\":{\"t_url\":\"u\",\"t_head\":[{\"key\":\"k\",\"value\":\"v\"}],"
                + "\"t_body\":[{\"key\":\"a\",\"value\":\"b\"}]}}", ServerMode.class);
        // Passes only if writeObject does not throw, so the request with its header and body
        // entries must serialize too.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(m);
    }
}
