/*
 * Lets the user compose a post for the square. The screen has a text box that grows past three
 * lines, up to four images taken with the camera or picked from the gallery, and a horizontal list
 * of doctors loaded from the server. Each image is uploaded as soon as it is added: selImageList
 * holds the tiles on screen, uploadedUrls maps each tile object to its uploaded URL, and
 * resourList keeps those URLs for sending. Removing a tile, by tap or after a failed upload, takes
 * it out of selImageList, and an upload that finishes for a tile no longer there is discarded. The
 * send button joins resourList with commas and posts it with the text.
 */
package com.valnedor.nutrition.mHome.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;
import com.valnedor.nutrition.dialog.CameraBottomDialog;
import com.valnedor.nutrition.http.HttpRequestPresenter;
import com.valnedor.nutrition.http.IRequestCallBack;
import com.valnedor.nutrition.mHome.adapter.DoctorAdapter;
import com.valnedor.nutrition.mHome.adapter.PutSquareAdapter;
import com.valnedor.nutrition.mHome.been.DoctorBeen;
import com.valnedor.nutrition.mHome.been.SquareDetailsBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.GlideImageLoaders;
import com.valnedor.nutrition.util.HomeContract;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * Gets tile taps from PutSquareAdapter, and the camera or gallery choice through takePhoto and
 * selectPic from HomeContract.CameraView.
 */
