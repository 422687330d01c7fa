/*
 * Holds one goods row with getters and setters, and is also the IGood that the quantity stepper
 * reads. The four IGood methods return the purchase limit, the two purchase steps and the stock,
 * and the stock is taken from quantity. label starts as an empty string, and setLabel stores an
 * empty string in place of null, so label text set through the setter can be split without a null
 * check.
 */
package com.bradenia.mrt.bean.goods;

/**
 * One goods row as the goods lists receive it. maxNum is the purchase limit, minNum and
 * middleNum (the middle package) the purchase steps, quantity the stock. label holds the label
 * codes, comma separated (e.g. "17" gift, "4" full gift).
 */
public class Goods implements IGood {

    private int id;
    private String img;
    private String name;
    private String manufacturerName;
    private String specification;
    private String expirationDate;
    /**
     * sellingPrice and after_discount_price are text, while retailPrice and giftPrice are doubles,
     * so the two pairs need different handling when prices are compared or shown.
     */
    private String sellingPrice;
    private double retailPrice;
    private boolean priceEnable;
    private String after_discount_price;
    /**
     * Starts as an empty string rather than null; setLabel keeps that rule for later values.
     */
    private String label = "";
    private double giftPrice;
    private String giftDesc;
    private int quantity;
    /**
     * The three quantity bounds are doubles to match the IGood getters, so fractional steps pass
     * through unchanged.
     */
    private double maxNum;
    private double minNum;
    private double middleNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public boolean isPriceEnable() {
        return priceEnable;
    }

    public void setPriceEnable(boolean priceEnable) {
        this.priceEnable = priceEnable;
    }

    public String getAfter_discount_price() {
        return after_discount_price;
    }

    public void setAfter_discount_price(String after_discount_price) {
        this.after_discount_price = after_discount_price;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        // A null label is stored as "", so a later getLabel after this setter returns "" rather
        // than null.
        this.label = label == null ? "" : label;
    }

    public double getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(double giftPrice) {
        this.giftPrice = giftPrice;
    }

    public String getGiftDesc() {
        return giftDesc;
    }

    public void setGiftDesc(String giftDesc) {
        this.giftDesc = giftDesc;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * One of the IGood values that NumTools reads; changing its meaning changes how the stepper
     * limits a quantity.
     */
    @Override
    public double getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(double maxNum) {
        this.maxNum = maxNum;
    }

    @Override
    public double getMinNum() {
        return minNum;
    }

    public void setMinNum(double minNum) {
        this.minNum = minNum;
    }

    /**
     * The middle package step, read through IGood alongside the minimum step.
     */
    @Override
    public double getMiddleNum() {
        return middleNum;
    }

    public void setMiddleNum(double middleNum) {
        this.middleNum = middleNum;
    }

    /**
     * The stock is the goods' quantity.
     */
    @Override
    public double getStockNum() {
        // The int stock widens to double for IGood; quantity 120 gives 120.0.
        return quantity;
    }
}
