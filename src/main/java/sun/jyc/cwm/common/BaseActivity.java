package sun.jyc.cwm.common;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Subclasses call super.onCreate first and setContentView after it. Setting the content view
 * binds the generated *_ViewBinding (if any), then runs initView and initData, once.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private boolean initialized;

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onContentViewSet();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onContentViewSet();
    }

    private void onContentViewSet() {
        if (initialized) {
            return;
        }
        initialized = true;
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    protected abstract void initView();

    protected abstract void initData();
}
