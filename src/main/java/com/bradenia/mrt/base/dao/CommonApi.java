/*
 * Builds request descriptions for the shop's main HTTP host and its separate live-streaming host.
 * Every public static method creates a fresh CommonModel, sets the HTTP verb, the endpoint URL and
 * the parameters, and returns it as a NetApi; nothing here sends it. Caller arguments and bean
 * fields (cart items, goods filters, demand and feedback data) go straight into put calls under
 * the server's key names, sometimes renamed or shifted. Most paged builders take a zero-based page
 * and send page + 1, but a few pass the page unchanged. The class keeps no fields, so the builders
 * are independent and can be called in any order.
 */
package com.bradenia.mrt.base.dao;

import android.text.TextUtils;

import com.enjoy.xbase.qk.impi.NetApi;
import com.enjoy.xbase.qk.model.CommonModel;
import com.bradenia.mrt.bean.common.DemandData;
import com.bradenia.mrt.bean.common.FeedbackBean;
import com.bradenia.mrt.bean.common.FlashGoods;
import com.bradenia.mrt.bean.common.GoodsWords;
import com.bradenia.mrt.main.page_cart.bean.CartGoods;
import com.bradenia.mrt.main.page_cart.bean.CartItem;
import com.bradenia.mrt.main.page_cart.bean.CartZhInfoBean;
import com.bradenia.mrt.main.page_cart.bean.CheckGoods;
import com.bradenia.mrt.main.page_cart.bean.ChoiceGoods;
import com.hezong.live.bean.RedYuData;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Every member is a static factory and none reads or writes shared state. Values carry over
 * between calls only through objects the caller passes back in, such as a GoodsWords that
 * buildGoodsList1Api may change.
 */
public class CommonApi {

    //new people img
    public static NetApi buildnewPerson() {
        // A parameterless GET. Like the other bare builders it sets only verb and URL, leaving
        // content type and parameters as a new CommonModel starts them.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/goods/newPerson");
        return model;
    }

