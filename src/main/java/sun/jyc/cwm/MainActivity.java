/*
 * Hosts four brand screens behind a row of tabs and switches between them by showing one fragment
 * and hiding the rest. initData discards any fragments the FragmentManager restored under the
 * known tags, builds fresh instances in a fixed order and adds only the first; the others are
 * added the first time their tab is picked. Each resume replays the fading "new" dots, whose
 * dismissal is stored through SPUtils, and forwards resume and pause to IronSource. Startup also
 * begins an interstitial load through ISAds when none is loading or ready.
 */
package sun.jyc.cwm;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.color.MaterialColors;
import com.ironsource.mediationsdk.IronSource;

import java.util.ArrayList;
import java.util.List;

import sun.jyc.cwm.common.BaseActivity;
import sun.jyc.cwm.common.ISAds;
import sun.jyc.cwm.databinding.ActivityMainBinding;
import sun.jyc.cwm.ui.ComingSoonFragment;
import sun.jyc.cwm.ui.hb.HBFragment;
import sun.jyc.cwm.ui.leica.LeicaFragment;
import sun.jyc.cwm.ui.sony.SonyFragment;
import sun.jyc.cwm.util.SPUtils;

public class MainActivity extends BaseActivity {
    ActivityMainBinding b;
    List<Fragment> fragmentList;
    FragmentManager fragmentManager;
    /**
     * Indexed like fragmentList: 0 Leica, 1 HB, 2 Sony, 3 coming soon; showFragment tags each
     * fragment it adds with fragmentTag[i], which is how initData finds it again after the
     * activity is recreated.
     */
    String fragmentTag[] = new String[]{LeicaFragment.TAG, "HBFragment", "SonyFragment", "ComingSoonFragment"};

