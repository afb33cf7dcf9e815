package sun.jyc.cwm.ui.picker.presenter;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Launches the given (already explicit) picker intent and returns the picked URIs in selection
 * order. Several picks come in the ClipData, a single one in the data. Never returns null:
 * cancelling or an empty result gives an empty list.
 */
public class PickImageContract extends ActivityResultContract<Intent, List<Uri>> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Intent input) {
        return input;
    }

    @NonNull
    @Override
    public List<Uri> parseResult(int resultCode, @Nullable Intent intent) {
        List<Uri> uris = new ArrayList<>();
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return uris;
        }
        ClipData clipData = intent.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        } else if (intent.getData() != null) {
            uris.add(intent.getData());
        }
        return uris;
    }
}
