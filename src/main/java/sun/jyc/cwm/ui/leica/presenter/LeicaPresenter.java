/*
 * Keeps the watermark templates and renders the watermark onto photos. The constructor loads every
 * saved template from the Room DAO into templateList; if the table is empty, it first inserts a
 * default built from values stored under the preference keys. Selection, saving and deletion then
 * act on that list and on the database. The static saveToAlbum decodes the photo, draws it at full
 * resolution onto a taller bitmap, has createMask render the watermark strip beneath it, saves a
 * JPEG to DCIM and copies EXIF tags onto it. createMask sizes its views in screen units and then
 * multiplies everything by the image-to-screen width ratio, so the strip matches the photo's pixel
 * width.
 */
package sun.jyc.cwm.ui.leica.presenter;

import static android.util.TypedValue.COMPLEX_UNIT_PX;
import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.viewbinding.ViewBinding;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import sun.jyc.cwm.R;
import sun.jyc.cwm.common.SUNApplication;
import sun.jyc.cwm.databinding.MaskLeicaLBinding;
import sun.jyc.cwm.databinding.MaskLeicaMBinding;
import sun.jyc.cwm.databinding.MaskLeicaSBinding;
import sun.jyc.cwm.room.LeicaCfgDao;
import sun.jyc.cwm.room.LogoBean;
import sun.jyc.cwm.svg.VectorLoader;
import sun.jyc.cwm.ui.hb.LogoLoadCallback;
import sun.jyc.cwm.ui.leica.bean.LeicaBean;
import sun.jyc.cwm.ui.leica.bean.LeicaCfg;
import sun.jyc.cwm.util.BitmapUtils;
import sun.jyc.cwm.util.DPUtils;
import sun.jyc.cwm.util.FileUtils;
import sun.jyc.cwm.util.SPUtils;

public class LeicaPresenter {
    /**
     * Preference keys read through SPUtils; the values under them only seed the default template
     * that createDefTemplate builds for an empty table.
     */
    public static final String KEY_BG_LEICA = "key_bg_leica";
    public static final String KEY_LAYOUT_LEICA = "key_layout_leica";
    public static final String KEY_LOGO_LEICA = "key_logo_leica";
    public static final String KEY_LOGO_CUS_LEICA = "key_logo_cus_leica";
    public static final String KEY_TIME_LEICA = "key_time_leica";
    public static final String KEY_BRAND_LEICA = "key_device_leica";
    public static final String KEY_MODEL_LEICA = "key_model_leica";
    public static final String KEY_CONFIG_LEICA = "key_config_leica";
    public static final String KEY_LOCATION_LEICA = "key_location_leica";
    public static final String KEY_MM_LEICA = "key_mm_leica";
    public static final String KEY_F_LEICA = "key_f_leica";
    public static final String KEY_S_LEICA = "key_s_leica";
    public static final String KEY_ISO_LEICA = "key_iso_leica";
    public static final String CFG_LOGO_HIDE_LEICA = "cfg_logo_hide_leica";
    public static final String CFG_BRAND_HIDE_LEICA = "cfg_brand_hide_leica";
    public static final String CFG_MODEL_HIDE_LEICA = "cfg_model_hide_leica";
    public static final String CFG_LOCATION_HIDE_LEICA = "cfg_location_hide_leica";
    LeicaCfgDao dao;
    /**
     * In-memory mirror of the table in the order findAllData returns. The positions passed to
     * check and returned by the lookup methods index into this list.
     */
    List<LeicaCfg> templateList;
    ExecutorService executorService;
    /**
     * Bound to the main looper, so getLogoDrawableAsync can hand results back on the UI thread.
     */
    Handler handler;
    Context context;

    public LeicaPresenter(Context context) {
        this.context = context;
        init();
    }

    /**
     * dao must be assigned before initTemplate runs, because initTemplate queries it straight
     * away.
     */
    private void init() {
        dao = SUNApplication.db.leicaCfgDao();
        // A single worker thread, so logo loads run one at a time, in the order they were
        // submitted. The thread ends after a minute idle, so a presenter that is dropped leaves no
        // live thread behind.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        executor.allowCoreThreadTimeOut(true);
        executorService = executor;
        handler = new Handler(Looper.getMainLooper());
        initTemplate();
    }

