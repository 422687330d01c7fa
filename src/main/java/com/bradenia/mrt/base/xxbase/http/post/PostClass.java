/*
 * Builds the JSON body of the goods condition search from a page number and a GoodsWords filter.
 * Every field goes into a LinkedHashMap, so the JSON keys keep the order they are put in.
 * JSONTools.toJSON then turns the map into the string. channelType 2 and pageSize 40 are fixed,
 * and some id filters are sent only when set.
 */
package com.bradenia.mrt.base.xxbase.http.post;

import com.bradenia.mrt.base.xxbase.http.call.JSONTools;
import com.bradenia.mrt.bean.common.GoodsWords;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * JSON bodies for OKHttp.post.
 */
public class PostClass {

    /**
     * The /api/goods/search/onCondition body for the filter, as CommonApi.buildGoodsList1Api builds
     * it; page is the page to load as BaseLitsViewGroup counts it (1 is the first), sent as pageNumber.
     */
    public static String post_onCondition(int page, GoodsWords words) {
        // A clinic category above 0 forces columnType to 0 on the caller's own GoodsWords, so the
        // change outlives this call and is the value put below.
        if (words.clinicCategoryId > 0) {
            words.columnType = 0;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("channelType", 2);
        map.put("pageSize", 40);
        map.put("pageNumber", page);
        map.put("columnType", words.columnType);
        map.put("searchType", words.searchType);
        map.put("keyWords", words.keyWords);
        map.put("sortType", words.sortType);
        map.put("sortOrder", words.sortOrder);
        map.put("brandId", words.brandId);
        map.put("manufacturer", words.manufacturer);
        map.put("preferential", words.preferential);
        map.put("specification", words.specification);
        map.put("dosageForm", words.dosageForm);
        map.put("containEphedra", words.containEphedra);
        // At -1, the unset value in GoodsWords, the key is left out, but 0 is still sent: -1 omits
        // pharmaCategoryId, while 0 sends "pharmaCategoryId":0.
        if (words.pharmaCategoryId >= 0) {
            map.put("pharmaCategoryId", words.pharmaCategoryId);
        }
        if (words.newCategoryLabelId >= 0) {
            map.put("newCategoryLabelId", words.newCategoryLabelId);
        }
        map.put("specialSale", words.specialSale);
        map.put("label", words.label);
        map.put("chineseHerb", words.chineseHerb);
        map.put("categoryLabel", words.categoryLabel);
        // These two keys are sent only above 0, so 0 and any negative value leave them out of the
        // body.
        if (words.customizedLabel > 0) {
            map.put("customizedLabel", words.customizedLabel);
        }
        if (words.clinicCategoryId > 0) {
            map.put("clinicCategoryId", words.clinicCategoryId);
        }
        return JSONTools.toJSON(map);
    }
}
