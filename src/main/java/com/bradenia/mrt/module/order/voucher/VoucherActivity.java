/*
 * Lets the user pick up to three proof pictures, add an optional remark and submit them for an
 * order. Picked paths are kept in xImgs, which backs a three-column grid through XImgsAdapter. An
 * entry built with true sits last and is not counted as a picture; it is dropped once three
 * pictures fill the grid and is restored when one is removed. Tapping re_prop_add runs a storage
 * permission check and then the picture selector, which puts compressed picks at the front of the
 * list. Submitting first uploads the files, then posts the returned URLs with the order id and
 * remark, and closes with RESULT_OK on success.
 */
package com.bradenia.mrt.module.order.voucher;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradenia.mrt.R;
import com.bradenia.mrt.app.MyApp;
import com.bradenia.mrt.base.xxbase.BaseXActivity;
import com.bradenia.mrt.base.xxbase.XXPopup;
import com.bradenia.mrt.base.xxbase.http.OKHttp;
import com.bradenia.mrt.base.xxbase.http.bean.HttpRoot;
import com.bradenia.mrt.base.xxbase.http.call.JSONTools;
import com.bradenia.mrt.base.xxbase.http.call.StringCallBack;
import com.bradenia.mrt.bean.common.OrderItemTimeButton;
import com.bradenia.mrt.main.page_min.demand.XImgsAdapter;
import com.bradenia.mrt.main.page_min.demand.XImgsBean;
import com.bradenia.mrt.module.goods.fragment.ImageFdPop;
import com.bradenia.mrt.tools.GlideEngine;
import com.bradenia.mrt.tools.ListUtils;
import com.bradenia.mrt.tools.NoDoubleClickListener;
import com.bradenia.mrt.tools.ToastUtils;
import com.bradenia.mrt.tools.Tools;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * 上传凭证
 */
public class VoucherActivity extends BaseXActivity {

    private TextView vou_ok;
    private RecyclerView vou_re;
    private TextView vou_num;
    private EditText vou_bz_edt;
    private OrderItemTimeButton timeButton;
    /**
     * Picture entries come first, and at most one entry built with true follows them at the end;
     * setNum counts only the entries whose type is false.
     */
    private List<XImgsBean> xImgs;
    private XImgsAdapter adapter;

    /**
     * Stores the order under "timeButton", the key initCreate reads back, so both sides must use
     * the same key.
     */
    public static void start(Context context, OrderItemTimeButton timeButton){
        Intent intent = new Intent(context, VoucherActivity.class);
        intent.putExtra("timeButton",timeButton);
        context.startActivity(intent);
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("上传凭证");

        try {
            timeButton = (OrderItemTimeButton) getIntent().getSerializableExtra("timeButton");
        }catch (Exception e){
            timeButton = new OrderItemTimeButton();
        }

        // Starts with only the entry built with true, so the grid opens with no pictures and the
        // counter reads 0/3.
        xImgs = new ArrayList<>();
        xImgs.add(new XImgsBean(true));
        adapter = new XImgsAdapter(xImgs);
    }

    @Override
    protected void initView() {
        super.initView();

        vou_bz_edt = findViewById(R.id.vou_bz_edt);

        vou_ok = findViewById(R.id.vou_ok);

        vou_num = findViewById(R.id.vou_num);

        vou_re = findViewById(R.id.vou_re);
        vou_re.setAdapter(adapter);
        vou_re.setLayoutManager(new GridLayoutManager(VoucherActivity.this,3));
        vou_re.setNestedScrollingEnabled(false);

        setNum();

    }