    private void initTemplate() {
        if (templateList == null) {
            templateList = new ArrayList<>();
        }
        // Cleared first so that running this again reloads the list instead of appending
        // duplicates.
        templateList.clear();
        List<LeicaCfg> allData = dao.findAllData();
        // An empty table gets one default template, which createDefTemplate also inserts into the
        // database. This leaves the list with at least one entry.
        if (allData.size() == 0) {
            allData.add(createDefTemplate());
        }
        templateList.addAll(allData);
    }

    private LeicaCfg createDefTemplate() {
        LeicaCfg cfg = new LeicaCfg();
        // Each cast assumes the value stored under the key has the same type as the default passed
        // in; a stored value of another type makes the cast throw.
        cfg.size = (int) SPUtils.get(context, KEY_LAYOUT_LEICA, LeicaCfg.SIZE_L);
        cfg.logoResId = (int) SPUtils.get(context, KEY_LOGO_LEICA, R.drawable.ic_leica_32);
        cfg.logoCus = (String) SPUtils.get(context, KEY_LOGO_CUS_LEICA, "");
        cfg.brand = (String) SPUtils.get(context, KEY_BRAND_LEICA, "");
        cfg.model = (String) SPUtils.get(context, KEY_MODEL_LEICA, "");
        cfg.time = (String) SPUtils.get(context, KEY_TIME_LEICA, "");
        cfg.config = (String) SPUtils.get(context, KEY_CONFIG_LEICA, "");
        cfg.location = (String) SPUtils.get(context, KEY_LOCATION_LEICA, "");
        cfg.mm = (String) SPUtils.get(context, KEY_MM_LEICA, "");
        cfg.f = (String) SPUtils.get(context, KEY_F_LEICA, "");
        cfg.s = (String) SPUtils.get(context, KEY_S_LEICA, "");
        cfg.iso = (String) SPUtils.get(context, KEY_ISO_LEICA, "");
        cfg.cardColor = ((int) SPUtils.get(context, KEY_BG_LEICA, Color.WHITE));
        cfg.brandHide = isBrandHide() ? 1 : 0;
        // The logo always starts visible; unlike the other hide flags, no preference is read for
        // it.
        cfg.logoHide = 0;
        cfg.modelHide = isModelHide() ? 1 : 0;
        cfg.locationHide = isLocationHide() ? 1 : 0;
        // Marked checked so getCheckedPosition finds it as the template in use.
        cfg.isChecked = 1;
        cfg.templateName = context.getString(R.string.template) + "1";
        // The first returned row id is stored on the object, so later update and delete calls by
        // id reach this row.
        cfg.id = (int) dao.insertData(cfg)[0];
        return cfg;
    }

    /**
     * Returns the index of the first entry whose isChecked is 1. If none is checked, it returns 0,
     * so callers fall back to the first template.
     */
    public int getCheckedPosition() {
        for (int i = 0; i < templateList.size(); i++) {
            if (templateList.get(i).isChecked == 1) {
                return i;
            }
        }
        return 0;
    }

    public LeicaCfg getCurrCfg() {
        // Relies on templateList being non-empty, which initTemplate arranges at construction.
        return templateList.get(getCheckedPosition());
    }

    public List<LeicaCfg> getTemplateList() {
        return templateList;
    }

    /**
     * The old flag is cleared before the new one is set, so checking the current position leaves
     * it at 1. All templates are written back in one update, which keeps the database flags in
     * step with the list.
     */
    public void check(int position) {
        int checkedPosition = getCheckedPosition();
        templateList.get(checkedPosition).isChecked = 0;
        templateList.get(position).isChecked = 1;
        dao.update(templateList.toArray(new LeicaCfg[0]));
    }

    public LeicaCfg getTemplateById(int id) {
        // Reads the row from the database, not from templateList, so unsaved edits to a list entry
        // are not reflected.
        return dao.findById(id);
    }

