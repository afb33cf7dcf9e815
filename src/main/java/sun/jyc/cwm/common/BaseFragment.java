/*
 * Fragment base that builds its view through a fixed template (getRootView, initView, initData
 * inside onCreateView), requests storage permissions and hands the result to the abstract
 * onRequestPermissionsResult, registers with EventBus on demand and unregisters in onDestroy, and
 * shows export dialogs. On each platform level requestPermission asks for the same set that
 * hasStoragePermission checks, so a failed save can re-prompt through failTips. The picker choice
 * is stored through SPUtils and toggled by switchPicker.
 */
package sun.jyc.cwm.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import sun.jyc.cwm.R;
import sun.jyc.cwm.util.LogUtils;
import sun.jyc.cwm.util.SPUtils;

public abstract class BaseFragment extends Fragment {

    /**
     * Registered as a field initializer, while the fragment is being constructed, because the
     * activity result API requires registration before the fragment is created; each launch
     * delivers a map of permission name to granted flag.
     */
    ActivityResultLauncher<String[]> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onRequestPermissionsResult);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = getRootView(inflater, container, savedInstanceState);
        initView();
        initData();
        return rootView;
    }

    public void toast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void toast(int msgResId) {
        Toast.makeText(getActivity(), msgResId, Toast.LENGTH_SHORT).show();
    }


    /**
     * The isRegistered guard keeps repeated calls from registering twice; onDestroy calls
     * unRegisterEvent, which does nothing if the fragment never registered.
     */
    public void registerEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterEvent();
    }

    public void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * currentFocus must be non-null, since its window token is read.
     */
    public static void hideKeyboard(Activity activity, View currentFocus) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            // Focus is requested first so the soft input has a focused view to attach to.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    public void requestPermission() {
        String[] permissions;
        // API 33 and up asks for media image access, Q to 32 for external read, both together with
        // media location; older levels ask for read and write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_MEDIA_LOCATION};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        requestPermissionLauncher.launch(permissions);
    }

    public boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            boolean access = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED;
            boolean readMedia = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
            // read is only logged; on API 33 and up the result depends on readMedia and access
            // alone.
            boolean read = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            LogUtils.e("Permission", "access=" + access + ",readMedia=" + readMedia + ",read=" + read);
            return readMedia && access;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            boolean hasRead = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            boolean access = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED;
            LogUtils.e("Permission", hasRead + "," + access);
            return hasRead && access;
        } else {
            boolean writePermission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            boolean readPermission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            return writePermission && readPermission;
        }
    }

    public void completeTips() {
        new MaterialAlertDialogBuilder(getActivity())
                .setTitle(R.string.export_tips_title)
                .setMessage(R.string.export_tips_msg)
                .setPositiveButton(R.string.confirm, null)
                .create()
                .show();
    }

    public void failTips() {
        new MaterialAlertDialogBuilder(getActivity())
                .setTitle(R.string.export_tips_title)
                .setMessage(R.string.save_fail_tips)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Unlike completeTips, confirming here launches the permission request
                        // again, so a save that failed for lack of access can be retried after
                        // granting.
                        requestPermission();
                    }
                })
                .create()
                .show();
    }




    public static final String CFG_USE_NEW_PICKER = "cfg_user_new_picker";
    public static final String CFG_TIPS_LOGO_CHANGE = "cfg_tips_logo_change";


    public boolean isNewPicker() {
        // Defaults to true, so the new picker is used until a choice is first stored.
        return (boolean) SPUtils.get(requireActivity(), CFG_USE_NEW_PICKER, true);
    }

    /**
     * Flips the stored choice and toasts the new one; with nothing stored, isNewPicker reads true,
     * so the first call stores false and shows the old-picker toast. Always returns true.
     */
    public boolean switchPicker(View view) {
        boolean useNewPicker = !isNewPicker();
        if (useNewPicker) {
            Toast.makeText(requireActivity(), R.string.switch_to_new_picker, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(requireActivity(), R.string.switch_to_old_picker, Toast.LENGTH_SHORT).show();
        }
        SPUtils.put(getActivity(), CFG_USE_NEW_PICKER, useNewPicker);
        return true;
    }

    protected abstract View getRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Receives the launcher's map keyed by permission name; each subclass decides what happens
     * when a permission is denied.
     */
    public abstract void onRequestPermissionsResult(Map<String, Boolean> result);
}
