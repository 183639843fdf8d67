/*
 * Runs a screen where the user writes a description, attaches photos or a video, and orders a paid
 * clinical nutrition assessment, then opens the payment screen with the created order. initView
 * wires the buttons and starts the price and membership requests. initData loads the current
 * tester's profile and builds the image grid. Grid clicks either remove a tile or open a chooser
 * whose bottom dialogs call back into takePhoto, selectPic, takeVideoPhoto or selectVideo.
 * onActivityResult adds each returned item to selImageList and starts its upload, and
 * onUploadSuccess records the server filename in resourList and uploadedUrls. The pay button sends
 * only those recorded filenames, so the three collections must be changed together.
 */
package com.valnedor.nutrition.mHome.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.CursorLoader;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.aMain.MainActivity;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;
import com.valnedor.nutrition.dialog.CameraBottomDialog;
import com.valnedor.nutrition.dialog.CameraVideoBottomDialog;
import com.valnedor.nutrition.mHome.been.ConsultReportBeen;
import com.valnedor.nutrition.mHome.been.DetectionuserBeen;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.mHome.been.PostoreBeen;
import com.valnedor.nutrition.mHome.been.PricemanageBeen;
import com.valnedor.nutrition.mHome.been.UserShareBeen;
import com.valnedor.nutrition.mMy.activity.MynoVipActivity;
import com.valnedor.nutrition.mMy.been.UpLoadBeen;
import com.valnedor.nutrition.mMy.been.VipsBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.pay.PayActivity;
import com.valnedor.nutrition.util.GlideImageLoaders;
import com.valnedor.nutrition.util.HomeContract;
import com.valnedor.nutrition.util.ImagePickerAdapter;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.util.SystemUtil;
import com.valnedor.nutrition.util.WXshare;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.IdentityHashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Serves as the grid's click listener and is passed as the callback target to both bottom dialogs,
 * whose buttons lead to the take, select and video methods below.
 */
