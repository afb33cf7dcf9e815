package sun.jyc.cwm.ui.sony.presenter;

import static androidx.exifinterface.media.ExifInterface.TAG_DATETIME;
import static androidx.exifinterface.media.ExifInterface.TAG_EXPOSURE_BIAS_VALUE;
import static androidx.exifinterface.media.ExifInterface.TAG_EXPOSURE_TIME;
import static androidx.exifinterface.media.ExifInterface.TAG_FOCAL_LENGTH;
import static androidx.exifinterface.media.ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM;
import static androidx.exifinterface.media.ExifInterface.TAG_F_NUMBER;
import static androidx.exifinterface.media.ExifInterface.TAG_GPS_ALTITUDE;
import static androidx.exifinterface.media.ExifInterface.TAG_GPS_ALTITUDE_REF;
import static androidx.exifinterface.media.ExifInterface.TAG_GPS_LATITUDE;
import static androidx.exifinterface.media.ExifInterface.TAG_GPS_LATITUDE_REF;
import static androidx.exifinterface.media.ExifInterface.TAG_GPS_LONGITUDE;
import static androidx.exifinterface.media.ExifInterface.TAG_GPS_LONGITUDE_REF;
import static androidx.exifinterface.media.ExifInterface.TAG_MAKE;
import static androidx.exifinterface.media.ExifInterface.TAG_MAX_APERTURE_VALUE;
import static androidx.exifinterface.media.ExifInterface.TAG_MODEL;
import static androidx.exifinterface.media.ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY;
import static androidx.exifinterface.media.ExifInterface.TAG_SOFTWARE;
import static androidx.exifinterface.media.ExifInterface.TAG_WHITE_BALANCE;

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
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Size;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import sun.jyc.cwm.R;
import sun.jyc.cwm.common.SUNApplication;
import sun.jyc.cwm.databinding.ItemCardSony1CenterLBinding;
import sun.jyc.cwm.databinding.ItemCardSony1CenterMBinding;
import sun.jyc.cwm.databinding.ItemCardSony1CenterSBinding;
import sun.jyc.cwm.databinding.ItemCardSony1LeftLBinding;
import sun.jyc.cwm.databinding.ItemCardSony1LeftMBinding;
import sun.jyc.cwm.databinding.ItemCardSony1LeftSBinding;
import sun.jyc.cwm.databinding.ItemCardSony1RightLBinding;
import sun.jyc.cwm.databinding.ItemCardSony1RightMBinding;
import sun.jyc.cwm.databinding.ItemCardSony1RightSBinding;
import sun.jyc.cwm.databinding.ItemCardSony2LBinding;
import sun.jyc.cwm.databinding.ItemCardSony2MBinding;
import sun.jyc.cwm.databinding.ItemCardSony2SBinding;
import sun.jyc.cwm.databinding.ItemCardSony3LBinding;
import sun.jyc.cwm.databinding.ItemCardSony3MBinding;
import sun.jyc.cwm.databinding.ItemCardSony3SBinding;
import sun.jyc.cwm.event.CopyrightEditEvent;
import sun.jyc.cwm.room.LogoBean;
import sun.jyc.cwm.room.SonyCfgDao;
import sun.jyc.cwm.svg.VectorLoader;
import sun.jyc.cwm.ui.hb.LogoLoadCallback;
import sun.jyc.cwm.ui.sony.adapter.SonyAdapter;
import sun.jyc.cwm.ui.sony.bean.CopyrightBean;
import sun.jyc.cwm.ui.sony.bean.SonyCfg;
import sun.jyc.cwm.ui.sony.bean.SonyItem;
import sun.jyc.cwm.util.BitmapUtils;
import sun.jyc.cwm.util.DPUtils;
import sun.jyc.cwm.util.FileUtils;

/**
 * Instance methods work on templateList and keep the DAO rows in step with it. Static methods need
 * no instance and reach the database through SUNApplication.db.
 */
public class SonyPresenter {
    /**
     * Used for resources and template names, and captured by the worker-thread logo loads in
     * getLogoDrawableAsync.
     */
    Context context;
    /**
     * In-memory copy of the stored templates, in the order findAllData returns them. Positions
     * passed to check and returned by getCheckedPosition index into this list. After init it holds
     * at least one entry.
     */
    List<SonyCfg> templateList;
    /**
     * Template DAO taken from the application database in init.
     */
    SonyCfgDao dao;
    /**
     * Runs getLogoDrawableAsync loads off the calling thread.
     */
    ExecutorService executorService;
    /**
     * Bound to the main looper, so every logo callback is delivered on the UI thread.
     */
    Handler handler;


    /**
     * The constructor reads the database and may insert a default row, all synchronously on the
     * caller's thread.
     */
    public SonyPresenter(Context context) {
        this.context = context;
        init();
    }

    /**
     * The DAO must be set before initTemplate, which reads it and may insert through it.
     */
    private void init() {
        dao = SUNApplication.db.sonyCfgDao();
        // A single worker thread runs the async logo loads one at a time, in the order they are
        // submitted. It ends after a minute idle, so a presenter that is dropped leaves no live
        // thread behind.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        executor.allowCoreThreadTimeOut(true);
        executorService = executor;
        // Loads run on the worker thread, but callbacks are posted here so they can touch views.
        handler = new Handler(Looper.getMainLooper());
        // Runs last because it needs dao.
        initTemplate();
    }

    /**
     * Can be called again to reload: an existing list object is reused and emptied, so any caller
     * holding the list from getTemplateList sees the new contents.
     */
    private void initTemplate() {
        if (templateList == null) {
            templateList = new ArrayList<>();
        }
        templateList.clear();
        // The returned list is added to just below, so the default template joins it before it is
        // copied into templateList.
        List<SonyCfg> dbTemplate = dao.findAllData();
        // An empty table gets one default template, stored at once. This keeps getCurrCfg's index
        // valid, because getCheckedPosition falls back to position 0.
        if (dbTemplate.size() == 0) {
            dbTemplate.add(createDefTemplate());
        }
        templateList.addAll(dbTemplate);
    }

