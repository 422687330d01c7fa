/*
 * Holds one serializable title with a name, two int labels and a selection flag.
 */
package com.bradenia.mrt.main.page_home.home.bean;

import java.io.Serializable;

public class PromTitleBean  implements Serializable {

    public String name;
    public int label;
    public int newCategoryLabelId;
    public boolean isCheck;
}
