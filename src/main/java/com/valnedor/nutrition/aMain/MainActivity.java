/*
 * Hosts the app's main screen: a three-tab bottom bar that swaps fragments in one container, plus
 * a right-side settings drawer for the account. Tab changes all go through dealBottomBarSelect,
 * driven by mSelectPosition, which bar clicks and onNewIntent set. The drawer is locked closed and
 * opens only when an EventBus CHANGE_DRAWER event arrives while a login token is stored; its slide
 * callback scales and recolors the page. The avatar flow runs from the camera or gallery, through
 * permission checks and UCrop cropping, to an upload whose returned path feeds the edit-user popup
 * and its save request.
 */
package com.valnedor.nutrition.aMain;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.igexin.sdk.PushManager;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.aMain.presenter.MainPresenterImpl;
import com.valnedor.nutrition.aMain.view.MainView;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.base.immersionbar.ImmersionBar;
import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;
import com.valnedor.nutrition.dialog.CameraBottomDialog;
import com.valnedor.nutrition.login.activity.LoginActivity;
import com.valnedor.nutrition.login.module.LoginInfoResponse;
import com.valnedor.nutrition.mHome.HomeFragment;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.mHome.fragment.LanguageFragment;
import com.valnedor.nutrition.mMy.MyFragment;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.ActivityUtils;
import com.valnedor.nutrition.util.ColorUtils;
import com.valnedor.nutrition.util.DataCleanManager;
import com.valnedor.nutrition.util.FileCompression;
import com.valnedor.nutrition.util.GlideLoadUtils;
import com.valnedor.nutrition.util.HomeContract;
import com.valnedor.nutrition.util.MessageEvent;
import com.valnedor.nutrition.util.RefreshEvent;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.util.ToastUtils;
import com.valnedor.nutrition.view.GlideRoundedCornersTransform;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements View.OnClickListener, MainView, HomeContract.CameraView {
    /**
     * Request codes for startActivityForResult and the storage-permission request;
     * onActivityResult and onRequestPermissionsResult tell the flows apart by these values.
     */
    public static final int REQUESTCODE_GETPIC = 104;
    public static final int REQUEST_PERMISSION = 108;
    public static final int REQUEST_PICKER_AND_CROP = 102;
    /**
     * Avatar path returned by the upload in onActivityResult; stays null until an upload succeeds,
     * and the edit-user save sends it as is.
     */
    private String mImgPath;
    private Uri mUri;
    /**
     * Mirrors the drawer state from the open/closed callbacks; the CHANGE_DRAWER handler reads it
     * to choose between opening and closing.
     */
    private boolean mDrawerIsOpen;
    @BindView(R.id.view_main_home)
    RelativeLayout viewMainHome;
    @BindView(R.id.view_setting_menu)
    RelativeLayout viewSettingMenu;
    @BindView(R.id.view_drawer_layout)
    DrawerLayout viewDrawerLayout;
    @BindView(R.id.m_setting_headpic)
    ImageView mSettingHeadpic;
    @BindView(R.id.m_setting_name)
    TextView mSettingName;
    @BindView(R.id.m_setting_contact_mode)
    TextView mSettingContactMode;
    @BindView(R.id.m_setting_contact_text)
    TextView mSettingContactText;
    @BindView(R.id.m_setting_feedback)
    TextView mSettingFeedback;
    @BindView(R.id.m_setting_loginout)
    TextView mSettingLoginout;
    @BindView(R.id.m_setting_open)
    LinearLayout mSettingOpen;
    @BindView(R.id.m_setting_top)
    LinearLayout mSettingTop;
    //底部
    @BindView(R.id.main_bottom_bar_line)
    View mainBottomBarLine;//分割线
    @BindView(R.id.main_bottom_bar_tips1_image_view)
    ImageView mainBottomBarTips1ImageView;
    @BindView(R.id.main_bottom_bar_tips1_text_view)
    TextView mainBottomBarTips1TextView;

    @BindView(R.id.main_bottom_bar_tips1_linear_layout)
    LinearLayout mMainBottomBarTips1LinearLayout;//首页

    @BindView(R.id.main_bottom_bar_tips2_image_view)
    ImageView mainBottomBarTips2ImageView;
    @BindView(R.id.main_bottom_bar_tips2_text_view)
    TextView mainBottomBarTips2TextView;
    @BindView(R.id.main_bottom_bar_tips2_linear_layout)
    LinearLayout mMainBottomBarTips2LinearLayout;//了解
    @BindView(R.id.main_fragment_content_frame_layout)
    FrameLayout mainFragmentContentFrameLayout;//fragment容器
    @BindView(R.id.main_bottom_bar_linear_layout)
    LinearLayout mainBottomBarLinearLayout;
    @BindView(R.id.edituser)
    TextView edituser;
    @BindView(R.id.clean)
    TextView clean;
    @BindView(R.id.password)
    TextView password;


    @BindView(R.id.main_bottom_bar_tips5_image_view)
    ImageView mainBottomBarTips5ImageView;
    @BindView(R.id.main_bottom_bar_tips5_text_view)
    TextView mainBottomBarTips5TextView;
    @BindView(R.id.main_bottom_bar_tips5_linear_layout)
    LinearLayout mMainBottomBarTips5LinearLayout;//我的

    private ArrayList<TextView> mBottomBarTextView;//底部菜单文字
    private ArrayList<ImageView> mBottomBarImageView;//底部图片
    /**
     * Index into the bottom-bar lists and the tab switch in dealBottomBarSelect: 0 home, 1 the
     * LanguageFragment tab, 2 MyFragment.
     */
    public int mSelectPosition;//当前选中的
    private HomeFragment homeFragment;
    private LanguageFragment noteFragment;
    private MyFragment myFragment;
    /**
     * Fragments this instance has added, in the order they were first shown; dealBottomBarSelect
     * hides every entry except the selected one.
     */
    private ArrayList<Fragment> mFragments;
    private FragmentManager mFragmentManager;
    private static Intent intent;
    /**
     * Back presses counted while no video is full screen; 1 shows the exit hint, 2 or more
     * finishes.
     */
    private int mTimeNum;//返回键点击次数
    private MainPresenterImpl mainPresenter;
    private PopupWindow popupWindow;

    private boolean isClickLoginOut = false;
    /**
     * Builds the launch intent and keeps it in the static field; FLAG_ACTIVITY_NEW_TASK lets a
     * non-Activity context start it. The "page" extra is read only in onNewIntent.
     */
    public static Intent newIntent(Context context, int page) {
        intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("page", page);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Starts the back-press count from zero for each new instance.
        mTimeNum = 0;


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra selects tab 0. Any value outside 0..2 (for example 4)
        // leaves all three tabs unselected and commits no fragment change.
        mSelectPosition = intent.getIntExtra("page", 0);
        dealBottomBarSelect();
    }

    @Override
    protected void initView() {
        // A non-empty "sso_tk" preference counts as logged in; only then are the push alias and
        // drawer profile filled.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk", ""))) {
            setLoginView();
        } else {
            setNoLoginView();
        }

        // The drawer gets its lock mode and slide listener before any CHANGE_DRAWER event can open
        // it.
        initDrawerLayout();
        //底部菜单点击
        mMainBottomBarTips1LinearLayout.setOnClickListener(this);//首页
        mMainBottomBarTips2LinearLayout.setOnClickListener(this);//了解
        mMainBottomBarTips5LinearLayout.setOnClickListener(this);//我的
        //底部按钮
        mBottomBarTextView = new ArrayList<TextView>();
        mBottomBarTextView.add(mainBottomBarTips1TextView);
        mBottomBarTextView.add(mainBottomBarTips2TextView);
        mBottomBarTextView.add(mainBottomBarTips5TextView);
        //底部按钮图片
        mBottomBarImageView = new ArrayList<ImageView>();
        mBottomBarImageView.add(mainBottomBarTips1ImageView);
        mBottomBarImageView.add(mainBottomBarTips2ImageView);
        mBottomBarImageView.add(mainBottomBarTips5ImageView);
        //fragment
        mFragments = new ArrayList<Fragment>();
        mFragmentManager = getSupportFragmentManager();
        // initView always starts on tab 0; a page number arrives only through a later onNewIntent.
        mSelectPosition = 0;
        dealBottomBarSelect();

    }

    private void setLoginView() {
        //推送注册
        RetrofitRequest.bindAlias(PushManager.getInstance().getClientid(this), new ApiDataCallBack<DoctorPayBeen>() {
            @Override
            public void onSuccess(DoctorPayBeen beenTaskBeen) {
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });


        String imgPath = "";
        String userAccount = "";

        userAccount = SPUtils.getInstance().getString("username", "");
        SPUtils.getInstance().getString("mobile", "");
        imgPath = SPUtils.getInstance().getString("avatar", "");
        // A missing stored user name shows the literal placeholder "NAME".
        if (TextUtils.isEmpty(userAccount)) {
            userAccount = "NAME";
        }
        mSettingName.setText(userAccount);
        // A stored avatar loads through Glide with rounded corners then a circle crop, falling
        // back to the default icon if loading fails; with no avatar the icon is set directly.
        if (!TextUtils.isEmpty(imgPath)) {
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10)).circleCrop()
                    .error(R.mipmap.icon_user_headpic);
            GlideLoadUtils.getInstance().glideUserHeadLoad(this, imgPath, requestOptions, mSettingHeadpic);
        } else {
            mSettingHeadpic.setImageResource(R.mipmap.icon_user_headpic);
        }


    }

    private void setNoLoginView() {
    }

    private void initDrawerLayout() {
        // A transparent scrim keeps the main page visible without dimming while the drawer slides
        // over it.
        viewDrawerLayout.setScrimColor(Color.TRANSPARENT);//去除内部阴影
        // Locked closed, the drawer cannot be swiped open; only openDrawer from the CHANGE_DRAWER
        // handler opens it.
        viewDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        viewDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                viewDrawerLayout.setBackgroundResource(R.color.a_195092);
                //设置状态栏颜色
                ImmersionBar.with(getActivity()).statusBarColorInt(ColorUtils.calcColor(0xff666666, 0xFF195092, slideOffset)).init();
                // Past an offset of 0.1 the page and the fragment container switch to rounded
                // white shapes; at or below it they go back to plain white.
                if (slideOffset > 0.1) {
                    viewMainHome.setBackgroundResource(R.drawable.shape_solid_fff_16);
                    mainFragmentContentFrameLayout.setBackgroundResource(R.drawable.shape_solid_fff_top16);
                } else {
                    viewMainHome.setBackgroundResource(R.color.a_fff);
                    mainFragmentContentFrameLayout.setBackgroundResource(R.color.a_fff);
                }

                // Posts the offset as a string so other EventBus subscribers can follow the
                // drawer's position.
                MessageEvent messageEvent=new MessageEvent();
                messageEvent.setSlideOffset(String.valueOf(slideOffset));
                EventBus.getDefault().post(messageEvent);

                View mContent = viewDrawerLayout.getChildAt(0);
                // Offset 0 gives scale 0.2, leftScale 0.8, rightScale 1.0; offset 1 gives scale 0,
                // leftScale 1.0, rightScale 0.8. The drawer grows vertically from 80% to full
                // height while the content shrinks to 80%.
                float scale = (1 - slideOffset) * 0.2F;
                float leftScale = 1 - scale;
                float rightScale = scale + 0.8F;

                drawerView.setScaleY(leftScale);

                mContent.setScaleX(rightScale);
                mContent.setScaleY(rightScale);
                // A pivot two widths to the left of the content means shrinking pulls the page
                // leftward as well as down in size, opening room for the right-side drawer.
                mContent.setPivotX(-mContent.getWidth() * 2);
                mContent.setPivotY(mContent.getHeight() / 2.0F);
                Log.e("TAG-------------","slideOffset="+slideOffset+",leftScale="+leftScale+",rightScale="+rightScale);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Unlocked while open so the user can swipe the drawer closed; onDrawerClosed
                // locks it again.
                viewDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                if (!mDrawerIsOpen) {
                    mDrawerIsOpen = true;
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                viewDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                if (mDrawerIsOpen) {
                    mDrawerIsOpen = false;
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }


    @Override
    protected void initData() {
        // The presenter is created once and loads user info only on that first call; later
        // initData calls do nothing.
        if (mainPresenter == null) {
            mainPresenter = new MainPresenterImpl(this);
            mainPresenter.getInfo(this, true);
        }
    }

    @Override
    public void onClick(View v) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        switch (v.getId()) {
            case R.id.main_bottom_bar_tips1_linear_layout://首页
                // Tapping the tab that is already selected does nothing, so no fragment
                // transaction runs for a repeat tap.
                if (mSelectPosition != 0) {
                    mSelectPosition = 0;
                    dealBottomBarSelect();
                }
                break;
            case R.id.main_bottom_bar_tips2_linear_layout://了解
                if (mSelectPosition != 1) {
                    mSelectPosition = 1;
                    dealBottomBarSelect();
                }
                break;
            case R.id.main_bottom_bar_tips5_linear_layout://我的
                if (mSelectPosition != 2) {
                    mSelectPosition = 2;
                    dealBottomBarSelect();
                }
                break;
        }
    }

    /**
     * 处理底部按钮选择
     */
    public void dealBottomBarSelect() {
        // Any tab other than index 2 releases the shared video player before the switch.
        if (mSelectPosition != 2) {
            VideoViewManager.instance().releaseVideoPlayer();
        }
        //fragment
        for (int i = 0; i < 3; i++) {
            if (i == mSelectPosition) {
                mBottomBarTextView.get(i).setTextColor(getResources().getColor(R.color.a_7b8b71));
                mBottomBarImageView.get(i).setSelected(true);
                FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                Fragment fragment = null;
                switch (i) {
                    case 0://首页
                        // Fragments are found by tag first so one already in the FragmentManager
                        // is reused rather than added twice; a new one is added under that tag and
                        // recorded in mFragments.
                        fragment = mFragmentManager.findFragmentByTag("home");
                        if (fragment == null) {
                            fragment = new HomeFragment();
                            mFragmentTransaction.add(R.id.main_fragment_content_frame_layout, fragment, "home");
                            mFragments.add(fragment);
                        }
                        break;
                    case 1://了解
                        fragment = mFragmentManager.findFragmentByTag("know");
                        if (fragment == null) {
                            fragment = new LanguageFragment();
                            mFragmentTransaction.add(R.id.main_fragment_content_frame_layout, fragment, "know");
                            mFragments.add(fragment);
                        }
                        break;
                    case 2://我的
                        fragment = mFragmentManager.findFragmentByTag("my");
                        if (fragment == null) {
                            fragment = new MyFragment();
                            mFragmentTransaction.add(R.id.main_fragment_content_frame_layout, fragment, "my");
                            mFragments.add(fragment);
                        }
                        break;
                }
                // show is queued only for a fragment not yet visible; a fresh fragment added in
                // this transaction also gets it.
                if (fragment != null && !fragment.isVisible()) {
                    mFragmentTransaction.show(fragment);
                }
                // Example: going from tab 0 to tab 1 for the first time adds "know", leaving
                // mFragments as [home, know]; the loop hides home and the commit shows only the
                // new tab.
                for (int index = 0; index < mFragments.size(); index++) {
                    if (mFragments.get(index) != fragment) {
                        mFragmentTransaction.hide(mFragments.get(index));
                    }
                }
                mFragmentTransaction.commit();
            } else {
                mBottomBarTextView.get(i).setTextColor(getResources().getColor(R.color.a_001733));
                mBottomBarImageView.get(i).setSelected(false);
            }
        }
    }

    /**
     * 处理抽屉切换与登录信息刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEvent refreshEvent) {
        // With no login token the drawer toggle opens the login screen instead of the drawer.
        if (refreshEvent == RefreshEvent.CHANGE_DRAWER) {
            if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))) {
                ActivityUtils.startActivity(LoginActivity.class);

            } else {
                // The drawer lives at the right edge, so both calls use Gravity.RIGHT, and the
                // cached flag picks the direction.
                if (mDrawerIsOpen) {
                    viewDrawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    viewDrawerLayout.openDrawer(Gravity.RIGHT);
                }
            }
        } else if (refreshEvent == RefreshEvent.REFRESH_LOGIN_INFO) {
            // A login-info refresh reruns the same token check as initView, so the profile name
            // and avatar are reloaded from preferences.
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk", ""))) {
                setLoginView();
            } else {
                setNoLoginView();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The superclass writes into a fresh Bundle that is then dropped, so outState gets no view
        // or fragment state; after recreation findFragmentByTag finds nothing from the earlier
        // instance and the tabs are built anew.
        super.onSaveInstanceState(new Bundle());
    }

    @Override
    public void onBackPressed() {
        // "1" means a video is full screen: back leaves full screen and forces portrait instead of
        // counting toward exit.
        if (VideoViewManager.instance().isFullScreen1().equals("1")) {
            VideoViewManager.instance().stopFullScreen();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //竖屏
            return;
        } else if (VideoViewManager.instance().isFullScreen1().equals("0")) {
            mTimeNum++;
            // Example: the first press makes mTimeNum 1 and shows the hint; the second makes it 2
            // and finishes.
            if (mTimeNum > 0) {
                if (mTimeNum == 1) {
                    ToastUtils.showShort("再按一次退出应用");
                } else {
                    finish();
                }
                return;
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses any playing video when the activity leaves the foreground.
        if (VideoViewManager.instance() != null) {
            VideoViewManager.instance().pauseViedeoView();
        }
    }

    @Override
    protected void statusIconCollor() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so EventBus stops delivering events to this destroyed
        // instance.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.clean, R.id.edituser, R.id.m_setting_contact_text,  R.id.m_setting_loginout, R.id.password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clean:
                // The positive button clears every cache through DataCleanManager; the neutral
                // button just dismisses.
                final AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this).setTitle("清楚缓存").setMessage("是否清楚缓存").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DataCleanManager.clearAllCache(MainActivity.this);
                    }
                });
                dialog.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = dialog.create();
                alertDialog.show();
                // Dialog buttons are recolored after show, since AlertDialog creates its buttons
                // only once the dialog is built and shown.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
                alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.BLACK);


                break;
            case R.id.edituser:
                //修改用户信息
                View view3 = LayoutInflater.from(MainActivity.this).inflate(R.layout.edituser, null);
                // A full-screen, focusable popup; the transparent background drawable lets outside
                // touches and the back key dismiss it.
                final PopupWindow popupWindow1 = new PopupWindow(view3, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                popupWindow1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // 设置是否允许在外点击使其消失，这个属性要注意会不会影响背景的物体的事件。
                popupWindow1.setOutsideTouchable(true);
                // 设置 PopupWindow 可响应点击事件
                popupWindow1.setTouchable(true);
                popupWindow1.showAsDropDown(edituser);


                ImageView takephoto = view3.findViewById(R.id.takephoto);
                // Saved in the field so dealDeleteShow can draw the uploaded avatar into this
                // popup's image view later.
                img = view3.findViewById(R.id.img);
                EditText name = view3.findViewById(R.id.name);
                Button preserv = view3.findViewById(R.id.preser);
                ImageView buck1 = view3.findViewById(R.id.buck);
                SPUtils sp = SPUtils.getInstance();
                String imageUrl = sp.getString("avatar", "");
                RequestOptions requestOptions = new RequestOptions().optionalTransform(
                        new GlideRoundedCornersTransform(AutoSizeUtils.dp2px(this, 4), GlideRoundedCornersTransform.CornerType.ALL));
                // Shows the stored avatar URL with 4dp rounded corners as the starting picture.
                GlideLoadUtils.getInstance().glideCornersLoad(this, 4, imageUrl, requestOptions, img);
                takephoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCameraDialog();
                    }
                });
                buck1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow1.dismiss();
                    }
                });
                preserv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the typed name and the last uploaded avatar path, which may be
                        // null when no new photo was uploaded.
                        RetrofitRequest.modiyuser(name.getText().toString(), mImgPath, new ApiDataCallBack<LoginInfoResponse>() {
                            @Override
                            public void onSuccess(LoginInfoResponse loginInfoResponse) {
                                sp.put("username", name.getText().toString());
                                // When no upload happened, the stored avatar keeps its earlier
                                // value instead of being overwritten with null.
                                sp.put("avatar", mImgPath == null ? sp.getString("avatar", "") : mImgPath);
                                if (mDrawerIsOpen) {
                                    viewDrawerLayout.closeDrawer(Gravity.RIGHT);
                                }
                                // Starts MainActivity with page 2 so the "My" tab is asked for
                                // after the profile change.
                                Intent intent1 = new Intent(MainActivity.this, MainActivity.class);
                                intent1.putExtra("page", 2);
                                startActivity(intent1);
                                popupWindow1.dismiss();
                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {

                            }
                        });
                    }
                });

                break;
            case R.id.m_setting_contact_text:
                //更换联系方式
                View view0 = LayoutInflater.from(MainActivity.this).inflate(R.layout.modiysetting, null);
                final PopupWindow popupWindow0 = new PopupWindow(view0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                popupWindow0.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // 设置是否允许在外点击使其消失，这个属性要注意会不会影响背景的物体的事件。
                popupWindow0.setOutsideTouchable(true);
                // 设置 PopupWindow 可响应点击事件
                popupWindow0.setTouchable(true);
                popupWindow0.showAsDropDown(view0);
                ImageView buck0 = view0.findViewById(R.id.buck);
                buck0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow0.dismiss();
                    }
                });
                break;

            case R.id.m_setting_loginout:
                mainPresenter.setSettingClick(0);
                break;
            case R.id.password:
                //修改密码
                View view6 = LayoutInflater.from(MainActivity.this).inflate(R.layout.modiypassword, null);
                // Kept in a field rather than a local so the success callback and the back button
                // below can both dismiss this popup.
                popupWindow = new PopupWindow(view6, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // 设置是否允许在外点击使其消失，这个属性要注意会不会影响背景的物体的事件。
                popupWindow.setOutsideTouchable(true);
                // 设置 PopupWindow 可响应点击事件
                popupWindow.setTouchable(true);
                popupWindow.showAsDropDown(view6);
                ImageView buck2 = view6.findViewById(R.id.buck);
                final TextView oldpassword = view6.findViewById(R.id.oldpassword);
                final TextView newpassword = view6.findViewById(R.id.newpassword);
                Button commify = view6.findViewById(R.id.commify);
                commify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the stored "uid", then the new password, then the old one, in that
                        // argument order; errors are ignored, so the popup stays open on failure.
                        RetrofitRequest.modiypassword(SPUtils.getInstance().getString("uid"), newpassword.getText().toString(), oldpassword.getText().toString(), new ApiDataCallBack<LoginInfoResponse>() {
                            @Override
                            public void onSuccess(LoginInfoResponse loginInfoResponse) {
                                popupWindow.dismiss();
                                Log.i("Adwadaw", "Adawda");
                                if (mDrawerIsOpen) {
                                    viewDrawerLayout.closeDrawer(Gravity.RIGHT);
                                }

                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {

                            }
                        });
                    }
                });
                buck2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        popupWindow.dismiss();

                    }
                });
                break;
        }
    }



    @Override
    public void updateLoginOutSuccess() {
        // Closes the open drawer before leaving so it does not stay open over the logged-out page.
        if (mDrawerIsOpen) {
            viewDrawerLayout.closeDrawer(Gravity.RIGHT);
        }
        Intent intent = new Intent(MainActivity.this, MainActivity.class);
        // Page 2 selects the "My" tab, which now shows the logged-out state.
        intent.putExtra("page", 2);
        startActivity(intent);

    }

    /**
     * 设置拍照底部对话框
     */
    private CameraBottomDialog cameraBottomDialog;
    private String imageurl;
    /**
     * The bottom dialog is built once and reused; this activity is passed as its camera view, so
     * its choices come back to takePhoto and selectPic.
     */
    private void setCameraDialog() {
        if (cameraBottomDialog == null) {
            cameraBottomDialog = new CameraBottomDialog(MainActivity.this, this);
        }
        cameraBottomDialog.show();
    }
    /**
     * 处理拍照点击事件
     */
    @Override
    public void takePhoto() {
        //拍照
        cameraBottomDialog.cancel();
        // The flag tells onRequestPermissionsResult which action to resume, since both paths share
        // REQUEST_PERMISSION.
        mPermissionForPhoto = true;
        pgotoPermission();
    }

    /**
     * 处理图片选择
     */
    @Override
    public void selectPic() {
        cameraBottomDialog.cancel();
        mPermissionForPhoto = false;
        // Gallery path: same storage permission check, but it continues to getPic.
        checkPermission();
    }
    /*
     * 选取照片
     */
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // 没有权限，申请权限。
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
        } else {
            // 已有权限
            getPic();
        }
    }
    /**
     * Avatar image view of the edit-user popup; set only when that popup opens, and dealDeleteShow
     * draws into it.
     */
    private ImageView img;
    private boolean mPermissionForPhoto;
    private void pgotoPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // 没有权限，申请权限。
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
        } else {
            // 已有权限
            getPhoto();
        }
    }

    private void getPhoto() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }
        String path1 = getFilesDir() + File.separator + "images" + File.separator;// 应用内部文件目录下的 images 目录
        File file = new File(path1, "test" + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();//文件夹不存在就创建
        }
        // The camera writes its full-size picture to aap.jpg in the external cache, and mUri keeps
        // that location for the crop step.
        mUri = Uri.fromFile(new File(getExternalCacheDir(), "aap" + ".jpg"));//拍照结果保存到外部缓存目录的 aap.jpg
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//打开系统相机拍照
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);//指定拍照输出路径
        startActivityForResult(intent, REQUEST_PICKER_AND_CROP);
    }



    private void getPic() {
        Intent intent = new Intent(Intent.ACTION_PICK);//意图拿取照片
        // Picks from the shared image collection; the chosen item's Uri comes back as
        // data.getData() under REQUESTCODE_GETPIC.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUESTCODE_GETPIC);

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the pending action only when the first requested permission is granted; a denial
        // ends the flow silently.
        if (requestCode == REQUEST_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (mPermissionForPhoto) {
                getPhoto();
            } else {
                getPic();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results of all three requests are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_GETPIC:
                    // Both capture paths feed FileCompression.startCrop; its result comes back
                    // under UCrop.REQUEST_CROP.
                    FileCompression.startCrop(data.getData(), this);
                    break;
                case REQUEST_PICKER_AND_CROP:
                    FileCompression.startCrop(mUri, this);
                    break;
                case UCrop.REQUEST_CROP:
                    if (resultCode == RESULT_OK) {
                        // 裁切后图片的Uri路径
                        Uri resultUri = UCrop.getOutput(data);
                        Log.i("tttttttttt", resultUri + "");
                        File imgFile = null;
                        String path = null;
                        File cameraFile = null;
                        try {
                            // The cropped output Uri is turned into a File through java.net.URI,
                            // which throws URISyntaxException on a malformed string; that case is
                            // only logged.
                            imgFile = new File(new URI(resultUri.toString()));

                            path = imgFile.getPath();
                            Bitmap bitmap = FileCompression.getimage(path);
                            cameraFile = FileCompression.saveBitmapFile(bitmap);
                            ArrayList<File> files = new ArrayList<>();
                            files.add(cameraFile);
                            Log.i("1111111111", cameraFile.toString());
                            //图片上传
                            RetrofitRequest.user(this, false, 2, imgFile, new OnHomeFinishedListener() {
                                @Override
                                public void onSuccess(int noteListBeen, int listBeen, String homeflorePO) {
                                    //上传成功后显示图片
                                    mImgPath=homeflorePO;
                                    dealDeleteShow();
                                }



                                @Override
                                public void getSuccess(String judgeAcount) {

                                }

                                @Override
                                public void onFailed(int code, int msg, String errorMsg) {

                                }
                            });
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
    private void dealDeleteShow() {

        // An empty or null path leaves the current picture in place.
        if (!TextUtils.isEmpty(mImgPath)) {
            RequestOptions requestOptions = new RequestOptions().optionalTransform(
                    new GlideRoundedCornersTransform(AutoSizeUtils.dp2px(this, 4), GlideRoundedCornersTransform.CornerType.ALL));
            GlideLoadUtils.getInstance().glideCornersLoad(this, 4, mImgPath, requestOptions, img);
        }
    }

}
