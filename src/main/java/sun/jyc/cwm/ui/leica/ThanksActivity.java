/*
 * Shows a thanks screen with a title framed by emoji and a vertical list whose adapter is given
 * the integers 0 to 999. The list is built on a background thread, then handed to the UI thread to
 * create the adapter. Half a second later the list view is padded below the tips view and the
 * adapter is attached. start opens the screen from any activity and close finishes it.
 */
package sun.jyc.cwm.ui.leica;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.List;

import sun.jyc.cwm.R;
import sun.jyc.cwm.common.BaseActivity;
import sun.jyc.cwm.databinding.ActivitySponsorshipBinding;
import sun.jyc.cwm.ui.leica.adapter.AdsAdapter;
import sun.jyc.cwm.util.DPUtils;

public class ThanksActivity extends BaseActivity {

    List<Integer> list;
    AdsAdapter adapter;
    ActivitySponsorshipBinding binding;
    /**
     * Passed to Character.toChars, which yields a two-char surrogate pair for a code point above
     * 0xFFFF such as this one.
     */
    int unicode = 0x1F970;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ThanksActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySponsorshipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvAd.setLayoutManager(layoutManager);
        String emoji = getEmojiByUnicode(unicode);
        String text = getString(R.string.thanks);
        // Three copies of the emoji sit on each side of the localized thanks string.
        binding.tvTitle.setText(emoji + emoji + emoji + text + emoji + emoji + emoji);
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        // The list is read only after runOnUiThread hands it over, so the background thread is its
        // sole writer while filling it.
        new Thread() {
            @Override public void run() {
                for (int i = 0; i < 1000; i++) {
                    list.add(i);
                }
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        adapter = new AdsAdapter(list, ThanksActivity.this);
                        binding.rvAd.postDelayed(new Runnable() {
                            @Override public void run() {
                                int sep = DPUtils.convertDpToPx(ThanksActivity.this,8);
                                // Top padding takes the tips view's height at this moment, which
                                // is 0 if tips has not been laid out yet; e.g. a tips view 48px
                                // high gives 48px at the top and 8dp on the other sides.
                                binding.rvAd.setPadding(sep, binding.tips.getHeight(),sep,sep);
                                binding.rvAd.setAdapter(adapter);
                            }
                        }, 500);
                    }
                });
            }
        }.start();

    }

    public void close() {
        finish();
    }

    public String getEmojiByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }
}
