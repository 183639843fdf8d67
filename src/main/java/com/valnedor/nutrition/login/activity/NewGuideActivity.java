/*
 * First-run guide of three pages shown in a ViewPager. initView inflates the pages once and keeps
 * them in mGuideView for the adapter. It wires each page's button to onClick and gives all three
 * hand images one shared, endlessly bouncing animation. It also starts a permission request
 * through EasyPermission, whose result comes back in onRequestPermissionsResult. The first two
 * buttons advance the pager; the last one records the guide as seen and opens MainActivity.
 */
package com.valnedor.nutrition.login.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.aMain.MainActivity;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.base.immersionbar.ImmersionBar;
import com.valnedor.nutrition.util.ActivityUtils;
import com.valnedor.nutrition.util.SPUtils;

import easypermission.davidinchina.com.easylibrary.EasyPermission;

import java.util.ArrayList;

public class NewGuideActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.new_guide_view_pager)
    ViewPager guideViewPager;
    /**
     * Pages in display order; the adapter indexes this list directly by pager position.
     */
    private ArrayList<View> mGuideView;
    private TranslateAnimation translateAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void statusIconCollor() {
        ImmersionBar.with(this)
                .transparentBar()
                .fullScreen(true).init();
        changStatusIconCollor(false);
    }


    @Override
    public void initView() {
        mGuideView = new ArrayList<>();
        View guide_view1 = View.inflate(this, R.layout.activity_new_guide_view1, null);
        View guide_view2 = View.inflate(this, R.layout.activity_new_guide_view2, null);
        View guide_view3 = View.inflate(this, R.layout.activity_new_guide_view3, null);

        TextView jumpTextView1 = (TextView) guide_view1.findViewById(R.id.new_guide_jump_text_view1);
        TextView jumpTextView2 = (TextView) guide_view2.findViewById(R.id.new_guide_jump_text_view2);
        TextView knowTextView3 = (TextView) guide_view3.findViewById(R.id.new_guide_know_text_view3);

        ImageView handImage1 = (ImageView) guide_view1.findViewById(R.id.new_guide_hand1);
        ImageView handImage2 = (ImageView) guide_view2.findViewById(R.id.new_guide_hand2);
        ImageView handImage3 = (ImageView) guide_view3.findViewById(R.id.new_guide_hand3);

        mGuideView.add(guide_view1);
        mGuideView.add(guide_view2);
        mGuideView.add(guide_view3);

        jumpTextView1.setOnClickListener(this);
        jumpTextView2.setOnClickListener(this);
        knowTextView3.setOnClickListener(this);
        // One animation object is shared by all three hands, so a single start and a single cancel
        // in onDestroy control them together.
        if (translateAnimation == null) {
            // Moves only on the y axis, from 0 to 35 pixels down. REVERSE mode plays every other
            // cycle backwards, so each 1000 ms leg is followed by one back up, without end.
            translateAnimation = new TranslateAnimation(0, 0, 0, 35);
            translateAnimation.setDuration(1000);
            translateAnimation.setRepeatCount(Animation.INFINITE);
            translateAnimation.setRepeatMode(Animation.REVERSE);
        }
        handImage1.setAnimation(translateAnimation);

        handImage2.setAnimation(translateAnimation);
        handImage3.setAnimation(translateAnimation);
        translateAnimation.start();
        // With three pages, a limit of 3 keeps every page attached, so paging does not detach and
        // re-add the views.
        guideViewPager.setOffscreenPageLimit(3);
        guideViewPager.setAdapter(new MyAdapter());

        // The request is tagged 100; onRequestPermissionsResult hands the outcome back to
        // EasyPermission to process.
        EasyPermission.with(this)
                .code(100)
                .request();//发送申请权限的动作
    }

    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mGuideView.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages come from mGuideView rather than being recreated, so removal only detaches the
            // existing view.
            container.removeView(mGuideView.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(mGuideView.get(position));
            // The page view itself serves as the key object, which is why isViewFromObject
            // compares by identity.
            return mGuideView.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //权限处理结果
        EasyPermission.handleResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_guide_jump_text_view1:
                // Positions are zero-based: the button on page 0 moves to page 1, and the button
                // on page 1 moves to page 2.
                guideViewPager.setCurrentItem(1);
                break;
            case R.id.new_guide_jump_text_view2:
                guideViewPager.setCurrentItem(2);
                break;
            case R.id.new_guide_know_text_view3:
                // Storing false under "isNewUse" records that the guide was completed, and finish
                // removes the guide from the back stack.
                SPUtils.getInstance().put("isNewUse", false);
                ActivityUtils.startActivity(MainActivity.class);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the endlessly repeating animation when the screen closes.
        if (translateAnimation != null) {
            translateAnimation.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_guide;
    }
}
