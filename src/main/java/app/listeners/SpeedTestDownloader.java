/*
 * Runs the cruise screen's speed test from a download. Each progress callback records a speed
 * sample, recomputes the running average and posts the current and average speed to the views. On
 * finish, the average is computed once more, the final result is posted and the downloaded file is
 * deleted. Samples and averageSpeed live on the activity and are shared with SpeedResultUpdater.
 */
package app.listeners;

import android.content.Context;

import cn.dolit.utils.common.Debuger;
import cn.dolit.utils.common.SuperDownloadManager;

import com.calvemex.android.activity.OneKeyCruiseActivity;
import com.yby.v10.shark.R;

import app.async.core.thread.ThreadPool;
import app.storage.file.util.FileUtils;

/**
 * 测速下载器
 */
public class SpeedTestDownloader extends SuperDownloadManager {

    public final OneKeyCruiseActivity activity;

    public SpeedTestDownloader(OneKeyCruiseActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * 下载完成的回调
     *
     * @param filePath 下载成功之后的文件保存路径
     */
    @Override
    public void onFinish(String filePath) {
        float sum = 0;
        // The average divides the sample sum by the count times 1024: samples 1024 and 2048 sum to
        // 3072, and 3072 / (2 × 1024) gives 1.5.
        if(OneKeyCruiseActivity.getSpeedSamplesOf(activity).size() > 0) {
            for(Float sample:
                    OneKeyCruiseActivity.getSpeedSamplesOf(activity)){
                sum+=sample;
            }
        }
        // When the sum is zero, averageSpeed keeps its earlier value and no division happens.
        if (sum > 0) {

            activity.averageSpeed = (sum/(OneKeyCruiseActivity.getSpeedSamplesOf(activity).size()*1024));
        }
        // ThreadPool.getExecutor() runs it on the UI thread, where the views may be touched.
        ThreadPool.getExecutor().execute(new SpeedResultUpdater(this));
        Debuger.printfError("SuperDownloadManager", "文件下载完成-----");
        // The file is deleted after the result is posted; only the measured speed is kept.
        FileUtils.deleteFile(filePath); //删除下载的文件
    }

    /**
     * 下载进度的回调
     *
     * @param fileSize 文件总大小
     * @param downLoadSize 已下载的大小
     * @param percent 下载百分比
     * @param speed 网速
     */
    @Override
    public void onProgress(long fileSize, long downLoadSize, float percent, float speed) {
        Debuger.printfError("SuperDownloadManager", "文件大小-----" + fileSize + "  文件下载进度-----" + percent + "  文件下载速度-----" + speed);
        // The sample is added before summing, so the current speed is part of the average shown
        // with it.
        OneKeyCruiseActivity.getSpeedSamplesOf(activity).add(speed);
        // The current speed is divided by 1024 like the average, so a speed of 2048 shows as
        // formatted 2 plus 'Mbps'.
        final String currentSpeed = activity.speedFormat.format(speed / 1024) + "Mbps";  //当前实时速度
        float sum = 0;

        if(OneKeyCruiseActivity.getSpeedSamplesOf(activity).size() > 0) {
            for(Float sample:
                    OneKeyCruiseActivity.getSpeedSamplesOf(activity)){
                sum+=sample;
            }
        }
        if (sum > 0) {

            activity.averageSpeed = (sum/(OneKeyCruiseActivity.getSpeedSamplesOf(activity).size()*1024));
        }
        // currentSpeed is a final local, so the posted task shows this callback's value.
        // averageSpeed is read from the activity when the task runs, so a later sample may already
        // have changed it.
        ThreadPool.getExecutor().execute(() -> {
            OneKeyCruiseActivity.getStatusTextOf(activity).setText(activity.getString(R.string.real_time_speed, currentSpeed));             //实时速度   Mbps
            //平均网速
            OneKeyCruiseActivity.getAverageTextOf(activity).setText(activity.getString(R.string.average_speed, activity.speedFormat.format(activity.averageSpeed) + "Mbps"));  //平均速度  Mbps
            OneKeyCruiseActivity.updateNeedle(activity, currentSpeed);
        });
    }
}
