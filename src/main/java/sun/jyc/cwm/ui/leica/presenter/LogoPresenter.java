/*
 * Keeps user-added logo images: copyUriToCache copies picked content Uris into a customLogo folder
 * under the app cache, and saveCustomLogo stores each copied file as a database row wrapped in a
 * LogoBean. getCustomLogo rebuilds those beans from the stored rows, and removeCustomLogo drops
 * both the row and the file. Each method catches and prints its exceptions, so callers get a
 * partial list or a silent no-op instead of an error.
 */
package sun.jyc.cwm.ui.leica.presenter;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import sun.jyc.cwm.common.SUNApplication;
import sun.jyc.cwm.room.CustomLogoEntity;
import sun.jyc.cwm.room.LogoBean;
import sun.jyc.cwm.room.LogoDao;
import sun.jyc.cwm.util.FileUtils;

public class LogoPresenter {
    private static final String customLogoPath = "customLogo";

    /**
     * On a DAO failure the empty or partly filled list is returned; each bean carries its row id
     * so it can later be removed.
     */
    public static List<LogoBean> getCustomLogo() {
        LogoDao logoDao = SUNApplication.db.logoDao();
        List<LogoBean> logoBeans = new ArrayList<>();
        try {
            List<CustomLogoEntity> customLogoEntities = logoDao.findAllData();
            for (CustomLogoEntity logoEntity : customLogoEntities) {
                LogoBean logoBean = new LogoBean(logoEntity.filePath);
                logoBean.customLogoId = logoEntity.id;
                logoBeans.add(logoBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return logoBeans;
    }

    public static void removeCustomLogo(LogoBean logo) {
        try {
            // The row is deleted first; if that throws, the file is left in place.
            SUNApplication.db.logoDao().delete(logo.customLogoId);
            File file = new File(logo.logoPath);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<File> copyUriToCache(Context context, List<Uri> uris) {
        List<File> logoFiles = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            Uri uri = uris.get(i);
            try {
                File cacheDirSUN = new File(context.getCacheDir().getAbsolutePath() + "/" + customLogoPath);
                cacheDirSUN.mkdirs();
                // A Uri whose copy throws is skipped, so the result can be shorter than uris and
                // its indexes need not match the input.
                logoFiles.add(FileUtils.copyFromUri(context, uri, cacheDirSUN.getAbsolutePath()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return logoFiles;
    }

    public static List<LogoBean> saveCustomLogo(List<File> logoFiles) {
        LogoDao logoDao = SUNApplication.db.logoDao();
        List<LogoBean> logoBeans = new ArrayList<>();
        try {
            for (int i = 0; i < logoFiles.size(); i++) {
                File file = logoFiles.get(i);
                CustomLogoEntity customLogoEntity = new CustomLogoEntity();
                customLogoEntity.filePath = file.getAbsolutePath();
                // insertData returns the new row ids; the single entity's id is the first element,
                // narrowed to int. If an insert throws, the loop stops and beans for earlier files
                // are still returned, their rows kept.
                customLogoEntity.id = (int) logoDao.insertData(customLogoEntity)[0];

                LogoBean logoBean = new LogoBean(customLogoEntity.filePath);
                logoBean.customLogoId = customLogoEntity.id;
                logoBeans.add(logoBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return logoBeans;
    }
}
