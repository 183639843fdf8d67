/*
 * Screen where a user writes a description, attaches up to four photos or videos, and submits a
 * paid functional-assessment consultation. Media come back through onActivityResult from the
 * camera, video capture, the gallery or the ImagePicker grid. Each item goes into selImageList at
 * once and its upload starts; only a successful upload adds its URL to resourList and
 * uploadedUrls, and a failed upload removes the item. The pay button needs non-empty text, at
 * least one uploaded URL and a loaded price. It then posts a consult report and opens PayActivity
 * with the returned order. onResume shows either the picked tester or the default tester, and
 * reloads the picker grid in the second case.
 */
package com.valnedor.nutrition.mHome.activity;

import android.Manifest;
import android.app.ActionBar;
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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.valnedor.nutrition.R;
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
import com.valnedor.nutrition.mMy.activity.HealthRecorActivity;
import com.valnedor.nutrition.mMy.activity.MynoVipActivity;
import com.valnedor.nutrition.mMy.been.VipsBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.pay.PayActivity;
import com.valnedor.nutrition.util.GlideImageLoaders;
import com.valnedor.nutrition.util.HomeContract;
import com.valnedor.nutrition.util.ImagePickerAdapter;
import com.valnedor.nutrition.util.SPUtils;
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

/**
 * Receives grid clicks from the adapter and the four callbacks of the two bottom dialogs:
 * takePhoto, selectPic, takeVideoPhoto and selectVideo.
 */