    /**
     * Preference keys for the two "new" dots; a missing value reads as true, so a dot keeps
     * appearing until its tab has been opened while the dot was visible.
     */
    private static final String KEY_HB_NEW = "hb_new160";
    private static final String KEY_SONY_NEW = "sony_new180";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView and initData read b, so the binding must exist before they run.
        b = ActivityMainBinding.inflate(getLayoutInflater());
        // Uses the theme's colorPrimaryContainer for the navigation bar, falling back to
        // light_primary_container when the theme does not resolve that attribute.
        getWindow().setNavigationBarColor(
                MaterialColors.getColor(
                        this,
                        com.google.android.material.R.attr.colorPrimaryContainer,
                        ContextCompat.getColor(this, R.color.light_primary_container)));
        setContentView(b.getRoot());
    }

    @Override
    protected void initView() {
        b.version.setText(getString(R.string.about_version_name) + getVersionName());
        b.tabLeica.setOnClickListener(this::onTabClick);
        b.tabZeiss.setOnClickListener(this::onTabClick);
        b.tabHasselblad.setOnClickListener(this::onTabClick);
        b.tabSony.setOnClickListener(this::onTabClick);
    }

    @Override
    protected void initData() {
        fragmentList = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        for (String tag : fragmentTag) {
            // A fragment restored under one of these tags would sit in the container beside the
            // fresh instances built below, so it is removed before anything is added.
            Fragment restored = fragmentManager.findFragmentByTag(tag);
            if (restored != null) {
                fragmentManager.beginTransaction().remove(restored).commit();
            }
        }
        fragmentList.add(new LeicaFragment());
        fragmentList.add(new HBFragment());
        fragmentList.add(new SonyFragment());
        fragmentList.add(new ComingSoonFragment());
        // Only the Leica screen is added here, with no animation; the others stay unadded until
        // showFragment first reaches their index.
        fragmentManager.beginTransaction().add(R.id.container, fragmentList.get(0), LeicaFragment.TAG).commit();
        initAds();
    }

    private void initAds() {
        // Starts a load only when none is in progress and none is ready; canVideo also records
        // READY when the SDK already holds an ad.
        if (!ISAds.getInstance().isVideoLoading() && !ISAds.getInstance().canVideo()) {
            ISAds.getInstance().loadVideoAds();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showNewDots();
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    private void showNewDots() {
        // Runs on every resume, so each pending dot is scheduled again: the HB dot fades in over
        // 1000 ms after a 1000 ms delay, the Sony dot after 2000 ms.
        if ((boolean) SPUtils.get(this, KEY_HB_NEW, true)) {
            b.icHbNew.postDelayed(() -> {
                b.icHbNew.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(b.icHbNew, "alpha", 0f, 1f).setDuration(1000).start();
            }, 1000);
        }
        if ((boolean) SPUtils.get(this, KEY_SONY_NEW, true)) {
            b.icSonyNew.postDelayed(() -> {
                b.icSonyNew.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(b.icSonyNew, "alpha", 0f, 1f).setDuration(1000).start();
            }, 2000);
        }
    }

    private void hideNewDots(String key) {
        // Acts only while the dot is visible, so a tab tap before the delayed fade-in has run
        // leaves the stored flag true and the dot comes back on the next resume. GONE is posted
        // after 1000 ms to match the length of the fade-out.
        if (KEY_HB_NEW.equals(key) && b.icHbNew.getVisibility() == View.VISIBLE) {
            SPUtils.put(this, KEY_HB_NEW, false);
            ObjectAnimator.ofFloat(b.icHbNew, "alpha", 1f, 0f).setDuration(1000).start();
            b.icHbNew.postDelayed(new Runnable() {
                @Override
                public void run() {
                    b.icHbNew.setVisibility(View.GONE);
                }
            }, 1000);
        } else if (KEY_SONY_NEW.equals(key) && b.icSonyNew.getVisibility() == View.VISIBLE) {
            SPUtils.put(this, KEY_SONY_NEW, false);
            ObjectAnimator.ofFloat(b.icSonyNew, "alpha", 1f, 0f).setDuration(1000).start();
            b.icSonyNew.postDelayed(new Runnable() {
                @Override
                public void run() {
                    b.icSonyNew.setVisibility(View.GONE);
                }
            }, 1000);
        }
    }

    public int getToolbarHeight() {
        // Returns 0 until the toolbar has been laid out.
        return b.toolbar.getHeight();
    }

    public void onTabClick(View view) {
        int tabId = view.getId();
        // Exactly one check mark stays visible, the clicked tab's; the Zeiss tab, and any other
        // view id, falls to the else branch below and opens index 3.
        b.checkLeica.setVisibility(tabId == R.id.tab_leica ? View.VISIBLE : View.GONE);
        b.checkZeiss.setVisibility(tabId == R.id.tab_zeiss ? View.VISIBLE : View.GONE);
        b.checkHasselblad.setVisibility(tabId == R.id.tab_hasselblad ? View.VISIBLE : View.GONE);
        b.checkSony.setVisibility(tabId == R.id.tab_sony ? View.VISIBLE : View.GONE);
        if (tabId == R.id.tab_leica) {
            showFragment(0);
        } else if (tabId == R.id.tab_hasselblad) {
            showFragment(1);
            hideNewDots(KEY_HB_NEW);
        } else if (tabId == R.id.tab_sony) {
            showFragment(2);
            hideNewDots(KEY_SONY_NEW);
        } else {
            showFragment(3);
        }

    }

    private void showFragment(int index) {
        // Each fragment gets its own transaction: the target is shown, or added with its tag if it
        // was never added, and every other added fragment is hidden, all with the same fade
        // animations.
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            if (index == i) {
                if (fragment.isAdded()) {
                    fragmentManager
                            .beginTransaction()
                            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                            .show(fragment)
                            .commit();
                } else {
                    fragmentManager
                            .beginTransaction()
                            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                            .add(R.id.container, fragment, fragmentTag[i])
                            .commit();
                }
            } else {
                if (fragment.isAdded()) {
                    fragmentManager
                            .beginTransaction()
                            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                            .hide(fragment)
                            .commit();
                }
            }

        }

    }
}
