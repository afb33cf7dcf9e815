package sun.jyc.cwm.svg;

import android.content.Context;
import android.graphics.Picture;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import sun.jyc.cwm.util.LogUtils;

/**
 * Loads SVG files (custom logos) as PictureDrawables: synchronously with AndroidSVG, or into an
 * ImageView through Glide, whose registry gets an InputStream -> SVG decoder and an
 * SVG -> PictureDrawable transcoder the first time it is used.
 */
public class VectorLoader {

    private static final String TAG = "VectorLoader";
    /**
     * The Glide instance the SVG components were added to; a new instance (after tear-down) is
     * registered again.
     */
    private static Glide registeredGlide;

    private Context context;

    public static VectorLoader init() {
        return new VectorLoader();
    }

    public VectorLoader with(Context context) {
        this.context = context;
        return this;
    }

    /**
     * Parses and renders the file on the calling thread. Never null: a file that can't be read
     * gives an empty 32x32 drawable.
     */
    public Drawable loadSync(String path) {
        try (InputStream is = new FileInputStream(path)) {
            SVG svg = SVG.getFromInputStream(is);
            fixDocumentSize(svg);
            return new PictureDrawable(svg.renderToPicture());
        } catch (IOException | SVGParseException e) {
            LogUtils.e(TAG, "loadSync " + path + ": " + e);
            Picture picture = new Picture();
            picture.beginRecording(32, 32);
            picture.endRecording();
            return new PictureDrawable(picture);
        }
    }

    public void load(String path, ImageView imageView) {
        imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        getRequestBuilder().load(path).into(imageView);
    }

    /**
     * A PictureDrawable request whose target ImageView is switched to a software layer, which
     * drawing a Picture needs.
     */
    public RequestBuilder<PictureDrawable> getRequestBuilder() {
        register(context);
        return Glide.with(context).as(PictureDrawable.class).listener(new SoftwareLayerSetter());
    }

    private static synchronized void register(Context context) {
        Glide glide = Glide.get(context);
        if (glide == registeredGlide) {
            return;
        }
        glide.getRegistry()
                .register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
        registeredGlide = glide;
    }

    /**
     * A document with no usable width or height takes its size from the viewBox, keeping the
     * logo's aspect ratio (AndroidSVG would otherwise render it 512x512).
     */
    static void fixDocumentSize(SVG svg) {
        RectF box = svg.getDocumentViewBox();
        float w = svg.getDocumentWidth();
        float h = svg.getDocumentHeight();
        if ((w > 0 && h > 0) || box == null || box.width() <= 0 || box.height() <= 0) {
            return;
        }
        if (w > 0) {
            h = w * box.height() / box.width();
        } else if (h > 0) {
            w = h * box.width() / box.height();
        } else {
            w = box.width();
            h = box.height();
        }
        svg.setDocumentWidth(w);
        svg.setDocumentHeight(h);
    }

    static class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

        @Override
        public boolean handles(@NonNull InputStream source, @NonNull Options options) {
            return true;
        }

        @Override
        public Resource<SVG> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) throws IOException {
            try {
                SVG svg = SVG.getFromInputStream(source);
                fixDocumentSize(svg);
                return new SimpleResource<>(svg);
            } catch (SVGParseException e) {
                throw new IOException("Cannot load SVG from stream", e);
            }
        }
    }

    static class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {

        @Override
        public Resource<PictureDrawable> transcode(@NonNull Resource<SVG> toTranscode, @NonNull Options options) {
            return new SimpleResource<>(new PictureDrawable(toTranscode.get().renderToPicture()));
        }
    }

    static class SoftwareLayerSetter implements RequestListener<PictureDrawable> {

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
            if (target instanceof ImageViewTarget) {
                ((ImageViewTarget<?>) target).getView().setLayerType(View.LAYER_TYPE_NONE, null);
            }
            return false;
        }

        @Override
        public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
            if (target instanceof ImageViewTarget) {
                ((ImageViewTarget<?>) target).getView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            return false;
        }
    }
}