    private SonyCfg createDefTemplate() {
        SonyCfg defTemplate = new SonyCfg();
        defTemplate.size = SonyCfg.SIZE_L;
        defTemplate.style = SonyCfg.STYLE1;
        // Stores the resource's entry name rather than its integer id.
        defTemplate.logoResName = context.getResources().getResourceEntryName(R.drawable.ic_xperia_32);
        defTemplate.logoCus = "";
        defTemplate.brand = "";
        defTemplate.model = "";
        defTemplate.time = "";
        defTemplate.config = "";
        defTemplate.location = "";
        defTemplate.mm = "";
        defTemplate.f = "";
        defTemplate.s = "";
        defTemplate.iso = "";
        defTemplate.color = Color.WHITE;
        defTemplate.brandHide = 0;
        defTemplate.logoHide = 0;
        defTemplate.modelHide = 0;
        defTemplate.isChecked = 1;
        defTemplate.align = SonyCfg.ALIGN_CENTER;
        defTemplate.line1Type = SonyCfg.LINE_TAKEN_WITH;
        defTemplate.line2Type = SonyCfg.LINE_COPYRIGHT;
        defTemplate.templateName = context.getString(R.string.template) + "1";
        // insertData returns the new row ids; the single inserted row's id is narrowed to int and
        // written back, so later update and delete calls match this row.
        defTemplate.id = (int) dao.insertData(defTemplate)[0];
        return defTemplate;
    }

    /**
     * Returns the index of the first template with isChecked == 1. If none is checked it returns
     * 0, which callers then use as the current template.
     */
    public int getCheckedPosition() {
        for (int i = 0; i < templateList.size(); i++) {
            if (templateList.get(i).isChecked == 1) {
                return i;
            }
        }
        // With no checked entry this is 0. getCurrCfg then reads the first template and expects
        // the list to be non-empty.
        return 0;
    }

    /**
     * Resolves through getCheckedPosition, so it returns the first checked template or, if none is
     * checked, the first one.
     */
    public SonyCfg getCurrCfg() {
        return templateList.get(getCheckedPosition());
    }

    /**
     * Reads the row from the DAO, not from templateList. In-memory edits not yet passed to
     * updateCfg or check are not reflected.
     */
    public SonyCfg getTemplateById(int tempId) {
        return dao.findById(tempId);
    }

    /**
     * Returns the live list, not a copy, so callers see later check, delete and reload changes.
     */
    public List<SonyCfg> getTemplateList() {
        return templateList;
    }

    /**
     * Moves the checked flag to position and then writes every template back. If position is
     * already checked, its flag is cleared and set again, so it stays checked.
     */
    public void check(int position) {
        int prevPosition = getCheckedPosition();
        // Only the first checked entry is cleared. This keeps a single checked template as long as
        // there was at most one before.
        templateList.get(prevPosition).isChecked = 0;
        templateList.get(position).isChecked = 1;
        // The whole list is written in one update call, so the old and the new checked rows are
        // stored together.
        dao.update(templateList.toArray(new SonyCfg[0]));
    }

