/*
 * Runs a four-page onboarding pager that ends by marking first use as done. initView inflates four
 * page layouts into mGuideView, wires each page's jump or pass text to onClick, and gives the
 * pager an adapter over that list. A page-change listener passes the selected position to
 * setColor, which lights the matching indicator dot. Tapping any of the four texts stores
 * isFirstUse=false, opens NewGuideActivity and finishes this screen.
 */
package com.valnedor.nutrition.login.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.base.immersionbar.ImmersionBar;
import com.valnedor.nutrition.util.ActivityUtils;
import com.valnedor.nutrition.util.SPUtils;

import java.util.ArrayList;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.guide_view_pager)
    ViewPager guideViewPager;

    @BindView(R.id.guide_view_line_layout)
    LinearLayout mGuideViewLineLayout;

    @BindView(R.id.view_line_one)
    ImageView mViewLineOne;

    @BindView(R.id.view_line_two)
    ImageView mViewLineTwo;

    @BindView(R.id.view_line_three)
    ImageView mViewLineThree;

    @BindView(R.id.view_line_four)
    ImageView mViewLineFour;

    /**
     * Page views in display order. Adapter positions 0 to 3 index straight into this list, and
     * instantiateItem reuses these same View objects instead of inflating new ones.
     */
    private ArrayList<View> mGuideView;

    private static final int REQUEST_CODE = 100;  // 请求码

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the pager and dot views; initView and setColor use them without null checks.
        ButterKnife.bind(GuideActivity.this);

    }

    @Override
    protected void statusIconCollor() {
        // Makes the bars transparent and the layout full screen, then switches the status icons
        // with changStatusIconCollor(true).
        ImmersionBar.with(this)
                .transparentBar()
                .fullScreen(true).init();
        changStatusIconCollor(true);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mGuideView = new ArrayList<>();
        View guideView1 = View.inflate(GuideActivity.this, R.layout.activity_guide_view1, null);
        View guideView2 = View.inflate(GuideActivity.this, R.layout.activity_guide_view2, null);
        View guideView3 = View.inflate(GuideActivity.this, R.layout.activity_guide_view3, null);
        View guideView4 = View.inflate(GuideActivity.this, R.layout.activity_guide_view4, null);

        // The first three pages use jump text ids and the last page uses a pass text, but onClick
        // handles all four the same way.
        TextView tvJump1 = guideView1.findViewById(R.id.guide_jump_text_view1);
        TextView tvJump2 = guideView2.findViewById(R.id.guide_jump_text_view2);
        TextView tvJump3 = guideView3.findViewById(R.id.guide_jump_text_view3);
        TextView tvJump4 = guideView4.findViewById(R.id.guide_pass_text_view);


        mGuideView.add(guideView1);
        mGuideView.add(guideView2);
        mGuideView.add(guideView3);
        mGuideView.add(guideView4);

        tvJump1.setOnClickListener(this);
        tvJump2.setOnClickListener(this);
        tvJump3.setOnClickListener(this);
        tvJump4.setOnClickListener(this);


        // A limit of 4 with only 4 pages keeps every page within range of any current page, so the
        // pager does not destroy pages while swiping.
        guideViewPager.setOffscreenPageLimit(4);
        guideViewPager.setAdapter(new MyAdapter());

        guideViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Dots change only when a page is selected; setColor is not called before the
                // first swipe, so the starting dots are whatever the layout sets.
                setColor(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Lights exactly one dot: positions 0, 1 and 2 select the first three dots, and any other
     * value, such as 3, selects the fourth. For example, moving to index 2 gives dot three the
     * select shape and the other dots the unselect shape.
     */
    private void setColor(int i) {
        if (i == 0) {
            mViewLineOne.setImageResource(R.drawable.shape_guide_select_point);
            mViewLineTwo.setImageResource(R.drawable.shape_guide_unselect_point);
            mViewLineThree.setImageResource(R.drawable.shape_guide_unselect_point);
            mViewLineFour.setImageResource(R.drawable.shape_guide_unselect_point);
        } else if (i == 1) {
            mViewLineOne.setImageResource(R.drawable.shape_guide_unselect_point);
            mViewLineTwo.setImageResource(R.drawable.shape_guide_select_point);
            mViewLineThree.setImageResource(R.drawable.shape_guide_unselect_point);
            mViewLineFour.setImageResource(R.drawable.shape_guide_unselect_point);
        } else if (i == 2) {
            mViewLineOne.setImageResource(R.drawable.shape_guide_unselect_point);
            mViewLineTwo.setImageResource(R.drawable.shape_guide_unselect_point);
            mViewLineThree.setImageResource(R.drawable.shape_guide_select_point);
            mViewLineFour.setImageResource(R.drawable.shape_guide_unselect_point);
        } else {
            mViewLineOne.setImageResource(R.drawable.shape_guide_unselect_point);
            mViewLineTwo.setImageResource(R.drawable.shape_guide_unselect_point);
            mViewLineThree.setImageResource(R.drawable.shape_guide_unselect_point);
            mViewLineFour.setImageResource(R.drawable.shape_guide_select_point);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guide_jump_text_view1:
            case R.id.guide_jump_text_view2:
            case R.id.guide_jump_text_view3:
            case R.id.guide_pass_text_view:
                // The flag is stored under isFirstUse in SPUtils before leaving, so it is saved
                // even though this activity finishes right after.
                SPUtils.getInstance().put("isFirstUse", false);
                ActivityUtils.startActivity(NewGuideActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Uses each page View as its own key object, so isViewFromObject is a plain identity check.
     */
    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mGuideView.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view at that position in the list rather than the passed object; both
            // are the same View here.
            container.removeView(mGuideView.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(mGuideView.get(position));
            return mGuideView.get(position);
        }


    }
}