public class PutSquareActivity extends BaseActivity implements PutSquareAdapter.OnRecyclerViewItemClickListener, HomeContract.CameraView {

    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.putquest)
    LinearLayout putquest;

    /**
     * Position the adapter reports for the add tile; onItemClick treats it as a request to add a
     * photo rather than remove one.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * REQUEST_CODE_SELECT tags the gallery picker and REQUEST_CODE_PREVIEW the preview screen;
     * onActivityResult tells results apart by these codes together with the picker's result code.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    /**
     * Request code for the camera capture started by getPhoto; no crop step runs on that path.
     */
    public static final int REQUEST_PICKER_AND_CROP = 102;

    private PutSquareAdapter adapter;
    /**
     * Order matches grid positions, so onItemClick's position indexes it directly, and tiles whose
     * upload is still running are included.
     */
    private ArrayList<ImageItem> selImageList;   //当前选择的所有图片
    /**
     * URLs of finished uploads in the order they completed, which can differ from tile order; this
     * is the list the send button posts.
     */
    private ArrayList<String> resourList = new ArrayList<>();
    /**
     * Keyed by object identity, so two ImageItem objects that compare equal are still separate
     * keys, and a tapped tile removes exactly its own URL.
     */
    private IdentityHashMap<ImageItem, String> uploadedUrls = new IdentityHashMap<>();
    /**
     * Also caps the picker selection in initImagePicker, and in selectPic after subtracting the
     * tiles already shown.
     */
    private int maxImgCount = 4;               //允许选择图片最大数

    private CameraBottomDialog cameraBottomDialog;
    /**
     * file Uri the camera writes to; it is saved and restored with the instance state so the
     * capture result can still be read after the activity is recreated.
     */
    private Uri mUri;

    @Override
    protected void statusIconCollor() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_put_square;
    }

    @Override
    protected void initView() {
        // Measures the text box once after the first layout and then unregisters. maxHeight uses
        // integer math: a 95 px box gives 95 * 21 / 10 = 1995 / 10 = 199 px.
        edit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                edit.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // 获取到控件的初始的高度
                mHeight = edit.getHeight();
                // 限制最大的高度
                maxHeight = mHeight * 21 / 10;
            }
        });
        edit.addTextChangedListener(mTextWatcher);
        initImagePicker();
        putquest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each URL is followed by a comma, so two uploads give "a,b," and none give an
                // empty string. Images still uploading are not in resourList yet and are left out.
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < resourList.size(); i++) {
                    Log.i("111111111111",resourList.get(i));
                    buffer.append(resourList.get(i) + ",");

                }
                // Only a reply whose msg is "success" closes the screen; any other reply leaves it
                // open with nothing shown, and a request error shows its message in a toast.
                RetrofitRequest.confiytopic(buffer.toString(), edit.getText().toString(), new ApiDataCallBack<SquareDetailsBeen>() {
                    @Override
                    public void onSuccess(SquareDetailsBeen data) {
                        if (data.getMsg().equals("success")) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        Toast.makeText(PutSquareActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });
            }

        });
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Collapsed and expanded heights of the text box, set by the layout listener in initView and
     * read by mTextWatcher.
     */
    private int mHeight;
    private int maxHeight;

    /**
     * Resizes the text box after each edit, so the box has just two sizes: three lines or fewer
     * use mHeight, and four or more use maxHeight.
     */
    TextWatcher mTextWatcher = new TextWatcher() {

        private CharSequence temp;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s.toString().trim();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }


        @Override
        public void afterTextChanged(Editable s) {
            // 获取输入内容的行数
            int lineCount = edit.getLineCount();
            // The cast assumes the text box sits directly inside a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) edit.getLayoutParams();

            if (lineCount <= 3) {
                params.height = mHeight;

                edit.setLayoutParams(params);
            } else {

                params.height = maxHeight;
                edit.setLayoutParams(params);
            }
        }
    };

    @Override
    protected void initData() {

        // The grid adapter gets selImageList and the cap of four; onActivityResult later passes
        // the same list through setImages after each change.
        selImageList = new ArrayList<>();
        adapter = new PutSquareAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Fetches the doctor page, parses the JSON body with Gson into DoctorBeen, and uses its
        // list to drive the horizontal strip. Nothing is done when the request fails.
        HttpRequestPresenter.getInstance().requestGet(this, false, "https://app-server.example/app/doctor/v1.0/page", new IRequestCallBack() {
            @Override
            public void success(String response, String msg) {
                Gson gson = new Gson();
                DoctorBeen doctorBeen = gson.fromJson(response, DoctorBeen.class);
                recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                List<DoctorBeen.ListBean> list = doctorBeen.getList();
                DoctorAdapter mAdapter = new DoctorAdapter(getActivity(), list);
                recycler.setAdapter(mAdapter);
                mAdapter.setOnPlayClickListener(new DoctorAdapter.OnPlayClickListener() {
                    @Override
                    public void onItemClick(int posotion, boolean more) {
                        if (more) {
                            Intent intent = new Intent(PutSquareActivity.this, DoctorListActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(PutSquareActivity.this, DoctorDetailsActivity.class);
                            intent.putExtra("id", list.get(posotion).getId() + "");
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void failed(int code, String state, String msg, String throwable) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Restores the camera output Uri when the activity is recreated, for example while the
        // camera app was in front.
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
        // Tapping an image tile removes the image at that position and rebuilds the grid
        // adapter. The hint shows again when selImageList is empty. The add tile opens the photo
        // dialog instead.
        if (position != IMAGE_ITEM_ADD) {
            // The removed tile object is the key into uploadedUrls. url is null when its upload
            // has not finished or has failed, and remove on resourList drops the first equal
            // string. An upload that finishes later finds the tile gone through indexOfItem and is
            // ignored.
            String url = uploadedUrls.remove(selImageList.remove(position));
            if (url != null) {
                resourList.remove(url);
            }
            adapter.notifyDataSetChanged();
            // A fresh adapter and layout manager are attached after the removal, in addition to
            // the notify call above.
            adapter = new PutSquareAdapter(this, selImageList, maxImgCount);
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
            setCameraDialog();
        }
    }

    /**
     * 使用系统底部相册 拍照弹出pop方法
     **/
    private void setCameraDialog() {
        // The dialog is built once and reused on later add taps.
        if (cameraBottomDialog == null) {
            cameraBottomDialog = new CameraBottomDialog(this, this);
        }
        cameraBottomDialog.show();
    }

    private void initImagePicker() {
        // ImagePicker is a shared singleton, so these settings apply to every later picker launch:
        // multi-select, no camera tile and no cropping.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoaders());   //设置图片加载器
        imagePicker.setShowCamera(false);            //是否显示拍照按钮
        imagePicker.setCrop(false);                   //是否允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);         //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setMultiMode(true);                   //多选
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);             //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);            //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);               //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);               //保存文件的高度。单位像素
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The hint is hidden for any returned result and shown again below while nothing is
        // selected.
        tips.setVisibility(View.GONE);
        // Gallery picks arrive with RESULT_CODE_ITEMS and request code REQUEST_CODE_SELECT; they
        // are appended to the tiles and each one starts its own upload.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                UCrop.getOutput(data);
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    for (int i = 0; i < images.size(); i++) {
                        // Declared final so each callback keeps its own tile, and the identity
                        // checks below depend on this exact object.
                        final ImageItem item = images.get(i);
                        try {
                            RetrofitRequest.user(PutSquareActivity.this, false, 4, new File(item.path), new OnHomeFinishedListener() {
                                @Override
                                public void onSuccess(int packageId, int code, String url) {
                                    // Stores the URL only when the tile is still shown, so a tile
                                    // removed mid-upload never reaches resourList.
                                    if (indexOfItem(item) >= 0) {
                                        uploadedUrls.put(item, url);
                                        resourList.add(url);
                                    }
                                }

                                @Override
                                public void getSuccess(String url) {

                                }

                                @Override
                                public void onFailed(int packageId, int code, String errorMsg) {
                                    // A failed upload drops its tile, as if the user had removed
                                    // it.
                                    removeFailedItem(item);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            // Returning from the preview screen replaces the tiles with the list that screen hands
            // back.
            if (requestCode == REQUEST_CODE_PREVIEW && data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
        // -1 is the value of RESULT_OK, so this branch runs only for a successful camera capture
        // tagged REQUEST_PICKER_AND_CROP.
        if (resultCode == -1 && requestCode == REQUEST_PICKER_AND_CROP) {
            if (resultCode == RESULT_OK) {
                Log.i("tttttttttt", "" + (data != null ? UCrop.getOutput(data) : null));
                try {
                    // mUri comes from Uri.fromFile in getPhoto, so its file scheme converts back
                    // to a File. A new tile is added for it and uploaded like a gallery pick.
                    File uriToFileApiQ = new File(new URI(mUri.toString()));
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = uriToFileApiQ.toString();
                    selImageList.add(imageItem);
                    adapter.setImages(selImageList);
                    RetrofitRequest.user(PutSquareActivity.this, false, 4, uriToFileApiQ, new OnHomeFinishedListener() {
                        @Override
                        public void onSuccess(int packageId, int code, String url) {
                            if (indexOfItem(imageItem) >= 0) {
                                uploadedUrls.put(imageItem, url);
                                resourList.add(url);
                            }
                        }

                        @Override
                        public void getSuccess(String url) {

                        }

                        @Override
                        public void onFailed(int packageId, int code, String errorMsg) {
                            removeFailedItem(imageItem);
                        }
                    });
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
        // Shows the hint hidden at the top again when no tiles remain.
        if (selImageList.size() == 0) {
            tips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void takePhoto() {
        // Closes the dialog before checking the storage permission; the camera starts only once
        // that permission is granted.
        cameraBottomDialog.cancel();
        pgotoPermission();
    }

    @Override
    public void selectPic() {
        cameraBottomDialog.cancel();
        // The picker is limited to the free slots: with four allowed and one tile shown, at most
        // three more can be chosen.
        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
        startActivityForResult(new Intent(PutSquareActivity.this, ImageGridActivity.class), REQUEST_CODE_SELECT);
    }

    private void pgotoPermission() {
        // Without the storage grant, this path requests it with code 108; getPhoto then runs from
        // onRequestPermissionsResult once it is granted.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 108);
        } else {
            getPhoto();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After a grant for code 108, pgotoPermission runs again, now finds the permission and
        // calls getPhoto; a denial starts nothing.
        if (requestCode == 108 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pgotoPermission();
        }
    }

    private void getPhoto() {
        // A freshly built VmPolicy replaces the one in force before the file Uri below is handed
        // to the camera app. detectFileUriExposure is called on the builder after that policy was
        // built, so it does not change what was installed.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }
        // Makes sure the images folder under the internal files directory exists.
        String path = getFilesDir() + File.separator + "images" + File.separator;
        File photoPhile = new File(path, "test.jpg");
        if (!photoPhile.getParentFile().exists()) {
            photoPhile.getParentFile().mkdirs();
        }
        // Each shot gets its own file in the external cache, so earlier photos are kept.
        // onActivityResult reads it back through mUri.
        mUri = Uri.fromFile(new File(getExternalCacheDir(), "aap_" + System.currentTimeMillis() + ".jpg"));
        // EXTRA_OUTPUT makes the camera write the full picture to mUri, and onActivityResult picks
        // it up under REQUEST_PICKER_AND_CROP.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        startActivityForResult(cameraIntent, REQUEST_PICKER_AND_CROP);
    }

    /**
     * Finds a tile by reference rather than by equals and returns -1 when it is gone; upload
     * callbacks use this to learn whether their tile still exists.
     */
    private int indexOfItem(ImageItem item) {
        for (int i = 0; i < selImageList.size(); i++) {
            if (selImageList.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Does nothing when the tile was already removed; otherwise it refreshes the grid and shows
     * the hint if no tiles remain.
     */
    private void removeFailedItem(ImageItem item) {
        int index = indexOfItem(item);
        if (index >= 0) {
            selImageList.remove(index);
            adapter.setImages(selImageList);
            if (selImageList.size() == 0) {
                tips.setVisibility(View.VISIBLE);
            }
        }
    }


}