public class FunctionPhotoActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener, HomeContract.CameraView, HomeContract.CameraVideoView {
    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.custsever)
    TextView custsever;
    @BindView(R.id.textpeo)
    LinearLayout textpeo;
    @BindView(R.id.addtext)
    LinearLayout addtext;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.textname)
    TextView textname;
    @BindView(R.id.textsex)
    TextView textsex;
    @BindView(R.id.textheight)
    TextView textheight;
    @BindView(R.id.textweight)
    TextView textweight;
    @BindView(R.id.textage)
    TextView textage;
    @BindView(R.id.modify)
    TextView modify;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.look)
    Button look;
    @BindView(R.id.openvip)
    Button openvip;
    /**
     * Both dialogs are created on first use and then reused; this activity is passed in as their
     * callback target.
     */
    private CameraBottomDialog cameraBottomDialog;
    private CameraVideoBottomDialog cameraVideoBottomDialog;

    private ImagePickerAdapter adapter;
    /**
     * Grid items in display order. An item is added before its upload finishes, so this list can
     * hold items that have no URL yet.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    /**
     * URLs from completed uploads, in completion order rather than grid order. pay joins them into
     * imgUrl and refuses to submit while the list is empty.
     */
    private ArrayList<String> resourList = new ArrayList<>();
    /**
     * Maps each grid item to its uploaded URL, so removing an item removes its own URL.
     */
    private IdentityHashMap<ImageItem, String> uploadedUrls = new IdentityHashMap<>();
    /**
     * Position value that onItemClick receives for the add tile; any other position is used as an
     * index into selImageList.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Shared by video capture and the ImagePicker grid. onActivityResult tells them apart by
     * result code: RESULT_OK for the capture, ImagePicker.RESULT_CODE_ITEMS for the grid.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Camera photo written to mUri. The gallery video pick uses the literal 66 and the tester list
     * uses 1.
     */
    public static final int REQUEST_PICKER_AND_CROP = 102;
    /**
     * Also the adapter's cap and the picker's default limit. selectPic lowers the picker limit to
     * the free slots only.
     */
    private int maxImgCount = 4;               //允许选择的最大数
    /**
     * Set only in loadPrice's success callback; until then it holds 0.0.
     */
    private double pricea;
    /**
     * Guards pay, so an order is never built with the initial 0.0 price.
     */
    private boolean priceLoaded;
    /**
     * Incremented before each camera capture so each shot gets its own file name: aap1.jpg, then
     * aap2.jpg, and so on.
     */
    private int photocount = 0;
    /**
     * Output file of the pending camera capture. It is saved in onSaveInstanceState and restored
     * in onCreate, so the photo can still be found if the activity is recreated while the camera
     * app is in front.
     */
    private Uri mUri;
    /**
     * Window attributes that are dimmed while the share popup is open; touchoutsidedismiss
     * restores alpha through this same object.
     */
    private WindowManager.LayoutParams lp;
    /**
     * Tester id returned by TesterListActivity. flag turns 1 when an id arrives, which makes
     * onResume fetch that tester instead of running initData.
     */
    private String id;
    private int flag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_function_photo;
    }

    /**
     * Wires the click handlers and starts two requests in parallel: the consultation price and the
     * user's membership state.
     */
    @Override
    protected void initView() {
        //在线客服
        custsever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the customer-service chat screen that the SDK's intent builder produces.
                Intent intent = new MQIntentBuilder(FunctionPhotoActivity.this).build();
                startActivity(intent);
            }
        });
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Forces the share icon visible before its handler is attached below.
        share.setVisibility(View.VISIBLE);
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FunctionPhotoActivity.this, HealthRecorActivity.class);
                intent.putExtra("module ", 15);
                startActivity(intent);
            }
        });
        // pricea stays 0.0 until this returns; pay waits for it.
        loadPrice();
        // With vip 0 the open-VIP button leads to MynoVipActivity; any other value hides it. On
        // error the button keeps its layout state and gets no handler.
        RetrofitRequest.userCombo(new ApiDataCallBack<VipsBeen>() {
            @Override
            public void onSuccess(VipsBeen vipsBeen) {
                if (vipsBeen.getData().getVip() == 0) {
                    openvip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), MynoVipActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    openvip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
        //分享
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dims the window to 0.3 alpha behind the popup; the dismiss listener sets it back
                // to 1.
                lp = getWindow().getAttributes();
                lp.alpha = 0.3f;
                getWindow().setAttributes(lp);
                View inflate = LayoutInflater.from(FunctionPhotoActivity.this).inflate(R.layout.sharepup, null);
                // Focusable popup. Because a background drawable is set and outside touches are
                // on, a touch outside dismisses it and runs touchoutsidedismiss.
                PopupWindow popupWindow = new PopupWindow(inflate, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
                popupWindow.setOnDismissListener(touchoutsidedismiss);

                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
                ImageView weixin = inflate.findViewById(R.id.weixin);
                ImageView pyq = inflate.findViewById(R.id.pyq);

                // The same link, title and description go both to the share action and to the
                // sharing record below.
                final UMWeb web = new UMWeb("http://app.example/pages/body-test/find-main?source=1");
                web.setTitle("临床营养测评");//标题
                web.setDescription("通过在线测试，测试个人临床营养测评情况。");//描述
                // One record object is built each time the popup opens and is shared by both
                // buttons. Each click only sets its channel before sending.
                UserShareBeen userShareBeen = new UserShareBeen();
                userShareBeen.setHref("http://app.example/pages/body-test/find-main?source=1");
                userShareBeen.setModule(9);
                userShareBeen.setShareContent("通过在线测试，测试个人临床营养测评情况。");
                userShareBeen.setShareTitle("临床营养测评");
                userShareBeen.setShareType(0);
                userShareBeen.setUserId(SPUtils.getInstance().getString("uid"));
                weixin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Starts the share to friends and then reports the record straight away,
                        // whatever the share's outcome. The record's own result is ignored.
                        new ShareAction(FunctionPhotoActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                                .setCallback(WXshare.shareListener).share();
                        userShareBeen.setShareChannel("微信好友");
                        RetrofitRequest.usersharingrecord(userShareBeen, new ApiDataCallBack<DoctorPayBeen>() {
                            @Override
                            public void onSuccess(DoctorPayBeen doctorPayBeen) {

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

                        // Same flow as the friends button, with the moments platform and its
                        // channel name.
                        new ShareAction(FunctionPhotoActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                                .setCallback(WXshare.shareListener).share();
                        userShareBeen.setShareChannel("微信朋友圈");
                        RetrofitRequest.usersharingrecord(userShareBeen, new ApiDataCallBack<DoctorPayBeen>() {
                            @Override
                            public void onSuccess(DoctorPayBeen doctorPayBeen) {

                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {

                            }
                        });
                    }
                });
            }
        });

        //提交支付
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: content text, then uploaded URLs, then price. The first
                // failing check shows a toast and stops.
                if (edittext.getText().toString().equals("")) {
                    Toast.makeText(FunctionPhotoActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Counts completed uploads, not grid items. With two items shown but both uploads
                // still pending, this still blocks.
                if (resourList.size() == 0) {
                    Toast.makeText(FunctionPhotoActivity.this, "请上传图片/视频", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A missing price triggers a fresh loadPrice, so a second tap can succeed once it
                // returns.
                if (!priceLoaded) {
                    Toast.makeText(FunctionPhotoActivity.this, "价格获取中，请稍后再试", Toast.LENGTH_SHORT).show();
                    loadPrice();
                    return;
                }
                ConsultReportBeen consultReportBeen = new ConsultReportBeen();
                consultReportBeen.setConsultType(1);
                consultReportBeen.setContent(edittext.getText().toString());
                consultReportBeen.setFirstLevelClass("功能测试");
                consultReportBeen.setModelType(2);
                consultReportBeen.setTitle("功能测评图像");
                consultReportBeen.setSource(1);
                // The tester id is read from stored preferences under detectionUserId.
                consultReportBeen.setTbUserId(SPUtils.getInstance().getString("detectionUserId"));
                // The amount sent is the price loaded by this client.
                consultReportBeen.setTotalAmount(pricea);
                consultReportBeen.setOrderSource(1);
                // Adds a comma after every URL, so URLs a and b give "a,b," with a trailing comma.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < resourList.size(); i++) {
                    sb.append(resourList.get(i) + ",");
                }
                consultReportBeen.setImgUrl(sb.toString());
                // On success, the server's order number, amount and order id are passed to
                // PayActivity; the amount is sent as a string.
                RetrofitRequest.cmsconsultreport(consultReportBeen, new ApiDataCallBack<DoctorPayBeen>() {
                    @Override
                    public void onSuccess(DoctorPayBeen doctorPayBeen) {

                        DoctorPayBeen.DataBean data = doctorPayBeen.getData();
                        Intent intent = new Intent(getActivity(), PayActivity.class);
                        intent.putExtra("ordernum", data.getOrderNum());
                        intent.putExtra("totalamout", data.getTotalAmount() + "");
                        intent.putExtra("orderid", data.getOrderId());
                        intent.putExtra("body", "功能测试");
                        intent.putExtra("subject", "功能测评图像");
                        startActivity(intent);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        Toast.makeText(FunctionPhotoActivity.this, "订单提交失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

    private void loadPrice() {
        // Only the first price entry is used. A price of 99.0 shows as "¥99.0/次".
        RetrofitRequest.pricemanage(3, new ApiDataCallBack<PricemanageBeen>() {
            @Override
            public void onSuccess(PricemanageBeen pricemanageBeen) {
                // Reads index 0 of the returned list as the price for category 3.
                PricemanageBeen.DataBean.ListBean listBean = pricemanageBeen.getData().getList().get(0);
                pricea = listBean.getPrice();
                price.setText("¥" + pricea + "/次");
                // Set after pricea and the label, so pay only sees the flag once the real price is
                // in place.
                priceLoaded = true;
            }

            // On error priceLoaded stays false, so each pay tap retries this request.
            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Loads the default tester and builds the picker grid. onResume calls it again on every resume
     * while no tester is picked, which also resets the picker limit to maxImgCount.
     */
    @Override
    protected void initData() {
        RetrofitRequest.getdetectionUserAdd(new ApiDataCallBack<PostoreBeen>() {
            @Override
            public void onSuccess(PostoreBeen postoreBeen) {
                // No tester yet: hides the details row and shows the add prompt, which opens
                // NewTesterActivity.
                if (postoreBeen.getData() == null) {
                    textpeo.setVisibility(View.GONE);
                    addtext.setVisibility(View.VISIBLE);
                    addtext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(FunctionPhotoActivity.this, NewTesterActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    textpeo.setVisibility(View.VISIBLE);
                    addtext.setVisibility(View.GONE);
                    textname.setText(postoreBeen.getData().getMemberName());
                    // Sex 1 shows male; any other value shows female.
                    if (postoreBeen.getData().getMemberSex() == 1) {
                        textsex.setText("性别：" + "男");
                    } else {
                        textsex.setText("性别：" + "女");
                    }
                    textheight.setText("身高" + postoreBeen.getData().getHeight() + "CM");
                    textweight.setText("体重" + postoreBeen.getData().getWeight() + "KG");
                    textage.setText("年龄：" + postoreBeen.getData().getAge() + "岁");

                    //修改测试者信息
                    modify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(FunctionPhotoActivity.this, TesterListActivity.class);
                            // Request code 1. onActivityResult keeps the chosen id only when the
                            // result code is 2.
                            startActivityForResult(intent, 1);

                        }
                    });
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
        //图片的选择
        initImagePicker();
        // Built over selImageList with the cap of four; the four grid columns match that cap.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

    }


    /**
     * Position IMAGE_ITEM_ADD opens a photo-or-video chooser; any other position deletes that grid
     * item.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            case IMAGE_ITEM_ADD:

                View view1 = LayoutInflater.from(FunctionPhotoActivity.this).inflate(R.layout.camera_bottom, null);
                // Full-screen focusable popup. Each choice opens the matching bottom dialog and
                // then dismisses the popup.
                PopupWindow mPopWindow = new PopupWindow(view1, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
                mPopWindow.setContentView(view1);
                mPopWindow.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
                TextView take = view1.findViewById(R.id.m_dialog_camera_take);
                TextView select = view1.findViewById(R.id.m_dialog_camera_select);
                take.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//拍照
                        setCameraDialog();
                        mPopWindow.dismiss();
                    }
                });
                select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//选择视频
                        setCameravideoDialog();

                        mPopWindow.dismiss();

                    }
                });
                break;
            default:
                //删除该项
                String removedUrl = uploadedUrls.remove(selImageList.remove(position));
                if (removedUrl != null) {
                    resourList.remove(removedUrl);
                }
                adapter.notifyDataSetChanged();
                // Rebuilds the adapter and layout manager over the shortened list instead of
                // relying only on the notify call.
                adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
                adapter.setOnItemClickListener(this);

                recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(adapter);
                // The tip shows only when the grid is empty.
                if (selImageList.size() == 0) {
                    tips.setVisibility(View.VISIBLE);
                } else {
                    tips.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Built once with this activity as both context and callback; later calls only show it again.
     */
    private void setCameraDialog() {
        if (cameraBottomDialog == null) {
            cameraBottomDialog = new CameraBottomDialog(this, this);
        }
        cameraBottomDialog.show();
    }

    /**
     * Same lazy creation for the video dialog.
     */
    private void setCameravideoDialog() {
        if (cameraVideoBottomDialog == null) {
            cameraVideoBottomDialog = new CameraVideoBottomDialog(this, this);
        }
        cameraVideoBottomDialog.show();
    }

    //---------------------图片的选择-----------------------------------

    private void initImagePicker() {
        // Configures the shared ImagePicker singleton for multi-select up to maxImgCount, without
        // a camera tile and without cropping.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoaders());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //不显示拍照按钮
        imagePicker.setCrop(false);                           //不裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setMultiMode(true);                      //多选
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    //-------------------获取视频选择库-----------------------
    @Override
    public void takeVideoPhoto() {
        // The dialog is cancelled before the capture screen opens.
        cameraVideoBottomDialog.cancel();
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Limits capture to 30 seconds and 10 * 1024 * 1024 = 10485760 bytes; quality 1 is the
        // high setting. The result arrives under REQUEST_CODE_SELECT with RESULT_OK.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 10 * 1024 * 1024);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    @Override
    public void selectVideo() {
        // Picks from the external video store; the result comes back under request code 66.
        cameraVideoBottomDialog.cancel();
        Intent intent_update = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent_update, 66);
    }

    //----------------相机拍照相机--------------------
    @Override
    public void takePhoto() {
        // Photo capture first passes through the storage permission check in pgotoPermission.
        cameraBottomDialog.cancel();
        pgotoPermission();
    }

    @Override
    public void selectPic() {
        cameraBottomDialog.cancel();
        // Limits the picker to the free slots. With one item shown, 4 - 1 = 3 more can be picked;
        // initData sets the limit back to 4.
        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());          //选中数量限制
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }


    //查看视频
    public Intent getVideoFileIntent(File file) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        Uri uri = Uri.fromFile(file);
        intent.setDataAndType(uri, "video/*");
        return intent;
    }

    /**
     * Every branch that adds media appends the item to selImageList before its upload starts.
     * Success and failure are matched back to the item by reference through onUploadSuccess and
     * onUploadFailed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A tester was picked: stores the id and sets flag, so the onResume that follows fetches
        // that tester.
        if (requestCode == 1 && resultCode == 2) {
            id = data.getStringExtra("id");
           flag=1;
        }
        // Hidden first; the last line of this method recomputes it from the list size.
        tips.setVisibility(View.GONE);
        //拍摄视频后的结果
        if (requestCode == REQUEST_CODE_SELECT && resultCode == Activity.RESULT_OK) {
            // Video capture result. The display path comes from getPathFromUri, and the same DATA
            // column is queried again below to get the file to upload.
            String vediocamera = getPathFromUri(this, data.getData());
            ImageItem imageItem = new ImageItem();
            imageItem.path = vediocamera;
            selImageList.add(imageItem);
            adapter.setImages(selImageList);
            try {
                String[] proj = {MediaStore.Images.Media.DATA};
                Uri originalUri = data.getData();
                // managedQuery ties the cursor to the activity's lifecycle, so it is not closed
                // here.
                Cursor cursor = this.managedQuery(originalUri, proj, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                String s = cursor.getString(column_index);
                // Upload type 5. The callback captures imageItem, so the result is matched to this
                // item even when other uploads finish first.
                RetrofitRequest.user(FunctionPhotoActivity.this, false, 5, new File(s), new OnHomeFinishedListener() {
                    @Override
                    public void onSuccess(int type, int rsultcode, String result) {
                        onUploadSuccess(imageItem, result);
                    }

                    @Override
                    public void getSuccess(String s) {

                    }

                    @Override
                    public void onFailed(int v, int resultcode, String message) {
                        onUploadFailed(imageItem);
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
//        相册选择
        if (requestCode == 66 && resultCode == Activity.RESULT_OK) {//相册
            Uri data2 = data.getData();
            String allnamearray = getPathFromUri(this, data2);

            ImageItem imageItem = new ImageItem();
            imageItem.path = allnamearray;
            selImageList.add(imageItem);
            adapter.setImages(selImageList);
            try {
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = this.managedQuery(data2, proj, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                String s = cursor.getString(column_index);

                File file = new File(s);
                ArrayList<File> files = new ArrayList<>();
                files.add(file);
                Log.i("1111111111", file.toString());
                RetrofitRequest.user(FunctionPhotoActivity.this, false, 5, file, new OnHomeFinishedListener() {
                            @Override
                            public void onSuccess(int type, int rsultcode, String result) {
                                onUploadSuccess(imageItem, result);
                            }

                            @Override
                            public void getSuccess(String s) {

                            }

                            @Override
                            public void onFailed(int v, int resultcode, String message) {
                                onUploadFailed(imageItem);
                            }
                        }
                );

            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }

        // ImagePicker grid result: all picked items are shown at once, then each one is uploaded
        // separately from its path.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> imPathUri = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (imPathUri != null) {
                    selImageList.addAll(imPathUri);
                    adapter.setImages(selImageList);
                    for (int ss = 0; ss < imPathUri.size(); ss++) {
                        try {
                            // Each loop pass captures its own final item, so every callback
                            // reports against the right grid entry.
                            final ImageItem picked = imPathUri.get(ss);
                            String s = imPathUri.get(ss).path;
                            RetrofitRequest.user(FunctionPhotoActivity.this, false, 5, new File(s), new OnHomeFinishedListener() {
                                @Override
                                public void onSuccess(int type, int rsultcode, String result) {
                                    onUploadSuccess(picked, result);
                                }

                                @Override
                                public void getSuccess(String s) {

                                }

                                @Override
                                public void onFailed(int v, int resultcode, String message) {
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
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> imSarray = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (imSarray != null) {
                    selImageList.clear();
                    selImageList.addAll(imSarray);
                    adapter.setImages(selImageList);
                }
            }
        }
        // Camera photo result: the file named by mUri is shown and uploaded.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PICKER_AND_CROP) {
            try {
                // mUri is a file-scheme Uri, so it converts to a File through java.net.URI. A
                // malformed value is caught and nothing is added.
                File mFile = new File(new URI(mUri.toString()));
                ImageItem imageItem1 = new ImageItem();
                imageItem1.path = mFile.toString();
                selImageList.add(imageItem1);
                adapter.setImages(selImageList);
                RetrofitRequest.user(FunctionPhotoActivity.this, false, 5, mFile, new OnHomeFinishedListener() {
                            @Override
                            public void onSuccess(int type, int rsultcode, String result) {
                                onUploadSuccess(imageItem1, result);
                            }

                            @Override
                            public void getSuccess(String s) {

                            }

                            @Override
                            public void onFailed(int v, int resultcode, String message) {
                                onUploadFailed(imageItem1);
                            }
                        }
                );
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        tips.setVisibility(selImageList.size() == 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * Records the URL only if this exact item object is still in the grid, checked by reference
     * rather than equals. An item deleted before its upload finished is ignored.
     */
    private void onUploadSuccess(ImageItem item, String result) {
        for (ImageItem shown : selImageList) {
            if (shown == item) {
                resourList.add(result);
                uploadedUrls.put(item, result);
                return;
            }
        }
    }

    /**
     * Removes the failed item by reference and refreshes the adapter and the tip. There is no URL
     * to drop because none was recorded.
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

    //申请权限
    private void pgotoPermission() {
        // Without storage permission this sends request 108; the capture starts from
        // onRequestPermissionsResult once it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 没有授权，提出申请
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 108);
        } else {
            //获取权限成功
            photocount++;
            getPhoto(photocount);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request 108 re-enters pgotoPermission, which now finds the permission
        // and starts the capture. A denial does nothing.
        if (requestCode == 108 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pgotoPermission();
        }
    }

    //获取相机拍照后的相片
    private void getPhoto(int count) {
        // Installs a freshly built VM policy before a file-scheme Uri is handed to the camera app.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }
        String IMAGES_FOLDER_NAME = "images";
        String folderName = getFilesDir() + File.separator + IMAGES_FOLDER_NAME + File.separator;
        String fileName = "test" + ".jpg";
        File saveFile = new File(folderName, fileName);
        // Makes sure the images folder under internal storage exists.
        if (!saveFile.getParentFile().exists()) {
            saveFile.getParentFile().mkdirs();
        }
        // Output goes to the external cache directory; count 2 gives aap2.jpg. onActivityResult
        // reads it back from mUri under REQUEST_PICKER_AND_CROP.
        mUri = Uri.fromFile(new File(getExternalCacheDir(), "aap" + count + ".jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//动作：图像捕获。
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        startActivityForResult(intent, REQUEST_PICKER_AND_CROP);
    }

    /**
     * Restores full opacity when the share popup closes. lp is assigned when the popup opens,
     * before this can run.
     */
    public PopupWindow.OnDismissListener touchoutsidedismiss = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Only a recreated activity has a saved bundle; this brings back the capture target
        // written by onSaveInstanceState.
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
    protected void statusIconCollor() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // With a picked tester, only that tester's details are fetched, on every resume until he
        // is gone. Otherwise initData runs again, which also rebuilds the adapter over the same
        // selImageList, so current selections survive.
        if (flag==1){
            RetrofitRequest.getdetectionuser(id, new ApiDataCallBack<DetectionuserBeen>() {
                @Override
                public void onSuccess(DetectionuserBeen detectionuserBeen) {
                    // The tester is gone: clearing flag makes this resume and later ones fall back
                    // to initData and the default tester.
                    if (detectionuserBeen.getData() == null) {
                        flag = 0;
                        initData();
                        return;
                    }
                    textname.setText(detectionuserBeen.getData().getMemberName() + "");
                    textheight.setText("身高" + detectionuserBeen.getData().getHeight() + "CM");
                    // Age is the current year minus the first four characters of the birthday.
                    // Month and day are ignored, so before the birthday in the current year the
                    // result is one more than the exact age.
                    String year = detectionuserBeen.getData().getBirthday().substring(0, 4);//出生日期解析
                    Calendar calendar = Calendar.getInstance();
                        int nowyear = calendar.get(Calendar.YEAR);
                        int anInt = Integer.valueOf(year);
                        int age = nowyear - anInt;
                        textage.setText("年龄：" + age + "岁");
                    if (detectionuserBeen.getData().getMemberSex() == 1) {
                        textsex.setText("性别：" + "男");
                    } else {
                        textsex.setText("性别：" + "女");
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {

                }
            });
        }else {
            initData();
        }
    }

    //通过Uri查询文件路径
    public static String getPathFromUri(Context ctx, Uri uri) {
        // Queries the Uri's DATA column on the calling thread through loadInBackground and returns
        // the first row's value, closing the cursor before returning.
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(ctx, uri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String result = cursor.getString(column_index);
        cursor.close();
        return result;
    }
}
