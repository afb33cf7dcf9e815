/*
 * Manages the frame templates stored through HBCfgDao and renders a framed copy of a photo with a
 * bottom mask. The constructor loads every stored row into templateList and inserts a default row
 * when the table is empty. check, deleteTemplate and updateCfg then change that list and write the
 * change through to the database. saveToAlbum decodes and rotates the photo, gets the mask from
 * createMask at image resolution, draws both on a card-colored canvas, saves the result to DCIM
 * and copies EXIF tags. Logos load either on the calling thread or on one worker thread with a
 * main-thread callback.
 */
package sun.jyc.cwm.ui.hb.presenter;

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
import android.util.Size;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import sun.jyc.cwm.R;
import sun.jyc.cwm.common.SUNApplication;
import sun.jyc.cwm.databinding.MaskHb1LBinding;
import sun.jyc.cwm.databinding.MaskHb1MBinding;
import sun.jyc.cwm.databinding.MaskHb1SBinding;
import sun.jyc.cwm.databinding.MaskHb2LBinding;
import sun.jyc.cwm.databinding.MaskHb2MBinding;
import sun.jyc.cwm.databinding.MaskHb2SBinding;
import sun.jyc.cwm.databinding.MaskHb3LBinding;
import sun.jyc.cwm.databinding.MaskHb3MBinding;
import sun.jyc.cwm.databinding.MaskHb3SBinding;
import sun.jyc.cwm.room.HBCfgDao;
import sun.jyc.cwm.room.LogoBean;
import sun.jyc.cwm.svg.VectorLoader;
import sun.jyc.cwm.ui.hb.LogoLoadCallback;
import sun.jyc.cwm.ui.hb.bean.HBCfg;
import sun.jyc.cwm.ui.hb.bean.HBItem;
import sun.jyc.cwm.ui.leica.bean.LeicaBean;
import sun.jyc.cwm.util.BitmapUtils;
import sun.jyc.cwm.util.DPUtils;
import sun.jyc.cwm.util.FileUtils;

public class HBPresenter {
    HBCfgDao dao;
    Context context;
    /**
     * In-memory copy of the table. The positions used by check, getCheckedPosition and
     * getPositionByTempId index into it, and getTemplateList hands out this same list object.
     */
    List<HBCfg> templateList;
    ExecutorService executorService;
    /**
     * Bound to the main looper, so getLogoDrawableAsync runs its callbacks on the UI thread.
     */
    Handler handler;

    public HBPresenter(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        dao = SUNApplication.db.hbCfgDao();
        // A single thread, so async logo loads run one at a time in submit order. The thread ends
        // after a minute idle, so a presenter that is dropped leaves no live thread behind.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        executor.allowCoreThreadTimeOut(true);
        executorService = executor;
        handler = new Handler(Looper.getMainLooper());
        // Must run after dao is assigned, because it queries the table.
        initTemplate();
    }

    /**
     * Rebuilds templateList from the table. When the table has no rows, a default template is
     * inserted and added, so the list holds at least one entry after this call.
     */
    private void initTemplate() {
        if (templateList == null) {
            templateList = new ArrayList<>();
        }
        templateList.clear();
        List<HBCfg> list = dao.findAllData();
        if (list.size() == 0) {
            list.add(createDefTemplate());
        }

        templateList.addAll(list);
    }

    /**
     * 创建一个模板
     */
    private HBCfg createDefTemplate() {
        HBCfg defBean = new HBCfg();
        defBean.size = HBCfg.SIZE_L;
        defBean.style = HBCfg.STYLE1;
        // The template stores the drawable's entry name as a string, not its numeric resource id.
        defBean.logoResName = context.getResources().getResourceEntryName(R.drawable.ic_hasselblad_h);
        defBean.logoCus = "";
        defBean.brand = "";
        defBean.model = "";
        defBean.time = "";
        defBean.config = "";
        defBean.location = "";
        defBean.mm = "";
        defBean.f = "";
        defBean.s = "";
        defBean.iso = "";
        defBean.cardColor = Color.WHITE;
        defBean.brandHide = 0;
        defBean.logoHide = 0;
        defBean.modelHide = 0;
        // Marks the default as the selected template, which getCheckedPosition then finds.
        defBean.isChecked = 1;
        defBean.templateName = context.getString(R.string.template) + 1;
        //赋予id，方便回显（仅有该字段本地查找回显到数据库进行比较）
        defBean.id = (int) dao.insertData(defBean)[0];
        return defBean;
    }