    /**
     * Compares the boxed id by unboxing it. An id that is not in the list yields 0, the same as
     * the first entry.
     */
    public int getPositionByTempId(int templateId) {
        for (int i = 0; i < templateList.size(); i++) {
            if (templateList.get(i).id == templateId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Removes the entry from the list and then the row by id. No other template is marked checked,
     * so if the removed one was checked, getCheckedPosition falls back to position 0.
     */
    public void deleteTemplate(LeicaCfg cfg) {
        templateList.remove(getPositionByTempId(cfg.id));
        dao.delete(cfg.id);
    }

    public void updateCfg() {
        // Only the checked template is written; changes to other list entries stay unsaved until
        // check() or another update runs.
        dao.update(getCurrCfg());
    }

    /**
     * These preference flags are read only when the default template is built; templates keep
     * their own hide fields afterwards.
     */
    public boolean isBrandHide() {
        return (boolean) SPUtils.get(context, CFG_BRAND_HIDE_LEICA, false);
    }

    public boolean isModelHide() {
        return (boolean) SPUtils.get(context, CFG_MODEL_HIDE_LEICA, false);
    }

    public boolean isLocationHide() {
        return (boolean) SPUtils.get(context, CFG_LOCATION_HIDE_LEICA, false);
    }

    /**
     * Builds an unsaved template; it is neither inserted nor added to templateList, so the caller
     * must store it.
     */
    public static LeicaCfg createNewTemplate(Context context) {
        LeicaCfg cfg = new LeicaCfg();
        List<LeicaCfg> allData = SUNApplication.db.leicaCfgDao().findAllData();
        if (allData.size() > 0) {
            // The name number is the id of the last returned row plus one. For example, a last id
            // of 4 produces the template string followed by 5.
            cfg.templateName = context.getString(R.string.template) + (allData.get(allData.size() - 1).id + 1);
        } else {
            cfg.templateName = context.getString(R.string.template) + "1";
        }
        // Fields not set here keep Java defaults: all flags 0 (shown, upright, unchecked) and text
        // fields null.
        cfg.cardColor = Color.WHITE;
        cfg.size = LeicaCfg.SIZE_L;
        cfg.logoResId = R.drawable.ic_leica_32;
        return cfg;
    }

    /**
     * Any failure to read the source, write the file or save EXIF propagates as an exception to
     * the caller.
     */
    public static void saveToAlbum(AppCompatActivity context, LeicaBean bean) throws Exception {
        // 两边各留出16dp的白边
        int maskUIWidth = DPUtils.getScreenWidth() - DPUtils.convertDpToPx(context, 16 + 16);
        int imageRealWidth = 0;
        int imageRealHeight = 0;
        int degree = 0;
        // 缩放比例
        float scale = 1;
        // When the bean carries dimensions, the EXIF rotation decides which side becomes the
        // upright width. A 4000x3000 image tagged 90° becomes 3000 wide and 4000 tall, so scale =
        // maskUIWidth / 3000.
        if (bean.imgHeight > 0) {
            degree = BitmapUtils.getBitmapDegree(bean.exif);
            if (degree == 90 || degree == 270) {
                imageRealWidth = bean.imgHeight;
                imageRealHeight = bean.imgWidth;
                scale = ((float) maskUIWidth) / (float) bean.imgHeight;
            } else {
                imageRealWidth = bean.imgWidth;
                imageRealHeight = bean.imgHeight;
                scale = ((float) maskUIWidth) / (float) bean.imgWidth;
            }

        } else {
            // Fallback when the bean has no height. Here degree stays 0, so the decoded bitmap is
            // drawn without rotation.
            int[] sizeByUri = BitmapUtils.getSizeByUri(context, bean.uri);
            if (sizeByUri[0] > 0 && sizeByUri[1] > 0) {
                imageRealWidth = sizeByUri[0];
                imageRealHeight = sizeByUri[1];
                scale = ((float) maskUIWidth) / (float) imageRealWidth;
            }
        }
        // 没拿到宽高，不用保存
        if (imageRealWidth == 0 || imageRealHeight == 0) {
            return;
        }
        // 宽度按照图片尺寸，高度 = 水印 + 图片 缩放后的高度
        int maskUIHeight = 0;
        if (bean.size == LeicaCfg.SIZE_L) {
            maskUIHeight = DPUtils.convertDpToPx(context, 52);
        } else if (bean.size == LeicaCfg.SIZE_M) {
            maskUIHeight = DPUtils.convertDpToPx(context, 39);
        } else {
            maskUIHeight = DPUtils.convertDpToPx(context, 26);
        }
        int targetBitmapWidth = imageRealWidth;
        // 除以缩放比例
        int targetBitmapHeight = (int) ((float) maskUIHeight / scale) + imageRealHeight;
        // At 4 bytes per pixel, the 4000x3624 example needs about 58 million bytes for this bitmap
        // alone.
        Bitmap targetBitmap = Bitmap.createBitmap(targetBitmapWidth, targetBitmapHeight, Bitmap.Config.ARGB_8888);
        Bitmap sourceBitmap;
        // try-with-resources closes the stream once decoding finishes, whether or not it succeeds.
        try (InputStream in = context.getContentResolver().openInputStream(bean.uri)) {
            sourceBitmap = BitmapFactory.decodeStream(in);
        }
        // Rotation makes the drawn pixels upright, matching the swapped width and height chosen
        // above for 90 and 270.
        if (degree == 90 || degree == 180 || degree == 270) {
            sourceBitmap = BitmapUtils.rotateBitmapByDegree(sourceBitmap, degree);
        }
        Canvas canvas = new Canvas(targetBitmap);
        Paint photoPaint = new Paint();
        photoPaint.setAntiAlias(true);
        // canvas画布也要设置底色
        canvas.drawColor(bean.cardColor);
        // 绘制照片
        canvas.drawBitmap(sourceBitmap, 0, 0, photoPaint);
        // 绘制水印
        Bitmap maskBitmap = createMask(context, bean, targetBitmapWidth, maskUIWidth, maskUIHeight);
        // Placed at y = imageRealHeight, directly under the photo, filling the extra height added
        // above.
        canvas.drawBitmap(maskBitmap, 0, imageRealHeight, photoPaint);
        canvas.save();
        // The current time in milliseconds becomes the file name and is reused below to build the
        // path for updateAlbum.
        String fileName = System.currentTimeMillis() + ".jpg";
        Uri uri = FileUtils.saveBitmapToDCIM(context, targetBitmap, fileName);
        // Selected tags are copied from the source onto the saved file. Orientation is not among
        // them, since the pixels are already upright. The descriptor is closed once they are
        // saved, or when writing them fails.
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "rw", null)) {
            ExifInterface exifInterface = new ExifInterface(pfd.getFileDescriptor());
            exifInterface.setAttribute(ExifInterface.TAG_DATETIME, bean.exif.getAttribute(ExifInterface.TAG_DATETIME));
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE, bean.exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE));
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, bean.exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE));
            exifInterface.setAttribute(ExifInterface.TAG_EXPOSURE_TIME, bean.exif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME));
            exifInterface.setAttribute(ExifInterface.TAG_FOCAL_LENGTH, bean.exif.getAttribute(ExifInterface.TAG_FOCAL_LENGTH));
            exifInterface.setAttribute(ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM, bean.exif.getAttribute(ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM));
            exifInterface.setAttribute(ExifInterface.TAG_F_NUMBER, bean.exif.getAttribute(ExifInterface.TAG_F_NUMBER));
            exifInterface.setAttribute(ExifInterface.TAG_MAX_APERTURE_VALUE, bean.exif.getAttribute(ExifInterface.TAG_MAX_APERTURE_VALUE));
            exifInterface.setAttribute(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY, bean.exif.getAttribute(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY));
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, bean.exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF));
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, bean.exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF));
            exifInterface.setAttribute(ExifInterface.TAG_MAKE, bean.exif.getAttribute(ExifInterface.TAG_MAKE));
            exifInterface.setAttribute(ExifInterface.TAG_MODEL, bean.exif.getAttribute(ExifInterface.TAG_MODEL));
            exifInterface.setAttribute(ExifInterface.TAG_GPS_ALTITUDE, bean.exif.getAttribute(ExifInterface.TAG_GPS_ALTITUDE));
            exifInterface.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, bean.exif.getAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF));
            exifInterface.setAttribute(ExifInterface.TAG_SOFTWARE, bean.exif.getAttribute(ExifInterface.TAG_SOFTWARE));
            exifInterface.setAttribute(ExifInterface.TAG_EXPOSURE_BIAS_VALUE, bean.exif.getAttribute(ExifInterface.TAG_EXPOSURE_BIAS_VALUE));
            exifInterface.setAttribute(ExifInterface.TAG_WHITE_BALANCE, bean.exif.getAttribute(ExifInterface.TAG_WHITE_BALANCE));
            // Rewrites the tags into the saved JPEG through the descriptor, which is why it was
            // opened in "rw" mode.
            exifInterface.saveAttributes();
        }
        // 图片保存相册后，需要更新相册
        BitmapUtils.updateAlbum(context, Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_DCIM + "/" + fileName, uri);
        // Recycled only after the file has been saved and its tags written.
        targetBitmap.recycle();
    }

    /**
     * 生成水印
     */
    public static Bitmap createMask(AppCompatActivity context, LeicaBean bean, int imageRealWidth, int maskUIWidth, int maskUIHeight) {
        // Ratio of the photo's pixel width to the on-screen mask width. For example, 4000 / 1000
        // gives 4, and every view size below is multiplied by it.
        float scale = (float) imageRealWidth / (float) maskUIWidth;
        ViewBinding binding = null;
        FrameLayout root = null;
        TextView device = null;
        TextView config = null;
        FrameLayout flMask = null;
        TextView time = null;
        View divider = null;
        TextView loc = null;
        ImageView logo = null;
        // The three bindings expose the same view names, so the locals let the code below treat
        // all three sizes alike.
        if (bean.size == LeicaCfg.SIZE_L) {
            binding = MaskLeicaLBinding.inflate(context.getLayoutInflater());
            MaskLeicaLBinding l = (MaskLeicaLBinding) binding;
            root = l.getRoot();
            device = l.device;
            config = l.config;
            flMask = l.flMask;
            time = l.time;
            divider = l.divider;
            loc = l.location;
            logo = l.icLogo;
        } else if (bean.size == LeicaCfg.SIZE_M) {
            binding = MaskLeicaMBinding.inflate(context.getLayoutInflater());
            MaskLeicaMBinding l = (MaskLeicaMBinding) binding;
            root = l.getRoot();
            device = l.device;
            config = l.config;
            flMask = l.flMask;
            time = l.time;
            divider = l.divider;
            loc = l.location;
            logo = l.icLogo;
        } else {
            binding = MaskLeicaSBinding.inflate(context.getLayoutInflater());
            MaskLeicaSBinding l = (MaskLeicaSBinding) binding;
            root = l.getRoot();
            device = l.device;
            config = l.config;
            flMask = l.flMask;
            time = l.time;
            divider = l.divider;
            loc = l.location;
            logo = l.icLogo;
        }
        device.setText(bean.getDeviceDisplay());
        String timeStr = bean.getDateTimeDisplay();
        String locationStr = bean.getLeicaLocationDisplay();
        int dividerHeight = 0;
        float configTextSize = 0, deviceTextSize = 0;
        // Text sizes are in sp and divider heights in dp, and each card size uses its own set.
        // They are chosen before the scale is applied.
        if (bean.size == LeicaCfg.SIZE_L) {
            configTextSize = 12;
            deviceTextSize = 10;
            dividerHeight = DPUtils.convertDpToPx(context, 24);
        } else if (bean.size == LeicaCfg.SIZE_M) {
            configTextSize = 9;
            deviceTextSize = 7.5f;
            dividerHeight = DPUtils.convertDpToPx(context, 18);
        } else {
            configTextSize = 6;
            deviceTextSize = 5;
            dividerHeight = DPUtils.convertDpToPx(context, 12);
        }
        // 地址为空展示时间，有地址展示地址和时间
        if (TextUtils.isEmpty(locationStr)) {
            time.setText("");
            time.setVisibility(View.GONE);
            loc.setText(timeStr);
            // With the time moved into the location slot, the device line uses the larger
            // configTextSize.
            device.setTextSize(COMPLEX_UNIT_SP, configTextSize);
            // The location view holds the time in this branch, so the date-hide flag hides that
            // view.
            loc.setVisibility(bean.isDateHide ? View.GONE : View.VISIBLE);
        } else {
            time.setText(timeStr);
            time.setVisibility(View.VISIBLE);
            loc.setText(locationStr);
            device.setTextSize(COMPLEX_UNIT_SP, deviceTextSize);
            time.setVisibility(bean.isDateHide ? View.GONE : View.VISIBLE);
        }
        // 90% of the divider height. For example, 24 dp at density 3 is 72 px, which becomes (int)
        // 64.8 = 64.
        int shortDividerHeight = (int) (0.9f * dividerHeight);
        if (TextUtils.isEmpty(locationStr) && (bean.isDateHide)) {
            // 地址为空且日期隐藏，只剩一行文字，分割线缩短
            config.setTextSize(configTextSize);
            divider.getLayoutParams().height = shortDividerHeight;
        } else {
            config.setTextSize(deviceTextSize);
            divider.getLayoutParams().height = dividerHeight;
        }
        config.setText(bean.getLeicaConfigDisplay());
        flMask.setBackgroundColor(bean.cardColor);
        // Only an exact white card gets black device and parameter text; any other color gets
        // white text. Time and location keep their layout colors.
        if (bean.cardColor == Color.WHITE) {
            device.setTextColor(Color.BLACK);
            config.setTextColor(Color.BLACK);
        } else {
            device.setTextColor(Color.WHITE);
            config.setTextColor(Color.WHITE);
        }
        int paddingLeft = (int) (flMask.getPaddingLeft() * scale);
        int paddingRight = (int) (flMask.getPaddingRight() * scale);
        // Matches the strip height added in saveToAlbum. For example, 156 × 4 = 624 px, the same
        // as 156 / 0.25.
        int scaleMaskHeight = (int) ((float) maskUIHeight * scale);
        flMask.setLayoutParams(new ViewGroup.LayoutParams(imageRealWidth, scaleMaskHeight));
        // 缩放左右padding
        flMask.setPadding(paddingLeft, 0, paddingRight, 0);
        // 设备名字号
        device.setTextSize(COMPLEX_UNIT_PX, device.getTextSize() * scale);
        // 日期距离上面的间隔
        LinearLayout.LayoutParams timeLayoutParams = (LinearLayout.LayoutParams) time.getLayoutParams();
        timeLayoutParams.topMargin = (int) ((float) timeLayoutParams.topMargin * scale);
        // 日期字号
        time.setLayoutParams(timeLayoutParams);
        time.setTextSize(COMPLEX_UNIT_PX, time.getTextSize() * scale);
        ViewGroup.LayoutParams logoLayoutParams = logo.getLayoutParams();
        Drawable drawable;
        // A file path takes priority. SVG files load through VectorLoader, and other files are
        // decoded as a bitmap. Without a path, the resource id is used.
        if (!TextUtils.isEmpty(bean.logo.logoPath)) {
            if (FileUtils.isSVGFile(bean.logo.logoPath)) {
                drawable = VectorLoader.init().with(context).loadSync(bean.logo.logoPath);
            } else {
                Bitmap bm = BitmapFactory.decodeFile(bean.logo.logoPath);
                drawable = new BitmapDrawable(context.getResources(), bm);

            }
        } else {
            drawable = ContextCompat.getDrawable(context, bean.logo.logoResId);
            // 纯黑色水印，需要将logo置为白色
            if (bean.cardColor == LeicaBean.BLACK) {
                if (BitmapUtils.isBlackLogo(bean.logo.logoResId)) {
                    logo.setColorFilter(Color.WHITE);
                }
            }
        }
        // logo
        logoLayoutParams.width = (int) (getLogoWidth(logoLayoutParams.height, drawable, maskUIWidth) * scale);
        logoLayoutParams.height = (int) (logoLayoutParams.height * scale);
        logo.setLayoutParams(logoLayoutParams);
        // 分割线
        LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) divider.getLayoutParams();
        // Compound assignment multiplies by the float scale and truncates back to int, so
        // fractions of a pixel are dropped.
        dividerParams.width *= scale;
        dividerParams.height *= scale;
        dividerParams.leftMargin *= scale;
        dividerParams.rightMargin *= scale;
        divider.setLayoutParams(dividerParams);
        // 拍摄参数
        config.setTextSize(COMPLEX_UNIT_PX, config.getTextSize() * scale);
        // 地址
        loc.setTextSize(COMPLEX_UNIT_PX, loc.getTextSize() * scale);
        LinearLayout.LayoutParams locParams = (LinearLayout.LayoutParams) loc.getLayoutParams();
        locParams.topMargin *= scale;
        loc.setLayoutParams(locParams);
        // logo是否隐藏
        logo.setVisibility(bean.isLogoHide ? View.GONE : View.VISIBLE);
        // 日期、地址、参数都不显示时隐藏分割线
        if (bean.isDateHide && (bean.isLocationHide || TextUtils.isEmpty(locationStr)) && (bean.isConfigHide)) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(bean.isLogoHide ? View.GONE : View.VISIBLE);
        }
        // 设备名是否隐藏
        if (TextUtils.isEmpty(bean.getDeviceDisplay())) {
            device.setVisibility(View.GONE);
        } else {
            device.setVisibility(View.VISIBLE);
        }
        // config's visibility depends only on its own flag, while device depends on whether its
        // text is empty.
        config.setVisibility(bean.isConfigHide ? View.GONE : View.VISIBLE);
        // 斜体
        if (bean.isLeftTopItalic) {
            // Each of the four text views always gets bold, and its own corner flag adds italic.
            device.setTypeface(bean.typeface, Typeface.BOLD | Typeface.ITALIC);
        } else {
            device.setTypeface(bean.typeface, Typeface.BOLD);
        }
        if (bean.isRightTopItalic) {
            config.setTypeface(bean.typeface, Typeface.BOLD | Typeface.ITALIC);
        } else {
            config.setTypeface(bean.typeface, Typeface.BOLD);
        }
        if (bean.isLeftBottomItalic) {
            time.setTypeface(bean.typeface, Typeface.BOLD | Typeface.ITALIC);
        } else {
            time.setTypeface(bean.typeface, Typeface.BOLD);
        }
        if (bean.isRightBottomItalic) {
            loc.setTypeface(bean.typeface, Typeface.BOLD | Typeface.ITALIC);
        } else {
            loc.setTypeface(bean.typeface, Typeface.BOLD);
        }
        logo.setImageDrawable(drawable);
        // The root is given the full pixel bounds of the strip before viewToBitmap draws it.
        root.measure(imageRealWidth, scaleMaskHeight);
        root.layout(0, 0, imageRealWidth, scaleMaskHeight);
        Bitmap bitmap = BitmapUtils.viewToBitmap(root);
        // 解除logo对图片的引用
        // A logo decoded from the user's file belongs to this mask alone and is freed here; a
        // built-in one shares its bitmap with the resources.
        if (drawable instanceof BitmapDrawable) {
            // The view's drawable is replaced before the bitmap is recycled, so the view never
            // refers to a recycled bitmap.
            logo.setImageDrawable(new ColorDrawable(Color.BLACK));
            Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
            if (bm != null && !TextUtils.isEmpty(bean.logo.logoPath)) {
                bm.recycle();
            }
        }
        return bitmap;
    }

    /**
     * 更新Logo等比大小
     *
     * @param logoUIHeight logo在界面上的高度
     * @param logo
     * @param maskUIWidth  水印宽度
     */
    public static int getLogoWidth(int logoUIHeight, Drawable logo, int maskUIWidth) {
        // Width follows the drawable's aspect ratio at the given height. For example, a 200x40
        // logo at height 20 gives 100.
        int intrinsicWidth = logo.getIntrinsicWidth();
        int intrinsicHeight = logo.getIntrinsicHeight();
        int width = (int) ((float) intrinsicWidth * ((float) logoUIHeight / (float) intrinsicHeight));
        // 宽logo最大为水印宽度的30%，其余最大10%
        int max = intrinsicWidth / intrinsicHeight > 10 ? (int) ((float) maskUIWidth * 0.3) : (int) ((float) maskUIWidth * 0.1);
        return Math.min(width, max);
    }

    /**
     * Loads the logo the same way as createMask but without the tint. The single worker runs
     * requests in order, and the handler posts each result to the main thread.
     */
    public void getLogoDrawableAsync(LogoBean logoBean, LogoLoadCallback callback) {
        executorService.execute(() -> {
            Drawable drawable;
            if (!TextUtils.isEmpty(logoBean.logoPath)) {
                if (FileUtils.isSVGFile(logoBean.logoPath)) {
                    drawable = VectorLoader.init().with(context).loadSync(logoBean.logoPath);
                } else {
                    Bitmap bm = BitmapFactory.decodeFile(logoBean.logoPath);
                    drawable = new BitmapDrawable(context.getResources(), bm);
                }
            } else {
                drawable = ContextCompat.getDrawable(context, logoBean.logoResId);
            }
            handler.post(() -> {
                callback.onLoadDrawable(drawable);
            });
        });
    }
}
