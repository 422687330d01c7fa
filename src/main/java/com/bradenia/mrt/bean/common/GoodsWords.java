package com.bradenia.mrt.bean.common;

/**
 * The goods-list query: column, search, sort and the filter fields the right-hand drawer edits.
 * The id filters pharmaCategoryId and newCategoryLabelId are unset at -1. saveInitValue keeps the
 * filter as the list was opened with, resetInitValue puts it back; toString is the filter's string
 * form, and getOldString the one the list last loaded with (saveOldString).
 */
public class GoodsWords {

    public int columnType;
    public int searchType;
    public String keyWords;
    public int sortType;
    public int sortOrder;
    public String brandId;
    public String manufacturer;
    public int preferential;
    public String specification;
    public String dosageForm;
    public int containEphedra;
    public int pharmaCategoryId = -1;
    public int newCategoryLabelId = -1;
    public int specialSale;
    public String label;
    public int chineseHerb;
    public int categoryLabel;
    public int customizedLabel;
    public int clinicCategoryId;
    public String cateName;

    private GoodsWords initValue;
    private String oldString;

    public void saveInitValue() {
        initValue = new GoodsWords();
        copyFilter(this, initValue);
        saveOldString();
    }

    public void resetInitValue() {
        copyFilter(initValue, this);
    }

    public void saveOldString() {
        oldString = toString();
    }

    public String getOldString() {
        return oldString;
    }

    private static void copyFilter(GoodsWords from, GoodsWords to) {
        to.brandId = from.brandId;
        to.manufacturer = from.manufacturer;
        to.preferential = from.preferential;
        to.specification = from.specification;
        to.dosageForm = from.dosageForm;
        to.containEphedra = from.containEphedra;
        to.pharmaCategoryId = from.pharmaCategoryId;
        to.newCategoryLabelId = from.newCategoryLabelId;
        to.cateName = from.cateName;
        to.specialSale = from.specialSale;
        to.label = from.label;
        to.chineseHerb = from.chineseHerb;
        to.categoryLabel = from.categoryLabel;
    }

    @Override
    public String toString() {
        return "brandId=" + brandId
                + "&manufacturer=" + manufacturer
                + "&preferential=" + preferential
                + "&specification=" + specification
                + "&dosageForm=" + dosageForm
                + "&containEphedra=" + containEphedra
                + "&pharmaCategoryId=" + pharmaCategoryId
                + "&newCategoryLabelId=" + newCategoryLabelId
                + "&cateName=" + cateName
                + "&specialSale=" + specialSale
                + "&label=" + label
                + "&chineseHerb=" + chineseHerb
                + "&categoryLabel=" + categoryLabel;
    }
}