    /**
     * Linear search by id. It returns 0 when no template has tempId, so callers get the first
     * position in that case.
     */
    public int getPositionByTempId(int tempId) {
        for (int i = 0; i < templateList.size(); i++) {
            if (templateList.get(i).id == tempId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Removes by the index getPositionByTempId finds, and then deletes the row by id. The template
     * is expected to be in templateList. If it was the checked one, getCheckedPosition falls back
     * to index 0 afterwards.
     */
    public void deleteTemplate(SonyCfg deleteTemplate) {
        templateList.remove(getPositionByTempId(deleteTemplate.id));
        dao.delete(deleteTemplate.id);
    }

    /**
     * Stores only the checked template. Edits made to other list entries are not saved by this
     * call.
     */
    public void updateCfg() {
        dao.update(getCurrCfg());
    }

    /**
     * Creates a template with default fields but does not insert it; the caller must store it. The
     * name suffix is the last stored row's id plus one, not the row count. For example, stored ids
     * 1, 2 and 5 give the template string followed by 6.
     */
    public static SonyCfg createNewTemplate(Context context) {
        SonyCfg template = new SonyCfg();
        List<SonyCfg> cfgList = SUNApplication.db.sonyCfgDao().findAllData();
        if (cfgList.size() > 0) {
            // Takes the last element of findAllData's order, so the suffix depends on that order.
            template.templateName = context.getString(R.string.template) + (cfgList.get(cfgList.size() - 1).id + 1);
        } else {
            template.templateName = context.getString(R.string.template) + "1";
        }
        template.color = Color.WHITE;
        template.style = SonyCfg.STYLE1;
        template.size = SonyCfg.SIZE_L;
        template.line1Type = SonyCfg.LINE_TAKEN_WITH;
        template.line2Type = SonyCfg.LINE_COPYRIGHT;
        template.logoScale = 1;
        template.align = SonyCfg.ALIGN_CENTER;
        template.logoResName = context.getResources().getResourceEntryName(R.drawable.ic_xperia_32);
        return template;
    }

    /**
     * Builds the final image: it decodes the full photo, rotates it upright, renders the watermark
     * at the photo's width and draws it over the bottom of the photo. It then saves a JPEG to
     * DCIM, copies selected EXIF tags into it and notifies the album. Decode and file errors are
     * thrown to the caller.
     */
    public static void saveToAlbum(AppCompatActivity activity, SonyItem sonyItem) throws Exception {
        int bitmapWidth;
        int screenWidth = DPUtils.getScreenWidth();
        int px32 = DPUtils.convertDpToPx(activity, 32);
        int contentWidth = screenWidth - px32;
        // The rotation comes from the photo's EXIF, so the pixels can be turned upright before the
        // width is read.
        int degree = BitmapUtils.getBitmapDegree(sonyItem.exif);
        Bitmap originBitmap;
        // Decodes the full-resolution image, not a sampled one. The stream is closed as soon as
        // decoding ends.
        try (InputStream in = activity.getContentResolver().openInputStream(sonyItem.uri)) {
            originBitmap = BitmapFactory.decodeStream(in);
        }
        // Only quarter turns are applied; any other degree, including 0, leaves the bitmap as
        // decoded.
        if (degree == 90 || degree == 180 || degree == 270) {
            originBitmap = BitmapUtils.rotateBitmapByDegree(originBitmap, degree);
        }
        bitmapWidth = originBitmap.getWidth();
        int bitmapHeight = originBitmap.getHeight();
        // Ratio of the photo width to the on-screen preview width, the screen width minus 32dp.
        // For example, a 1080px screen where 32dp is 96px gives 984. A 4000px-wide photo then
        // gives about 4.065, and every preview size in createMask is multiplied by it.
        float widthScale = (float) bitmapWidth / contentWidth;
        // Called after rotation, so the mask is built for the upright width.
        Bitmap mask = createMask(activity, sonyItem, bitmapWidth, widthScale);
        // The output is exactly the photo's size; the watermark is not added below the photo but
        // overlays its bottom strip.
        Bitmap dest = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dest);
        // The white fill shows only where the drawn photo has transparent pixels.
        canvas.drawColor(Color.WHITE);
        Paint pt = new Paint();
        pt.setAntiAlias(true);
        canvas.drawBitmap(originBitmap, 0, 0, pt);
        // The mask's top edge sits at bitmapHeight minus its height. For example, a 3000px-tall
        // photo with a 400px mask puts the mask at y = 2600, covering the last 400 rows.
        canvas.drawBitmap(mask, 0, bitmapHeight - mask.getHeight(), pt);
        canvas.save();

        // The current time in milliseconds is the file name, and the same name is used for the
        // album path below.
        String fileName = System.currentTimeMillis() + ".jpg";
        // The bitmap must be written first, because the EXIF block below opens this uri to add
        // tags to the saved file.
        Uri uri = FileUtils.saveBitmapToDCIM(activity, dest, fileName);
        // The descriptor is opened read-write because saveAttributes rewrites the JPEG in place
        // through it. It is closed once the tags are saved, or when writing them fails.
        try (ParcelFileDescriptor fileDescriptor = activity.getContentResolver().openFileDescriptor(uri, "rw", null)) {
            ExifInterface exifInterface = new ExifInterface(fileDescriptor.getFileDescriptor());
            // Eighteen tags are copied from the source EXIF; orientation is not one of them. The
            // pixels were already rotated above, so the saved file needs no rotation tag.
            exifInterface.setAttribute(TAG_DATETIME, sonyItem.exif.getAttribute(TAG_DATETIME));
            exifInterface.setAttribute(TAG_GPS_LATITUDE, sonyItem.exif.getAttribute(TAG_GPS_LATITUDE));
            exifInterface.setAttribute(TAG_GPS_LONGITUDE, sonyItem.exif.getAttribute(TAG_GPS_LONGITUDE));
            exifInterface.setAttribute(TAG_EXPOSURE_TIME, sonyItem.exif.getAttribute(TAG_EXPOSURE_TIME));
            exifInterface.setAttribute(TAG_FOCAL_LENGTH, sonyItem.exif.getAttribute(TAG_FOCAL_LENGTH));
            exifInterface.setAttribute(TAG_FOCAL_LENGTH_IN_35MM_FILM, sonyItem.exif.getAttribute(TAG_FOCAL_LENGTH_IN_35MM_FILM));
            exifInterface.setAttribute(TAG_F_NUMBER, sonyItem.exif.getAttribute(TAG_F_NUMBER));
            exifInterface.setAttribute(TAG_MAX_APERTURE_VALUE, sonyItem.exif.getAttribute(TAG_MAX_APERTURE_VALUE));
            exifInterface.setAttribute(TAG_PHOTOGRAPHIC_SENSITIVITY, sonyItem.exif.getAttribute(TAG_PHOTOGRAPHIC_SENSITIVITY));
            exifInterface.setAttribute(TAG_GPS_LATITUDE_REF, sonyItem.exif.getAttribute(TAG_GPS_LATITUDE_REF));
            exifInterface.setAttribute(TAG_GPS_LONGITUDE_REF, sonyItem.exif.getAttribute(TAG_GPS_LONGITUDE_REF));
            exifInterface.setAttribute(TAG_MAKE, sonyItem.exif.getAttribute(TAG_MAKE));
            exifInterface.setAttribute(TAG_MODEL, sonyItem.exif.getAttribute(TAG_MODEL));
            exifInterface.setAttribute(TAG_GPS_ALTITUDE, sonyItem.exif.getAttribute(TAG_GPS_ALTITUDE));
            exifInterface.setAttribute(TAG_GPS_ALTITUDE_REF, sonyItem.exif.getAttribute(TAG_GPS_ALTITUDE_REF));
            exifInterface.setAttribute(TAG_SOFTWARE, sonyItem.exif.getAttribute(TAG_SOFTWARE));
            exifInterface.setAttribute(TAG_EXPOSURE_BIAS_VALUE, sonyItem.exif.getAttribute(TAG_EXPOSURE_BIAS_VALUE));
            exifInterface.setAttribute(TAG_WHITE_BALANCE, sonyItem.exif.getAttribute(TAG_WHITE_BALANCE));
            exifInterface.saveAttributes();
        }
        // Passes the DCIM path built from the same fileName together with the uri returned by
        // saveBitmapToDCIM.
        BitmapUtils.updateAlbum(activity,
                Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + fileName, uri);
        // Frees the composed output after it has been saved and the album updated.
        dest.recycle();
    }

    /**
     * 创建摄影水印
     *
     * @param bitmapWidth      水印包含图片的宽度
     * @param widthScaleFactor 比例尺
     * @return 水印bitmap
     */
    public static Bitmap createMask(AppCompatActivity activity, SonyItem sonyItem, int bitmapWidth, float widthScaleFactor) {
        // createMask inflates one of fifteen card layouts and uses only its mask child. It first
        // styles that view in preview units and measures it at the preview width to find the strip
        // height. Then it multiplies paddings, margins, logo height and text sizes by
        // widthScaleFactor, measures and lays the view out exactly at bitmapWidth by maskHeight,
        // and captures it as a bitmap. Only one binding is ever non-null.
        ItemCardSony1CenterSBinding cardSony1CenterSBinding = null;
        ItemCardSony2LBinding cardSony2LBinding = null;
        ItemCardSony2MBinding cardSony2MBinding = null;
        ItemCardSony2SBinding cardSony2SBinding = null;
        ItemCardSony1CenterLBinding cardSony1CenterLBinding = null;
        ItemCardSony1CenterMBinding cardSony1CenterMBinding = null;
        ItemCardSony3LBinding cardSony3LBinding = null;
        ItemCardSony3MBinding cardSony3MBinding = null;
        ItemCardSony3SBinding cardSony3SBinding = null;
        ItemCardSony1LeftLBinding cardSony1LeftLBinding = null;
        ItemCardSony1LeftMBinding cardSony1LeftMBinding = null;
        ItemCardSony1LeftSBinding cardSony1LeftSBinding = null;
        ItemCardSony1RightLBinding cardSony1RightLBinding = null;
        ItemCardSony1RightMBinding cardSony1RightMBinding = null;
        ItemCardSony1RightSBinding cardSony1RightSBinding = null;

        TextView tvWaterMaskLine1;
        TextView tvWaterMaskLine2;
        View divider = null;
        ImageView ivWaterMaskLogo;
        View watermarkView;

        // The type is derived from size, style and alignment, and each case below inflates the
        // matching layout.
        int itemViewType = getItemViewType(sonyItem);
        switch (itemViewType) {
            case SonyAdapter.STYLE1_CENTER_L:
                cardSony1CenterLBinding = ItemCardSony1CenterLBinding.inflate(LayoutInflater.from(activity));
                tvWaterMaskLine1 = cardSony1CenterLBinding.mask.tvLine1;
                tvWaterMaskLine2 = cardSony1CenterLBinding.mask.tvLine2;
                ivWaterMaskLogo = cardSony1CenterLBinding.mask.icLogo;
                watermarkView = cardSony1CenterLBinding.mask.getRoot();
                break;
            case SonyAdapter.STYLE1_CENTER_M:
                cardSony1CenterMBinding = ItemCardSony1CenterMBinding.inflate(LayoutInflater.from(activity));
                tvWaterMaskLine1 = cardSony1CenterMBinding.mask.tvLine1;
                tvWaterMaskLine2 = cardSony1CenterMBinding.mask.tvLine2;
                ivWaterMaskLogo = cardSony1CenterMBinding.mask.icLogo;
                watermarkView = cardSony1CenterMBinding.mask.getRoot();
                break;
            case SonyAdapter.STYLE1_CENTER_S:
                cardSony1CenterSBinding = ItemCardSony1CenterSBinding.inflate(LayoutInflater.from(activity));
                tvWaterMaskLine1 = cardSony1CenterSBinding.mask.tvLine1;
                tvWaterMaskLine2 = cardSony1CenterSBinding.mask.tvLine2;
                ivWaterMaskLogo = cardSony1CenterSBinding.mask.icLogo;
                watermarkView = cardSony1CenterSBinding.mask.getRoot();
                break;

            case SonyAdapter.STYLE1_LEFT_L:
                cardSony1LeftLBinding = ItemCardSony1LeftLBinding.inflate(LayoutInflater.from(activity));
                tvWaterMaskLine1 = cardSony1LeftLBinding.mask.tvLine1;
                tvWaterMaskLine2 = cardSony1LeftLBinding.mask.tvLine2;
                ivWaterMaskLogo = cardSony1LeftLBinding.mask.icLogo;
                watermarkView = cardSony1LeftLBinding.mask.getRoot();
                break;
            case SonyAdapter.STYLE1_LEFT_M:
                cardSony1LeftMBinding = ItemCardSony1LeftMBinding.inflate(LayoutInflater.from(activity));
                tvWaterMaskLine1 = cardSony1LeftMBinding.mask.tvLine1;
                tvWaterMaskLine2 = cardSony1LeftMBinding.mask.tvLine2;
                ivWaterMaskLogo = cardSony1LeftMBinding.mask.icLogo;
                watermarkView = cardSony1LeftMBinding.mask.getRoot();
                break;
            case SonyAdapter.STYLE1_LEFT_S:
                cardSony1LeftSBinding = ItemCardSony1LeftSBinding.inflate(LayoutInflater.from(activity));
                tvWaterMaskLine1 = cardSony1LeftSBinding.mask.tvLine1;
                tvWaterMaskLine2 = cardSony1LeftSBinding.mask.tvLine2;
                ivWaterMaskLogo = cardSony1LeftSBinding.mask.icLogo;
                watermarkView = cardSony1LeftSBinding.mask.getRoot();
                break;

            case SonyAdapter.STYLE1_RIGHT_L:
                cardSony1RightLBinding = ItemCardSony1RightLBinding.inflate(LayoutInflater.from(activity));
                tvWaterMaskLine1 = cardSony1RightLBinding.mask.tvLine1;
                tvWaterMaskLine2 = cardSony1RightLBinding.mask.tvLine2;
                ivWaterMaskLogo = cardSony1RightLBinding.mask.icLogo;
                watermarkView = cardSony1RightLBinding.mask.getRoot();
                break;
            case SonyAdapter.STYLE1_RIGHT_M:
                cardSony1RightMBinding = ItemCardSony1RightMBinding.inflate(LayoutInflater.from(activity));
                tvWaterMaskLine1 = cardSony1RightMBinding.mask.tvLine1;
                tvWaterMaskLine2 = cardSony1RightMBinding.mask.tvLine2;
                ivWaterMaskLogo = cardSony1RightMBinding.mask.icLogo;
                watermarkView = cardSony1RightMBinding.mask.getRoot();
                break;
            case SonyAdapter.STYLE1_RIGHT_S:
                cardSony1RightSBinding = ItemCardSony1RightSBinding.inflate(LayoutInflater.from(activity));
                tvWaterMaskLine1 = cardSony1RightSBinding.mask.tvLine1;
                tvWaterMaskLine2 = cardSony1RightSBinding.mask.tvLine2;
                ivWaterMaskLogo = cardSony1RightSBinding.mask.icLogo;
                watermarkView = cardSony1RightSBinding.mask.getRoot();
                break;

            case SonyAdapter.STYLE2_L:
                cardSony2LBinding = ItemCardSony2LBinding.inflate(LayoutInflater.from(activity));
                tvWaterMaskLine1 = cardSony2LBinding.mask.tvLine1;
                tvWaterMaskLine2 = cardSony2LBinding.mask.tvLine2;
                ivWaterMaskLogo = cardSony2LBinding.mask.icLogo;
                watermarkView = cardSony2LBinding.mask.getRoot();
                break;
            case SonyAdapter.STYLE2_M:
                cardSony2MBinding = ItemCardSony2MBinding.inflate(LayoutInflater.from(activity));
                tvWaterMaskLine1 = cardSony2MBinding.mask.tvLine1;
                tvWaterMaskLine2 = cardSony2MBinding.mask.tvLine2;
                ivWaterMaskLogo = cardSony2MBinding.mask.icLogo;
                watermarkView = cardSony2MBinding.mask.getRoot();
                break;
            case SonyAdapter.STYLE2_S:
                cardSony2SBinding = ItemCardSony2SBinding.inflate(LayoutInflater.from(activity));
                tvWaterMaskLine1 = cardSony2SBinding.mask.tvLine1;
                tvWaterMaskLine2 = cardSony2SBinding.mask.tvLine2;
                ivWaterMaskLogo = cardSony2SBinding.mask.icLogo;
                watermarkView = cardSony2SBinding.mask.getRoot();
                break;

            case SonyAdapter.STYLE3_L:
                cardSony3LBinding = ItemCardSony3LBinding.inflate(LayoutInflater.from(activity));
                tvWaterMaskLine1 = cardSony3LBinding.mask.tvLine1;
                tvWaterMaskLine2 = cardSony3LBinding.mask.tvLine2;
                ivWaterMaskLogo = cardSony3LBinding.mask.icLogo;
                watermarkView = cardSony3LBinding.mask.getRoot();
                divider = cardSony3LBinding.mask.divider;
                break;
            case SonyAdapter.STYLE3_M:
                cardSony3MBinding = ItemCardSony3MBinding.inflate(LayoutInflater.from(activity));
                tvWaterMaskLine1 = cardSony3MBinding.mask.tvLine1;
                tvWaterMaskLine2 = cardSony3MBinding.mask.tvLine2;
                ivWaterMaskLogo = cardSony3MBinding.mask.icLogo;
                watermarkView = cardSony3MBinding.mask.getRoot();
                divider = cardSony3MBinding.mask.divider;
                break;
            // This covers STYLE3_S and every code without its own case. Only the style 3 layouts
            // (STYLE3_L, STYLE3_M and this one) have a divider, so divider stays null for all other
            // types.
            default:
                cardSony3SBinding = ItemCardSony3SBinding.inflate(LayoutInflater.from(activity));
                tvWaterMaskLine1 = cardSony3SBinding.mask.tvLine1;
                tvWaterMaskLine2 = cardSony3SBinding.mask.tvLine2;
                ivWaterMaskLogo = cardSony3SBinding.mask.icLogo;
                watermarkView = cardSony3SBinding.mask.getRoot();
                divider = cardSony3SBinding.mask.divider;
                break;
        }


        // These params are changed in place here and again after scaling, and they are reassigned
        // to the logo view once the drawable is known.
        ViewGroup.LayoutParams logoLayoutParams = ivWaterMaskLogo.getLayoutParams();
        // Set at preview size so the first measurement matches what the on-screen preview shows.
        logoLayoutParams.height = sonyItem.getLogoSize();
        // The tint applies only to built-in resource logos. A black bundled logo on white text
        // becomes white, and custom logo files are never tinted.
        if (TextUtils.isEmpty(sonyItem.logo.logoPath)) {
            if (sonyItem.color == Color.WHITE && BitmapUtils.isBlackLogo(sonyItem.logo.logoResId)) {
                ivWaterMaskLogo.setColorFilter(Color.WHITE);
            } else {
                ivWaterMaskLogo.clearColorFilter();
            }
        }
        // GONE, not INVISIBLE, so a hidden logo takes no room in the measured height.
        ivWaterMaskLogo.setVisibility(sonyItem.isLogoHide ? View.GONE : View.VISIBLE);
        // Only style 3 layouts set divider. It is hidden when there is no logo or no first line to
        // separate, and it takes the text colour.
        if (divider != null) {
            if (sonyItem.isLogoHide || sonyItem.line1Type == -1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
            divider.setBackgroundColor(sonyItem.color);
        }
        tvWaterMaskLine1.setTextColor(sonyItem.color);
        tvWaterMaskLine2.setTextColor(sonyItem.color);
        // The shadow uses a contrasting colour: black behind white text, white behind any other
        // colour.
        if (sonyItem.shadow == 1) {
            int shadowColor = sonyItem.color == Color.WHITE ? Color.BLACK : Color.WHITE;
            tvWaterMaskLine1.setShadowLayer(3F, 0.1F, 0.1F, shadowColor);
            tvWaterMaskLine2.setShadowLayer(3F, 0.1F, 0.1F, shadowColor);
        } else {
            // A zero radius removes any shadow layer, whatever colour is passed.
            tvWaterMaskLine1.setShadowLayer(0F, 0F, 0F, sonyItem.color);
            tvWaterMaskLine2.setShadowLayer(0F, 0F, 0F, sonyItem.color);
        }
        String line1Str = sonyItem.getLine1Str();
        String line2Str = sonyItem.getLine2Str();
        // A null or empty line becomes "", so the view never shows stale text.
        if (TextUtils.isEmpty(line1Str)) {
            tvWaterMaskLine1.setText("");
        } else {
            tvWaterMaskLine1.setText(line1Str);
        }

        if (TextUtils.isEmpty(line2Str)) {
            tvWaterMaskLine2.setText("");
        } else {
            tvWaterMaskLine2.setText(line2Str);
        }

        // A line type of -1 means the line is switched off. GONE removes it from layout, so it
        // also takes no height.
        if (sonyItem.line1Type == -1) {
            tvWaterMaskLine1.setVisibility(View.GONE);
        } else {
            tvWaterMaskLine1.setVisibility(View.VISIBLE);
        }

        if (sonyItem.line2Type == -1) {
            tvWaterMaskLine2.setVisibility(View.GONE);
        } else {
            tvWaterMaskLine2.setVisibility(View.VISIBLE);
        }

        // These style-specific spacings are set in preview units; the scaling steps below multiply
        // them together with the other values.
        if (sonyItem.style == SonyCfg.STYLE1) {
            if (sonyItem.align == SonyCfg.ALIGN_CENTER) {
                int bottom = sonyItem.getStyle1AlignCenterBottomPadding();
                // Only style 1 with centred alignment gets this bottom padding; left and right
                // alignment keep the layout's own padding.
                watermarkView.setPadding(watermarkView.getPaddingLeft(),
                        watermarkView.getPaddingTop(),
                        watermarkView.getPaddingRight(),
                        bottom);
            }
        } else if (sonyItem.style == SonyCfg.STYLE2) {
            ((ConstraintLayout.LayoutParams) tvWaterMaskLine1.getLayoutParams()).topMargin = sonyItem.getStyle2Line1TopMargin();
            ((ConstraintLayout.LayoutParams) tvWaterMaskLine2.getLayoutParams()).topMargin = sonyItem.getStyle2Line2TopMargin();
        } else if (sonyItem.style == SonyCfg.STYLE3) {
            ((FrameLayout.LayoutParams) watermarkView.getLayoutParams()).height = sonyItem.getStyle3MaskHeight();
        }

        // Computed the same way as in saveToAlbum, so widthScaleFactor maps this preview width to
        // bitmapWidth.
        int contentWidth = DPUtils.getScreenWidth() - DPUtils.convertDpToPx(activity, 32);
        int maskHeight;
        // STYLE3 has a fixed mask height. The other styles take the height their content needs at
        // the preview width.
        if (sonyItem.style == SonyCfg.STYLE3) {
            maskHeight = sonyItem.getStyle3MaskHeight();
            // The int is multiplied by a float and truncated. For example, 120 times 4.065 gives
            // 487.
            maskHeight *= widthScaleFactor;
        } else {
            Size viewSize = measureViewSize(watermarkView, contentWidth);
            // Measures at the preview width with unconstrained height, then scales. For example,
            // 100px measured times 4.065 gives 406.
            maskHeight = (int) (viewSize.getHeight() * widthScaleFactor);
        }

        // Fixes the root to the photo width and scaled height. This replaces the parent-specific
        // params the style 3 branch cast and edited above.
        watermarkView.setLayoutParams(new ViewGroup.LayoutParams(bitmapWidth, maskHeight));
        // Each padding is scaled and truncated. For example, 16px times 4.065 becomes 65px.
        watermarkView.setPadding(
                (int) (watermarkView.getPaddingLeft() * widthScaleFactor),
                (int) (watermarkView.getPaddingTop() * widthScaleFactor),
                (int) (watermarkView.getPaddingRight() * widthScaleFactor),
                (int) (watermarkView.getPaddingBottom() * widthScaleFactor)
        );
        // The logo height is scaled the same way. For example, 60 times 2.5 gives 150.
        logoLayoutParams.height *= widthScaleFactor;
        // Loaded synchronously on the calling thread; a custom file is decoded or parsed here.
        Drawable logoDrawable = getLogoDrawable(activity, sonyItem.logo);
        if (TextUtils.isEmpty(sonyItem.logo.logoPath)) {
            if (sonyItem.color == Color.WHITE && BitmapUtils.isBlackLogo(sonyItem.logo.logoResId)) {
                ivWaterMaskLogo.setColorFilter(Color.WHITE);
            } else {
                ivWaterMaskLogo.clearColorFilter();
            }
        }
        if (logoDrawable != null) {
            // The width keeps the drawable's aspect ratio at the scaled height. For example, an
            // intrinsic 256 by 64 drawable at height 150 gets width 150 / 64 × 256 = 600.
            logoLayoutParams.width = (int) (((float) logoLayoutParams.height / logoDrawable.getIntrinsicHeight()) * logoDrawable.getIntrinsicWidth());
            ivWaterMaskLogo.setLayoutParams(logoLayoutParams);
        }
        ivWaterMaskLogo.setImageDrawable(logoDrawable);
        // The logo is measured at its exact scaled height with unconstrained width before the
        // whole strip is measured.
        int measureWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int measureHeight = View.MeasureSpec.makeMeasureSpec(logoLayoutParams.height, View.MeasureSpec.EXACTLY);
        ivWaterMaskLogo.measure(measureWidth, measureHeight);
        // getTextSize returns pixels, so the new size is set in pixels to avoid a second density
        // conversion. For example, 42px times 4 becomes 168px.
        tvWaterMaskLine1.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvWaterMaskLine1.getTextSize() * widthScaleFactor);
        // The bundled Xperia font is used only for style 1's "taken with" line. In styles 2 and 3
        // the first line is bold, and in style 1 it is regular; each can be made italic.
        if (sonyItem.style == SonyCfg.STYLE1 && sonyItem.line1Type == SonyCfg.LINE_TAKEN_WITH) {
            tvWaterMaskLine1.setTypeface(getXperiaTypeface(activity), Typeface.NORMAL);
        } else {
            if (sonyItem.style == SonyCfg.STYLE2 || sonyItem.style == SonyCfg.STYLE3) {
                if (sonyItem.isLine1Italic()) {
                    tvWaterMaskLine1.setTypeface(sonyItem.typeface, Typeface.BOLD_ITALIC);
                } else {
                    tvWaterMaskLine1.setTypeface(sonyItem.typeface, Typeface.BOLD);
                }
            } else {
                if (sonyItem.isLine1Italic()) {
                    tvWaterMaskLine1.setTypeface(sonyItem.typeface, Typeface.ITALIC);
                } else {
                    tvWaterMaskLine1.setTypeface(sonyItem.typeface, Typeface.NORMAL);
                }
            }
        }
        tvWaterMaskLine2.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvWaterMaskLine2.getTextSize() * widthScaleFactor);
        if (sonyItem.isLine2Italic()) {
            tvWaterMaskLine2.setTypeface(sonyItem.typeface, Typeface.ITALIC);
        } else {
            tvWaterMaskLine2.setTypeface(sonyItem.typeface, Typeface.NORMAL);
        }
        ViewGroup.LayoutParams line1LayoutParams = tvWaterMaskLine1.getLayoutParams();
        ViewGroup.LayoutParams line2LayoutParams = tvWaterMaskLine2.getLayoutParams();
        // The casts follow the line container used by each style: LinearLayoutCompat for STYLE1
        // and STYLE3, ConstraintLayout for STYLE2. The params are changed in place and take effect at
        // the final measure below.
        if (sonyItem.style == SonyCfg.STYLE1) {
            ((LinearLayoutCompat.LayoutParams) line1LayoutParams).topMargin *= widthScaleFactor;
            ((LinearLayoutCompat.LayoutParams) line2LayoutParams).topMargin *= widthScaleFactor;
        } else if (sonyItem.style == SonyCfg.STYLE2) {
            ((ConstraintLayout.LayoutParams) line1LayoutParams).topMargin *= widthScaleFactor;
            ((ConstraintLayout.LayoutParams) line2LayoutParams).topMargin *= widthScaleFactor;
        } else {
            ((LinearLayoutCompat.LayoutParams) line1LayoutParams).topMargin *= widthScaleFactor;
            ((LinearLayoutCompat.LayoutParams) line2LayoutParams).topMargin *= widthScaleFactor;
        }

        // The divider's size and side margins are scaled together, so its proportions match the
        // preview. Its params are assumed to be LinearLayoutCompat ones.
        if (divider != null) {
            LinearLayoutCompat.LayoutParams dividerLayoutParams = (LinearLayoutCompat.LayoutParams) divider.getLayoutParams();
            dividerLayoutParams.height *= widthScaleFactor;
            dividerLayoutParams.width *= widthScaleFactor;
            dividerLayoutParams.leftMargin *= widthScaleFactor;
            dividerLayoutParams.rightMargin *= widthScaleFactor;
        }
        // The final pass uses exact specs for the photo width and the scaled height, so every
        // scaled child size takes effect.
        int widthMSpace = View.MeasureSpec.makeMeasureSpec(bitmapWidth, View.MeasureSpec.EXACTLY);
        int heightMSpace = View.MeasureSpec.makeMeasureSpec(maskHeight, View.MeasureSpec.EXACTLY);
        watermarkView.measure(widthMSpace, heightMSpace);
        // Layout must follow measure before the view can be drawn into a bitmap.
        watermarkView.layout(0, 0, bitmapWidth, maskHeight);
        // The strip is captured here, at bitmapWidth by maskHeight.
        Bitmap maskBitmap = BitmapUtils.viewToBitmap(watermarkView);
        // Runs after the capture, so replacing a bitmap logo with a solid drawable does not change
        // the returned mask.
        if (logoDrawable instanceof BitmapDrawable) {
            ivWaterMaskLogo.setImageDrawable(new ColorDrawable(Color.BLACK));
        }
        return maskBitmap;
    }

    /**
     * Font resources can be loaded only on API 26 and above; older devices get the default
     * typeface.
     */
    public static Typeface getXperiaTypeface(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.getResources().getFont(R.font.xperia);
        }
        return Typeface.DEFAULT;
    }

