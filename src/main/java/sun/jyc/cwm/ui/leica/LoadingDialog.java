/*
 * Shows a progress dialog with a title, a progress bar and a "current/max" counter, and closes it
 * shortly after the last step. Callers report each step through updateProgress. All view updates
 * are posted to a main-looper handler, so the caller may run on a worker thread. onStop and
 * onResume keep isStop current: the delayed close is skipped while the dialog is stopped, and
 * onResume closes it if the bar already reached max.
 */
package sun.jyc.cwm.ui.leica;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sun.jyc.cwm.common.BaseDialogFragment;
import sun.jyc.cwm.databinding.DlgLoadingBinding;
import sun.jyc.cwm.util.DPUtils;

public class LoadingDialog extends BaseDialogFragment {
    public static final String TAG = "ImportDialog";
    /**
     * Total number of steps. It sets the progress bar's maximum, the denominator of the counter,
     * and the value that triggers closing.
     */
    int max;
    String title, msg;
    DlgLoadingBinding b;
    Handler handler;
    /**
     * While true, the delayed dismiss does nothing and closing is left to onResume.
     */
    private boolean isStop = false;

    public LoadingDialog() {
    }

    public LoadingDialog(String title, String msg, int max) {
        this.title = title;
        this.msg = msg;
        this.max = max;
        // The handler is bound to the main looper so that posted runnables touch the views on the
        // UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    public static LoadingDialog newInstance(String title, String msg, int max) {
        return new LoadingDialog(title, msg, max);
    }

    @Override
    protected View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = DlgLoadingBinding.inflate(inflater, container, false);

        ViewGroup.LayoutParams layoutParams = b.card.getLayoutParams();
        // The card is 76% of the screen width, truncated by the cast; for example, 1080 px gives
        // 820.
        layoutParams.width = (int) (DPUtils.getScreenWidth() * 0.76);
        b.card.setLayoutParams(layoutParams);

        this.b.pb.setMax(max);

        DPUtils.getScreenWidth();

        return b.getRoot();
    }

    @Override
    protected void initView() {
        b.tvTitle.setText(title);
        // The counter starts at "1/max", for example "1/5", before any update arrives.
        b.tvContent.setText("1/" + max);
    }

    @Override
    protected void initData() {
    }

    public void updateProgress(int current) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                b.pb.setProgress(current, true);
                b.tvContent.setText(current + "/" + max);
            }
        });
        // Closing is scheduled only when current equals max exactly. The 600 ms delay lets the
        // final "max/max" state stay visible before the dialog goes away.
        if (current == this.max) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!isStop)
                            LoadingDialog.this.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }, 600);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        isStop = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isStop = false;
        try {
            // This covers the case where the last step arrived while stopped and the delayed
            // dismiss was skipped.
            if (b.pb.getProgress() == max)
                dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
