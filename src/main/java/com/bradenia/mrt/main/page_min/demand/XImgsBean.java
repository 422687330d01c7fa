package com.bradenia.mrt.main.page_min.demand;

/**
 * A cell of the image grid: the add tile (type true) or a picked image (imgPath).
 */
public class XImgsBean {
    public boolean type;
    public String imgPath;

    public XImgsBean(boolean type) {
        this.type = type;
    }

    public XImgsBean(String imgPath) {
        this.imgPath = imgPath;
    }
}