    /**
     * A non-empty logoPath means a user file: SVG files go through VectorLoader, and other files
     * are decoded as bitmaps. Otherwise the built-in resource id is used. This runs on the
     * caller's thread.
     */
    public static Drawable getLogoDrawable(Context context, LogoBean logo) {
        Drawable drawable;
        if (!TextUtils.isEmpty(logo.logoPath)) {
            if (FileUtils.isSVGFile(logo.logoPath)) {
                drawable = VectorLoader.init().with(context).loadSync(logo.logoPath);
            } else {
                drawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeFile(logo.logoPath));
            }
        } else {
            // Reached only when logoPath is null or empty, so logoResId must then refer to a
            // drawable resource.
            drawable = ContextCompat.getDrawable(context, logo.logoResId);
        }
        return drawable;
    }

    /**
     * Does the same work as getLogoDrawable on the single worker thread and delivers the drawable
     * on the main thread. With one worker and one main handler, callbacks arrive in the order the
     * loads were submitted.
     */
    public void getLogoDrawableAsync(LogoBean logo, LogoLoadCallback logoLoadCallback) {
        // Loads queue behind one another; a slow SVG parse delays every later request.
        executorService.execute(() -> {
            Drawable drawable;
            if (!TextUtils.isEmpty(logo.logoPath)) {
                if (FileUtils.isSVGFile(logo.logoPath)) {
                    drawable = VectorLoader.init().with(context).loadSync(logo.logoPath);
                } else {
                    drawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeFile(logo.logoPath));
                }
            } else {
                drawable = ContextCompat.getDrawable(context, logo.logoResId);
            }
            // Only the delivery is posted to the main looper; decoding has already finished on the
            // worker.
            handler.post(() -> {
                logoLoadCallback.onLoadDrawable(drawable);
            });
        });
    }

    /**
     * Measures at an exact width and unconstrained height, and returns the measured width and
     * height. The view is measured but not laid out.
     */
    public static Size measureViewSize(View mView, int width) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), unspecified);
        int height = mView.getMeasuredHeight();
        int mWidth = mView.getMeasuredWidth();
        return new Size(mWidth, height);
    }

    public static String getCopyrightValue(Integer copyrightID) {
        CopyrightBean copyrightBean = SUNApplication.db.copyrightDao().findById(copyrightID);
        if (copyrightBean != null) {
            return copyrightBean.value;
        }
        return "";
    }

    /**
     * Returns the DAO's rows in reverse of the order findAllData gives.
     */
    public static List<CopyrightBean> getCopyRightList() {
        List<CopyrightBean> copyrights = SUNApplication.db.copyrightDao().findAllData();
        // Reverses the DAO's own list in place before returning it.
        Collections.reverse(copyrights);
        return copyrights;
    }

    /**
     * Inserts the value, writes the new row id back into the bean and returns it.
     */
    public static CopyrightBean addCopyright(String value) {
        CopyrightBean copyrightBean = new CopyrightBean();
        copyrightBean.value = value;
        copyrightBean.id = (int) SUNApplication.db.copyrightDao().insertData(copyrightBean)[0];
        // Posted after the id is set, so subscribers receive the stored id with the ADD event.
        EventBus.getDefault().post(new CopyrightEditEvent(copyrightBean, CopyrightEditEvent.EventType.ADD));
        return copyrightBean;
    }

    /**
     * Deletes by id, then posts a REMOVE event carrying the same bean so listeners can find it by
     * id or value.
     */
    public static void deleteCopyright(CopyrightBean copyrightBean) {
        SUNApplication.db.copyrightDao().delete(copyrightBean.id);
        EventBus.getDefault().post(new CopyrightEditEvent(copyrightBean, CopyrightEditEvent.EventType.REMOVE));
    }

    /**
     * Maps size and style to a layout type; only style 1 also branches on alignment. Any alignment
     * other than left or right counts as centred.
     */
    public static int getItemViewType(SonyItem template) {
        if (template.size == SonyCfg.SIZE_L && template.style == SonyCfg.STYLE1) {
            if (template.align == SonyCfg.ALIGN_LEFT) {
                return SonyAdapter.STYLE1_LEFT_L;
            } else if (template.align == SonyCfg.ALIGN_RIGHT) {
                return SonyAdapter.STYLE1_RIGHT_L;
            }
            return SonyAdapter.STYLE1_CENTER_L;
        } else if (template.size == SonyCfg.SIZE_L && template.style == SonyCfg.STYLE2) {
            return SonyAdapter.STYLE2_L;
        } else if (template.size == SonyCfg.SIZE_L && template.style == SonyCfg.STYLE3) {
            return SonyAdapter.STYLE3_L;
        } else if (template.size == SonyCfg.SIZE_M && template.style == SonyCfg.STYLE1) {
            if (template.align == SonyCfg.ALIGN_LEFT) {
                return SonyAdapter.STYLE1_LEFT_M;
            } else if (template.align == SonyCfg.ALIGN_RIGHT) {
                return SonyAdapter.STYLE1_RIGHT_M;
            }
            return SonyAdapter.STYLE1_CENTER_M;
        } else if (template.size == SonyCfg.SIZE_M && template.style == SonyCfg.STYLE2) {
            return SonyAdapter.STYLE2_M;
        } else if (template.size == SonyCfg.SIZE_M && template.style == SonyCfg.STYLE3) {
            return SonyAdapter.STYLE3_M;
        } else if (template.size == SonyCfg.SIZE_S && template.style == SonyCfg.STYLE1) {
            if (template.align == SonyCfg.ALIGN_LEFT) {
                return SonyAdapter.STYLE1_LEFT_S;
            } else if (template.align == SonyCfg.ALIGN_RIGHT) {
                return SonyAdapter.STYLE1_RIGHT_S;
            }
            return SonyAdapter.STYLE1_CENTER_S;
        } else if (template.size == SonyCfg.SIZE_S && template.style == SonyCfg.STYLE2) {
            return SonyAdapter.STYLE2_S;
        } else {
            // This branch covers small style 3 and every size and style pair not matched above, so
            // unknown values also get the small style 3 layout.
            return SonyAdapter.STYLE3_S;
        }
    }


}