    public static NetApi messageNotification() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/activity/message/messageNotification");
        return model;
    }

    public static NetApi otherIndex() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/common/otherIndex");
        return model;
    }

    public static NetApi addDiscountGift(CartZhInfoBean bean) {
        // Copies seven fields of the CartZhInfoBean one-to-one into a JSON body. The bean is
        // dereferenced at once, so a null bean throws NullPointerException before the model is
        // returned. Null fields inside the bean are handed to put unchanged.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        // Only some builders select JSON. Those without this call keep CommonModel's default
        // content type, so moving a builder between the two groups changes how its parameters are
        // encoded.
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.shop.example/api/goods/combinations/addDiscountGift");
        model.put("combinationId", bean.combinationId);
        model.put("discountId", bean.discountId);
        model.put("goodsId", bean.goodsId);
        model.put("discountType", bean.discountType);
        model.put("name", bean.name);
        model.put("number", bean.number);
        model.put("giftPrice", bean.giftPrice);

        return model;

    }

    public static NetApi cartOpen(CartItem item) {
        // Reads the combination id and the gift pool's openStatus from the cart item.
        // getGiftPool() must return non-null, or the field access throws NullPointerException. The
        // server receives openStatus under the key status.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.shop.example/api/goods/combinations/open");
        model.put("combinationId", item.getCombinationId());
        model.put("status", item.getGiftPool().openStatus);
        return model;
    }


    public static NetApi buildgetOrderLogistics(String orderNo) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        // orderNo goes through put. Builders such as buildAddressApi instead concatenate their
        // query string into the URL themselves.
        model.put("orderNo", orderNo);
        model.setUrl("http://www.shop.example/api/user/logistics");
        return model;
    }

    /**
     * Sends page unchanged as pageNumber, with a fixed pageSize of 5. Page 0 here sends pageNumber
     * 0, whereas buildCollectListApi(0) sends pageNumber 1, so callers must not assume the +1
     * shift.
     */
    public static NetApi buildPackList(int page) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/goods/pack/list");
        model.put("pageNumber", page);
        model.put("pageSize", 5);
        return model;
    }

    /**
     * Targets the live host rather than the main shop host. The room id is sent under the key
     * room_id.
     */
    public static NetApi getliveinfo(String room_id) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://live.shop.example/api/addons/live/live/info");
        model.put("room_id", room_id);
        return model;
    }

    /**
     * Requests one fixed page: page 1 with rows 1000. A caller asks for at most 1000 live entries
     * per call and cannot request a later page through this builder.
     */
    public static NetApi getlivelist() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://live.shop.example/api/addons/live/live/list");
        model.put("page", 1);
        model.put("rows", 1000);
        return model;
    }

    /**
     * Same fixed single page as getlivelist (page 1, rows 1000), on the replay list path.
     */
    public static NetApi getreplaylist() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://live.shop.example/api/addons/live/replay/list");
        model.put("page", 1);
        model.put("rows", 1000);
        return model;
    }

    /**
     * A GET carrying both the packet id and the live id. getYuGrab below reads the same packet id
     * from a RedYuData instead.
     */
    public static NetApi getGrab(String live_packet_id, String live_id) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://live.shop.example/api/addons/live/redPacket/grab");
        model.put("live_packet_id", live_packet_id);
        model.put("live_id", live_id);
        return model;

    }

    public static NetApi getYuGrab(RedYuData redRain, String live_id) {
        // Unlike getGrab this is a POST and takes all rain data from redRain.redRain, whose count
        // is sent as clicks. Both redRain and its inner redRain must be non-null, or the field
        // reads throw NullPointerException.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://live.shop.example/api/addons/live/redRain/grab");
        model.put("live_packet_id", redRain.redRain.live_packet_id);
        model.put("live_id", live_id);
        model.put("type", redRain.redRain.type);
        model.put("clicks", redRain.redRain.count);

        return model;

    }

    public static NetApi getgoodsquantitylist(String liveRoomId, List<String> list) {
        // The whole list of goods ids is put under the singular key goodsId. How a List value is
        // encoded is left to CommonModel.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://live.shop.example/api/addons/live/goods/quantity");
        model.put("liveRoomId", liveRoomId);
        model.put("goodsId", list);

        return model;
    }

    public static NetApi getliveaddCart(String id, String liveRoomId, String quantity, String goodsId) {
        // Quantity arrives as a String and is forwarded unchanged. The five-argument overload
        // below differs only by also sending the int number.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://live.shop.example/api/addons/live/goods/addCart");
        model.put("id", id);
        model.put("liveRoomId", liveRoomId);
        model.put("quantity", quantity);
        model.put("goodsId", goodsId);

        return model;
    }

    /**
     * Same endpoint and four keys as the overload above, plus number as an int.
     */
    public static NetApi getliveaddCart(String id, String liveRoomId, String quantity, String goodsId,int number) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://live.shop.example/api/addons/live/goods/addCart");
        model.put("id", id);
        model.put("liveRoomId", liveRoomId);
        model.put("quantity", quantity);
        model.put("goodsId", goodsId);
        model.put("number", number);

        return model;
    }

    public static NetApi getgoodslist(String liveRoomId) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://live.shop.example/api/addons/live/goods/list");
        model.put("liveRoomId", liveRoomId);

        return model;

    }


    public static NetApi getRecommendApi(String roomId) {
        // The roomId argument is sent under the key liveRoomId, the same key getgoodslist uses.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://live.shop.example/api/addons/live/goods/recommend");
        model.put("liveRoomId", roomId);
        return model;
    }

    public static NetApi BuildIndexButApi() {
        // Fixes position to indexPopup with pageNumber 1 and pageSize 1, so it asks for a single
        // entry. newBuildIndexButApi hits the same endpoint with a caller-chosen position and page
        // and a pageSize of 40.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/goods/ad/adIndexByPosition");
        model.put("position", "indexPopup");
        model.put("pageNumber", 1);
        model.put("pageSize", 1);
        return model;
    }

    public static NetApi unionpay(String orderId, int pay_type) {
        // orderId and pay_type are forwarded as given, pay_type as an int under its snake_case
        // name.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/pay/unionpay");
        model.put("orderId", orderId);
        model.put("pay_type", pay_type);
        return model;
    }

    public static NetApi buildgetPayChannel() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/pay/getPayChannel");
        return model;

    }

    public static NetApi buildzjAppPay(String orderNumber, int payType) {
        // Sends orderNumber together with payType as an int.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/pay/bestPayAli");
        model.put("orderNumber", orderNumber);
        model.put("payType", payType);
        return model;
    }

    public static NetApi buildpayOrder(String orderNumber, double amount, int pay_type, String subject) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/pay/bestPayAli");
        model.put("orderNumber", orderNumber);
        return model;
    }

    public static NetApi buildadPromotionByApp() {
        // Sends client_type in snake_case, while the byPage advertising builders use clientType.
        // Each key has to match its own endpoint.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/promotion/ad/adPromotion");
        model.put("client_type", 1);
        return model;
    }

    public static NetApi buildCateLabelChild(int id, int level) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/goodsCate/cateLabelChild");
        model.put("id", id);
        model.put("level", level);
        return model;

    }

    public static NetApi buildAppIndexMenu(String id, String level, int num) {
        // Here id and level are Strings, and num is sent unchanged as pageNumber with pageSize 40.
        // There is no +1 shift, so the caller's page numbering passes straight through.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/goodsCate/appIndexMenu");
        model.put("id", id);
        model.put("level", level);
        model.put("pageNumber", num);
        model.put("pageSize", 40);
        return model;

    }

    public static NetApi buildVersionApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/common/getAndroidAppInfo");
        return model;

    }

    public static NetApi buildLoginApi(String username, String password) {
        // Uses the https scheme, as do the other builders here that send a password (wxBind,
        // register, password modify and reset). The timeout is a fixed constant sent with every
        // login request.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.shop.example/api/user/login/userLogin");
        model.put("username", username);
        model.put("password", password);
        model.put("timeout", 2592000);
        return model;

    }

    public static NetApi buildLoginWxApi(String code) {
        // Sends only the code string; the request carries no username or password.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/user/login/wxLogin");
        model.put("code", code);
        return model;

    }

    public static NetApi buildTagApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api//ContactInfo/getTagList");
        return model;

    }

    public static NetApi buildLoginWxBindApi(String username, String password, Map<String, String> infoMap) {
        // Sends a username and password together with the profile values held in infoMap. The four
        // profile keys are copied only when the map is non-null. A map lacking one of those keys
        // yields null from Map.get, which is handed to put as is. channel is always 1.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.shop.example/api/user/login/wxBind");
        model.put("username", username);
        model.put("password", password);

        // A null map skips all four profile fields at once, so the request then carries only the
        // credentials and channel.
        if (infoMap != null) {
            model.put("openid", infoMap.get("openid"));
            model.put("nickname", infoMap.get("nickname"));
            model.put("profilePicture", infoMap.get("profilePicture"));
            model.put("unionid", infoMap.get("unionid"));
        }

        model.put("channel", 1);
        return model;

    }

    public static NetApi buildUnWxBindApi() {
        // A POST without parameters; the model includes no account identifier.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/user/info/wxUnbind");
        return model;

    }

    public static NetApi buildWxBindApi(String code) {
        // Shares the wxBind name with buildLoginWxBindApi but targets the user-info path and sends
        // only a code.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/user/info/wxBind");
        model.put("code", code);
        return model;
    }

    public static NetApi buildUserApi(String username) {
        // The username is appended to the URL path as is. Java string concatenation turns a null
        // username into the text null.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/login/find/" + username);
        return model;
    }

    public static NetApi buildAccountApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/multiple/members");
        return model;
    }

    public static NetApi buildAccountChangeApi(String username) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/user/multiple/changeMember");
        model.put("username", username);
        return model;
    }

    public static NetApi buildLogoutApi(String channel) {
        // Uses DELETE, the only builder here with that verb, and puts channel in the path. An
        // empty channel leaves the URL ending in a slash.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.DELETE);
        model.setUrl("http://www.shop.example/api/user/login/logout/" + channel);

        return model;

    }

    public static NetApi buildInvalid() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/user/invalid");
        return model;

    }

    public static NetApi buildRegistCodeApi(String phone) {
        // The phone is wrapped in a one-element list by Arrays.asList, while
        // buildRegistCodeCheckApi sends it as a plain string. Every SMS-sending builder in this
        // class uses the list form, so keep the shape each endpoint receives.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/user/register/sendSms");
        model.put("phone", Arrays.asList(phone));
        return model;

    }

    public static NetApi buildRegistCodeCheckApi(String phone, String code) {
        // The check step sends phone and code as plain strings, unlike the list-wrapped phone of
        // the send step.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/user/register/verification");
        model.put("phone", phone);
        model.put("code", code);
        return model;

    }

    public static NetApi buildRegistApi(String phone, String username, String password, String name, String idcode,
                                        int province, int city, int area, String addressDetail, Map<String, String> infoMap) {
        // Maps caller names onto server keys: phone becomes mobile, idcode becomes legalEntity and
        // area becomes district. province, city and area stay ints. The optional profile block
        // works as in buildLoginWxBindApi, but no channel is added.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.shop.example/api/user/register/userRegister");
        model.put("username", username);
        model.put("mobile", phone);
        model.put("password", password);
        model.put("legalEntity", idcode);
        model.put("name", name);
        model.put("province", province);
        model.put("city", city);
        model.put("district", area);
        model.put("address", addressDetail);
        if (infoMap != null) {
            model.put("openid", infoMap.get("openid"));
            model.put("nickname", infoMap.get("nickname"));
            model.put("profilePicture", infoMap.get("profilePicture"));
            model.put("unionid", infoMap.get("unionid"));
        }
        return model;

    }

    public static NetApi buildQualifiedApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/qualification/getNeedQualification");
        return model;
    }

    public static NetApi buildAddressApi(int pid) {
        // pid is concatenated into the URL's query string with a trailing ampersand instead of
        // going through put. For pid 0 the URL ends in pid=0 followed by an ampersand, and the
        // model gets no parameters of its own.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/common/district?pid=" + pid + "&");
        return model;
    }

    public static NetApi buildMsgCount() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/message/getUnreadMessageNumber");
        return model;

    }

    // 促销活动广告
    public static NetApi buildAdvApi(String position) {
        // Same request as the two-argument overload, with clientType fixed at 1. position is sent
        // as pageName.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api//promotion/ad/byPage");
        model.put("clientType", 1);
        model.put("pageName", position);
        return model;
    }

    // 促销活动广告
    public static NetApi buildAdvApi(int clientType, String position) {
        // Lets the caller choose clientType. Passing 1 gives exactly the request of the
        // one-argument overload.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api//promotion/ad/byPage");
        model.put("clientType", clientType);
        model.put("pageName", position);
        return model;
    }

    public static NetApi buildIndexApi() {
        // One of four builders that share the goods ad byPage endpoint with clientType 1. They
        // differ only in pageName: index here, and clinic, promotional and detail in the others.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/goods/ad/byPage");
        model.put("clientType", 1);
        model.put("pageName", "index");
        return model;
    }

    public static NetApi newBuildIndexApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/goods/ad/adIndexByApp");
        return model;
    }

    public static NetApi newBuildIndexButApi(String position, int page) {
        // page is sent unchanged as pageNumber, so page 0 yields pageNumber 0, unlike most paged
        // builders, which add 1. pageSize is fixed at 40.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/goods/ad/adIndexByPosition");
        model.put("position", position);
        model.put("pageNumber", page);
        model.put("pageSize", 40);
        return model;
    }

    public static NetApi buildHotWordApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/goods/search/hotWords");
        return model;
    }

    public static NetApi buildClinicAreaApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/goods/ad/byPage");
        model.put("clientType", 1);
        model.put("pageName", "clinic");
        return model;
    }

    public static NetApi buildBrandAreaApi(String keyWords, int page) {
        // The zero-based page becomes pageNumber page + 1 with pageSize 1000. Page 0 therefore
        // asks for brands 1 to 1000 matching keyWords.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/goods/brandArea/brandByCondition");
        model.put("keyWords", keyWords);
        model.put("pageNumber", page + 1);
        model.put("pageSize", 1000);
        return model;
    }

    public static NetApi buildPromotionAreaApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/goods/ad/byPage");
        model.put("clientType", 1);
        model.put("pageName", "promotional");
        return model;
    }

    public static NetApi buildPromotionLadderApi(String keyword, int type) {
        // type is sent under cartType and the search text under keyword. Other search builders use
        // keyWords or keywords, so each key follows its own endpoint.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api//ad/extend/flashSale");
        model.put("keyword", keyword);
        model.put("cartType", type);
        return model;
    }

    // 阶梯地区列表
    public static NetApi buildActivitsLadderApi(int status, String areaId, int page) {
        // areaId travels under keyWords and status under isChoose. Page 2 becomes pageNumber 3
        // with pageSize 40.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/ladderPrice/searchList");
        model.put("isChoose", status);
        model.put("keyWords", areaId);
        model.put("pageSize", 40);
        model.put("pageNumber", page + 1);
        return model;
    }

    public static NetApi buildActivitsPromotionApi(String keywords, int drugType, int applyPromotionInfo, int gift, int page) {
        // isGift is always 0, and isActivityPromotion is 1 only when gift equals 1; gift 2 or -1
        // both send 0. applyPromotionInfo goes out as isChoose, and no pageSize is sent.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/promotion/promotionActivity");
        model.put("keywords", keywords);
        model.put("drugType", drugType);
        model.put("isChoose", applyPromotionInfo);
        model.put("isGift", 0);
        model.put("pageNumber", page + 1);
        model.put("isActivityPromotion", gift == 1 ? 1 : 0);
        return model;
    }

    // 折扣活动
    public static NetApi buildActivitsDiscountApi(int page, int screenType, int status) {
        // screenType is sent as drugType and status as discount. With page 0 the request asks for
        // pageNumber 1 of size 40.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api//promotion/discountActivityList");

        model.put("pageNumber", page + 1);
        model.put("pageSize", 40);
        model.put("drugType", screenType);
        model.put("discount", status);
        return model;
    }

    public static NetApi buildActivitsDepositApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/transaction/getRechargePackage");
        return model;
    }

    public static NetApi buildActivitsCouponApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api//CouponCollectionCenter/purchaseList");
        return model;
    }

    public static NetApi buildActivitsSeckillApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/promotion/flashSale/getGroupAndGoods");
        return model;
    }

    public static NetApi buildCouponTipsApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/promotion/coupon/notReceivedTips");
        return model;
    }

    public static NetApi buildCouponPlaceTipsApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/promotion/coupon/orderNotReceivedTips");
        return model;
    }

    public static NetApi buildCouponsApi(int type) {
        // Asks for page 1 with pageSize 1000 from the coupon home endpoint, so up to 1000 entries
        // arrive in one response. The two-argument overload targets a different coupon path with
        // paging and a status value instead.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/promotion/coupon/couponHomePage");
        model.put("pageSize", 1000);
        model.put("pageNumber", 1);
        return model;
    }

    public static NetApi buildCouponsApi(int type, int page) {
        // type is sent as status, and page follows the usual zero-based convention: page 0 sends
        // pageNumber 1 of size 40.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/assets/getCoupon");
        model.put("pageSize", 40);
        model.put("pageNumber", page + 1);
        model.put("status", type);
        return model;
    }

    public static NetApi buildCouponUnreceiveApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/coupon/notReceivedCoupon");
        return model;
    }

    public static NetApi buildCouponreceiveApi(String id) {
        // getCoupon
        CommonModel model = new CommonModel();
        // The single id is wrapped in a new ArrayList of String so the server gets a list under
        // couponId. buildCouponReceiveAllApi sends the same list shape, but with Integer elements.
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/promotion/coupon/getCoupon");
        List<String> ids = new ArrayList<>();
        ids.add(id);
        model.put("couponId", ids);
        return model;
    }

    public static NetApi buildCouponReceiveAllApi(List<Integer> ids) {
        // Claims several coupons with one POST to the same endpoint as buildCouponreceiveApi.
        // Nothing here checks the list for null or emptiness.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/promotion/coupon/getCoupon");
        model.put("couponId", ids);
        return model;
    }

    // get
    public static NetApi buildCateApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/GoodsCate/staticMenu/app");
        return model;
    }

    public static NetApi buildCateNewApi(int type, int p_id) {
        // -1 works as an omit marker: type and parentId are added only when they differ from -1.
        // buildCateNewApi(-1, 5) sends just parentId 5, and buildCateNewApi(-1, -1) sends no
        // parameters. Other negative values are still sent.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/GoodsCate/cateLabel");
        if (type != -1) {
            model.put("type", type);
        }
        if (p_id != -1) {
            model.put("parentId", p_id);
        }
        return model;
    }

    // post
    public static NetApi buildSpeApi() {
        // Fixes channelType to 1 and columnType to 0, with no caller filters. The goods list
        // builders use channelType 2 instead.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/goods/search/specification");
        model.put("channelType", 1);
        model.put("columnType", 0);
        return model;
    }

    public static NetApi buildClinicCateApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/GoodsCate/clinicMenu");
        return model;
    }

    public static NetApi buildGoodsList1Api(int page, GoodsWords words) {
        // Mutates its argument. When clinicCategoryId is positive, words.columnType is reset to 0
        // on the caller's GoodsWords before it is sent, and the change persists for later requests
        // built from the same object. For example, clinicCategoryId 7 with columnType 3 sends
        // columnType 0 and leaves words.columnType at 0.
        if (words.clinicCategoryId > 0) {
            words.columnType = 0;
        }
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/goods/search/onCondition");
        // channelType 2 with pageSize 40. The zero-based page becomes pageNumber page + 1, so page
        // 0 asks for the first 40 goods.
        model.put("channelType", 2);
        model.put("pageSize", 40);
        model.put("pageNumber", page + 1);
        model.put("columnType", words.columnType);
        model.put("searchType", words.searchType);
        model.put("keyWords", words.keyWords);
        model.put("sortType", words.sortType);
        model.put("sortOrder", words.sortOrder);
        model.put("brandId", words.brandId);
        model.put("manufacturer", words.manufacturer);
        model.put("preferential", words.preferential);
        model.put("specification", words.specification);
        model.put("dosageForm", words.dosageForm);
        model.put("containEphedra", words.containEphedra);
        // For category ids, 0 is a valid value and any negative value means absent:
        // pharmaCategoryId 0 is sent, -1 is left out. The next check treats newCategoryLabelId the
        // same way.
        if (words.pharmaCategoryId >= 0) {
            model.put("pharmaCategoryId", words.pharmaCategoryId);
        }
        if (words.newCategoryLabelId >= 0) {
            model.put("newCategoryLabelId", words.newCategoryLabelId);
        }
        model.put("specialSale", words.specialSale);
        model.put("label", words.label);
        model.put("chineseHerb", words.chineseHerb);
        model.put("categoryLabel", words.categoryLabel);
        // customizedLabel and clinicCategoryId must be strictly positive, so 0 omits them here.
        // buildScreenCompany and buildScreenJXApi always send customizedLabel.
        if (words.customizedLabel > 0) {
            model.put("customizedLabel", words.customizedLabel);
        }
        if (words.clinicCategoryId > 0) {
            model.put("clinicCategoryId", words.clinicCategoryId);
        }

        return model;
    }

    public static NetApi buildGoodsList1Api2(int page, GoodsWords words) {
        // Identical to buildGoodsList1Api, including the columnType reset on the caller's object,
        // except that page is sent unchanged. buildGoodsList1Api2(1, w) and buildGoodsList1Api(0,
        // w) both produce pageNumber 1.
        if (words.clinicCategoryId > 0) {
            words.columnType = 0;
        }
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/goods/search/onCondition");
        model.put("channelType", 2);
        model.put("pageSize", 40);
        model.put("pageNumber", page);
        model.put("columnType", words.columnType);
        model.put("searchType", words.searchType);
        model.put("keyWords", words.keyWords);
        model.put("sortType", words.sortType);
        model.put("sortOrder", words.sortOrder);
        model.put("brandId", words.brandId);
        model.put("manufacturer", words.manufacturer);
        model.put("preferential", words.preferential);
        model.put("specification", words.specification);
        model.put("dosageForm", words.dosageForm);
        model.put("containEphedra", words.containEphedra);
        if (words.pharmaCategoryId >= 0) {
            model.put("pharmaCategoryId", words.pharmaCategoryId);
        }
        if (words.newCategoryLabelId >= 0) {
            model.put("newCategoryLabelId", words.newCategoryLabelId);
        }
        model.put("specialSale", words.specialSale);
        model.put("label", words.label);
        model.put("chineseHerb", words.chineseHerb);
        model.put("categoryLabel", words.categoryLabel);
        if (words.customizedLabel > 0) {
            model.put("customizedLabel", words.customizedLabel);
        }
        if (words.clinicCategoryId > 0) {
            model.put("clinicCategoryId", words.clinicCategoryId);
        }
        return model;
    }

    public static NetApi buildGoodsList2Api(List<String> list, boolean isShow, GoodsWords words) {
        // Sends the id list, then one of two flag sets. With isShow true only inVogue 1 is added
        // and words is never read, so it may be null. With isShow false words must be non-null and
        // supplies columnType and customizedLabel, the latter sent even when 0.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/goods/goodsInfo/list");

        model.put("goodsIdList", list);
        if (isShow) {
            model.put("inVogue", 1);
        } else {
            model.put("columnType", words.columnType);
            model.put("customizedLabel", words.customizedLabel);
        }
        return model;
    }

    public static NetApi buildGoodsDetailApi(int id, String unit, GoodsWords words) {
        // A POST that carries the goods id as an int under goodsId.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/goods/goodsInfo/detail");

        model.put("goodsId", id);

        return model;
    }

    public static NetApi buildGoodsDetailRecommendApi(int id) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/goods/ad/byPage");
        model.put("clientType", 1);
        model.put("pageName", "detail");
        return model;
    }

    public static NetApi buildGoodsSmsApi(int id, GoodsWords words) {
        // A GET with the goods id under id rather than goodsId.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/goods/goodsInfo/instruction");
        model.put("id", id);
        return model;
    }

    public static NetApi buildGoodsCollectApi(int id, int type, int collect, GoodsWords words) {
        // type picks the endpoint: 1 adds to favorites and any other value deletes. collect is
        // what the server receives under the key type. Arrays.asList boxes the single int id into
        // a one-element list, so ids has the same shape as in the list overload below.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        if (type == 1) {
            model.setUrl("http://www.shop.example/api/goods/favorite/addGoods");
        } else {
            model.setUrl("http://www.shop.example/api/goods/favorite/delGoods");
        }
        model.put("ids", Arrays.asList(id));
        model.put("type", collect);
        return model;
    }

    public static NetApi buildGoodsCollectApi(int type, int collect, List<Integer> ids, GoodsWords words) {

        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        if (type == 1) {
            model.setUrl("http://www.shop.example/api/goods/favorite/addGoods");
        } else {
            model.setUrl("http://www.shop.example/api/goods/favorite/delGoods");
        }

        model.put("type", collect);
        model.put("ids", ids);
        return model;

    }

    public static NetApi buildScreenCompany(GoodsWords words) {
        // Repeats the filter block of buildGoodsList1Api without paging, channelType,
        // clinicCategoryId or the columnType reset, and always sends customizedLabel. The three
        // filter copies are separate code, so a new filter field must be added to each.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/goods/search/manufacturers");

        model.put("columnType", words.columnType);
        model.put("searchType", words.searchType);
        model.put("keyWords", words.keyWords);
        model.put("sortType", words.sortType);
        model.put("sortOrder", words.sortOrder);
        model.put("brandId", words.brandId);
        model.put("manufacturer", words.manufacturer);
        model.put("preferential", words.preferential);
        model.put("specification", words.specification);
        model.put("dosageForm", words.dosageForm);
        model.put("containEphedra", words.containEphedra);
        if (words.pharmaCategoryId >= 0) {
            model.put("pharmaCategoryId", words.pharmaCategoryId);
        }
        if (words.newCategoryLabelId >= 0) {
            model.put("newCategoryLabelId", words.newCategoryLabelId);
        }
        model.put("specialSale", words.specialSale);
        model.put("label", words.label);
        model.put("chineseHerb", words.chineseHerb);
        model.put("categoryLabel", words.categoryLabel);
        model.put("customizedLabel", words.customizedLabel);

        return model;
    }

    public static NetApi buildScreenJXApi(GoodsWords words) {
        // Same filter block as buildScreenCompany plus channelType 2, on the dosage-form endpoint.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/goods/search/dosageForm");
        model.put("channelType", 2);
        model.put("columnType", words.columnType);
        model.put("searchType", words.searchType);
        model.put("keyWords", words.keyWords);
        model.put("sortType", words.sortType);
        model.put("sortOrder", words.sortOrder);
        model.put("brandId", words.brandId);
        model.put("manufacturer", words.manufacturer);
        model.put("preferential", words.preferential);
        model.put("specification", words.specification);
        model.put("dosageForm", words.dosageForm);
        model.put("containEphedra", words.containEphedra);
        if (words.pharmaCategoryId >= 0) {
            model.put("pharmaCategoryId", words.pharmaCategoryId);
        }
        if (words.newCategoryLabelId >= 0) {
            model.put("newCategoryLabelId", words.newCategoryLabelId);
        }
        model.put("specialSale", words.specialSale);
        model.put("label", words.label);
        model.put("chineseHerb", words.chineseHerb);
        model.put("categoryLabel", words.categoryLabel);
        model.put("customizedLabel", words.customizedLabel);

        return model;
    }

    public static NetApi buildHuntHintApi(int type, String words) {

        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        if (type == 0) {
            model.setTag("huntHint0", 600L);
        } else {
            model.setTag("huntHint1", 600L);
        }
        model.setUrl("http://www.shop.example/api/goods/search/suggest");
        model.put("channelType", 2);
        model.put("searchType", type);
        model.put("keyWords", words);

        return model;
    }

    // 购物车
    public static NetApi buildCartApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/goods/cart/getAllBasketApp");

        return model;
    }

    public static NetApi buildAddCartApi(int id, double num, int type) {
        // number carries a double here. The overload below sends an int number plus liveId, and
        // its status argument becomes type.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.shop.example/api/goods/cart/addCart");
        model.put("goodsId", id);
        model.put("type", type);
        model.put("number", num);

        return model;

    }

    public static NetApi buildAddCartApi(String id, int goodsid, int num, int status) {
        // The String id is sent as liveId and goodsid as goodsId; status fills type.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.shop.example/api/goods/cart/addCart");
        model.put("goodsId", goodsid);
        model.put("type", status);
        model.put("number", num);
        model.put("liveId", id);

        return model;

    }

    public static NetApi buildBuyDepositApi(int id) {
        // channel is the String "1" here and in buildBuyCouponApi, whereas buildPlaceApi sends the
        // int 1 and the payment builders send the int 2. In a JSON body a String and a number are
        // distinct values, so keep each form as it is.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.shop.example/api//placeOrder/submitPrepaid");
        model.put("id", id);
        model.put("channel", "1");
        return model;
    }

    public static NetApi buildBuyCouponApi(int id) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.shop.example/api//placeOrder/buyCoupons");
        model.put("id", id);
        model.put("channel", "1");
        return model;
    }

    public static NetApi buildExchangeGoldCoinsApi(int goldCoins) {
        // goldCoins is sent as an int in a JSON body, with no other parameters.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.shop.example/api//ExchangeGoldCoins/exchange");
        model.put("goldCoins", goldCoins);
        return model;
    }

    // 秒杀购物车
    public static NetApi buildAddCartSeckillApi(long id, int num, int flashSaleInfoId) {
        // Uses the snake_case keys goods_id, quantity and flash_sale_info_id. id is a long, unlike
        // the int goods ids elsewhere.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.shop.example/api/promotion/flashSale/addFlashSaleBasket");
        model.put("goods_id", id);
        model.put("quantity", num);
        model.put("flash_sale_info_id", flashSaleInfoId);
        return model;
    }

    public static NetApi buildSeckillStatusApi(String id) {
        // The id is appended to the URL path, so string concatenation would turn null into the
        // text null.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/flashSale/result/" + id);

        return model;
    }

    public static NetApi buildSeckillStockApi(List<FlashGoods> ids) {
        // The FlashGoods objects themselves go under data, and no JSON content type is set, so
        // their encoding depends on CommonModel's default.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/promotion/flashSale/getFlashSaleGoodQuantity");
        model.put("data", ids);
        return model;
    }

    public static NetApi buildDellCartGoodsApi(List<ChoiceGoods> list) {
        // Passes the ChoiceGoods list under list in a JSON body. buildSubmitApi and
        // buildgetCouponAmount send the same kind of list under the same key.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.shop.example/api/goods/cart/delBasket");
        model.put("list", list);
        return model;

    }

    public static NetApi buildUpdateCartGNumApi(CartGoods goods, double num) {
        // The tag joins basket type and goods id: basketType 2 and id 15 give 2_15 with value 700.
        // Different cart lines therefore get different tags, and repeated updates of one line
        // share a tag. The current basket type is sent as both type and oldBasketType, so both
        // keys always hold the same value.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setTag(goods.getBasketType() + "_" + goods.getId(), 700L);
        model.setUrl("http://www.shop.example/api/goods/cart/updateGoodsCart");
        model.put("type", goods.getBasketType());
        model.put("goodsId", goods.getId());
        model.put("number", num);
        model.put("oldBasketType", goods.getBasketType());
        model.put("group_purchase_sale_id", goods.getGroup_purchase_sale_id());
        return model;

    }

    public static NetApi buildUpdateSelect(List<CheckGoods> list) {
        // The CheckGoods list goes under list in a JSON body, the same key the ChoiceGoods
        // builders use.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.shop.example/api/goods/cart/updateSelect");
        model.put("list", list);
        return model;
    }

    public static NetApi buildSubmitApi(List<ChoiceGoods> list, int payChannelType) {
        // payChannelType goes out as paymentMethod beside the chosen goods list.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.shop.example/api/goods/cart/settleAccount");
        model.put("paymentMethod", payChannelType);
        model.put("list", list);
        return model;

    }

    public static NetApi buildgetCouponAmount(List<ChoiceGoods> list) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.shop.example/api/goods/cart/getCouponAmount");
        model.put("list", list);
        return model;
    }

    public static NetApi buildPlaceApi(List<ChoiceGoods> list, int invoice, int choicePayMethod, String remark,
                                       String referralCode) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.shop.example/api/user/order/submitOrder");
        model.put("cartParams", list);
        model.put("invoice", invoice);
        model.put("type", choicePayMethod);
        model.put("remark", remark);
        model.put("referralCode", referralCode);
        model.put("channel", 1);
        model.put("paymentMethod", choicePayMethod);
        return model;
    }

    public static NetApi buildPayWxApi(String id, String orderNumber, double payableAmount) {
        // The order is identified by both orderId and orderNumber, with payableAmount as a double
        // and channel fixed at 2. buildPayZfbApi builds the same parameter set for its own
        // endpoint.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/pay/wechatPay");
        model.put("orderId", id);
        model.put("payableAmount", payableAmount);
        model.put("orderNumber", orderNumber);
        model.put("channel", 2);
        return model;
    }

    public static NetApi buildPayZfbApi(String id, String orderNumber, double payableAmount) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/pay/alipay");
        model.put("orderId", id);
        model.put("payableAmount", payableAmount);
        model.put("orderNumber", orderNumber);
        model.put("channel", 2);
        return model;
    }

    public static NetApi buildPayStatusApi(String id, String orderNumber) {
        // Sends the same two order identifiers as the pay builders, without an amount or channel.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/pay/paymentStatus");
        model.put("orderNumber", orderNumber);
        model.put("orderId", id);
        return model;
    }

    // 配送地址
    public static NetApi buildUserPostApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/info/deliveryAddress");

        return model;
    }

    // 我的
    public static NetApi buildMyInfoApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/info/myHomePage");

        return model;
    }

    // 个人信息
    public static NetApi buildPersonalApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/info/contactInfo");

        return model;
    }

    public static NetApi buildPersonalSaveApi(String phone, String mail, String qq) {
        // phone is sent as contactNumber and mail as email. All three strings are forwarded as
        // given, including null.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/user/info/updateContact");
        model.put("contactNumber", phone);
        model.put("email", mail);
        model.put("qq", qq);
        return model;
    }

    // 账户
    public static NetApi buildAccountBalanceApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/account/getAccount");
        return model;
    }

    public static NetApi buildApiBut(int page, List<Integer> useLog) {
        // Uses the keys page and per_page instead of pageNumber and pageSize, and sends the whole
        // useLog list under type. Page 0 becomes page 1 with 40 per page.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/user/assets/useLog");
        model.put("type", useLog);
        model.put("per_page", 40);
        model.put("page", page + 1);
        return model;
    }

    public static NetApi buildRedPacketTop() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/assets/allAmount");
        return model;
    }

    public static NetApi buildRedPacketBut(int page) {
        // Same page and per_page naming as buildApiBut, on a GET: page 3 sends page 4.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/assets/getHongbao");
        model.put("page", page + 1);
        model.put("per_page", 40);
        return model;
    }

    // 信用额度
    public static NetApi buildCreditMeansApiTop() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/account/getCredit");
        return model;
    }

    public static NetApi buildCreditMeansApiBut(int page) {
        // One of five Top/But pairs (credit, vogue coin, gold coin, member points, debit). Each
        // Top builder takes no parameters, and each But builder pages with pageSize 40 and
        // pageNumber page + 1.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/account/getCreditUse");
        model.put("pageSize", 40);
        model.put("pageNumber", page + 1);
        return model;
    }

    // 爆品币
    public static NetApi buildExplosiveApiTop() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/account/getVogueCoin");
        return model;
    }

    public static NetApi buildExplosiveApiBut(int page) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/account/getVogueCoinItem");
        model.put("pageSize", 40);
        model.put("pageNumber", page + 1);
        return model;
    }

    // 信用额度
    public static NetApi buildCreditMeansApi(int page) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        // The page goes into the path rather than a parameter, and the parentheses around page + 1
        // matter. Without them string concatenation would append page and then 1, so page 0 would
        // yield 01 instead of 1.
        model.setUrl("http://www.shop.example/api//Credit/creditAndItem/" + (page + 1));
        return model;
    }

    // 金币
    public static NetApi buildGoldCoinMeansApiTop() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/account/getGoldCoin");
        return model;
    }

    public static NetApi buildGoldCoinMeansApiBut(int page) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/account/getGoldCoinUse");
        model.put("pageSize", 40);
        model.put("pageNumber", page + 1);
        return model;
    }

    // 红包
    public static NetApi buildRedPacketMeansApi(int page) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        // Same path-based paging as buildCreditMeansApi: page 2 ends the path in 3.
        model.setUrl("http://www.shop.example/api//RedPacket/redPacketAndItem/" + (page + 1));
        return model;
    }

    // 会员积分
    public static NetApi buildMemberPointsMeansApiTop() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/account/getMemberPoints");
        return model;
    }

    public static NetApi buildMemberPointsMeansApiBut(int page) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/account/getMemberPointsUse");
        model.put("pageSize", 40);
        model.put("pageNumber", page + 1);
        return model;
    }

    // 精品积分
    public static NetApi buildBoutiqueMeansApi(int page) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        // Path-based paging again, with the parenthesized page + 1 as the last segment.
        model.setUrl("http://www.shop.example/api//HighQualityPoints/highQualityPointsAndItem/" + (page + 1));
        return model;
    }

    // 充值积分
    public static NetApi buildRechargeMeansApiTop() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/account/getDebit");
        return model;
    }

    public static NetApi buildRechargeMeansApiBut(int page) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/account/getDebitUse");
        model.put("pageSize", 40);
        model.put("pageNumber", page + 1);
        return model;
    }

    // 提现记录
    public static NetApi buildCashRecdApi(int page) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/assets/getWithdrawalRecordApp");
        model.put("pageSize", 40);
        model.put("pageNumber", page + 1);
        return model;
    }

    // 申请提现
    public static NetApi buildCashApi(double cash, String bank, String code, String name) {
        // cash goes out as the double amount, bank as bankName, code as accountNumber and name as
        // accountName.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/user/assets/withdrawCash");
        model.put("amount", cash);
        model.put("bankName", bank);
        model.put("accountNumber", code);

        model.put("accountName", name);
        return model;
    }

    // 系统消息
    public static NetApi buildNoticeApi(int page) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/message/systemMessage");
        model.put("pageNumber", page + 1);
        model.put("pageSize", 40);
        return model;
    }

    // 消息提议列表
    public static NetApi buildMsgDemandApi(int page) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        // Both paging values are written into the URL by hand, joined by doubled ampersands, and
        // pageSize is 20 rather than the 40 used elsewhere. Page 0 puts pageNumber=1 and
        // pageSize=20 in the query string.
        model.setUrl("http://www.shop.example/api/user/message/proposalMessage?pageNumber=" + (page + 1) + "&&pageSize=" +
                20 + "&&");
        return model;
    }

    // 消息反馈列表
    public static NetApi buildMsgFeedbackApi(int page) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        // Same hand-built query string as buildMsgDemandApi, so page 4 yields pageNumber=5 with
        // pageSize=20.
        model.setUrl("http://www.shop.example/api/user/message/feedbackMessage?pageNumber=" + (page + 1) + "&&pageSize=" +
                20 + "&&");
        return model;
    }

    // 标记消息
    public static NetApi buildSysMsgReadApi(String type, String id) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        // type and id are concatenated into the query string as given. Java turns a null argument
        // into the text null.
        model.setUrl("http://www.shop.example/api/user/message/readSystemMessage?type=" + type + "&&id=" + id + "&&");

        return model;
    }

    public static NetApi buildMsgReadApi(int type, int id) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        // type picks the read endpoint: 0 for system messages, 1 for proposal messages, and any
        // other value, such as 2 or -1, for feedback messages. The int id goes in the query
        // string.
        if (type == 0) {
            model.setUrl("http://www.shop.example/api/user/message/readSystemMessage?id=" + id + "&");
        } else if (type == 1) {
            model.setUrl("http://www.shop.example/api/user/message/readProposalMessage?id=" + id + "&");
        } else {
            model.setUrl("http://www.shop.example/api/user/message/readFeedbackMessage?id=" + id + "&");
        }

        return model;
    }

    public static NetApi buildCheckZpApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/account/findCreditType");

        return model;
    }

    public static NetApi buildRegularApi(int page) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/transaction/frequentPurchase");
        model.put("pageSize", 40);
        model.put("pageNumber", page + 1);
        return model;
    }

    public static NetApi buildOrderListApi(int type, int page) {
        // type is forwarded as is, alongside standard paging. type 3 with page 1 sends type 3,
        // pageNumber 2 and pageSize 40.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/transaction/getGoodsOrderList");
        model.put("type", type);
        model.put("pageSize", 40);
        model.put("pageNumber", page + 1);
        return model;
    }

    public static NetApi buildCheckBindApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/password/findMobile");
        return model;

    }

    public static NetApi buildUserQualifyApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/qualification/getUserQualification");
        return model;

    }

    public static NetApi buildQualifySureApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/qualification/confirm");
        return model;

    }

    public static NetApi buildBindCodeApi(String phone) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/user/password/mobileSendSms");
        model.put("phone", Arrays.asList(phone));
        return model;

    }

    public static NetApi buildBindCode2Api(String phone) {
        // Builds exactly the same request as buildBindCodeApi, with the phone wrapped in a
        // one-element list.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/user/password/mobileSendSms");
        model.put("phone", Arrays.asList(phone));
        return model;

    }

    public static NetApi buildBindCheckCodeApi(String phone, String code) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/user/password/mobileVerification");
        model.put("phone", phone);
        model.put("code", code);
        return model;

    }

    public static NetApi buildBindPhoneApi(String old_phone, String new_phone, String code) {
        // TextUtils.isEmpty treats null and the empty string alike. Either one sends a fixed
        // Chinese placeholder text as oldPhone instead of an empty value; a non-empty old phone is
        // sent unchanged.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/user/password/mobileChange");
        model.put("oldPhone", TextUtils.isEmpty(old_phone) ? "未绑定" : old_phone);
        model.put("newPhone", new_phone);
        model.put("code", code);
        return model;

    }

    public static NetApi buildUpdatePsdCodeApi(String phone) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/user/password/modifySendSms");
        model.put("phone", Arrays.asList(phone));
        return model;

    }

    public static NetApi buildUpdatePsdApi(String phone, String code, String newpsd) {
        // newpsd is sent as password with the phone and code. buildForgetPsdApi sends the same
        // parameter set to the reset endpoint.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.shop.example/api/user/password/modifyVerification");
        model.put("phone", phone);
        model.put("password", newpsd);
        model.put("code", code);
        return model;

    }

    public static NetApi buildForgetPsdCodeApi(String phone) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/user/password/resetSendSms");
        model.put("phone", Arrays.asList(phone));
        return model;

    }

    public static NetApi buildForgetPsdApi(String phone, String code, String newpsd) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.shop.example/api/user/password/verifyResetPassword");
        model.put("phone", phone);
        model.put("password", newpsd);
        model.put("code", code);
        return model;

    }

    public static NetApi buildOrderRechargeApi(int type, int page) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/transaction/rechargePackageOrder");
        model.put("type", type);
        model.put("pageSize", 40);
        model.put("pageNumber", page + 1);
        return model;
    }

    public static NetApi buildOrderPeriodApi(int page) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/account/getCreditOrders");
        model.put("pageSize", 40);
        model.put("pageNumber", page + 1);
        return model;
    }

    public static NetApi buildOrderBuyApi(String orderId) {
        // The orderId argument is sent under the key orderNumber. The cancel, detail, goods and
        // balance builders that follow do the same.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/goods/cart/addGoods");
        model.put("orderNumber", orderId);
        return model;
    }

    public static NetApi buildOrderCancelApi(String orderId) {
        // orderType is fixed at 0 for every cancel built here.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api//CancelOrder/cancel");
        model.put("orderNumber", orderId);
        model.put("orderType", 0);
        return model;
    }

    public static NetApi buildOrderDetailApi(String orderId) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/transaction/getOrderItem");
        model.put("orderNumber", orderId);
        return model;
    }

    public static NetApi buildOrderGoodsApi(String orderId) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/transaction/goods");
        model.put("orderNumber", orderId);
        return model;
    }

    public static NetApi buildOrderBalanceApi(String orderId, double price) {
        // price becomes amount, a double, alongside the order number.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api//DeductionAccount/deduction");
        model.put("orderNumber", orderId);
        model.put("amount", price);
        return model;
    }

    public static NetApi buildOrderReceiptApi(String orderNumber, List<String> picture) {
        // The picture list is sent under pictures, plural. The demand, feedback and transfer
        // builders use the key picture instead.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api//Receipt/upload");
        model.put("orderNumber", orderNumber);
        model.put("pictures", picture);
        return model;
    }

    public static NetApi buildOrderLuckApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api//LuckyDraw/luckyDrawTimes");
        return model;
    }

    public static NetApi buildDemandListApi(int page) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/info/myProposal");
        model.put("pageSize", 40);

        model.put("pageNumber", page + 1);
        return model;
    }

    public static NetApi buildAddDemandApi(DemandData data, List<String> urls) {
        // Six values come through getters, and expirationTime is read straight from the field. The
        // image urls go under picture. data must be non-null.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/user/info/addProposal");

        model.put("name", data.getName());
        model.put("specification", data.getSpecification());
        model.put("manufacturer", data.getManufacturer());
        model.put("leaveMessage", data.getLeaveMessage());
        model.put("price", data.getPrice());
        model.put("quantity", data.getQuantity());
        model.put("picture", urls);
        model.put("expirationTime", data.expirationTime);

        return model;
    }

    public static NetApi buildAddFeedbackApi(FeedbackBean bean, List<String> url) {
        // Reads type, content and mobile directly from the bean's fields; bean must be non-null.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/user/info/addFeedback");
        model.put("type", bean.type);
        model.put("content", bean.content);
        model.put("mobile", bean.mobile);
        model.put("picture", url);

        return model;
    }

    public static NetApi buildContractInfoApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api//Contract/getContract");
        return model;
    }

    public static NetApi buildCollectListApi(int page) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/user/info/myCollectionGoods");
        model.put("pageSize", 40);
        model.put("pageNumber", page + 1);
        return model;
    }

    public static NetApi buildCollectDellApi(List<Integer> ids) {
        // Hits the same delete endpoint as buildGoodsCollectApi with type fixed at 1, but sets no
        // JSON content type. The body encoding can therefore differ from the collect builders that
        // set JSON.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/goods/favorite/delGoods");
        model.put("ids", ids);
        model.put("type", 1);
        return model;
    }

    public static NetApi buildCollectBuyApi(List<Integer> ids) {
        // The list of ids goes under the singular key goodsId.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/goods/cart/addGoodsCart");
        model.put("goodsId", ids);
        return model;
    }

    public static NetApi transferAccount(List<String> pictureArray, String orderId) {
        // The picture list goes under picture, and orderId keeps its own name.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/user/transaction/transferAccount");
        model.put("picture", pictureArray);
        model.put("orderId", orderId);
        return model;
    }

    public static NetApi buildGetBasketCount() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.shop.example/api/goods/cart/getBasketCount");
        return model;
    }

    public static NetApi buildUpImgApi(File file, int type) {
        // Puts a java.io.File under the bracketed key image[] plus the int type. Turning the File
        // into upload content is left to CommonModel.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/common/uploadPicture");
        model.put("image[]", file);
        model.put("type", type);
        return model;
    }

    public static NetApi buildUpQualificationImgApi(int process, File file) {
        // The file goes under file and the process step as an int. buildUpSignImgApi uses the same
        // file key without a step.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api//Qualification/upLoadQualify");
        model.put("file", file);
        model.put("process", process);
        return model;
    }

    public static NetApi buildUpSignImgApi(File file) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api//Contract/upload");
        model.put("file", file);
        return model;
    }

    public static NetApi buildUpSignApi(String idBack, String signBack, String yzBack, String yzSignBack,
                                        String marryBack) {
        // The ID card file and signature are always sent. The three spouse and marriage fields are
        // added only when TextUtils.isEmpty is false, so null and empty strings both leave the key
        // out entirely.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api//Contract/edit");
        model.put("contract_sponsor_id_card_file", idBack);
        model.put("contract_sponsor_sign", signBack);

        if (!TextUtils.isEmpty(yzBack))
            model.put("contract_sponsor_spouse_id_card_file", yzBack);

        if (!TextUtils.isEmpty(yzSignBack))
            model.put("contract_sponsor_spouse_sign", yzSignBack);

        if (!TextUtils.isEmpty(marryBack))
            model.put("contract_marriage_file", marryBack);

        return model;
    }

    public static NetApi buildSignApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api//Contract/sign");
        return model;
    }


    //扫码结果查询
    public static NetApi buildQueryCodeApi(String code) {
        // The scanned code string is sent as barCode on a GET.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/goods/barCode");
        model.put("barCode", code);
        return model;
    }


    public static NetApi buildLiveRoom(int kaizhibo,int page) {
        // kaizhibo picks the endpoint: 1 the query path, 2 the preQuery path, and any other value
        // a third path. All three receive pageNumber page + 1 and no pageSize.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        if (kaizhibo==1){
            //历史
            model.setUrl("http://www.shop.example/api//client/liveRoom/query");

        }else if (kaizhibo==2){
            //预约
            model.setUrl("http://www.shop.example/api//client/liveRoom/preQuery");

        }else {
            model.setUrl("http://www.shop.example/api//ty");
        }

        model.put("pageNumber", page + 1);
        return model;
    }

    public static NetApi buildLiveRoomDetail(String id) {
        // The room id is the last path segment, and the GET has no parameters.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api//client/liveRoom/info/" + id);
        return model;
    }

    public static NetApi buildLiveState(String roomId) {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api//client/liveRoom/stateQuery/" + roomId);
        return model;
    }

    //用户进场出场
    public static NetApi buildLiveInOut(int type, String id) {
        // type 1 builds the in request, and every other value, including 0, builds the out
        // request. The id is the last path segment of either.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        if (type==1){
            model.setUrl("http://www.shop.example/api//client/liveRoom/in/" + id);

        }else {
            model.setUrl("http://www.shop.example/api//client/liveRoom/out/" + id);

        }
        return model;
    }

    //直播间获取商品列表
    public static NetApi buildLiveGoods(String roomId,int page) {
        // pageSize is 200 here. With page 0 the request asks for pageNumber 1, goods 1 to 200.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api//client/goods/query");
        model.put("roomId",roomId);
        model.put("pageNumber", page+1);
        model.put("pageSize", 200);
        return model;
    }

    public static NetApi buildLiveRandomName() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api//client/liveRoom/get/nickName");
        return model;
    }

    //领取红包
    public static NetApi buildLiveRedContent(int id, String nickname) {
        // Concatenating with an empty string turns a null nickname into the text null instead of
        // passing null to put. id is sent as redPackId.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api//client/liveRoom/redPack/get/");
        model.put("redPackId",id);
        model.put("nickname","" + nickname);
        return model;
    }

    //关键词过滤
    public static NetApi buildLiveKeyWord(String url) {
        // The entire URL comes from the caller, and no parameters are added. Prefixing the empty
        // string turns a null url into the text null rather than passing null to setUrl.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("" + url);
        return model;
    }

    public static NetApi buildLiveKeyWordVersion() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api//client/liveRoom/sensitive/addressQuery");
        return model;
    }

    // 关联专区
    public static NetApi buildRelationAreaApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api//CombinationSale/list");
        return model;
    }

    public static NetApi buildRelationDetailApi(String id, String orderColumn,
                                                String orderRule, String searchKey, int page) {
        // clientType is 3 here, unlike the 1 used by the ad builders. id is sent as
        // combinationSaleId and searchKey as keywords, with page 0 becoming pageNumber 1 of size
        // 40.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api//api/goods/listCombinationGoods");
        model.put("combinationSaleId", id);
        model.put("orderColumn", orderColumn);
        model.put("orderRule", orderRule);
        model.put("keywords", searchKey);
        model.put("pageSize", 40);
        model.put("clientType", 3);
        model.put("pageNumber", page + 1);
        return model;
    }

    // 促销活动
    public static NetApi buildPromotionAreaApi1(int currentPage, String type, int columnType) {
        // currentPage is forwarded unchanged, and keywords is always the empty string. type, a
        // String, goes out as pageType, and columnType as an int.
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.shop.example/api/goods/goodsInfo/listGoods");
        model.put("pageSize", 40);
        model.put("pageNumber", currentPage);
        model.put("columnType", columnType);
        model.put("pageType", type);
        model.put("keywords", "");
        return model;
    }

    /*促销活动  优惠券*/
    public static NetApi buildPromotionAreaCouponApi() {
        CommonModel model = new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.shop.example/api/CouponCollectionCenter/getCouponList");
        return model;
    }


}
