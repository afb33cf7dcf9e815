package sun.jyc.cwm.ui.picker.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A gallery album. Images keep the order they were added in, so the first is the cover.
 */
public class ImageFolder {
    private final String name;
    private final List<ImageUri> images = new ArrayList<>();

    public ImageFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<ImageUri> getImages() {
        return images;
    }

    public void addImage(ImageUri img) {
        images.add(img);
    }
}