    /**
     * 获取选中的模板所在的位置
     */
    public int getCheckedPosition() {
        // Returns the first index whose flag is 1. If no entry is flagged, position 0 is returned,
        // so getCurrCfg needs at least one entry in the list.
        for (int i = 0; i < templateList.size(); i++) {
            if (templateList.get(i).isChecked == 1) {
                return i;
            }
        }
        return 0;
    }

    public HBCfg getCurrCfg() {
        return templateList.get(getCheckedPosition());
    }

    /**
     * 获取模板根据模板id
     */
    public HBCfg getTemplateById(int tempId) {
        // Queries the database directly instead of searching templateList.
        return dao.findById(tempId);
    }

    public List<HBCfg> getTemplateList() {
        // Returns the live list, not a copy.
        return templateList;
    }

    /**
     * 切换模板并保存
     */
    public void check(int pos) {
        // Clears the flag at the currently checked position, sets it at pos, and then writes every
        // template back in a single update. If pos is already checked, the entry is cleared and
        // then set again, so it stays checked. pos must be a valid index into templateList.
        int cp = getCheckedPosition();
        templateList.get(cp).isChecked = 0;
        templateList.get(pos).isChecked = 1;
        dao.update(templateList.toArray(new HBCfg[]{}));
    }

    public int getPositionByTempId(int tempId) {
        for (int i = 0; i < templateList.size(); i++) {
            // The comparison unboxes the Integer id, so every listed template needs a non-null id.
            if (templateList.get(i).id == tempId)
                return i;
        }
        // A missing id maps to position 0, the same value that the first entry returns.
        return 0;
    }

    /**
     * 删除模板
     */
    public void deleteTemplate(HBCfg template) {
        // The position is looked up by id. If the id is not in the list, the entry at position 0
        // is removed, while the database delete still targets template.id.
        int pos = getPositionByTempId(template.id);
        templateList.remove(pos);
        //更新数据库
        dao.delete(template.id);
    }

    public void updateCfg() {
        // Writes only the checked template, so edits must be made on the object that getCurrCfg
        // returns before this is called.
        dao.update(getCurrCfg());
    }

    /**
     * Builds a template with default layout values but does not insert it, so its id stays null.
     */
    public static HBCfg createNewTemplate(Context context) {
        HBCfg bean = new HBCfg();

        List<HBCfg> list = SUNApplication.db.hbCfgDao().findAllData();
        if (list.size() > 0) {
            // The name number is the last returned row's id plus 1, not the row count. For
            // example, a last id of 5 gives the template label followed by 6, so numbers can skip
            // after deletions.
            HBCfg last = list.get(list.size() - 1);
            bean.templateName = context.getString(R.string.template) + (last.id + 1);
        } else {
            bean.templateName = context.getString(R.string.template) + 1;
        }

        bean.cardColor = Color.WHITE;
        bean.style = HBCfg.STYLE1;
        bean.size = HBCfg.SIZE_L;
        bean.line1Type = HBCfg.LINE_DEVICE;
        bean.line2Type = HBCfg.LINE_PARAMS;
        bean.logoScale = 1.0f;
        bean.padding = 1.0f;
        bean.logoResName = context.getResources().getResourceEntryName(R.drawable.ic_hasselblad_h);
        return bean;
    }

