/*
 * Builds a consultation request for one expert. It shows the expert's name, avatar and price, with
 * the original price struck through when there is a discount. The user writes a description and
 * attaches up to four images from a gallery picker or the camera. Every image is uploaded as soon
 * as it is added. Its URL goes into resourList at the same index as the image in selImageList, so
 * the two lists must change together. On submit, the non-empty URLs are joined with commas and
 * sent with the description, the expert id and the shown price; the response opens the payment
 * screen. mUri holds the camera output file and survives recreation through the saved state.
 */
package com.valnedor.nutrition.mHome.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;
import com.valnedor.nutrition.dialog.CameraBottomDialog;
import com.valnedor.nutrition.mHome.adapter.PutSquareAdapter;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.pay.PayActivity;
import com.valnedor.nutrition.util.GlideImageLoaders;
import com.valnedor.nutrition.util.HomeContract;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * CameraBottomDialog calls takePhoto and selectPic on this class, and PutSquareAdapter reports
 * taps through onItemClick.
 */
public class ConsultActivity extends BaseActivity implements PutSquareAdapter.OnRecyclerViewItemClickListener, HomeContract.CameraView {
    @BindView(R.id.buck)
    LinearLayout buck;
    @BindView(R.id.only)
    TextView only;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.oldprice)
    TextView oldprice;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.putquest)
    LinearLayout putquest;
    private String nikename;
    private String nikeimg;
    /**
     * initData compares discountPrice with "0.0" without a null check, so the "discountPrice"
     * extra must be present.
     */
    private String discountPrice;
    private String prices;

    private CameraBottomDialog cameraBottomDialog;
    private PutSquareAdapter adapter;
    /**
     * 用于存放本地的图片+视频链接(本地路径)
     */
    private ArrayList<ImageItem> selImageList; // 当前选择的所有图片

    /**
     * 用于存放上传服务器之后的图片+视频链接的url
     */
    private ArrayList<String> resourList = new ArrayList<>();

    /**
     * Serves as both the adapter's capacity and the picker's limit; selectPic lowers the limit by
     * the number of images already chosen.
     */
    private int maxImgCount = 4;            //允许选择图片最大数
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_PICKER_AND_CROP = 102;
    /**
     * The position the adapter reports for the add tile rather than for an image.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Kept in onSaveInstanceState so the capture file can still be found if the activity is
     * recreated while the camera app is open.
     */
    private Uri mUri;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        nikename = intent.getStringExtra("name");
        nikeimg = intent.getStringExtra("img");
        discountPrice = intent.getStringExtra("discountPrice");
        prices = intent.getStringExtra("price");
        // The id is captured by the submit listener below and sent as the first argument of the
        // consult request.
        String id = intent.getStringExtra("id");

        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        putquest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty description stops the submission before any request is made.
                if (TextUtils.isEmpty(edit.getText().toString())) {
                    Toast.makeText(ConsultActivity.this, "请描述您的病情", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Placeholders for uploads that are still running or never finished are skipped,
                // and a trailing comma is left. For example, ["a", "", "b"] gives "a,b,".
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < resourList.size(); i++) {
                    if (TextUtils.isEmpty(resourList.get(i))) {
                        continue;
                    }
                    stringBuffer.append(resourList.get(i));
                    stringBuffer.append(",");
                }
                // The amount sent is the text shown in price, which is the discounted price when
                // there is one.
                RetrofitRequest.expertconsult(id, edit.getText().toString(), stringBuffer.toString(), price.getText().toString(), new ApiDataCallBack<DoctorPayBeen>() {
                    @Override
                    public void onSuccess(DoctorPayBeen res) {
                        // The response is not checked for a code here; the order fields are read
                        // straight from res.getData().
                        Intent intent1 = new Intent(ConsultActivity.this, PayActivity.class);
                        intent1.putExtra("ordernum", res.getData().getOrderNum());
                        intent1.putExtra("totalamout", res.getData().getTotalAmount() + "");
                        intent1.putExtra("orderid", res.getData().getOrderId());
                        intent1.putExtra("body", "专家在线");
                        intent1.putExtra("subject", "咨询医生");
                        intent1.putExtra("type", 1);
                        startActivity(intent1);
                        finish();
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        Toast.makeText(ConsultActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });


    }

    @Override
    protected void initData() {
        // The picker singleton is configured before any selection can start.
        initImagePicker();

        selImageList = new ArrayList<>();
        // The adapter is given selImageList itself; later changes show up through setImages or
        // notifyDataSetChanged.
        adapter = new PutSquareAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);


        name.setText(nikename);
        Glide.with(this).load(nikeimg).into(img);
        // A discountPrice of "0.0" means no discount: only the regular price is shown. Otherwise
        // the discount is shown, and the regular price is struck through by OR-ing
        // STRIKE_THRU_TEXT_FLAG into its paint flags.
        if (discountPrice.equals("0.0")) {
            price.setText("" + prices);
            oldprice.setVisibility(View.GONE);
        } else {
            price.setText("" + discountPrice);
            oldprice.setText("" + prices);
            oldprice.setVisibility(View.VISIBLE);
            oldprice.getPaint().setFlags(oldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consult;
    }

    @Override
    protected void statusIconCollor() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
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
    public void onItemClick(View view, int position) {
        // Tapping any tile except the add tile removes that image and the URL at the same index,
        // so the lists stay aligned. The adapter and layout manager are then rebuilt, and tips is
        // shown only while no image is left.
        if (position != IMAGE_ITEM_ADD) {
            selImageList.remove(position);
            resourList.remove(position);
            adapter.notifyDataSetChanged();
            adapter = new PutSquareAdapter(this, selImageList, maxImgCount);
            adapter.setOnItemClickListener(this);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            if (selImageList.size() == 0) {
                tips.setVisibility(View.VISIBLE);
                only.setVisibility(View.GONE);
            } else {
                tips.setVisibility(View.GONE);
                only.setVisibility(View.VISIBLE);
            }

        } else {
            setCameraDialog();
        }
    }

    /**
     * 弹出
     */
    private void setCameraDialog() {
        // The dialog is created on first use and reused afterwards.
        if (cameraBottomDialog == null) {
            cameraBottomDialog = new CameraBottomDialog(this, this);
        }
        cameraBottomDialog.show();
    }

    /**
     * 图片选择宫格显示
     */
    private void initImagePicker() {
        // ImagePicker is a shared singleton, so these settings also apply wherever else it is
        // used.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoaders());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //不显示拍照按钮
        imagePicker.setCrop(false);                           //不裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setMultiMode(true);                      //多选模式
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                        //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                       //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                          //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hides tips for any result; it is shown again at the end if no image is left.
        tips.setVisibility(View.GONE);
        only.setVisibility(View.VISIBLE);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {                      //图片选择多张回调
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    // Placeholders are added before any upload starts, so resourList is as long as
                    // selImageList when a callback arrives. With 2 images already chosen and 3 new
                    // ones, the placeholders sit at indexes 2 to 4.
                    for (int i = 0; i < images.size(); i++) {
                        resourList.add("");
                    }

                    for (int i = 0; i < images.size(); i++) {
                        // The item is captured so its callback can find its current index again,
                        // which may have shifted if another image was removed in the meantime.
                        final ImageItem item = images.get(i);
                        try {
                            // Each image is uploaded on its own. Its URL is stored in resourList at
                            // the image's position only when that upload succeeds.
                            RetrofitRequest.user(this, false, 5, new File(images.get(i).path), new OnHomeFinishedListener() {
                                @Override
                                public void onSuccess(int code, int scode, String url) {
                                    setUploadedUrl(item, url);
                                }

                                @Override
                                public void getSuccess(String string) {
                                }

                                @Override
                                public void onFailed(int code, int scode, String msg) {
                                    removeFailedImage(item);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {                 //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // The preview result replaces selImageList completely; resourList is not changed
                // here.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                }
            }
        }

        // The camera result is matched by request code and RESULT_OK. The file is rebuilt from
        // mUri, so mUri must have been set by getPhoto or restored from the saved state.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICKER_AND_CROP && resultCode == RESULT_OK) {
            Log.i("tttttttttt", (data != null ? UCrop.getOutput(data) : null) + "");
            try {
                File file = new File(new URI(mUri.toString()));

                // The captured photo follows the same pattern as picked images: it is appended
                // with an empty URL slot, uploaded, and then given its URL or removed.
                final ImageItem mImageItem = new ImageItem();
                mImageItem.path = file.toString();
                selImageList.add(mImageItem);
                resourList.add("");
                adapter.setImages(selImageList);

                RetrofitRequest.user(this, false, 5, file, new OnHomeFinishedListener() {
                    @Override
                    public void onSuccess(int code, int scode, String url) {
                        setUploadedUrl(mImageItem, url);
                    }

                    @Override
                    public void getSuccess(String string) {
                    }

                    @Override
                    public void onFailed(int code, int scode, String msg) {
                        removeFailedImage(mImageItem);
                    }
                });
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        if (selImageList.size() == 0) {
            tips.setVisibility(View.VISIBLE);
            only.setVisibility(View.GONE);
        }
    }


    /**
     * 拍照
     */
    @Override
    public void takePhoto() {
        // Closes the dialog and opens the camera only after the storage permission check.
        cameraBottomDialog.cancel();
        pgotoPermission();
    }

    /**
     * 选择
     */
    @Override
    public void selectPic() {
        cameraBottomDialog.cancel();
        //打开选择,本次允许选择的数量
        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    private void pgotoPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // If permission is not yet granted, this call requests it; the camera opens from
            // onRequestPermissionsResult once it is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 108);
        } else {
            // 授权过了，可开始拍照
            getPhoto();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant calls pgotoPermission again, which now takes the getPhoto branch; a denial
        // does nothing.
        if (requestCode == 108 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pgotoPermission();
        }
    }

    private void getPhoto() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            //在StrictMode.VmPolicy的构建中调用detectFileUriExposure()
            builder.detectFileUriExposure();
        }
        String photoName = "test.jpg";
        String path = this.getFilesDir() + File.separator + "images" + File.separator;
        File file = new File(path, photoName);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // Each capture uses its own file name, so earlier photos are kept.
        mUri = Uri.fromFile(new File(this.getExternalCacheDir(), "aap_" + System.currentTimeMillis() + ".jpg"));
        Intent open_camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        open_camera_intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        // The captured photo comes back through onActivityResult under REQUEST_PICKER_AND_CROP.
        startActivityForResult(open_camera_intent, REQUEST_PICKER_AND_CROP);
    }

    /**
     * Compares with == so it finds the exact object even when two items share a path; returns -1
     * once the item has been removed.
     */
    private int indexOfImage(ImageItem item) {
        for (int i = 0; i < selImageList.size(); i++) {
            if (selImageList.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    /**
     * If the user removed the image before its upload finished, the index is -1 and the URL is
     * dropped.
     */
    private void setUploadedUrl(ImageItem item, String url) {
        int index = indexOfImage(item);
        if (index >= 0) {
            resourList.set(index, url);
        }
    }

    /**
     * A failed upload takes out both the image and its placeholder, so the lists stay aligned, and
     * the grid and tips are refreshed.
     */
    private void removeFailedImage(ImageItem item) {
        int index = indexOfImage(item);
        if (index >= 0) {
            selImageList.remove(index);
            resourList.remove(index);
            adapter.setImages(selImageList);
            if (selImageList.size() == 0) {
                tips.setVisibility(View.VISIBLE);
                only.setVisibility(View.GONE);
            }
        }
    }

}
