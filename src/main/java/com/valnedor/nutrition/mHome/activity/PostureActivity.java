/*
 * Runs one posture assessment, sitting, walking or running, chosen by the "type" extra, from
 * photos and a description through to payment, and lists the user's earlier assessments of that
 * type. initView sets the title, shooting instructions and upload count for the type and fetches
 * its price. initData, which onResume reruns on each resume, loads the default tester card,
 * rebuilds the photo grid and the history list, and wires the pay button. Photos from the picker
 * or the camera are added to selImageList, and each one is uploaded at once into the matching slot
 * of resourList, so both lists must stay aligned index for index. Paying sends the tester (picked
 * or default), the description, the joined upload URLs and the loaded price as an order, then
 * opens PayActivity with the returned order.
 */
package com.valnedor.nutrition.mHome.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;
import com.valnedor.nutrition.dialog.CameraBottomDialog;
import com.valnedor.nutrition.mHome.adapter.PosturePageAdapter;
import com.valnedor.nutrition.mHome.adapter.PutSquareAdapter;
import com.valnedor.nutrition.mHome.been.DetectionuserBeen;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.mHome.been.MovenPostureBeen;
import com.valnedor.nutrition.mHome.been.MovenmentBeen;
import com.valnedor.nutrition.mHome.been.PostoreBeen;
import com.valnedor.nutrition.mHome.been.PricemanageBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.pay.PayActivity;
import com.valnedor.nutrition.util.GlideImageLoaders;
import com.valnedor.nutrition.util.HomeContract;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.web.WebViewActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 描述:姿态测评
 */