    @Override
    protected void initListener() {
        super.initListener();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                switch (view.getId()){
                    case R.id.re_prop_add:
                        updateHead();
                        break;
                    case R.id.re_prop_clear:

                        // isCanAdd stays true only when no entry has type true, which happens only
                        // after onResult dropped the trailing entry because three pictures were
                        // present.
                        boolean isCanAdd = true;
                        for (int i = 0; i < xImgs.size(); i++){
                            if (xImgs.get(i).type){
                                isCanAdd = false;
                            }
                        }

                        // Appending before the removal restores the trailing entry and keeps
                        // position on the same item, because the new entry goes after every
                        // picture. For example, with three pictures and no trailing entry, size 3
                        // passes the check, the list grows to 4, and the removal leaves two
                        // pictures plus the trailing entry.
                        if (xImgs.size() <= 3 && isCanAdd){
                            xImgs.add(new XImgsBean(true));
                        }

                        xImgs.remove(position);
                        adapter.notifyDataSetChanged();
                        setNum();
                        break;
                    case R.id.re_prop_img_lyout:

                        // An entry with no path has nothing to preview, so the tap is ignored.
                        if (TextUtils.isEmpty(xImgs.get(position).imgPath))return;
                        new ImageFdPop(VoucherActivity.this,xImgs.get(position).imgPath).show();

                        break;
                }

            }
        });

        vou_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                submit();
            }
        });

    }

    // 提交
    private void submit() {
        PostVoucherBean voucherBean = new PostVoucherBean();
        voucherBean.order_id = timeButton.order_id;

        // mark is set only for a non-empty trimmed remark; otherwise it stays null on the bean.
        String bz = vou_bz_edt.getText().toString().trim();
        if (!TextUtils.isEmpty(bz)){
            voucherBean.mark = bz;
        }

        List<File> files = new ArrayList<>();
        for (int i = 0; i < xImgs.size(); i++){
            if (!TextUtils.isEmpty(xImgs.get(i).imgPath)){
                files.add(new File(xImgs.get(i).imgPath));
            }
        }

        if (ListUtils.isEmpty(files)){
            ToastUtils.show("请上传凭证");
            return;
        }

        getImgUrl(voucherBean,files);
    }

    /**
     * First request: uploads all files as multipart under image[] and, on success, chains into
     * addVoucher with the returned URLs.
     */
    private void getImgUrl(PostVoucherBean bean,List<File> files){
        // The loading view stays up across both requests. onError below closes it if the upload
        // fails; otherwise addVoucher's onFinish closes it.
        showLoadingView();
        HttpParams params = new HttpParams();
        params.put("type",3);
        params.putFileParams("image[]",files);
        OKHttp.post(params,"https://www.voucher-shop.example/api/common/uploadPicture",
                new StringCallBack<HttpRoot<List<String>>>(MyApp.getInstance()) {
            @Override
            public void onSuccess(Response<HttpRoot<List<String>>> response) {

                // The picture URLs from the upload response become pics before the second request
                // is made.
                bean.pics = response.body().content;

                addVoucher(bean);

            }

            @Override
            public void onError(Response<HttpRoot<List<String>>> response) {
                super.onError(response);
                hideLoadingView();
            }
        });
    }

    /**
     * Second request: posts the bean as JSON. On success it returns RESULT_OK to the caller and
     * closes the screen.
     */
    private void addVoucher(PostVoucherBean voucherBean){
        OKHttp.post(JSONTools.toJSON(voucherBean),"https://www.voucher-shop.example/api/user/transaction/addProof",
                new StringCallBack<HttpRoot<Object>>(MyApp.getInstance()) {
            @Override
            public void onSuccess(Response<HttpRoot<Object>> response) {
                ToastUtils.show("上传凭证成功");
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK,intent);
                finish();
            }

            @Override
            public void onFinish() {
                // Ends the wait that began in getImgUrl.
                hideLoadingView();
            }
        });
    }

    // 检查相册权限后选择图片
    public void updateHead(){

        // Without storage permission, an explaining popup is shown first and the request starts
        // only when its button is tapped. If the permission is already held, the request runs
        // straight away.
        if (!Tools.isPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})){

            new XXPopup(this, "获取操作相册权限\n需要使用存储权限进行操作", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iniPermission();
                }
            }).show();

        }else {
            iniPermission();
        }

    }

    /**
     * Asks for storage read access through PermissionX and opens the picker only when every
     * requested permission is granted; any denial ends in a toast.
     */
    private void iniPermission(){
        //获取存储权限
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, "需要您同意以下权限才能正常使用该功能", "同意", "取消");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            choiceImg();
                        } else {
                            ToastUtils.show("缺少相关权限");
                        }
                    }
                });
    }

    /**
     * Opens an image-only gallery without a camera cell, capped to the free slots, and compresses
     * the picks with Luban before returning them.
     */
    public void choiceImg() {

        PictureSelector.create(VoucherActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setMaxSelectNum(3 - (xImgs.size() - 1))
                .setMinSelectNum(1)
                .setImageSpanCount(3)
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // ignoreBy(100) leaves files of 100 KB or less uncompressed; each result
                        // is reported back to the selector keyed by its source.
                        Luban.with(context).load(source).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    // On failure the source is still answered, but with a null
                                    // path.
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch();

                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Each pick is inserted at index 0, so new pictures come before older ones
                        // and the trailing entry stays last; within one batch the order is
                        // reversed.
                        for (int i = 0; i < result.size(); i++){
                            String imgPath = result.get(i).getAvailablePath();
                            xImgs.add(0, new XImgsBean( imgPath));
                        }
                        // Under the selection cap, four entries means three pictures plus the
                        // trailing entry, so the trailing entry is dropped. For example, size 2
                        // plus two picks gives size 4, which leaves three pictures.
                        if (xImgs.size() >= 4){
                            xImgs.remove(xImgs.size() - 1);
                        }
                        adapter.notifyDataSetChanged();
                        setNum();

                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消选择");
                    }
                });

    }

    /**
     * Shows the picture count out of three, counting only entries whose type is false; for
     * example, two pictures plus the trailing entry display 2/3.
     */
    private void setNum(){
        int number = 0;
        for (int i = 0; i < xImgs.size(); i++){
            if (!xImgs.get(i).type) number ++;
        }

        vou_num.setText(number +"/3");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voucher;
    }
}