public class ClinicalActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener, HomeContract.CameraView, HomeContract.CameraVideoView {
    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.look)
    Button look;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.textpeo)
    LinearLayout textpeo;
    @BindView(R.id.textname)
    TextView textname;
    @BindView(R.id.textsex)
    TextView textsex;
    @BindView(R.id.textweight)
    TextView textweight;
    @BindView(R.id.textheight)
    TextView textheight;
    @BindView(R.id.textage)
    TextView textage;
    @BindView(R.id.modify)
    TextView modify;
    @BindView(R.id.addtext)
    LinearLayout addtext;
    @BindView(R.id.freetime)
    TextView freetime;
    @BindView(R.id.openvip)
    Button openvip;
    @BindView(R.id.custsever)
    TextView custsever;
    /**
     * Window attributes dimmed to 0.3 alpha when the share popup opens; touchoutsidedismiss sets
     * alpha back to 1.0 on this same object.
     */
    private WindowManager.LayoutParams lp;
    /**
     * Grid contents in display order, shared with the adapter; it can hold items whose upload has
     * not finished yet.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    /**
     * Server filenames in the order their uploads succeeded, not grid order; pay joins these and
     * refuses to submit while the list is empty.
     */
    private ArrayList<String> resourList = new ArrayList<>();
    /**
     * Maps each grid item to its uploaded filename, so removing an item removes its own filename.
     */
    private IdentityHashMap<ImageItem, String> uploadedUrls = new IdentityHashMap<>();
    private ImagePickerAdapter adapter;
    /**
     * Position the adapter reports for the add tile; onItemClick treats every other position as a
     * removal.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Same value as the literal request code used for video capture; onActivityResult tells them
     * apart by result code, RESULT_OK for the camera and ImagePicker.RESULT_CODE_ITEMS for the
     * picker.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_PICKER_AND_CROP = 102;
    /**
     * Three when pictures are chosen, two when video is chosen; it feeds the picker limit and the
     * adapter built after a removal.
     */
    private int maxImgCount = 3;
    /**
     * Incremented before each camera launch so every capture writes to its own aapN.jpg file.
     */
    private int photocount = 0;
    private CameraBottomDialog cameraBottomDialog;
    /**
     * Output Uri of the pending camera capture; it is kept in the saved instance state so the
     * capture result can still find the file if the activity is recreated.
     */
    private Uri mUri;
    private CameraVideoBottomDialog cameraVideoBottomDialog;
    /**
     * Tester id returned by TesterListActivity and used by the next onResume to fetch that tester.
     */
    private String id;
    private double pricea;
    /**
     * Set only when loadPrice succeeds; until then pay refuses to build an order.
     */
    private boolean priceLoaded;
    /**
     * Set to 1 by a tester selection result, so the next onResume fetches that tester instead of
     * calling initData; onResume resets it to 0.
     */
    private int refreshPending;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clinical;
    }

    @Override
    protected void statusIconCollor() {
    }

    @Override
    protected void initView() {
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        share.setVisibility(View.VISIBLE);
        custsever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new MQIntentBuilder(ClinicalActivity.this).build();
                startActivity(intent);
            }
        });
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClinicalActivity.this, MainActivity.class);
                // Opens MainActivity with an int extra named page set to 2.
                intent.putExtra("page", 2);
                startActivity(intent);
            }
        });
        // pricea stays 0.0 until this returns; pay waits for it.
        loadPrice();
        // Membership request. A member's fifth surplus entry (index 4) decides whether the pay
        // button shows free uses or the price; a non-member keeps the open-VIP button, which leads
        // to MynoVipActivity.
        RetrofitRequest.userCombo(new ApiDataCallBack<VipsBeen>() {
            @Override
            public void onSuccess(VipsBeen vipsBeen) {
                VipsBeen.DataBean data = vipsBeen.getData();
                if (data.getVip() == 0) {//不是会员
                    openvip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), MynoVipActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    openvip.setVisibility(View.GONE);
                    VipsBeen.DataBean.UserComboSurplusListBean userComboSurplusListBean = data.getUserComboSurplusList().get(4);
                    // A nonzero itemValue is shown as the count of remaining free assessments and
                    // the price line is hidden; zero puts the price on the pay button instead.
                    if (userComboSurplusListBean.getItemValue() != 0) {
                        pay.setText("开始测评");
                        freetime.setText("可用免费测评次数:" + data.getUserComboSurplusList().get(4).getItemValue());
                        price.setVisibility(View.GONE);
                    } else {
                        pay.setText("开始测评" + "  ¥" + pricea);
                        price.setVisibility(View.VISIBLE);
                        freetime.setText("可用免费测评次数:0");
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
        // Both share targets use the same web link and record object, and they differ only in
        // platform and channel name.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lp = getWindow().getAttributes();
                lp.alpha = 0.3f;
                getWindow().setAttributes(lp);
                final View itemView = LayoutInflater.from(ClinicalActivity.this).inflate(R.layout.sharepup, null);
                // Focusable popup, full width, sized to its content and anchored at the bottom of
                // the screen.
                final PopupWindow mPopWindow = new PopupWindow(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                mPopWindow.setBackgroundDrawable(new ColorDrawable(0));
                mPopWindow.setOnDismissListener(touchoutsidedismiss);
                //设置PopupWindow 点击外侧关闭
                mPopWindow.setOutsideTouchable(true);
                // This second background replaces the transparent ColorDrawable set above; a popup
                // needs a background for outside touches to dismiss it.
                mPopWindow.setBackgroundDrawable(new BitmapDrawable());//点击外面消失
                mPopWindow.showAtLocation(itemView, Gravity.BOTTOM, 0, 0);
                ImageView weixin = itemView.findViewById(R.id.weixin);
                ImageView pyq = itemView.findViewById(R.id.pyq);
                UMWeb web = new UMWeb("http://app.example/pages/body-test/find-main?source=1");
                web.setTitle("临床营养测评");
                web.setDescription("通过在线测试，测试个人临床营养测评情况。");
                final UserShareBeen userShareBeen = new UserShareBeen();
                userShareBeen.setHref("http://app.example/pages/body-test/find-main?source=1");
                userShareBeen.setModule(9);
                userShareBeen.setShareContent("通过在线测试，测试个人临床营养测评情况。");
                userShareBeen.setShareTitle("临床营养测评");
                userShareBeen.setShareType(0);
                userShareBeen.setUserId(SPUtils.getInstance().getString("uid"));
                weixin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The share is started and the sharing record is sent right away; neither
                        // waits for the share callback, and both record callbacks are empty.
                        new ShareAction(ClinicalActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(WXshare.shareListener).share();
                        userShareBeen.setShareChannel("微信好友");
                        RetrofitRequest.usersharingrecord(userShareBeen, new ApiDataCallBack<DoctorPayBeen>() {
                            @Override
                            public void onSuccess(DoctorPayBeen consultReportBeen) {

                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {

                            }
                        });
                    }
                });
                pyq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShareAction(ClinicalActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(WXshare.shareListener).share();
                        userShareBeen.setShareChannel("微信朋友圈");
                        RetrofitRequest.usersharingrecord(userShareBeen, new ApiDataCallBack<DoctorPayBeen>() {
                            @Override
                            public void onSuccess(DoctorPayBeen consultReportBeen) {

                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {

                            }
                        });
                    }
                });
            }
        });
        // Checks run in order: non-empty text, then at least one finished upload, then a loaded
        // price. A missing price starts loadPrice again and the user must tap again.
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edittext.getText().toString().equals("")) {
                    Toast.makeText(ClinicalActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Counts only finished uploads, so a grid of tiles that are all still uploading is
                // rejected here.
                if (resourList.size() == 0) {
                    Toast.makeText(ClinicalActivity.this, "请上传图片/视频", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!priceLoaded) {
                    Toast.makeText(ClinicalActivity.this, "价格获取中，请稍后再试", Toast.LENGTH_SHORT).show();
                    loadPrice();
                    return;
                }
                ConsultReportBeen consultReportBeen = new ConsultReportBeen();
                consultReportBeen.setConsultType(1);
                consultReportBeen.setContent(edittext.getText().toString());
                consultReportBeen.setFirstLevelClass("营养支持");
                consultReportBeen.setModelType(1);
                consultReportBeen.setTitle("临床营养测评");
                consultReportBeen.setSource(1);
                consultReportBeen.setAuthor(SPUtils.getInstance().getString("uid"));
                consultReportBeen.setTbUserId(SPUtils.getInstance().getString("uid"));
                consultReportBeen.setTotalAmount(pricea);
                consultReportBeen.setOrderSource(1);
                consultReportBeen.setOrderChannel(SystemUtil.getDeviceBrand());
                // Every filename gets a trailing comma; for example a.jpg and b.mp4 become
                // "a.jpg,b.mp4,".
                StringBuffer sb = new StringBuffer();
                for (int j = 0; j < resourList.size(); j++) {
                    sb.append(resourList.get(j) + ",");
                }
                consultReportBeen.setImgUrl(sb.toString());
                // On success, PayActivity receives the order number, id and amount from the server
                // response; onError is empty, so a failed request leaves the screen unchanged with
                // no message.
                RetrofitRequest.cmsconsultreport(consultReportBeen, new ApiDataCallBack<DoctorPayBeen>() {

                    @Override
                    public void onSuccess(DoctorPayBeen consultReportBeen) {
                        DoctorPayBeen.DataBean data = consultReportBeen.getData();
                        Intent intent = new Intent(getActivity(), PayActivity.class);
                        intent.putExtra("ordernum", data.getOrderNum());
                        intent.putExtra("totalamout", data.getTotalAmount() + "");
                        intent.putExtra("orderid", data.getOrderId());
                        intent.putExtra("body", "临床营养测评");
                        intent.putExtra("subject", "营养支持");
                        startActivity(intent);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {

                    }
                });
            }
        });
    }

    /**
     * onResume calls this whenever no tester refresh is pending, so the profile reload and the
     * adapter rebuild happen again on each return to the screen.
     */
    @Override
    protected void initData() {
        RetrofitRequest.getdetectionUserAdd(new ApiDataCallBack<PostoreBeen>() {
            @Override
            public void onSuccess(PostoreBeen t) {
                // Null data means no tester exists yet. The add link opens NewTesterActivity, and
                // the reload on the next onResume shows the new tester.
                if (t.getData() == null) {
                    textpeo.setVisibility(View.GONE);
                    addtext.setVisibility(View.VISIBLE);
                    addtext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ClinicalActivity.this, NewTesterActivity.class);
                            startActivity(intent);
                        }
                    });

                } else {
                    textpeo.setVisibility(View.VISIBLE);
                    addtext.setVisibility(View.GONE);
                    textname.setText(t.getData().getMemberName());
                    // A memberSex of 1 shows male; any other value shows female.
                    if (t.getData().getMemberSex() == 1) {
                        textsex.setText("性别：男");
                    } else {
                        textsex.setText("性别：女");
                    }
                    textheight.setText("身高" + t.getData().getHeight() + "CM");
                    textweight.setText("体重" + t.getData().getWeight() + "KG");
                    textage.setText("年龄：" + t.getData().getAge() + "岁");
                    modify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ClinicalActivity.this, TesterListActivity.class);
                            // Request code 1; onActivityResult accepts a result code of 2 with an
                            // "id" extra from this screen.
                            startActivityForResult(intent, 1);
                        }
                    });
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
        // Configures the picker with the current maxImgCount before the adapter is built over
        // selImageList in a four-column grid.
        initImagePicker();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    public PopupWindow.OnDismissListener touchoutsidedismiss = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            lp.alpha = 1.0f;
            getWindow().setAttributes(lp);
        }
    };

    /**
     * A removal uses the exact ImageItem taken out of selImageList as the key into the identity
     * map, so the right filename goes even when two tiles share a path. For example, with A
     * uploaded as x.jpg and B still uploading, removing B finds null and resourList is untouched;
     * when B's upload completes later, onUploadSuccess no longer finds B and records nothing.
     */
    @Override
    public void onItemClick(View view, final int position) {
        if (position != IMAGE_ITEM_ADD) {
            String removedUrl = uploadedUrls.remove(selImageList.remove(position));
            if (removedUrl != null) {
                // Removes the first equal string, which is this item's filename.
                resourList.remove(removedUrl);
            }
            adapter.notifyDataSetChanged();
            // The adapter is rebuilt so it picks up the current maxImgCount, which is 3 or 2
            // depending on the last chooser choice.
            adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
            adapter.setOnItemClickListener(this);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            if (selImageList.size() == 0) {
                tips.setVisibility(View.VISIBLE);
            } else {
                tips.setVisibility(View.GONE);
            }
        } else {
            // The add tile opens a full-screen chooser. Pictures set the limit to 3 and open the
            // camera dialog; video sets it to 2 and opens the video dialog.
            View itemView = LayoutInflater.from(ClinicalActivity.this).inflate(R.layout.camera_bottom, null);
            final PopupWindow mPopWindow = new PopupWindow(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            mPopWindow.setContentView(itemView);
            mPopWindow.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
            TextView textpic = itemView.findViewById(R.id.m_dialog_camera_take);
            TextView textvide = itemView.findViewById(R.id.m_dialog_camera_select);
            textpic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    maxImgCount = 3;
                    setCameraDialog();
                    mPopWindow.dismiss();
                }
            });
            textvide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    maxImgCount = 2;
                    setCameravideoDialog();
                    mPopWindow.dismiss();
                }
            });
        }
    }

    /**
     * Fetches price entry 3. onError leaves priceLoaded false, so the next pay tap tries again.
     */
    private void loadPrice() {
        // The price is taken from the first list entry only; a response with an empty list throws
        // here.
        RetrofitRequest.pricemanage(3, new ApiDataCallBack<PricemanageBeen>() {
            @Override
            public void onSuccess(PricemanageBeen t) {
                pricea = t.getData().getList().get(0).getPrice();
                price.setText("价格：¥" + pricea + "/次");
                priceLoaded = true;
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Created once on first use and shown again on later calls; setCameravideoDialog does the same
     * for the video dialog.
     */
    private void setCameraDialog() {
        if (cameraBottomDialog == null) {
            cameraBottomDialog = new CameraBottomDialog(this, this);
        }
        cameraBottomDialog.show();
    }

    private void setCameravideoDialog() {
        if (cameraVideoBottomDialog == null) {
            cameraVideoBottomDialog = new CameraVideoBottomDialog(this, this);
        }
        cameraVideoBottomDialog.show();
    }

    /**
     * Configures the shared ImagePicker singleton for multi-select without cropping; selectPic
     * later overrides the limit with the slots still free.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoaders());
        imagePicker.setShowCamera(false);                      //不显示拍照按钮
        imagePicker.setCrop(false);                           //不允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setMultiMode(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    /**
     * Records at most 30 seconds and 10,485,760 bytes (1024 * 1024 * 10) in high quality; the
     * result comes back under request code 100.
     */
    @Override
    public void takeVideoPhoto() {
        cameraVideoBottomDialog.cancel();
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024 * 1024 * 10);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);// 设置视频录制的质量，0为低质量，1为高质量。
        startActivityForResult(intent, 100);
    }

    /**
     * Picks an existing video from external media; the result comes back under request code 66.
     */
    @Override
    public void selectVideo() {
        cameraVideoBottomDialog.cancel();
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 66);
    }

    /**
     * The camera opens only after the storage permission check in pgotoPermission.
     */
    @Override
    public void takePhoto() {
        cameraBottomDialog.cancel();
        pgotoPermission();
    }

    @Override
    public void selectPic() {
        cameraBottomDialog.cancel();
        // Limits the picker to the free slots; for example, a limit of 3 with one tile already
        // shown allows 2 more.
        ImagePicker.getInstance().setSelectLimit(maxImgCount -selImageList.size());
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    public Intent getVideoFileIntent(File param) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        Uri uri = Uri.fromFile(param);
        intent.setDataAndType(uri, "video/*");
        return intent;
    }

    /**
     * Each branch below checks its own request and result codes in turn, and they do not exclude
     * one another. The tester branch only marks the refresh, because onResume runs after this
     * method returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            id = data.getStringExtra("id");
            refreshPending = 1;
        }
        // Hidden for any returned result and shown again at the end while nothing is selected.
        tips.setVisibility(View.GONE);
        // Captured video. The path is resolved once for the tile and again through the media
        // store's DATA column to get the file that is uploaded.
        if (requestCode == 100 && resultCode == -1) {
            // Local path for the grid tile. The tile is added before the upload starts, so a
            // thrown upload leaves a tile with no entry in resourList.
            String path = getPathFromUri(ClinicalActivity.this, data.getData());
            ImageItem imageItem = new ImageItem();
            imageItem.path = path;
            selImageList.add(imageItem);
            try {
                Uri uri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor actualimagecursor = managedQuery(uri, proj, null, null, null);
                int actual_image_column_index = actualimagecursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                actualimagecursor.moveToFirst();
                String img_path = actualimagecursor
                        .getString(actual_image_column_index);
                File file = new File(img_path);
                // Multipart upload with type 5; only a success callback is given, and it parses
                // the response JSON into UpLoadBeen for the filename.
                OkGo.post("https://upload.example/app/oss/v1.0/upload")
                        .tag(this)
                        .params("type", 5 + "")
                        .params("file", file)
                        .isMultipart(true)         // 强制使用 multipart/form-data 表单上传
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                UpLoadBeen upLoadBeen = new Gson().fromJson(s, UpLoadBeen.class);
                                String filename = upLoadBeen.getFilename();
                                // Records the filename only if this exact tile is still in the
                                // grid.
                                onUploadSuccess(imageItem, filename);
                                adapter.setImages(selImageList);
                                Toast.makeText(ClinicalActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Picked video; it follows the same tile-then-upload steps as a captured one.
        if (requestCode == 66 && resultCode == -1) {
            Uri uri = data.getData();
            String videoPath = getPathFromUri(ClinicalActivity.this, uri);
            ImageItem imageItem = new ImageItem();
            imageItem.path = videoPath;
            selImageList.add(imageItem);
            try {
                String[] proj = {MediaStore.Images.Media.DATA};
                //好像是android多媒体数据库的封装接口，具体的看Android文档
                Cursor cursor = managedQuery(uri, proj, null, null, null);
                //按我个人理解 这个是获得用户选择的图片的索引值
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                //将光标移至开头 ，这个很重要，不小心很容易引起越界
                cursor.moveToFirst();
                //最后根据索引值获取图片路径
                String path = cursor.getString(column_index);
                File file = new File(path);
                ArrayList<File> arrayList = new ArrayList<>();
                arrayList.add(file);
                OkGo.post("https://upload.example/app/oss/v1.0/upload")
                        .tag(this)
                        .params("type", 5 + "")
                        .params("file", file)
                        .isMultipart(true)         // 强制使用 multipart/form-data 表单上传
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                UpLoadBeen upLoadBeen = new Gson().fromJson(s, UpLoadBeen.class);
                                String filename = upLoadBeen.getFilename();
                                onUploadSuccess(imageItem, filename);
                                adapter.setImages(selImageList);
                                Toast.makeText(ClinicalActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Picker results. RESULT_CODE_ITEMS carries newly selected images, and RESULT_CODE_BACK
        // carries the list edited in preview.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.addAll(images);
                    // The grid updates at once, while resourList fills in as each per-file upload
                    // succeeds. A failed upload takes its image out of the grid.
                    adapter.setImages(selImageList);
                    for (int i = 0; i < images.size(); i++) {
                        final ImageItem picked = images.get(i);
                        try {
                            // Per-file upload of type 5; the success string is taken as the server
                            // filename, and a failure removes the tile through onUploadFailed.
                            RetrofitRequest.user(ClinicalActivity.this, false, 5, new File(images.get(i).path), new OnHomeFinishedListener() {
                                @Override
                                public void onSuccess(int code, int whatInterface, String s) {
                                    onUploadSuccess(picked, s);
                                }

                                @Override
                                public void getSuccess(String id) {

                                }

                                @Override
                                public void onFailed(int code, int whatInterface, String s) {
                                    onUploadFailed(picked);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // Replaces the grid contents with the list the preview screen returned; resourList
                // and uploadedUrls are left as they are.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
        // 拍照返回
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PICKER_AND_CROP) {
            try {
                File file = new File(new URI(mUri.toString()));
                ImageItem imageItem = new ImageItem();
                imageItem.path = file.toString();
                selImageList.add(imageItem);
                // Same upload as the picker branch; success also refreshes the adapter because
                // this tile was never pushed to it.
                RetrofitRequest.user(ClinicalActivity.this, false, 5, file, new OnHomeFinishedListener() {
                    @Override
                    public void onSuccess(int code, int whatInterface, String s) {
                        onUploadSuccess(imageItem, s);
                        adapter.setImages(selImageList);
                    }

                    @Override
                    public void getSuccess(String id) {

                    }

                    @Override
                    public void onFailed(int code, int whatInterface, String s) {
                        onUploadFailed(imageItem);
                    }
                });
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        // Shows the empty-grid hint once all branches have run and nothing is selected.
        if (selImageList.size() == 0) {
            tips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Compares by identity, so an upload that finishes after its tile was removed, or after
     * preview replaced the list, is ignored. For example, if tile A is removed and its upload then
     * succeeds, no filename is added.
     */
    private void onUploadSuccess(ImageItem item, String filename) {
        for (ImageItem shown : selImageList) {
            if (shown == item) {
                resourList.add(filename);
                uploadedUrls.put(item, filename);
                return;
            }
        }
    }

    /**
     * Removes the tile matched by identity, refreshes the grid and toggles the hint; nothing
     * happens if the tile is already gone.
     */
    private void onUploadFailed(ImageItem item) {
        for (int i = 0; i < selImageList.size(); i++) {
            if (selImageList.get(i) == item) {
                selImageList.remove(i);
                adapter.setImages(selImageList);
                tips.setVisibility(selImageList.size() == 0 ? View.VISIBLE : View.GONE);
                return;
            }
        }
    }

    private void pgotoPermission() {
        // Only a granted WRITE_EXTERNAL_STORAGE lets the camera open; each grant path takes a new
        // photo number.
        boolean isPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (isPermission) {
            photocount++;
            getPhoto(photocount);
        } else {
            // Request code 108. The camera opens from onRequestPermissionsResult once it is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 108);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant re-enters pgotoPermission, which now passes its check and opens the camera; a
        // denial or an empty result does nothing.
        if (requestCode == 108 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pgotoPermission();
        }
    }

    private void getPhoto(int photocount) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }
        String directorPath = getFilesDir() + File.separator + "images" + File.separator;
        File shareDir = new File(directorPath, "test.jpg");
        // Creates the images directory under internal files if it is missing.
        if (!shareDir.getParentFile().exists()) {
            shareDir.getParentFile().mkdirs();
        }
        // The name includes the counter; for example, the second capture writes aap2.jpg in the
        // external cache directory.
        mUri = Uri.fromFile(new File(getExternalCacheDir(), "aap" + photocount + ".jpg"));
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        startActivityForResult(intent, REQUEST_PICKER_AND_CROP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Restores the pending camera output Uri so a capture result that arrives after recreation
        // still resolves its file.
        if (savedInstanceState != null) {
            mUri = savedInstanceState.getParcelable("mUri");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("mUri", mUri);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a tester selection, fetches that tester by id and updates name, height, age and
        // sex; weight is not set on this path. The flag is cleared right away, before the response
        // arrives.
        if (refreshPending == 1) {
            RetrofitRequest.getdetectionuser(id, new ApiDataCallBack<DetectionuserBeen>() {
                @Override
                public void onSuccess(DetectionuserBeen t) {
                    textname.setText("" + t.getData().getMemberName());
                    textheight.setText("身高" + t.getData().getHeight() + "CM");
                    // Age is the current calendar year minus the first four characters of the
                    // birthday, ignoring month and day.
                    String substring = t.getData().getBirthday().substring(0, 4);
                    Calendar calendar = Calendar.getInstance();
                    int time = calendar.get(Calendar.YEAR) - Integer.valueOf(substring);
                    textage.setText("年龄：" + time + "岁");
                    if (t.getData().getMemberSex() == 1) {
                        textsex.setText("性别：男");
                    } else {
                        textsex.setText("性别：女");
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {

                }
            });
            refreshPending = 0;
        } else {
            initData();
        }
    }

    /**
     * Reads the _data column for the Uri by calling CursorLoader.loadInBackground directly, so the
     * query runs on the caller's thread. The first row's value is returned after the cursor is
     * closed.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        String[] projection = new String[1];
        projection[0] = "_data";
        Cursor cursor = new CursorLoader(context, uri, projection, null, null, null).loadInBackground();
        int columnIndex = cursor.getColumnIndexOrThrow("_data");
        cursor.moveToFirst();
        String str = cursor.getString(columnIndex);
        cursor.close();
        return str;
    }

}