public class PostureActivity extends BaseActivity implements PutSquareAdapter.OnRecyclerViewItemClickListener, HomeContract.CameraView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.openvip)
    Button openvip;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.posturecy)
    RecyclerView posturecy;
    @BindView(R.id.textname)
    TextView textname;
    @BindView(R.id.modify)
    TextView modify;
    @BindView(R.id.textpeo)
    LinearLayout textpeo;
    @BindView(R.id.addtext)
    LinearLayout addtext;
    @BindView(R.id.descr)
    EditText descr;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.textsex)
    TextView textsex;
    @BindView(R.id.textheight)
    TextView textheight;
    @BindView(R.id.textweight)
    TextView textweight;
    @BindView(R.id.textage)
    TextView textage;
    @BindView(R.id.postlin)
    LinearLayout postlin;
    @BindView(R.id.custsever)
    TextView custsever;
    @BindView(R.id.xuzhi)
    TextView xuzhi;

    public static final int IMAGE_ITEM_ADD = -1;//为-1时说明是添加图片
    /**
     * Request code for ImageGridActivity; the picker result is accepted only when it carries this
     * code.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Used for the plain camera capture in getPhoto; the result handler reads the photo back from
     * mUri rather than from the result intent.
     */
    public static final int REQUEST_PICKER_AND_CROP = 102;//拍照截图的请求回调
    private CameraBottomDialog cameraBottomDialog;//拍照的显示
    private ArrayList<ImageItem> selImageList = new ArrayList<>();//当前选择的所有图片
    /**
     * Parallel to selImageList: slot i holds the URL returned by the upload of image i, or null
     * while that upload is still pending.
     */
    private ArrayList<String> resourList = new ArrayList<>();
    private PutSquareAdapter adapter;
    /**
     * Caps both the grid adapter and the picker; selectPic lowers the picker limit by the images
     * already chosen.
     */
    private int maxImgCount = 4;               //允许选择图片最大数
    /**
     * Set in getPhoto before the camera starts and read once the capture returns.
     */
    private Uri mUri;//拍摄获取路径uri
    /**
     * Tester id returned by TesterListActivity; onResume fetches that tester with it while
     * testerSelected is 1.
     */
    private String id;
    private int testerSelected;//为1时表示从测试人列表选择了测试人
    private PostoreBeen.DataBean picked;//从测试人列表选择的测试人，下单时代替默认测试人
    /**
     * Comma-joined upload URLs built at pay time, with a trailing comma after the last one.
     */
    private String fileurl;
    /**
     * Price of the first entry returned by loadPrice, sent as the order's total amount.
     */
    private double pricea;
    /**
     * Becomes true only after a price arrives; until then the pay click retries loadPrice instead
     * of ordering.
     */
    private boolean priceLoaded;
    /**
     * Value 1, 2 or 3 from the intent; it picks the price code, filters the history list and is
     * sent as the order's posture type.
     */
    private int type;
    /**
     * Set per type (18, 19 or 20) and passed unchanged to every image upload call.
     */
    private int count;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_posture;
    }

    @Override
    protected void initView() {
        // The back icon closes the screen without any further checks.
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Only 1, 2 and 3 are handled. Any other value leaves the title, count and tips unset.
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            //坐姿
            case 1:
                title.setText("坐姿");
                // Sitting passes 18 to the upload calls; walking and running use 19 and 20.
                count = 18;
                //获取的开始测评的价格
                loadPrice();
                // xuzhi shows the shooting instructions for this type.
                xuzhi.setText("1、尽可能简单的座椅，无靠背无扶手最好；\n" +
                        "2、衣着合身，尽量修身，避免过于宽松的衣物，着平底鞋；\n" +
                        "3、坐在椅子上，双手自然放在大腿上；\n" +
                        "4、拍摄正面与侧面照片，拍摄角度与拍摄面垂直摄像头在约肩关节水平。");

                break;
            case 2:
                title.setText("走姿");
                count = 19;
                //获取的开始测评的价格
                loadPrice();
                xuzhi.setText("1、衣着合身，尽量修身，避免过于宽松的衣物，着平底鞋；\n" +
                        "2、视频中步行长度不短于直线步行10米；\n" +
                        "3、视频中包含从静止迈步开始，到步行结束、双脚并拢站立为止整个步行过程；\n" +
                        "4、拍摄正面、背面和侧面的步行视频，包含头顶到足底完整人体入镜；\n" +
                        "5、侧面拍摄时，尽量与测试人保持等速前进追拍。");

                break;
            case 3:
                title.setText("跑姿");
                count = 20;
                //获取的开始测评的价格
                loadPrice();
                xuzhi.setText(" 1、衣着合身，尽量修身，避免过于宽松的衣物，着平底运动鞋；\n" +
                        "2、视频中跑步长度不短于直线步行20米；\n" +
                        "3、视频中包含从起跑开始，到跑步结束、双脚并拢站立为止整个跑步过程；\n" +
                        "4、拍摄正面、背面和侧面的跑步视频，包含头顶到足底完整人体入镜。");

                break;
        }

    }

    private void loadPrice() {
        // Types 1, 2 and 3 use price codes 13, 14 and 15. Expects at least one price entry, and
        // only the first one is used.
        RetrofitRequest.pricemanage(type + 12, new ApiDataCallBack<PricemanageBeen>() {
            @Override
            public void onSuccess(PricemanageBeen obj) {
                pricea = obj.getData().getList().get(0).getPrice();
                // The label shows the price as Java prints a double, e.g. 29.9 gives 开始测评¥29.9 and
                // 30 gives 开始测评¥30.0.
                pay.setText("开始测评¥" + pricea);
                // Set after the label, so the pay check sees a price that is already on screen.
                priceLoaded = true;
            }

            // An error leaves priceLoaded false, so the next pay click fetches the price again.
            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    @Override
    protected void statusIconCollor() {

    }

    @Override
    protected void initData() {

        // This also runs from onResume on every resume and after a delete. Each run
        // resets the views, adapters and listeners.
        RetrofitRequest.getdetectionUserAdd(new ApiDataCallBack<PostoreBeen>() {
            @Override
            public void onSuccess(PostoreBeen obj) {
                // No default tester: hide the card and show the add block, which opens
                // NewTesterActivity; the next onResume reloads this data.
                if (obj.getData() == null) {
                    textpeo.setVisibility(View.GONE);
                    addtext.setVisibility(View.VISIBLE);
                    addtext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(PostureActivity.this, NewTesterActivity.class);
                            startActivity(intent);
                        }
                    });
                } else if (picked == null) {
                    // The card is filled from the default tester only while none was picked;
                    // onResume sets a picked tester's labels itself.
                    textpeo.setVisibility(View.VISIBLE);
                    addtext.setVisibility(View.GONE);
                    textname.setText(obj.getData().getMemberName());
                    // Sex 1 shows male; any other value shows female.
                    if (obj.getData().getMemberSex() == 1) {
                        textsex.setText("性别：男");
                    } else {
                        textsex.setText("性别：女");
                    }
                    textheight.setText("身高" + obj.getData().getHeight() + "CM");
                    textweight.setText("体重" + obj.getData().getWeight() + "KG");
                    textage.setText("年龄：" + obj.getData().getAge() + "岁");
                    modify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(PostureActivity.this, TesterListActivity.class);
                            // Request code 1; onActivityResult takes the tester id only when
                            // TesterListActivity answers with result code 2.
                            startActivityForResult(intent, 1);
                        }
                    });
                }

                // pay gets its listener only after this call succeeds, so the button does nothing
                // until the tester has loaded. The listener also captures this obj, whose tester
                // fields fill the order unless a tester was picked since.
                pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both a description and at least one finished upload are required:
                        // resourList [null, null] gives frequency 2 equal to size 2 and is
                        // refused, an empty list gives 0 equal to 0, and [null, "u"] passes.
                        if (TextUtils.isEmpty(descr.getText().toString()) || Collections.frequency(resourList, null) == resourList.size()) {
                            Toast.makeText(PostureActivity.this, "请填写信息", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!priceLoaded) {
                            Toast.makeText(PostureActivity.this, "价格获取中，请稍后再试", Toast.LENGTH_SHORT).show();
                            loadPrice();
                            return;
                        }

                        MovenmentBeen movenmentBeen = new MovenmentBeen();
                        // A tester picked from the list takes precedence over the default tester
                        // captured with this listener.
                        PostoreBeen.DataBean tester = picked != null ? picked : obj.getData();
                        if (tester == null) {
                            Toast.makeText(PostureActivity.this, "请添加测试人", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        movenmentBeen.setAge(tester.getAge());
                        movenmentBeen.setBirthday(tester.getBirthday());
                        movenmentBeen.setDescription(descr.getText().toString());
                        // Only finished uploads are joined: ["a", null, "b"] gives "a,b,".
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < resourList.size(); i++) {
                            if (resourList.get(i) != null) {
                                sb.append(resourList.get(i)).append(",");
                            }
                        }
                        fileurl = sb.toString();
                        movenmentBeen.setFileUrl(fileurl);
                        movenmentBeen.setHeight(tester.getHeight());
                        movenmentBeen.setMemberId(tester.getId());
                        movenmentBeen.setName(tester.getMemberName());
                        movenmentBeen.setSex(tester.getMemberSex());
                        // The user id comes from the uid stored in SPUtils.
                        movenmentBeen.setUserId(SPUtils.getInstance().getString("uid"));
                        movenmentBeen.setPostureType(type);
                        // Order source is always sent as 1 from this screen.
                        movenmentBeen.setOrderSource(1);
                        movenmentBeen.setTotalAmount(pricea);
                        // On success the server returns the order number, amount and id, which are
                        // handed to PayActivity.
                        RetrofitRequest.posturemovement(movenmentBeen, new ApiDataCallBack<DoctorPayBeen>() {
                            @Override
                            public void onSuccess(DoctorPayBeen obj) {
                                DoctorPayBeen.DataBean data = obj.getData();
                                Intent intent = new Intent(getActivity(), PayActivity.class);
                                intent.putExtra("ordernum", data.getOrderNum());
                                // The amount is passed as a string built from the returned total.
                                intent.putExtra("totalamout", data.getTotalAmount() + "");
                                intent.putExtra("orderid", data.getOrderId());
                                // Body and subject reuse the title, e.g. 坐姿评估 and 坐姿检测 for
                                // sitting.
                                intent.putExtra("body", title.getText().toString() + "评估");
                                intent.putExtra("subject", title.getText().toString() + "检测");
                                startActivity(intent);
                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {
                                Toast.makeText(PostureActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });

            }

            // On the first run an error leaves the card unfilled and the pay button without a
            // listener; a later resume retries.
            @Override
            public void onError(String errorCode, String errorMessage) {


            }
        });
        //图片选择
        initImagePicker();

        //选择图片照片框
        adapter = new PutSquareAdapter(this, selImageList, maxImgCount);
        // The new adapter wraps the same selImageList, so chosen images survive a resume or a
        // reload.
        adapter.setOnItemClickListener(this);
        // Four columns, matching the four images allowed.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // History of earlier assessments of this type; its listeners index the list captured from
        // this response.
        RetrofitRequest.movementposturepage(type, new ApiDataCallBack<MovenPostureBeen>() {
            @Override
            public void onSuccess(MovenPostureBeen obj) {
                final List<MovenPostureBeen.DataBean.ListBean> list = obj.getData().getList();
                // An empty list hides the history block; a reload with records shows it again.
                postlin.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
                posturecy.setLayoutManager(new LinearLayoutManager(PostureActivity.this, LinearLayoutManager.VERTICAL, false));
                final PosturePageAdapter posturePageAdapter = new PosturePageAdapter(PostureActivity.this, list);
                // The page adapter is wrapped for header and footer support, and both the inner
                // and the wrapper click listeners open the same report.
                final RecyclerAdapterWithHF mRecyclerAdapterWithHF = new RecyclerAdapterWithHF(posturePageAdapter);
                posturecy.setAdapter(mRecyclerAdapterWithHF);
                posturePageAdapter.setItemOnClickInterface(new PosturePageAdapter.ItemOnClickInterface() {
                    @Override
                    public void onItemClick(int i) {
                        // Unpaid records (pay status 0) ignore taps; others open the report in
                        // WebViewActivity with the record id and the stored sso_tk token, or an
                        // empty token if none is stored.
                        if (list.get(i).getPayStatus() != 0) {
                            Intent intent = WebViewActivity.newIntent(PostureActivity.this, "https://reports.example/pages/body-posture/GoRunReport?id=" + list.get(i).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", ""), 9, "营养增强方案报告");
                            intent.putExtra("id", list.get(i).getId());
                            startActivity(intent);
                        }
                    }
                });
                mRecyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {

                        // Same rule as the inner listener: only records with a pay status other
                        // than 0 open a report.
                        if (list.get(position).getPayStatus() != 0) {
                            Intent intent = WebViewActivity.newIntent(PostureActivity.this, "https://reports.example/pages/body-posture/GoRunReport?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", ""), 9, "营养增强方案报告");
                            intent.putExtra("id", list.get(position).getId());
                            startActivity(intent);
                        }

                    }
                });
                posturePageAdapter.setOnPositionListener(new PosturePageAdapter.OnClickListener() {
                    @Override
                    public void onitem(final int position) {
                        // The positive button is labelled cancel and only dismisses; the neutral
                        // button is labelled delete and removes the record.
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                                .setTitle("提示") //设置对话框标题
                                .setMessage("你确定要删除吗") //设置显示的内容
                                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();
                                    }

                                }).setNeutralButton("删除", new DialogInterface.OnClickListener() {//添加普通按钮
                                    @Override
                                    public void onClick(final DialogInterface dialog, int which) {
                                        // A successful delete closes the dialog and reruns
                                        // initData, which reloads the history and may hide it when
                                        // empty; an error leaves the dialog open.
                                        RetrofitRequest.movementposturedelete(list.get(position).getId(), new ApiDataCallBack<DoctorPayBeen>() {
                                            @Override
                                            public void onSuccess(DoctorPayBeen obj) {
                                                dialog.dismiss();
                                                initData();
                                            }

                                            @Override
                                            public void onError(String errorCode, String errorMessage) {

                                            }
                                        });

                                    }

                                }).create();             //创建AlertDialog对象
                        // Dialog buttons exist only once the dialog is shown, so their colours are
                        // set after show.
                        alertDialog.show();                //显示对话框
                        Button btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE); //取消按钮
                        btnPositive.setTextColor(Color.BLUE);

                        Button btnNeutral = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);//删除按钮
                        btnNeutral.setTextColor(Color.RED);
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // IMAGE_ITEM_ADD (-1) is the add tile and opens the camera or picker dialog. Any other
        // position removes that image and its uploaded result.
        if (position != IMAGE_ITEM_ADD) {
            // The same index is removed from both lists to keep each upload result aligned with
            // its image.
            selImageList.remove(position);
            resourList.remove(position);
            adapter.notifyDataSetChanged();

            // A fresh adapter is built over the shortened list instead of relying only on the
            // notify above.
            adapter = new PutSquareAdapter(this, selImageList, maxImgCount);
            adapter.setOnItemClickListener(this);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            // tips reappears only when no image is left.
            if (selImageList.size() == 0) {
                tips.setVisibility(View.VISIBLE);
            } else {
                tips.setVisibility(View.GONE);
            }
        } else {
            setCameraDialog();
        }
    }

    // Fills the result slot of the uploaded image, or removes the image and its slot on failure.
    private void onUploadResult(ImageItem item, String url, boolean ok) {
        // Matches by identity because uploads finish in any order and removals shift indices; if
        // the user already removed the image, no match is found and the result is dropped.
        for (int i = 0; i < selImageList.size(); i++) {
            if (selImageList.get(i) == item) {
                if (ok) {
                    resourList.set(i, url);
                } else {
                    // Example: with three images and the second failing, images and slots 0 and 2
                    // remain and shift to 0 and 1.
                    selImageList.remove(i);
                    resourList.remove(i);
                    adapter.setImages(selImageList);
                    tips.setVisibility(selImageList.size() == 0 ? View.VISIBLE : View.GONE);
                }
                return;
            }
        }
    }

    //显示拍照/选图对话框
    private void setCameraDialog() {
        // The dialog is built once and reused on later taps of the add tile.
        if (cameraBottomDialog == null) {
            cameraBottomDialog = new CameraBottomDialog(this, this);
        }

        cameraBottomDialog.show();
    }

    //图片选择
    private void initImagePicker() {
        // ImagePicker is a singleton, so these settings are what ImageGridActivity uses when
        // selectPic starts it.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoaders());   //设置图片加载器
        // The picker's own camera and cropping are off; photos go through the separate camera path
        // in getPhoto.
        imagePicker.setShowCamera(false);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);    //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);  //选中数量限制
        imagePicker.setMultiMode(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                         //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                        //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                           //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                           //保存文件的高度。单位像素
    }

    //图片选择完成后的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stores the picked tester's id; onResume, which runs after this result, loads that
        // tester.
        if (requestCode == 1 && resultCode == 2) {
            id = data.getStringExtra("id");
            testerSelected = 1;
        }
        // tips is hidden on every result, whatever its code.
        tips.setVisibility(View.GONE);
        if ((resultCode == ImagePicker.RESULT_CODE_ITEMS)) {//添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    for (int i = 0; i < images.size(); i++) {
                        final ImageItem item = images.get(i);
                        // The null slot is added before the upload starts, so a quick callback
                        // already finds its index.
                        resourList.add(null);
                        try {
                            // The upload reads the file at the picked image's local path.
                            File file = new File(item.path);
                            // Each upload is asynchronous. resourList holds one slot per image in
                            // selImageList, filled when its upload succeeds; a failed upload
                            // removes the image and its slot.
                            RetrofitRequest.user(PostureActivity.this, false, count, file, new OnHomeFinishedListener() {
                                @Override
                                public void onSuccess(int customerId, int mark, String message) {
                                    onUploadResult(item, message, true);
                                }

                                @Override
                                public void onFailed(int customerId, int mark, String message) {
                                    onUploadResult(item, message, false);
                                }

                                @Override
                                public void getSuccess(String birthday) {

                                }

                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        } else if ((resultCode == ImagePicker.RESULT_CODE_BACK)) {//预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // The preview result replaces the whole selection with the list it returns.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }

        // This is the camera result. mUri was set in getPhoto before the camera started. The inner
        // check logs the output only when a result intent is returned.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICKER_AND_CROP) {

            if (resultCode == RESULT_OK && data != null) {
                Log.i("tttttttttt", "" + UCrop.getOutput(data));

            }
            try {
                // mUri is a file URI, so it is turned into a java.net.URI to build the File that
                // is uploaded.
                URI ur = new URI(mUri.toString());
                File file = new File(ur);
                final ImageItem imageItem = new ImageItem();
                imageItem.path = file.toString();
                selImageList.add(imageItem);
                // As with picked images, a pending null slot is added before the upload starts.
                resourList.add(null);

                adapter.setImages(selImageList);
                // The camera photo is uploaded with the same count as picked images.
                RetrofitRequest.user(this, false, count, file, new OnHomeFinishedListener() {

                    @Override
                    public void getSuccess(String birthday) {

                    }

                    @Override
                    public void onSuccess(int customerId, int mark, String message) {
                        onUploadResult(imageItem, message, true);

                    }

                    @Override
                    public void onFailed(int customerId, int mark, String message) {
                        onUploadResult(imageItem, message, false);
                    }

                });

            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    //拍照的点击事件
    @Override
    public void takePhoto() {
        // Closes the bottom dialog, then takes the photo once storage permission is available.
        cameraBottomDialog.cancel();
        pgotoPermission();
    }

    //图片选择点击事件
    @Override
    public void selectPic() {
        cameraBottomDialog.cancel();
        // The picker may add only what is left: with one image chosen the limit becomes 3.
        int selImageCount = selImageList.size();
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setSelectLimit(maxImgCount - selImageCount);
        Intent intent = new Intent(PostureActivity.this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    //判断是否有存储权限
    private void pgotoPermission() {
        // Request code 108. When the permission has to be requested, the photo is taken from
        // onRequestPermissionsResult once it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // When the request is answered, onRequestPermissionsResult takes over.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 108);
        } else {
            getPhoto();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant re-enters pgotoPermission, which now passes the check and opens the camera; a
        // denial does nothing.
        if (requestCode == 108 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pgotoPermission();
        }
    }

    //打开相机拍照
    private void getPhoto() {
        //存储目录
        final StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // The policy is applied before detectFileUriExposure is added, so the active policy has no
        // detections, and the file URI can be handed to the camera app on Android 7 and later.
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }
        // Makes sure an images directory exists under internal storage.
        final String dirPath = getFilesDir() + File.separator + "images" + File.separator;
        File avatarFile = new File(dirPath, "test.jpg");
        if (!avatarFile.getParentFile().exists()) {
            avatarFile.getParentFile().mkdirs();
        }

        // Every capture writes to the same file in the external cache, which the result handler
        // uploads right after the camera returns.
        mUri = Uri.fromFile(new File(getExternalCacheDir(), "aap.jpg"));
        Intent intent_takephoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent_takephoto.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        // The camera saves its photo at mUri through EXTRA_OUTPUT.
        startActivityForResult(intent_takephoto, REQUEST_PICKER_AND_CROP);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a tester is picked, every resume refreshes the labels and keeps that tester for
        // the order, until he is gone (deleted, or signed out); initData then leaves the card to
        // him. Weight is not updated on this path. initData runs on every resume, including the
        // first start.
        if (testerSelected == 1) {
            RetrofitRequest.getdetectionuser(id, new ApiDataCallBack<DetectionuserBeen>() {
                @Override
                public void onSuccess(DetectionuserBeen obj) {
                    // The picked tester is no longer returned: clear the choice and reload so the
                    // default tester fills the card.
                    if (obj.getData() == null) {
                        testerSelected = 0;
                        picked = null;
                        initData();
                        return;
                    }
                    textname.setText("" + obj.getData().getMemberName());
                    textheight.setText("身高" + obj.getData().getHeight() + "CM");
                    // Age is the current year minus the year in the first four characters of the
                    // birthday, ignoring month and day.
                    String substring = obj.getData().getBirthday().substring(0, 4);
                    int year = Calendar.getInstance().get(Calendar.YEAR) - (Integer.valueOf(substring).intValue());
                    textage.setText("年龄：" + year + "岁");
                    // Copies the fetched tester into a PostoreBeen.DataBean through a Gson tree,
                    // with age overwritten, so fields with matching JSON names carry over into the
                    // order.
                    JsonObject json = new Gson().toJsonTree(obj.getData()).getAsJsonObject();
                    json.addProperty("age", year);
                    picked = new Gson().fromJson(json, PostoreBeen.DataBean.class);
                    if (obj.getData().getMemberSex() == 1) {
                        textsex.setText("性别：男");
                    } else {
                        textsex.setText("性别：女");
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {

                }
            });
        }
        // Both loads are asynchronous; initData does not wait for the tester fetch above.
        initData();
    }

}