    /**
     * Composes the framed image and saves it. The photo sits paddingSize in from the left, top and
     * right edges of a canvas filled with the card color, the mask is drawn directly below it, and
     * the result is stored as a JPEG in DCIM with tags copied from bean.exif. Exceptions from
     * opening the streams or writing the tags propagate to the caller.
     */
    public static void saveToAlbum(AppCompatActivity context, HBItem bean) throws Exception {
        // Preview width: screen width, minus a 16 dp margin on each side, minus the card padding
        // on both sides. For example, 1080 px at density 3 with padding 20 gives 1080 - 96 - 40 =
        // 944. The factor imgScale maps this preview width to the real image width, so 4000 / 944
        // is about 4.24.
        int maxWidth = DPUtils.getScreenWidth()
                - DPUtils.convertDpToPx(context, 16 * 2)
                - bean.getPaddingSize() * 2;
        // Only 90, 180 and 270 trigger a rotation below, so width and height are read from the
        // upright bitmap.
        int degree = BitmapUtils.getBitmapDegree(bean.exif);
        Bitmap srcBitmap;
        try (InputStream in = context.getContentResolver().openInputStream(bean.uri)) {
            srcBitmap = BitmapFactory.decodeStream(in);
        }

        if (degree == 90 || degree == 180 || degree == 270) {
            srcBitmap = BitmapUtils.rotateBitmapByDegree(srcBitmap, degree);
        }

        int imgRealWidth = srcBitmap.getWidth();
        int imgRealHeight = srcBitmap.getHeight();
        float imgScale = (float) imgRealWidth / maxWidth;
        // Padding in image pixels; for example, 20 preview pixels times a scale of 4.24 gives 84.
        int paddingSize = (int) (bean.getPaddingSize() * imgScale);
        // The mask gets the same imgScale, so its width and padding line up with the photo's
        // border.
        Bitmap maskBitmap = createMask(context, bean, imgRealWidth, imgScale);

        // Only the top padding is added here. The mask starts right at imgHeight, and its own
        // height forms the bottom border.
        int imgHeight = imgRealHeight + paddingSize;
        // The width adds padding on both sides, for example 4000 + 2 * 84 = 4168. This equals the
        // width w that createMask lays out, so the mask spans the whole canvas.
        Bitmap newBitmap = Bitmap.createBitmap(imgRealWidth + paddingSize * 2,
                imgHeight + maskBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // 设置卡片颜色
        canvas.drawColor(bean.cardColor);
        //添图片
        canvas.drawBitmap(srcBitmap, paddingSize, paddingSize, paint);
        // Drawn at x 0 because the mask already includes the side padding in its width.
        canvas.drawBitmap(maskBitmap, 0, imgHeight, paint);
        canvas.save();

        //保存到DCIM
        String mediaName = System.currentTimeMillis() + ".jpg";
        Uri newUri = FileUtils.saveBitmapToDCIM(context, newBitmap, mediaName);
        // Tags are written through the saved media entry, opened read-write. The descriptor is
        // closed once they are saved, or when writing them fails.
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(newUri, "rw", null)) {
            ExifInterface exif = new ExifInterface(pfd.getFileDescriptor());
            //把信息保存到新图片上
            exif.setAttribute(ExifInterface.TAG_DATETIME, bean.exif.getAttribute(ExifInterface.TAG_DATETIME));
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, bean.exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE));
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, bean.exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE));
            exif.setAttribute(ExifInterface.TAG_EXPOSURE_TIME, bean.exif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME));
            exif.setAttribute(ExifInterface.TAG_FOCAL_LENGTH, bean.exif.getAttribute(ExifInterface.TAG_FOCAL_LENGTH));
            exif.setAttribute(ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM, bean.exif.getAttribute(ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM));
            exif.setAttribute(ExifInterface.TAG_F_NUMBER, bean.exif.getAttribute(ExifInterface.TAG_F_NUMBER));
            exif.setAttribute(ExifInterface.TAG_MAX_APERTURE_VALUE, bean.exif.getAttribute(ExifInterface.TAG_MAX_APERTURE_VALUE));
            exif.setAttribute(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY, bean.exif.getAttribute(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY));
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, bean.exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF));
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, bean.exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF));
            exif.setAttribute(ExifInterface.TAG_MAKE, bean.exif.getAttribute(ExifInterface.TAG_MAKE));
            exif.setAttribute(ExifInterface.TAG_MODEL, bean.exif.getAttribute(ExifInterface.TAG_MODEL));
            exif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE, bean.exif.getAttribute(ExifInterface.TAG_GPS_ALTITUDE));
            exif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, bean.exif.getAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF));
            exif.setAttribute(ExifInterface.TAG_SOFTWARE, bean.exif.getAttribute(ExifInterface.TAG_SOFTWARE));
            exif.setAttribute(ExifInterface.TAG_EXPOSURE_BIAS_VALUE, bean.exif.getAttribute(ExifInterface.TAG_EXPOSURE_BIAS_VALUE));
            exif.setAttribute(ExifInterface.TAG_WHITE_BALANCE, bean.exif.getAttribute(ExifInterface.TAG_WHITE_BALANCE));

            // The tags must be written before the try block closes the descriptor.
            exif.saveAttributes();
        }

        //更新相册数据库，好让外面相册展示出来
        BitmapUtils.updateAlbum(context, Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + mediaName, newUri);
        // newBitmap is recycled once it is saved and registered, because nothing reads it
        // afterward.
        newBitmap.recycle();
    }

    /**
     * Lays out the bottom mask at preview size, then multiplies every size, margin, padding and
     * text size by imgScale so it renders at image resolution.
     */
    public static Bitmap createMask(AppCompatActivity context, HBItem bean, int imgRealWidth, float imgScale) {
        Bitmap bitmap;
        //根据样式创建一个layout
        TextView tvLine1 = null, tvLine2 = null;
        ImageView icLogo;
        View root;
        LinearLayoutCompat llText = null;
        // Picks one of nine layouts by size and style. Any combination not matched, including
        // out-of-range values, falls through to the MaskHb3S layout, which has no text lines.
        if (bean.size == HBCfg.SIZE_L && bean.style == HBCfg.STYLE1) {
            MaskHb1LBinding binding = MaskHb1LBinding.inflate(LayoutInflater.from(context));
            tvLine1 = binding.tvLine1;
            tvLine2 = binding.tvLine2;
            icLogo = binding.icLogo;
            root = binding.getRoot();
        } else if (bean.size == HBCfg.SIZE_L && bean.style == HBCfg.STYLE2) {
            MaskHb2LBinding binding = MaskHb2LBinding.inflate(LayoutInflater.from(context));
            tvLine1 = binding.tvLine1;
            tvLine2 = binding.tvLine2;
            icLogo = binding.icLogo;
            llText = binding.llText;
            root = binding.getRoot();
        } else if (bean.size == HBCfg.SIZE_L && bean.style == HBCfg.STYLE3) {
            MaskHb3LBinding binding = MaskHb3LBinding.inflate(LayoutInflater.from(context));
            icLogo = binding.icLogo;
            root = binding.getRoot();
        } else if (bean.size == HBCfg.SIZE_M && bean.style == HBCfg.STYLE1) {
            MaskHb1MBinding binding = MaskHb1MBinding.inflate(LayoutInflater.from(context));
            tvLine1 = binding.tvLine1;
            tvLine2 = binding.tvLine2;
            icLogo = binding.icLogo;
            root = binding.getRoot();
        } else if (bean.size == HBCfg.SIZE_M && bean.style == HBCfg.STYLE2) {
            MaskHb2MBinding binding = MaskHb2MBinding.inflate(LayoutInflater.from(context));
            tvLine1 = binding.tvLine1;
            tvLine2 = binding.tvLine2;
            icLogo = binding.icLogo;
            llText = binding.llText;
            root = binding.getRoot();
        } else if (bean.size == HBCfg.SIZE_M && bean.style == HBCfg.STYLE3) {
            MaskHb3MBinding binding = MaskHb3MBinding.inflate(LayoutInflater.from(context));
            icLogo = binding.icLogo;
            root = binding.getRoot();
        } else if (bean.size == HBCfg.SIZE_S && bean.style == HBCfg.STYLE1) {
            MaskHb1SBinding binding = MaskHb1SBinding.inflate(LayoutInflater.from(context));
            tvLine1 = binding.tvLine1;
            tvLine2 = binding.tvLine2;
            icLogo = binding.icLogo;
            root = binding.getRoot();
        } else if (bean.size == HBCfg.SIZE_S && bean.style == HBCfg.STYLE2) {
            MaskHb2SBinding binding = MaskHb2SBinding.inflate(LayoutInflater.from(context));
            tvLine1 = binding.tvLine1;
            tvLine2 = binding.tvLine2;
            icLogo = binding.icLogo;
            llText = binding.llText;
            root = binding.getRoot();
        } else {
            MaskHb3SBinding binding = MaskHb3SBinding.inflate(LayoutInflater.from(context));
            icLogo = binding.icLogo;
            root = binding.getRoot();
        }

        if (tvLine1 != null) {
            // A white card gets black text. Any other card color gets white text.
            if (bean.cardColor == Color.WHITE) {
                tvLine1.setTextColor(Color.BLACK);
                // tvLine2 is non-null whenever tvLine1 is, because every branch that sets one also
                // sets the other.
                tvLine2.setTextColor(Color.BLACK);
            } else {
                tvLine1.setTextColor(Color.WHITE);
                tvLine2.setTextColor(Color.WHITE);
            }

            // The second line is half transparent while the first line shows; when line1 is hidden
            // below, its alpha is raised back to full.
            tvLine2.setAlpha(0.5f);
            String line1 = bean.getLine1Str();
            String line2 = bean.getLine2Str();
            //设置内容
            if (TextUtils.isEmpty(line1)) {
                tvLine1.setText("");
            } else {
                tvLine1.setText(line1);
            }

            if (TextUtils.isEmpty(line2)) {
                tvLine2.setText("");
            } else {
                tvLine2.setText(line2);
            }

            //-1代表不显示该行
            if (bean.line1Type == -1) {
                tvLine1.setVisibility(View.GONE);
                tvLine2.setAlpha(1f);
            } else {
                tvLine1.setVisibility(View.VISIBLE);
                tvLine2.setAlpha(.5f);
            }

            if (bean.line2Type == -1) {
                tvLine2.setVisibility(View.GONE);
            } else {
                tvLine2.setVisibility(View.VISIBLE);
            }
            //通用样式，如果无line1，line2需要和line1边距一样，如果无line1或line2，logo边距适当调整
            if (bean.style == HBCfg.STYLE1) {
                ConstraintLayout.LayoutParams lp1 = (ConstraintLayout.LayoutParams) tvLine1.getLayoutParams();
                ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) tvLine2.getLayoutParams();
                if (bean.line1Type == -1
                        && bean.line2Type != -1) {
                    // Line2 takes over line1's top margin so that it sits where line1 would have
                    // been.
                    lp2.topMargin = lp1.topMargin;
                } else {
                    lp2.topMargin = 0;
                }
                if (bean.line1Type == -1
                        || bean.line2Type == -1) {
                    ConstraintLayout.LayoutParams lpLogo = (ConstraintLayout.LayoutParams) icLogo.getLayoutParams();
                    // When at least one line is hidden, the logo's top margin comes from the bean
                    // instead of the layout.
                    lpLogo.topMargin = bean.getLogoTopMargin();
                }
            }
        }
        //先统一设置logo高度，宽度为wrap自动缩放
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) icLogo.getLayoutParams();
        // This is the height at preview size; it is multiplied by imgScale further down.
        lp.height = bean.getLogoSize();
        icLogo.setLayoutParams(lp);
        icLogo.setVisibility(bean.isLogoHide ? View.GONE : View.VISIBLE);
        //修改padding和color
        root.setBackgroundColor(bean.cardColor);

        Size layoutSize;

        // Same preview width as in saveToAlbum, so the layout is measured at the size the preview
        // shows.
        int maxWidth = DPUtils.getScreenWidth()
                - DPUtils.convertDpToPx(context, 16 * 2)
                - bean.getPaddingSize() * 2;

        //实际真实是imgRealWidth/maxWidth
        //真实的底部边框padding
        int realPaddingSize = (int) (bean.getPaddingSize() * imgScale);
        // Full canvas width in image pixels, for example 4000 + 2 * 84 = 4168.
        int w = imgRealWidth + realPaddingSize * 2;
        int h;
        // STYLE3 layouts use a fixed height of 2 * 32, 1.5 * 32 or 32 dp for sizes L, M and S. The
        // other styles are measured at the preview width.
        if (bean.style == HBCfg.STYLE3) {
            if (bean.size == HBCfg.SIZE_L) {
                layoutSize = new Size(maxWidth, DPUtils.convertDpToPx(context, 2 * 32));
            } else if (bean.size == HBCfg.SIZE_M) {
                layoutSize = new Size(maxWidth, DPUtils.convertDpToPx(context, 1.5f * 32));
            } else {
                layoutSize = new Size(maxWidth, DPUtils.convertDpToPx(context, 32));
            }
        } else {
            //指定最大宽度重新测量大小
            layoutSize = measureViewSize(root, maxWidth);
        }
        //真实白色区域高度
        h = (int) (layoutSize.getHeight() * imgScale);
        root.setLayoutParams(new ViewGroup.LayoutParams(w, h));
        //按比例缩放padding
        root.setPadding((int) (root.getPaddingLeft() * imgScale), (int) (root.getPaddingTop() * imgScale), (int) (root.getPaddingRight() * imgScale), (int) (root.getPaddingBottom() * imgScale));

        //修改logo高度以及边距和text边距字号
        ConstraintLayout.LayoutParams logoParam = (ConstraintLayout.LayoutParams) icLogo.getLayoutParams();
        logoParam.height = (int) (logoParam.height * imgScale);

        // STYLE1 scales the logo margins. STYLE2 instead scales the height of the llText
        // container, which only the STYLE2 layouts set.
        if (bean.style == HBCfg.STYLE1) {
            logoParam.topMargin = (int) (logoParam.topMargin * imgScale);
            logoParam.leftMargin = (int) (logoParam.leftMargin * imgScale);
            logoParam.rightMargin = (int) (logoParam.rightMargin * imgScale);
        } else if (bean.style == HBCfg.STYLE2) {
            ViewGroup.LayoutParams param = llText.getLayoutParams();
            param.height = (int) (param.height * imgScale);
        }

        // Loaded synchronously on the calling thread.
        Drawable logoDrawable = getLogoDrawable(context, bean.logo);
        //黑色水印+黑卡片，则变为白色；否则清除滤镜
        if (TextUtils.isEmpty(bean.logo.logoPath)) {
            if (bean.cardColor == LeicaBean.BLACK
                    && BitmapUtils.isBlackLogo(bean.logo.logoResId)) {
                icLogo.setColorFilter(Color.WHITE);
            } else {
                icLogo.clearColorFilter();
            }
        }

        if (logoDrawable != null) {
            // Width follows the drawable's aspect ratio. For example, a 200 by 100 drawable at a
            // height of 254 gives a scale of 2.54 and a width of 508.
            float scale = (float) logoParam.height / logoDrawable.getIntrinsicHeight();
            logoParam.width = (int) (logoDrawable.getIntrinsicWidth() * scale);
            icLogo.setLayoutParams(logoParam);
        }

        icLogo.setImageDrawable(logoDrawable);
        // Exact height with unspecified width, so the logo measures to its scaled aspect-ratio
        // width.
        icLogo.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(logoParam.height, View.MeasureSpec.EXACTLY));
        if (tvLine1 != null) {
            // getTextSize returns pixels, so the size is set in px to scale it by imgScale without
            // a second density conversion.
            tvLine1.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvLine1.getTextSize() * imgScale);

            // In STYLE2 the lines sit inside llText with LinearLayoutCompat params, so the
            // ConstraintLayout cast is used only for the other styles.
            if (bean.style != HBCfg.STYLE2) {
                ConstraintLayout.LayoutParams lp1 = (ConstraintLayout.LayoutParams) tvLine1.getLayoutParams();
                lp1.topMargin = (int) (lp1.topMargin * imgScale);
            }
            if (bean.isLine1Italic()) {
                tvLine1.setTypeface(bean.typeface, Typeface.ITALIC);
            } else {
                tvLine1.setTypeface(bean.typeface, Typeface.NORMAL);
            }
        }

        if (tvLine2 != null) {
            tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvLine2.getTextSize() * imgScale);
            if (bean.style != HBCfg.STYLE2) {
                ConstraintLayout.LayoutParams lp1 = (ConstraintLayout.LayoutParams) tvLine2.getLayoutParams();
                lp1.topMargin = (int) (lp1.topMargin * imgScale);
                lp1.bottomMargin = (int) (lp1.bottomMargin * imgScale);
            } else {
                LinearLayoutCompat.LayoutParams lp1 = (LinearLayoutCompat.LayoutParams) tvLine2.getLayoutParams();
                lp1.topMargin = (int) (lp1.topMargin * imgScale);
            }
            if (bean.isLine2Italic()) {
                tvLine2.setTypeface(bean.typeface, Typeface.ITALIC);
            } else {
                tvLine2.setTypeface(bean.typeface, Typeface.NORMAL);
            }
        }

        // The final pass measures and lays out at exact image-size dimensions, so viewToBitmap
        // draws the mask at full resolution.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        bitmap = BitmapUtils.viewToBitmap(root);

        //原图水印
        if (logoDrawable instanceof BitmapDrawable) {
            icLogo.setImageDrawable(new ColorDrawable(Color.BLACK));
            Bitmap logoBitmap = ((BitmapDrawable) logoDrawable).getBitmap();
            // A logo decoded from the user's file belongs to this mask alone and is freed here.
            if (logoBitmap != null && !logoBitmap.isRecycled() && !TextUtils.isEmpty(bean.logo.logoPath)) {
                logoBitmap.recycle();
            }
        }
        return bitmap;
    }

    /**
     * A non-empty file path takes precedence over the resource id. An SVG path goes through
     * VectorLoader, any other path is decoded as a bitmap, and an empty path loads logoResId. Runs
     * on the calling thread.
     */
    public static Drawable getLogoDrawable(Context context, LogoBean logo) {
        Drawable logoDrawable;
        if (!TextUtils.isEmpty(logo.logoPath)) {
            if (FileUtils.isSVGFile(logo.logoPath)) {
                logoDrawable = VectorLoader.init().with(context).loadSync(logo.logoPath);
            } else {
                logoDrawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeFile(logo.logoPath));
            }
        } else {
            logoDrawable = ContextCompat.getDrawable(context, logo.logoResId);
        }
        return logoDrawable;
    }

    /**
     * Uses the same source selection as getLogoDrawable, but on the single worker thread, with the
     * callback posted through handler to the main thread. Loads run one at a time, each posting
     * before the next starts, so callbacks arrive in submit order.
     */
    public void getLogoDrawableAsync(LogoBean logo, LogoLoadCallback callback) {
        executorService.execute(() -> {
            Drawable logoDrawable;
            if (!TextUtils.isEmpty(logo.logoPath)) {
                if (FileUtils.isSVGFile(logo.logoPath)) {
                    logoDrawable = VectorLoader.init().with(context).loadSync(logo.logoPath);
                } else {
                    logoDrawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeFile(logo.logoPath));
                }
            } else {
                logoDrawable = ContextCompat.getDrawable(context, logo.logoResId);
            }

            handler.post(() -> {
                callback.onLoadDrawable(logoDrawable);
            });
        });
    }

    /*以指定宽度测量view尺寸*/
    public static Size measureViewSize(View view, int maxWidth) {
        // Exact width with unspecified height, so the returned height is what the content needs
        // when wrapped at maxWidth. For example, maxWidth 944 yields width 944 and the content's
        // wrapped height.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY), spec);
        int height = view.getMeasuredHeight();
        int width = view.getMeasuredWidth();
        return new Size(width, height);
    }
}
